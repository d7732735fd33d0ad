/*
 * Builds one row for each MedicalRecordInfo on the records screen. Every control in a row gets a
 * listener built with this adapter and the row's position. The adapter also offers the actions
 * that those listeners and the activity use: handleDownload, isAlreadyDownloaded,
 * showRecordPictures and confirmDelete. picCount and downloadedFile are public state shared with
 * the download code.
 */
package com.galnotix;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnotix.adapters.MedRecordPicClickListener;
import com.galnotix.adapters.RecordDownloadClick;
import com.galnotix.datainfo.MedicalRecordInfo;
import com.galnotix.utils.AppUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;

/**
 * The rows of the records screen: the doctor (else the hospital) of each record, its date and its first
 * picture, with the controls that show, download and delete its pictures.
 */
public class MedicalRecordsAdapter extends BaseAdapter {

    final MedicalReportsActivity activity;
    public final Context context;
    /**
     * The same list object the activity fills, so its changes show after notifyDataSetChanged.
     */
    public final ArrayList<MedicalRecordInfo> records;
    /** The file the latest download writes. */
    public File downloadedFile;
    /** How many pictures the record being downloaded has. */
    public int picCount;

    MedicalRecordsAdapter(MedicalReportsActivity activity, ArrayList<MedicalRecordInfo> records) {
        this.activity = activity;
        this.context = activity;
        this.records = records;
        // Sets up the shared ImageLoader with default settings before any row calls displayImage.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(activity));
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across reloads.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated on every call and the recycled view is ignored, so a row never
        // carries state from another position.
        View row = LayoutInflater.from(context).inflate(R.layout.medical_report_items, parent, false);
        ImageTextViewHolder holder = new ImageTextViewHolder(this);
        holder.firstText = (TextView) row.findViewById(R.id.txtDoctorName);
        holder.secondText = (TextView) row.findViewById(R.id.txtCreatedDate);
        holder.thirdText = (TextView) row.findViewById(R.id.txtCount);
        holder.firstImage = (ImageView) row.findViewById(R.id.imgRecords);
        holder.secondImage = (ImageView) row.findViewById(R.id.imgDownload);
        holder.thirdImage = (ImageView) row.findViewById(R.id.deletMedRecord);

        MedicalRecordInfo record = records.get(position);
        String doctorName = record.getMedRecordDoctorName();
        // The doctor name is used only when it is non-blank and is not the text "null" in any
        // case. For example, "NULL" or "  " shows the hospital name instead.
        holder.firstText.setText(doctorName != null && doctorName.trim().length() > 0 && !doctorName.equalsIgnoreCase("null")
                ? doctorName : record.getMedRecordHospitalName());
        holder.secondText.setText(record.getMedRecordCreatedDate());
        // The count view shows whenever the record has a picture list, even an empty one.
        holder.thirdText.setVisibility(record.getMedRecordMultiplePic() != null ? View.VISIBLE : View.GONE);
        // With no first picture, the image view keeps its look from the layout, since rows are
        // never reused.
        if (record.getMedRecordImageFirst() != null) {
            ImageLoader.getInstance().displayImage(record.getMedRecordImageFirst(), holder.firstImage);
        }

        // Each listener keeps the position fixed when the row was built.
        holder.firstImage.setOnClickListener(new RecordImageClickListener(this, position));
        holder.thirdText.setOnClickListener(new MedRecordPicClickListener(this, position));
        holder.secondImage.setOnClickListener(new RecordDownloadClickListener(this, position));
        holder.thirdImage.setOnClickListener(new RecordDeleteClickListener(this, position));
        return row;
    }

    /** Downloads the record's pictures, once storage may be written. */
    void handleDownload(int position) {
        // A record with no picture list counts as 0 pictures. picCount is set before
        // RecordDownloadClick runs.
        ArrayList<String> pictures = records.get(position).getMedRecordMultiplePic();
        picCount = pictures == null ? 0 : pictures.size();
        // A null view is passed, since no tap started this call.
        new RecordDownloadClick(this, position).onClick(null);
    }

    /** Whether the picture of the record with this label and date is in the download folder already. */
    public boolean isAlreadyDownloaded(String label, String date) {
        // For example, label X and date Y check MedRecords/Med_X_Y.png under external storage.
        return new File(Environment.getExternalStorageDirectory().getPath() + "/MedRecords/",
                "Med_" + label + "_" + date + ".png").exists();
    }

    public void showRecordPictures(int position) {
        new RecordImageDialog(this, context, position).show();
    }

    /** Asks before the record is deleted. */
    void confirmDelete(int position) {
        // OK and Cancel get null listeners here; their real listeners are set after show.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(AppUtils.formatMessage(context, context.getString(R.string.deleteMedRecord)))
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // Back key presses go to BackKeyDismissListener.
        dialog.setOnKeyListener(new BackKeyDismissListener(this));
        dialog.show();
        // getButton returns the buttons only once the dialog is shown. A listener set straight on
        // a button replaces the dialog's own dismiss on click, which is why the dialog is passed
        // in.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DeleteConfirmClickListener(this, position, dialog));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new DeleteCancelClickListener(this, dialog));
    }
}
