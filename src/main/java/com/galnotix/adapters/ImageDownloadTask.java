/*
 * Downloads one image in the background into the MedRecords folder on external storage, with a
 * cancelable progress dialog while it runs and a toast when it ends. execute takes three strings:
 * the image URL, a label and a date, and the last two name the file. onPreExecute shows the dialog
 * on the UI thread, doInBackground runs downloadFile off it, and onPostExecute hands the saved
 * path, or null, to showResult. The target file is stored in the owning adapter's downloadedFile
 * field, which every task built for that adapter writes.
 */
package com.galnotix.adapters;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.galnotix.MedicalRecordsAdapter;
import com.galnotix.R;
import com.galnotix.utils.AppUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

class ImageDownloadTask extends AsyncTask<String, String, String> {
    String label;
    final MedicalRecordsAdapter owner;
    ProgressDialog progressDialog;

    ImageDownloadTask(final MedicalRecordsAdapter owner) {
        this.owner = owner;
        // Built here, shown in onPreExecute and dismissed in showResult.
        this.progressDialog = new ProgressDialog(this.owner.context);
    }

    protected String doInBackground(final String... params) {
        return this.downloadFile(params);
    }

    protected void onPostExecute(final String savedPath) {
        this.showResult(savedPath);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.progressDialog.setMessage(AppUtils.formatMessage(this.owner.context, this.owner.context.getString(R.string.reportDownloading)));
        this.progressDialog.setCancelable(true);
        this.progressDialog.show();
    }

    protected String downloadFile(final String... params) {
        InputStream inputStream = null;
        OutputStream fileOutputStream = null;
        try {
            // Otherwise nothing is written and downloadedFile keeps its previous value.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // params[0] is the URL; if fewer than three params are passed, the index error is
                // caught below and the task returns null.
                final URL url = new URL(params[0]);
                final URLConnection connection = url.openConnection();
                connection.connect();
                connection.getContentLength();
                // The image is read through an 8192-byte buffered stream from the URL.
                inputStream = new BufferedInputStream(url.openStream(), 8192);
                final File directory = new File(String.valueOf(Environment.getExternalStorageDirectory().getPath()) + "/MedRecords/");
                // If mkdirs fails, createNewFile or the FileOutputStream below throws, and the
                // catch turns that into a null result.
                if (!directory.isDirectory() || !directory.exists()) {
                    directory.mkdirs();
                }
                // The label and date go straight into the name, so label A and date B_2 give
                // Med_A_B_2.png.
                final String fileName = "Med_" + params[1] + "_" + params[2] + ".png";
                final File target = new File(directory, fileName);
                final String basePath = directory.getCanonicalPath() + File.separator;
                // A label or date holding path separators and ".." segments could resolve outside
                // the folder. Comparing canonical paths rejects that before downloadedFile is set
                // or any output stream exists, so the catch deletes nothing.
                if (!target.getCanonicalPath().startsWith(basePath)) {
                    inputStream.close();
                    throw new IOException("Invalid file name: " + fileName);
                }
                // Set before writing, so that the catch block can reach and delete a partly
                // written file through the adapter.
                this.owner.downloadedFile = target;
                if (!this.owner.downloadedFile.exists()) {
                    this.owner.downloadedFile.createNewFile();
                }
                long total = 0L;
                fileOutputStream = new FileOutputStream(this.owner.downloadedFile);
                final byte[] buffer = new byte[1024];
                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                while (true) {
                    final int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    total += read;
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
                // The finally block closes these streams again, which does nothing on already
                // closed streams.
                fileOutputStream.close();
                inputStream.close();
                return target.getPath();
            }
        } catch (Exception e) {
            // Any failure is printed, and a file this task began to write is deleted, so that a
            // later tap downloads it again.
            e.printStackTrace();
            if (fileOutputStream != null) {
                this.owner.downloadedFile.delete();
            }
        } finally {
            // Closes the streams that a failure left open.
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached when storage is not mounted or when any step above threw.
        return null;
    }

    /**
     * The argument is the saved file's path, which the toast names, or null when the download
     * failed, which the toast then says. The toast appears only while the dialog is showing.
     */
    protected void showResult(final String savedPath) {
        // The dialog is cancelable, so backing out of it stops the toast from showing but does not
        // stop the download.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
            // The success text is the reportDownloadInto string, a space, then the path as
            // returned by getPath, all passed through AppUtils.formatMessage.
            Toast.makeText(this.owner.context, AppUtils.formatMessage(this.owner.context, savedPath == null ? this.owner.context.getString(R.string.reportDownloadFailed) : String.valueOf(this.owner.context.getString(R.string.reportDownloadInto)) + " " + savedPath), Toast.LENGTH_LONG).show();
        }
    }
}
