/*
 * Gson fills the snake_case fields by name, the getters expose them under camel-case names, and
 * two setters let the saved state and its icon change afterwards.
 */
package com.galnotix.datainfo;

/**
 * A saved or matched doctor or hospital, read by Gson from the favourites and contact sync-up
 * replies. fav_saved is "1" for an entry in the user's favourites, else "0".
 */
public class FavouriteInfo {

    private String fav_id;
    private String fav_type;
    private String fav_name;
    private String fav_doctype;
    private String fav_locality;
    private String fav_phone;
    private String fav_pic;
    private String fav_second_pic;
    private String hospital_emergency_pic;
    private String hospital_left_pic;
    private String hospital_right_pic;
    private String fav_saved;
    /**
     * Transient, so Gson neither reads nor writes it; it stays 0 after parsing until
     * setFavSavedIcon gives it a value.
     */
    private transient int favSavedIcon;

    public String getFavId() {
        return fav_id;
    }

    public String getFavType() {
        return fav_type;
    }

    public String getFavName() {
        return fav_name;
    }

    public String getFavDoctype() {
        return fav_doctype;
    }

    public String getFavLocality() {
        return fav_locality;
    }

    public String getFavPhone() {
        return fav_phone;
    }

    public String getFavPic() {
        return fav_pic;
    }

    public String getFavSecondPic() {
        return fav_second_pic;
    }

    public String getHospitalEmergencyPic() {
        return hospital_emergency_pic;
    }

    public String getHospitalLeftPic() {
        return hospital_left_pic;
    }

    public String getHospitalRightPic() {
        return hospital_right_pic;
    }

    public String getFavSaved() {
        return fav_saved;
    }

    /**
     * Changes only the local copy; nothing here tells the server, and the value is stored as
     * given, so callers must keep to "1" and "0".
     */
    public void setFavSaved(String favSaved) {
        this.fav_saved = favSaved;
    }

    public int getFavSavedIcon() {
        return favSavedIcon;
    }

    public void setFavSavedIcon(int favSavedIcon) {
        this.favSavedIcon = favSavedIcon;
    }
}
