/*
 * Handles a tap on a medical record's download control for a record whose picture list is not
 * null. It labels the files with the doctor name or, failing that, the hospital name, then either
 * reports that the file is saved already or starts ImageDownloadTask downloads named by that label
 * and the record's created date. The number of downloads follows the adapter's picCount, not the
 * size of the record's list: picCount 1 starts one, 2 starts two, and any other value starts none.
 * Any exception is printed and ignored, so a list shorter than picCount still leaves the first
 * download running.
 */
package com.galnotix.adapters;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.galnotix.MedicalRecordsAdapter;
import com.galnotix.R;
import com.galnotix.utils.AppUtils;

public class RecordDownloadClick implements View.OnClickListener {
    final MedicalRecordsAdapter owner;
    /**
     * Fixed at construction, so the adapter's records list must still hold this index when the tap
     * happens.
     */
    final int position;

    public RecordDownloadClick(final MedicalRecordsAdapter owner, final int position) {
        this.owner = owner;
        this.position = position;
    }

    public void onClick(final View view) {
        if (this.owner.records.get(this.position).getMedRecordMultiplePic() != null) {
            try {
                // A name is used only when it is non-null, non-empty and not the text "null" in
                // any case. A doctor name of "NULL", for example, moves on to the hospital name.
                if (this.owner.records.get(this.position).getMedRecordDoctorName() != null && !this.owner.records.get(this.position).getMedRecordDoctorName().equalsIgnoreCase("") && !this.owner.records.get(this.position).getMedRecordDoctorName().equalsIgnoreCase(null) && !this.owner.records.get(this.position).getMedRecordDoctorName().equalsIgnoreCase("null")) {
                    // Asks the adapter, given the label and created date, whether this record was
                    // saved already; if so, only a toast naming the folder appears.
                    if (this.owner.isAlreadyDownloaded(this.owner.records.get(this.position).getMedRecordDoctorName(), this.owner.records.get(this.position).getMedRecordCreatedDate())) {
                        // This is the same folder that ImageDownloadTask writes into.
                        final String downloadDir = String.valueOf(Environment.getExternalStorageDirectory().getPath()) + "/MedRecords/";
                        Toast.makeText(this.owner.context, AppUtils.formatMessage(this.owner.context, String.valueOf(this.owner.context.getString(R.string.reportDownloadedAlready)) + " " + downloadDir), Toast.LENGTH_LONG).show();
                    } else if (this.owner.picCount == 1) {
                        // The array order of URL, label and date matches the task's params[0],
                        // params[1] and params[2].
                        new ImageDownloadTask(this.owner).execute(new String[]{this.owner.records.get(this.position).getMedRecordMultiplePic().get(0), this.owner.records.get(this.position).getMedRecordDoctorName(), this.owner.records.get(this.position).getMedRecordCreatedDate()});
                    } else if (this.owner.picCount == 2) {
                        // Two separate tasks run, one per picture; the second picture's file takes
                        // the date with "_2", so it does not overwrite the first.
                        new ImageDownloadTask(this.owner).execute(new String[]{this.owner.records.get(this.position).getMedRecordMultiplePic().get(0), this.owner.records.get(this.position).getMedRecordDoctorName(), this.owner.records.get(this.position).getMedRecordCreatedDate()});
                        new ImageDownloadTask(this.owner).execute(new String[]{this.owner.records.get(this.position).getMedRecordMultiplePic().get(1), this.owner.records.get(this.position).getMedRecordDoctorName(), this.owner.records.get(this.position).getMedRecordCreatedDate() + "_2"});
                    }
                } else if (this.owner.records.get(this.position).getMedRecordHospitalName() != null && !this.owner.records.get(this.position).getMedRecordHospitalName().equalsIgnoreCase("") && !this.owner.records.get(this.position).getMedRecordHospitalName().equalsIgnoreCase(null) && !this.owner.records.get(this.position).getMedRecordHospitalName().equalsIgnoreCase("null")) {
                    if (this.owner.isAlreadyDownloaded(this.owner.records.get(this.position).getMedRecordHospitalName(), this.owner.records.get(this.position).getMedRecordCreatedDate())) {
                        final String downloadDir = String.valueOf(Environment.getExternalStorageDirectory().getPath()) + "/MedRecords/";
                        Toast.makeText(this.owner.context, AppUtils.formatMessage(this.owner.context, String.valueOf(this.owner.context.getString(R.string.reportDownloadedAlready)) + " " + downloadDir), Toast.LENGTH_LONG).show();
                    } else if (this.owner.picCount == 1) {
                        new ImageDownloadTask(this.owner).execute(new String[]{this.owner.records.get(this.position).getMedRecordMultiplePic().get(0), this.owner.records.get(this.position).getMedRecordHospitalName(), this.owner.records.get(this.position).getMedRecordCreatedDate()});
                    } else if (this.owner.picCount == 2) {
                        new ImageDownloadTask(this.owner).execute(new String[]{this.owner.records.get(this.position).getMedRecordMultiplePic().get(0), this.owner.records.get(this.position).getMedRecordHospitalName(), this.owner.records.get(this.position).getMedRecordCreatedDate()});
                        new ImageDownloadTask(this.owner).execute(new String[]{this.owner.records.get(this.position).getMedRecordMultiplePic().get(1), this.owner.records.get(this.position).getMedRecordHospitalName(), this.owner.records.get(this.position).getMedRecordCreatedDate() + "_2"});
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
