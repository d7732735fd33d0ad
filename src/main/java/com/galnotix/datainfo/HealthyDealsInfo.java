/*
 * Read-only once parsed: Gson sets every private field by its name, so each must keep the exact
 * key spelling of the reply, and absent keys stay null.
 */
package com.galnotix.datainfo;

import java.util.ArrayList;

/**
 * A healthy-deal business, read by Gson from the deals of the list and search replies and from
 * the deals object of the details reply (which adds its offers).
 */
public class HealthyDealsInfo {

    private String business_id;
    private String name;
    private String punchline;
    private String locality;
    /**
     * Distance, coordinates, times and phone are all kept as strings exactly as sent, so any
     * arithmetic or map use needs parsing first, and a malformed value only fails there.
     */
    private String distance;
    private String address;
    private String landmark;
    private String lat;
    private String lon;
    private String phone;
    private String store_open_time;
    private String store_close_time;
    private String services_available;
    private String products_available;
    /**
     * Image fields hold whatever the reply sends; nothing here checks that they are present.
     */
    private String front_facade_image;
    private String reception_image;
    private String left_side_image;
    private String right_side_image;
    /**
     * Gson leaves this null when an entry has no offers key, as list and search entries may, so
     * check before iterating; getOffers returns this same list, not a copy.
     */
    private ArrayList<OfferInfo> offers;

    public String getBusiness_id() {
        return business_id;
    }

    public String getName() {
        return name;
    }

    public String getPunchline() {
        return punchline;
    }

    public String getLocality() {
        return locality;
    }

    public String getDistance() {
        return distance;
    }

    public String getAddress() {
        return address;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getPhone() {
        return phone;
    }

    public String getStore_open_time() {
        return store_open_time;
    }

    public String getStore_close_time() {
        return store_close_time;
    }

    public String getServices_available() {
        return services_available;
    }

    public String getProducts_available() {
        return products_available;
    }

    public String getFront_facade_image() {
        return front_facade_image;
    }

    public String getReception_image() {
        return reception_image;
    }

    public String getLeft_side_image() {
        return left_side_image;
    }

    public String getRight_side_image() {
        return right_side_image;
    }

    public ArrayList<OfferInfo> getOffers() {
        return offers;
    }
}
