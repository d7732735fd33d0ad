/*
 * Only its search flag can change after parsing, since the Gson-filled fields have getters and no
 * setters.
 */
package com.galnotix.datainfo;

/**
 * A blog category, read by Gson from the categories reply.
 */
public class BlogCategoryInfo {

    private String id;
    private String name;
    private String description;
    private String categoryImg;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getCategoryImg() {
        return categoryImg;
    }

    /** Marks a category already taken into the filtered list of a search. */
    private transient boolean addedToFilteredList;

    public boolean isAddedToFilteredList() {
        return addedToFilteredList;
    }

    /**
     * Gson skips transient fields, so each freshly parsed category starts false; a category reused
     * across searches keeps whatever value was last set.
     */
    public void setAddedToFilteredList(boolean addedToFilteredList) {
        this.addedToFilteredList = addedToFilteredList;
    }
}
