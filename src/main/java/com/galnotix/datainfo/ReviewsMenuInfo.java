/*
 * Read-only once parsed; Gson fills the snake_case fields by name, and the getters expose them
 * under camel-case names.
 */
package com.galnotix.datainfo;

/**
 * One of the user's reviews of a doctor or hospital, read by Gson from the reviews reply.
 */
public class ReviewsMenuInfo {

    private String reviews_id;
    private String reviews_type;
    private String reviews_name;
    /**
     * The date stays the server's text, so sorting reviews by it compares strings, not dates.
     */
    private String reviews_date;
    private String reviews_text;

    public String getReviewsId() {
        return reviews_id;
    }

    public String getReviewsType() {
        return reviews_type;
    }

    public String getReviewsName() {
        return reviews_name;
    }

    public String getReviewsDate() {
        return reviews_date;
    }

    public String getReviewsText() {
        return reviews_text;
    }
}
