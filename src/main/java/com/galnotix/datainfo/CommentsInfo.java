/*
 * A mutable holder whose fields start null and change only through the setters, which store values
 * as given with no checks or trimming.
 */
package com.galnotix.datainfo;

/**
 * A comment on a blog post, filled from the comments of the blog details reply.
 */
public class CommentsInfo {

    /**
     * Every field is a string, ids and dates included, so comparing or sorting by comment_ID or
     * comment_date compares text: "10" sorts before "9".
     */
    private String comment_ID;
    private String comment_author;
    private String comment_author_email;
    private String comment_date;
    private String comment_content;
    private String comment_parent;

    public String getComment_ID() {
        return comment_ID;
    }

    public String getComment_author() {
        return comment_author;
    }

    public String getComment_date() {
        return comment_date;
    }

    public String getComment_content() {
        return comment_content;
    }

    /**
     * Each setter overwrites its field in place, so one object can be refilled for another
     * comment.
     */
    public void setComment_ID(String comment_ID) {
        this.comment_ID = comment_ID;
    }

    public void setComment_author(String comment_author) {
        this.comment_author = comment_author;
    }

    public void setComment_author_email(String comment_author_email) {
        this.comment_author_email = comment_author_email;
    }

    public void setComment_date(String comment_date) {
        this.comment_date = comment_date;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public void setComment_parent(String comment_parent) {
        this.comment_parent = comment_parent;
    }
}
