/*
 * Fetches doctor-name suggestions for the typed text off the UI thread, then turns the JSON reply
 * into the activity's autocomplete list and adapter on the UI thread. doInBackground delegates to
 * fetchSuggestions and onPostExecute to parseSuggestions, so activity fields are touched only in
 * the second step. The task shares searchToast, recordNotFoundShown, autoCompleteList,
 * autoCompleteAdapter and searchView with SpecialistDoctorsActivity. It also registers an
 * AutoCompleteItemClickListener that reaches the activity through this task.
 */
package com.galnotix;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.galnotix.adapters.AutoCompleteDoctorSearchAdapter;
import com.galnotix.api.ApiClient;
import com.galnotix.datainfo.AutoCompleteInfo;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AutoCompleteTask extends AsyncTask<Void, Void, String> {
    final String searchText;
    final SpecialistDoctorsActivity activity;

    AutoCompleteTask(SpecialistDoctorsActivity activity, String searchText) {
        super();
        this.activity = activity;
        this.searchText = searchText;
    }

    @Override
    protected String doInBackground(Void... params) {
        return fetchSuggestions(params);
    }

    @Override
    protected void onPostExecute(String result) {
        parseSuggestions(result);
    }

    protected String fetchSuggestions(Void... params) {
        String response = null;
        try {
            ApiClient apiClient = new ApiClient();
            // Latitude and longitude are sent as empty strings when no location has been stored.
            String latitude = AppPreferences.getString("latitude", "");
            String longitude = AppPreferences.getString("longitude", "");
            // Any failure is swallowed and yields null. parseSuggestions then does nothing at all.
            // The specialization sent is the one currently chosen on the screen.
            response = apiClient.getDoctorSuggestions(searchText, latitude, longitude,
                    AppPreferences.getString("current_user_location", ""),
                    activity.specialistId);
        } catch (Exception e) {
        }
        return response;
    }

    /**
     * Reads the reply in two passes: first as an object, to spot a status of Fail, then as an
     * array of suggestions. For example, {"status":"Fail"} shows the not-found toast, while
     * [{"id":"7","name":"A?B"}] yields one suggestion with id 7 shown as Dr AB.
     */
    protected void parseSuggestions(String suggestions) {
        if (suggestions != null) {
            // This runs for every non-null reply, including Fail replies and replies that later
            // fail to parse.
            activity.onSuggestionsLoaded();
            JSONObject statusObject;
            try {
                // An array reply is not a JSON object, so this throws for every normal result; the
                // catch turns that into null so the array branch below runs.
                statusObject = new JSONObject(suggestions);
            } catch (JSONException e) {
                e.printStackTrace();
                statusObject = null;
            }
            try {
                if (statusObject != null && statusObject.has("status") && statusObject.getString("status") != null
                        && statusObject.getString("status").equalsIgnoreCase("Fail")) {
                    // The flag stops repeated failing searches from stacking toasts. It is cleared
                    // only when a non-empty result arrives or by the text watcher.
                    if (!activity.recordNotFoundShown) {
                        // The toast is kept on the activity so that a suggestion tap can cancel
                        // it.
                        activity.searchToast = Toast.makeText(activity, "", Toast.LENGTH_SHORT);
                        activity.searchToast.setText(AppUtils.formatMessage(activity, activity.getString(R.string.recordNotFound)));
                        activity.searchToast.show();
                        activity.recordNotFoundShown = true;
                    }
                } else {
                    try {
                        // A JSON object whose status is not Fail makes this throw; the inner catch
                        // logs it and the previous suggestions stay in place.
                        JSONArray suggestionArray = new JSONArray(suggestions);
                        if (suggestionArray != null && suggestionArray.length() > 0) {
                            ArrayList<String> item = new ArrayList<>();
                            int count = suggestionArray.length();
                            // The list is replaced, not appended to, so each reply discards
                            // earlier suggestions. A missing id or name makes getString throw
                            // mid-loop. The entries added so far stay in the list, but the adapter
                            // update below is skipped.
                            activity.autoCompleteList = new ArrayList<>();
                            for (int index = 0; index < count; ++index) {
                                JSONObject suggestion = suggestionArray.getJSONObject(index);
                                AutoCompleteInfo data = new AutoCompleteInfo();
                                data.setId(suggestion.getString("id"));
                                data.setName("Dr " + suggestion.getString("name").replace("?", ""));
                                item.add(suggestion.getString("name"));
                                activity.autoCompleteList.add(data);
                            }
                            if (activity.autoCompleteList != null) {
                                if (activity.autoCompleteList.size() > 0) {
                                    activity.recordNotFoundShown = false;
                                    // A fresh adapter and click listener are set for each reply,
                                    // so the listener always refers to the latest task.
                                    activity.autoCompleteAdapter = new AutoCompleteDoctorSearchAdapter(activity, R.layout.autocompletesearch, activity.autoCompleteList, activity.specialistId);
                                    activity.searchView.setAdapter(activity.autoCompleteAdapter);
                                    activity.autoCompleteAdapter.notifyDataSetChanged();
                                    activity.searchView.setOnItemClickListener(new AutoCompleteItemClickListener(this));
                                }
                            }
                        } else {
                            // An empty array changes nothing on screen and is only logged.
                            Log.e("No data", "No data");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
