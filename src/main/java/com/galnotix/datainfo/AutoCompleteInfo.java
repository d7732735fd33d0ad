package com.galnotix.datainfo;

/**
 * One name suggestion of a search box: the id of what it names and the name shown.
 */
public class AutoCompleteInfo {

    private String id;
    private String name;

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
}
