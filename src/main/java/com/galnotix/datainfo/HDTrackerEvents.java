/*
 * Immutable after construction and with no getters; Gson writes its private fields by name, so
 * business_id, deal_id and event_name become the JSON keys.
 */
package com.galnotix.datainfo;

/**
 * One deal event of the batch that the deals list sends, written by Gson into the eventArray.
 */
public class HDTrackerEvents {

    private String business_id;
    private String deal_id;
    private String event_name;

    public HDTrackerEvents(String business_id, String deal_id, String event_name) {
        this.business_id = business_id;
        this.deal_id = deal_id;
        this.event_name = event_name;
    }
}
