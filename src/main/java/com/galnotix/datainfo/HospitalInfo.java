package com.galnotix.datainfo;

/**
 * A hospital, read by Gson from the hospital details reply and from a doctor's hospitals.
 */
public class HospitalInfo {

    private String hospitalID;
    private String hospitalName;
    private String hospitalImage;
    private String hospitalEmergencyPic;
    private String hospitalLeftPic;
    private String hospitalRightPic;
    private String hospitalLat;
    private String hospitalLong;
    private String hospitalPhoneNumber;
    private String hospitalDistance;

    public String getHospitalID() {
        return hospitalID;
    }

    public String getHospitalName() {
        return hospitalName;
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

    public String getHospitalDistance() {
        return hospitalDistance;
    }
}
