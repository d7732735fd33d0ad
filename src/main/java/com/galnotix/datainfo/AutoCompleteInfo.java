/*
 * A bean filled through its setters, whose toString joins name and locality for display.
 */
package com.galnotix.datainfo;

/**
 * A search result: a doctor or a hospital (type "Doctor" or "Hospital") with its id and locality.
 */
public class AutoCompleteInfo {

    private String id;
    private String name;
    private String type;
    private String locality;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    /** The text a result row shows: "name, locality". */
    @Override
    public String toString() {
        // With name "City Clinic" and locality "North" this gives "City Clinic, North"; a null
        // locality gives the name alone, but an empty one still adds ", " and yields "City Clinic,
        // ".
        return locality == null ? name : name + ", " + locality;
    }
}
