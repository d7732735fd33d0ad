/*
 * Holds one record's fields as read-only strings and gathers its two optional pictures into a list
 * on demand.
 */
package com.galnotix.datainfo;

import java.util.ArrayList;

/**
 * One of the user's medical records: the doctor or hospital it is from, its date and its (up to two)
 * pictures.
 */
public class MedicalRecordInfo {

    private String medRecordId;
    private String medRecordDoctorName;
    private String medRecordHospitalName;
    private String medRecordCreatedDate;
    private String medRecordImageFirst;
    private String medRecordImageSecond;

    public String getMedRecordId() {
        return medRecordId;
    }

    public String getMedRecordDoctorName() {
        return medRecordDoctorName;
    }

    public String getMedRecordHospitalName() {
        return medRecordHospitalName;
    }

    public String getMedRecordCreatedDate() {
        return medRecordCreatedDate;
    }

    public String getMedRecordImageFirst() {
        return medRecordImageFirst;
    }

    public String getMedRecordImageSecond() {
        return medRecordImageSecond;
    }

    /** The record's pictures in order, or null when it has none. */
    public ArrayList<String> getMedRecordMultiplePic() {
        // A new list on each call, so changes a caller makes to it never reach this record.
        ArrayList<String> pictures = new ArrayList<String>();
        // Only null is skipped; an empty string still counts as a picture.
        if (medRecordImageFirst != null) {
            pictures.add(medRecordImageFirst);
        }
        if (medRecordImageSecond != null) {
            pictures.add(medRecordImageSecond);
        }
        // With only the second image set, it lands at index 0 of a one-item list; callers must
        // check for null, not isEmpty.
        return pictures.isEmpty() ? null : pictures;
    }
}
