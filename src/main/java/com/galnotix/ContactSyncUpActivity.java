package com.galnotix;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galnotix.api.ApiClient;
import com.galnotix.datainfo.FavouriteInfo;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Contact sync-up: the doctors and hospitals among the phone's contacts, each with a save toggle,
 * and a save-all button.
 */
public class ContactSyncUpActivity extends Activity implements Response.Listener<String>, Response.ErrorListener, View.OnClickListener {

    EasyTracker tracker = null;
    boolean allSaved = false;
    ProgressDialog progressDialog;
    ArrayList<FavouriteInfo> favourites = new ArrayList<FavouriteInfo>();
    ListView matchedContactsListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.contact_syncup_layout);
        tracker = EasyTracker.getInstance(this);
        ApiClient.init(this);
        matchedContactsListView = (ListView) findViewById(R.id.matchedContactsListView);
        matchedContactsListView.setOnItemClickListener(new ContactSyncUpItemClickListener(this));
        findViewById(R.id.layoutSaveAll).setOnClickListener(this);
        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            syncContacts();
        } else {
            ((TextView) findViewById(R.id.syncUpWithPhoneDesc)).setText(getString(R.string.grantContact));
            requestPermissions(new String[] {Manifest.permission.READ_CONTACTS}, 1000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            syncContacts();
        }
    }

    /** Sends the phone numbers of the contacts; the reply holds the doctors and hospitals among them. */
    void syncContacts() {
        StringBuilder contacts = new StringBuilder();
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        while (cursor != null && cursor.moveToNext()) {
            contacts.append(contacts.length() > 0 ? "," : "").append(cursor.getString(0));
        }
        if (cursor != null) {
            cursor.close();
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(new ContactSyncUpCancelListener(this));
        progressDialog.setMessage(AppUtils.formatMessage(this, getString(R.string.screenLoading)));
        progressDialog.show();
        ApiClient.syncContacts(this, this, AppPreferences.getString("user_id", "0"), contacts.toString());
    }

    @Override
    public void onResponse(String response) {
        progressDialog.dismiss();
        favourites.clear();
        try {
            favourites.addAll(Arrays.asList(new Gson().fromJson(new JSONObject(response).getString("favourites"), FavouriteInfo[].class)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.syncUpWithPhoneDesc)).setText(favourites.isEmpty()
                ? getString(R.string.syncWithPhoneNotFound) : getString(R.string.syncWithPhoneFound, favourites.size()));
        findViewById(R.id.layoutSaveAll).setVisibility(favourites.isEmpty() ? View.GONE : View.VISIBLE);
        updateFavourites(favourites, "SyncUp");
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressDialog.dismiss();
        ((TextView) findViewById(R.id.syncUpWithPhoneDesc)).setText(getString(R.string.errorMesg_CityCancelPlease));
    }

    /** Shows the list; the save toggles and the save-all icon follow each entry's saved flag. */
    void updateFavourites(ArrayList<FavouriteInfo> list, String type) {
        matchedContactsListView.setAdapter(new FavouriteListAdapter(this, this, R.layout.contact_syncup_list_data, list, type));
    }

    /** The save-all tap. */
    @Override
    public void onClick(View v) {
        new SaveAllFavouritesTask(this).execute(new String[] {new Gson().toJson(favourites)});
    }
}
