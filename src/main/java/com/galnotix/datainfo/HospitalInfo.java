package com.galnotix.datainfo;

/**
 * A hospital, read by Gson from the hospitals reply.
 */
public class HospitalInfo {

    private String hospitalID;
    private String hospitalName;
    private String hospitalLocality;
    private String hospitalSpeciality;
    private String hospitalReviewCount;
    private String hospitalRating;
    private String hospitalDistance;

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
}
