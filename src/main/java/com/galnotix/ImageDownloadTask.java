/*
 * Downloads a report image on a background thread while a progress dialog shows, then reports the
 * outcome in a toast. downloadReport writes the bytes to a file, stores that File in the adapter's
 * downloadedFile field and returns its path or null, and showDownloadResult turns that into a
 * success or failure message. Cancelling the dialog does not stop the download; it only suppresses
 * the final toast.
 */
package com.galnotix;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.galnotix.utils.AppUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Saves the image at a URL to the Galnotix folder on external storage. Expects four arguments: the
 * URL, then three parts of the file name.
 */
class ImageDownloadTask extends AsyncTask<String, String, String> {
    /**
     * Created in the constructor and shown in onPreExecute, and showDownloadResult reads isShowing
     * to decide whether to toast.
     */
    ProgressDialog progressDialog;
    String reportUrl;
    final MedicalRecordsAdapter adapter;

    ImageDownloadTask(MedicalRecordsAdapter adapter) {
        this.adapter = adapter;
        progressDialog = new ProgressDialog(adapter.context);
    }

    @Override
    protected String doInBackground(String... strings) {
        return downloadReport(strings);
    }

    @Override
    protected void onPostExecute(String result) {
        showDownloadResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.setMessage(AppUtils.formatMessage(adapter.context, adapter.context.getString(R.string.reportDownloading)));
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    protected String downloadReport(String... strings) {
        InputStream input = null;
        OutputStream output = null;
        try {
            // Without mounted external storage nothing is fetched and the method falls through to
            // return null.
            if (Environment.getExternalStorageState().equals(
                    android.os.Environment.MEDIA_MOUNTED)) {
                int count;

                URL url = new URL(strings[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                connection.getContentLength();

                // download the file
                input = new BufferedInputStream(url.openStream(), 8192);

                final String strDirectoryName = Environment
                        .getExternalStorageDirectory().getPath()
                        + "/Galnotix/";

                File directory = new File(strDirectoryName);

                // mkdirs creates any missing parent folders too, and its result is not checked, so
                // a failure surfaces later when the file is opened for writing.
                if (!directory.isDirectory() || !directory.exists()) {
                    directory.mkdirs();
                }

                // For the arguments "42", "7" and "x" after the URL, the name is Med_42_7_x.png,
                // and fewer than four arguments throw and lead to a null result.
                String reportImageName = "Med_" + strings[1] + "_" + strings[2] + "_" + strings[3] + ".png";

                adapter.downloadedFile = new File(
                        directory, reportImageName);
                // FileOutputStream truncates an existing file, so a second download with the same
                // name parts replaces the earlier image.
                if (!adapter.downloadedFile.exists()) {
                    adapter.downloadedFile.createNewFile();
                }
                long total = 0;
                output = new FileOutputStream(adapter.downloadedFile);
                byte data[] = new byte[1024];
                // Copies 1024 bytes at a time until read returns -1 at the end of the stream.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();
                // The path returned is that of the same file held in adapter.downloadedFile.
                return adapter.downloadedFile.getPath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the streams that a failure left open.
            try {
                if (output != null) {
                    output.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Null means the download failed, which showDownloadResult then says.
        return null;

    }

    protected void showDownloadResult(String result) {

        // The toast appears only while the progress dialog is still showing, so cancelling the
        // dialog suppresses it. A null result means the download failed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            Toast.makeText(
                    adapter.context,
                    AppUtils.formatMessage(adapter.context, result == null
                            ? adapter.context.getString(R.string.reportDownloadFailed)
                            : adapter.context.getString(R.string.reportDownloadInto)
                                    + " Galnotix folder"),
                    Toast.LENGTH_LONG).show();
        }

    }

}
