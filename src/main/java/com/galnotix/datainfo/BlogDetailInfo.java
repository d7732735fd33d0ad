/*
 * Read-only once parsed: Gson sets the private fields by reflection and nothing here changes them.
 */
package com.galnotix.datainfo;

/**
 * A whole blog post, read by Gson from the post of the blog details reply.
 */
public class BlogDetailInfo {

    /**
     * Field names match the reply's keys exactly, as Gson maps by field name; renaming one leaves
     * it null after parsing.
     */
    private String post_title;
    private String post_date;
    private String post_img;
    private String post_content;
    private String nextBlogId;
    private String prevBlogId;
    private String post_share_url;

    public String getPost_title() {
        return post_title;
    }

    public String getPost_date() {
        return post_date;
    }

    public String getPost_img() {
        return post_img;
    }

    public String getPost_content() {
        return post_content;
    }

    public String getNextBlogId() {
        return nextBlogId;
    }

    public String getPrevBlogId() {
        return prevBlogId;
    }

    public String getPost_share_url() {
        return post_share_url;
    }
}
