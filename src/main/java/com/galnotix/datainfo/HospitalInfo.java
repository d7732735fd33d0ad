/*
 * Read-only once parsed; one shape serves several replies, so fields a given reply leaves out
 * simply stay null.
 */
package com.galnotix.datainfo;

/**
 * A hospital, read by Gson from the hospitals and hospital details replies and from a doctor's hospitals.
 */
public class HospitalInfo {

    /**
     * Field names are the reply's keys, since Gson matches by name; renaming one silently leaves
     * it null.
     */
    private String hospitalID;
    private String hospitalName;
    private String hospitalLocality;
    private String hospitalSpeciality;
    /**
     * Review count and rating are strings, so "4.5" must be parsed before comparing, and a null or
     * empty value fails that parse.
     */
    private String hospitalReviewCount;
    private String hospitalRating;
    private String hospitalDistance;
    private String hospitalImage;
    private String hospitalEmergencyPic;
    private String hospitalLeftPic;
    private String hospitalRightPic;
    /**
     * Coordinates are kept as text too; a null here means the reply had no position for this
     * hospital.
     */
    private String hospitalLat;
    private String hospitalLong;
    private String hospitalPhoneNumber;

    public String getHospitalID() {
        return hospitalID;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getHospitalLocality() {
        return hospitalLocality;
    }

    public String getHospitalSpeciality() {
        return hospitalSpeciality;
    }

    public String getHospitalReviewCount() {
        return hospitalReviewCount;
    }

    public String getHospitalRating() {
        return hospitalRating;
    }

    public String getHospitalDistance() {
        return hospitalDistance;
    }

    public String getHospitalImage() {
        return hospitalImage;
    }

    public String getHospitalEmergencyPic() {
        return hospitalEmergencyPic;
    }

    public String getHospitalLeftPic() {
        return hospitalLeftPic;
    }

    public String getHospitalRightPic() {
        return hospitalRightPic;
    }

    public String getHospitalLat() {
        return hospitalLat;
    }

    public String getHospitalLong() {
        return hospitalLong;
    }

    public String getHospitalPhoneNumber() {
        return hospitalPhoneNumber;
    }
}
