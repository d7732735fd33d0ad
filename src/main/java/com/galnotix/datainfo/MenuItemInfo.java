/*
 * Has no setters or constructor, so its name stays null and its icon 0 unless filled by
 * reflection.
 */
package com.galnotix.datainfo;

/**
 * One row of the side menu: its name and its icon (a drawable id).
 */
public class MenuItemInfo {

    private String itemName;
    private int menuIcon;

    public String getItemName() {
        return itemName;
    }

    public int getMenuIcon() {
        return menuIcon;
    }
}
