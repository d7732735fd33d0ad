/*
 * Holds one specialization as parsed from JSON. Gson fills the three fields by field name, and a
 * field stays null when the reply lacks its key.
 */
package com.galnotix.datainfo;

/**
 * A specialization, read by Gson from the specialities reply.
 */
public class SpecialistInfo {

    private String specialistID;
    private String specialistName;
    private String specialistDescription;

    public String getSpecialistID() {
        return specialistID;
    }

    public String getSpecialistName() {
        return specialistName;
    }

    public String getSpecialistDescription() {
        return specialistDescription;
    }
}
