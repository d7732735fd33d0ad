/*
 * A mutable holder set one setter at a time; fields never set stay null, and every value is stored
 * as given with no checks.
 */
package com.galnotix.datainfo;

/**
 * A doctor row of the doctors list, filled field by field from the list reply.
 */
public class ProfileInfo {

    /**
     * The id is a string like every other field, so two profiles match only when their id text is
     * equal, with "07" and "7" differing.
     */
    private String profileId;
    private String profileName;
    private String specialityName;
    private String profileDesignation;
    private String profilePhoneNumber;
    private String profileEmail;
    /**
     * Distance and rating are strings, so "12.5" must be parsed before sorting; compared as text,
     * "9" comes after "12.5".
     */
    private String profileDistance;
    private String profileImage;
    private String profileAwards;
    private String profileRating;
    private String hospitalName;

    /**
     * Getters return the stored reference, so null comes back for any field the filling code did
     * not set.
     */
    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public String getSpecialityName() {
        return specialityName;
    }

    public void setSpecialityName(String specialityName) {
        this.specialityName = specialityName;
    }

    public String getProfileDesignation() {
        return profileDesignation;
    }

    public void setProfileDesignation(String profileDesignation) {
        this.profileDesignation = profileDesignation;
    }

    public void setProfilePhoneNumber(String profilePhoneNumber) {
        this.profilePhoneNumber = profilePhoneNumber;
    }

    public void setProfileEmail(String profileEmail) {
        this.profileEmail = profileEmail;
    }

    public String getProfileDistance() {
        return profileDistance;
    }

    public void setProfileDistance(String profileDistance) {
        this.profileDistance = profileDistance;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setProfileAwards(String profileAwards) {
        this.profileAwards = profileAwards;
    }

    public String getProfileRating() {
        return profileRating;
    }

    public void setProfileRating(String profileRating) {
        this.profileRating = profileRating;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }
}
