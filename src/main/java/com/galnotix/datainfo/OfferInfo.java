/*
 * Read-only once parsed, with field names that must match the reply's keys for Gson to fill them.
 */
package com.galnotix.datainfo;

/**
 * One offer of a healthy deal, read by Gson from the offers of the details reply.
 */
public class OfferInfo {

    private String deal_id;
    private String punchline;
    private String deal_code;
    private String start_date;
    private String end_date;
    private String description;
    private String terms_of_use;

    public String getDeal_id() {
        return deal_id;
    }

    public String getPunchline() {
        return punchline;
    }

    public String getDeal_code() {
        return deal_code;
    }

    /**
     * Dates are the server's strings, unparsed; any check of whether an offer is current has to
     * parse them first.
     */
    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getDescription() {
        return description;
    }

    public String getTerms_of_use() {
        return terms_of_use;
    }
}
