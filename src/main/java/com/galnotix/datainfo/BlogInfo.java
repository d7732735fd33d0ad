/*
 * Read-only once parsed; its snake_case fields must keep the reply's key names, since Gson matches
 * by field name.
 */
package com.galnotix.datainfo;

/**
 * A blog post row, read by Gson from the posts of the blog list reply.
 */
public class BlogInfo {

    private String id;
    private String post_title;
    private String post_date;
    private String post_img;
    /**
     * Each row carries its own category id and name as the reply gives them.
     */
    private String category_id;
    private String category_name;

    public String getId() {
        return id;
    }

    public String getPost_title() {
        return post_title;
    }

    public String getPost_date() {
        return post_date;
    }

    public String getPost_img() {
        return post_img;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }
}
