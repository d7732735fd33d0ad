/*
 * Filled through setters with values stored as given; a city row that is never given coordinates
 * or an address keeps those fields null, so readers must check.
 */
package com.galnotix.datainfo;

/**
 * A row of a search list: a city or a locality (with its coordinates and address).
 */
public class SearchInfo {

    private String searchName;
    private String searchId;
    /**
     * Coordinates are strings as set, so map code must parse them; a null or empty value fails
     * that parse.
     */
    private String latitude;
    private String longitude;
    private String localityAddress;

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLocalityAddress() {
        return localityAddress;
    }

    public void setLocalityAddress(String localityAddress) {
        this.localityAddress = localityAddress;
    }
}
