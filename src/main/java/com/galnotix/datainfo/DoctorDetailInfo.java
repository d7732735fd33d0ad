/*
 * Read-only once parsed; its three fields are filled by Gson through matching key names and stay
 * null when a key is absent.
 */
package com.galnotix.datainfo;

/**
 * A doctor of a hospital, read by Gson from the hospital details reply.
 */
public class DoctorDetailInfo {

    private String doctorID;
    private String doctorName;
    private String specialization;

    public String getDoctorID() {
        return doctorID;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getSpecialization() {
        return specialization;
    }
}
