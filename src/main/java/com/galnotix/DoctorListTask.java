/*
 * Loads every doctor for one specialization near the stored location and shows them in the
 * activity's list. onPreExecute opens a progress dialog on the UI thread, doInBackground calls
 * fetchDoctors on a worker thread, and onPostExecute hands the raw reply to parseDoctors.
 * parseDoctors dismisses the dialog and builds one ProfileInfo per array element. The parsed list
 * replaces activity.doctorList, which the filter and paging listeners read, and a new
 * DoctorListAdapter is set only when at least one doctor was parsed. A null reply, an empty array
 * or malformed JSON all end in the same not-found toast.
 */
package com.galnotix;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.galnotix.adapters.DoctorListAdapter;
import com.galnotix.api.ApiClient;
import com.galnotix.datainfo.ProfileInfo;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class DoctorListTask extends AsyncTask<Void, Void, String> {
    final SpecialistDoctorsActivity activity;
    /**
     * Created in onPreExecute and dismissed in parseDoctors, so parseDoctors relies on
     * onPreExecute having run first, as AsyncTask guarantees.
     */
    ProgressDialog progressDialog;
    /**
     * This id is sent to the API; the adapter below is given activity.specialistId instead.
     */
    final String specialistId;

    DoctorListTask(SpecialistDoctorsActivity activity, String specialistId) {
        super();

        this.activity = activity;
        this.specialistId = specialistId;
    }

    protected String fetchDoctors(Void... params) {
        ApiClient apiClient = new ApiClient();
        // Latitude and longitude are read from preferences when the task runs and sent as empty
        // strings when none are stored.
        String latitude = AppPreferences.getString("latitude", "");
        String longitude = AppPreferences.getString("longitude", "");
        return apiClient.getSpecialistDoctors(specialistId, latitude, longitude);
    }

    @Override
    protected String doInBackground(Void... params) {
        return fetchDoctors(params);
    }

    /**
     * Runs on the UI thread, which is why parseDoctors can update views and show toasts directly.
     */
    @Override
    protected void onPostExecute(String result) {
        parseDoctors(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        // The back key can cancel this dialog, but no cancel listener is attached here, so
        // cancelling only hides it and the task still runs on to parseDoctors.
        progressDialog.setCancelable(true);
        CharSequence message = AppUtils.formatMessage(activity, activity.getString(R.string.screenLoading));
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    protected void parseDoctors(String response) {
        // The dialog is dismissed first so it closes whatever the outcome below, including a
        // JSONException.
        progressDialog.dismiss();
        try {
            if (response != null) {
                // The list is replaced before parsing. An empty array or a parse error therefore
                // leaves an empty doctorList while the old adapter stays on screen. A null reply
                // skips this step and keeps the previous list.
                activity.doctorList = new ArrayList<>();
                // The reply must be a top-level array; an object reply throws and goes to the
                // catch below.
                JSONArray jsonArray = new JSONArray(response.toString());
                if (jsonArray != null) {
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); ++i) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            ProfileInfo profileInfo = new ProfileInfo();
                            // The id and the three name parts are read with getString, which
                            // throws when a key is missing. That ends the loop, keeps the doctors
                            // added so far in doctorList, skips the adapter update and shows the
                            // not-found toast.
                            String profileId = jsonObject.getString("id");
                            profileInfo.setProfileId(profileId);
                            String name = jsonObject.getString("firstname");
                            String middleName = jsonObject.getString("middlename");
                            String lastName = jsonObject.getString("lastname");
                            // getString returns a JSON null as the text "null", so that text
                            // counts as empty here. Non-empty parts are joined with single spaces:
                            // Asha, K, Rao gives "Asha K Rao"; "null", "", Rao gives "Rao"; and
                            // three empty parts leave name null.
                            if (name == null || name.equalsIgnoreCase("") || name.equalsIgnoreCase(null) || name.equalsIgnoreCase("null")) {
                                name = null;
                            }
                            if (middleName != null && !middleName.equalsIgnoreCase("") && !middleName.equalsIgnoreCase(null) && !middleName.equalsIgnoreCase("null")) {
                                // Starting from "" when the first name was dropped avoids a
                                // leading space.
                                name = (name == null ? "" : name + " ") + middleName;
                            }
                            if (lastName != null && !lastName.equalsIgnoreCase("") && !lastName.equalsIgnoreCase("null")) {
                                name = (name == null ? "" : name + " ") + lastName;
                            }
                            // The name passed here is null when all three parts are empty.
                            profileInfo.setProfileName(name);
                            // Each optional field below is copied only when its key exists and the
                            // value is not empty or the text "null" (a JSON null). Otherwise the
                            // setter is not called and ProfileInfo keeps its own default.
                            boolean jsonW = jsonObject.has("specialityName");
                            if (jsonW == true) {
                                jsonW = jsonObject.getString("specialityName") != null;
                                if (jsonW == true) {
                                    jsonW = !jsonObject.getString("specialityName").equalsIgnoreCase("");
                                    if (jsonW == true) {
                                        jsonW = !jsonObject.getString("specialityName").equalsIgnoreCase("null");
                                        if (jsonW == true) {
                                            String specialityName = jsonObject.getString("specialityName");
                                            // Question marks are stripped from the speciality, as
                                            // they are from suggestion names.
                                            specialityName = specialityName.replace("?", "");
                                            profileInfo.setSpecialityName(specialityName);
                                        }
                                    }
                                }
                            }
                            jsonW = jsonObject.has("qualification");
                            if (jsonW == true) {
                                jsonW = jsonObject.getString("qualification") != null;
                                if (jsonW == true) {
                                    jsonW = !jsonObject.getString("qualification").equalsIgnoreCase("");
                                    if (jsonW == true) {
                                        jsonW = !jsonObject.getString("qualification").equalsIgnoreCase("null");
                                        if (jsonW == true) {
                                            String qualification = jsonObject.getString("qualification");
                                            // The qualification is stored through the designation
                                            // setter.
                                            profileInfo.setProfileDesignation(qualification);
                                        }
                                    }
                                }
                            }
                            jsonW = jsonObject.has("phone");
                            if (jsonW == true) {
                                jsonW = jsonObject.getString("phone") != null;
                                if (jsonW == true) {
                                    jsonW = !jsonObject.getString("phone").equalsIgnoreCase("");
                                    if (jsonW == true) {
                                        jsonW = !jsonObject.getString("phone").equalsIgnoreCase("null");
                                        if (jsonW == true) {
                                            String phone = jsonObject.getString("phone");
                                            profileInfo.setProfilePhoneNumber(phone);
                                        }
                                    }
                                }
                            }
                            jsonW = jsonObject.has("email");
                            if (jsonW == true) {
                                jsonW = jsonObject.getString("email") != null;
                                if (jsonW == true) {
                                    jsonW = !jsonObject.getString("email").equalsIgnoreCase("");
                                    if (jsonW == true) {
                                        jsonW = !jsonObject.getString("email").equalsIgnoreCase("null");
                                        if (jsonW == true) {
                                            String email = jsonObject.getString("email");
                                            profileInfo.setProfileEmail(email);
                                        }
                                    }
                                }
                            }
                            jsonW = jsonObject.has("distance");
                            if (jsonW == true) {
                                jsonW = jsonObject.getString("distance") != null;
                                if (jsonW == true) {
                                    jsonW = !jsonObject.getString("distance").equalsIgnoreCase("");
                                    if (jsonW == true) {
                                        jsonW = !jsonObject.getString("distance").equalsIgnoreCase("null");
                                        if (jsonW == true) {
                                            // Besides empty and "null", the exact text "9999" also
                                            // leaves the distance unset. The comparison is on the
                                            // string, so "12.5" and "9999.0" are both stored, but
                                            // "9999" is not.
                                            jsonW = !jsonObject.getString("distance").equalsIgnoreCase("9999");
                                            if (jsonW == true) {
                                                String distance = jsonObject.getString("distance");
                                                profileInfo.setProfileDistance(distance);
                                            }
                                        }
                                    }
                                }
                            }
                            jsonW = jsonObject.has("pic");
                            if (jsonW == true) {
                                jsonW = jsonObject.getString("pic") != null;
                                if (jsonW == true) {
                                    jsonW = !jsonObject.getString("pic").equalsIgnoreCase("");
                                    if (jsonW == true) {
                                        jsonW = !jsonObject.getString("pic").equalsIgnoreCase("null");
                                        if (jsonW == true) {
                                            String pic = jsonObject.getString("pic");
                                            // The picture value is stored exactly as given;
                                            // nothing here checks or loads it.
                                            profileInfo.setProfileImage(pic);
                                        }
                                    }
                                }
                            }
                            jsonW = jsonObject.has("awardRecog");
                            if (jsonW == true) {
                                jsonW = jsonObject.getString("awardRecog") != null;
                                if (jsonW == true) {
                                    jsonW = !jsonObject.getString("awardRecog").equalsIgnoreCase("");
                                    if (jsonW == true) {
                                        jsonW = !jsonObject.getString("awardRecog").equalsIgnoreCase("null");
                                        if (jsonW == true) {
                                            String awardRecog = jsonObject.getString("awardRecog");
                                            profileInfo.setProfileAwards(awardRecog);
                                        }
                                    }
                                }
                            }
                            jsonW = jsonObject.has("avgrate");
                            if (jsonW == true) {
                                jsonW = jsonObject.getString("avgrate") != null;
                                if (jsonW == true) {
                                    jsonW = !jsonObject.getString("avgrate").equalsIgnoreCase("");
                                    if (jsonW == true) {
                                        jsonW = !jsonObject.getString("avgrate").equalsIgnoreCase("null");
                                        if (jsonW == true) {
                                            String avgrate = jsonObject.getString("avgrate");
                                            // The rating is kept as the raw string; no number
                                            // parsing happens here.
                                            profileInfo.setProfileRating(avgrate);
                                        }
                                    }
                                }
                            }
                            jsonW = jsonObject.has("hospitalName");
                            if (jsonW == true) {
                                jsonW = jsonObject.getString("hospitalName") != null;
                                if (jsonW == true) {
                                    jsonW = !jsonObject.getString("hospitalName").equalsIgnoreCase("");
                                    if (jsonW == true) {
                                        jsonW = !jsonObject.getString("hospitalName").equalsIgnoreCase("null");
                                        if (jsonW == true) {
                                            String hospitalName = jsonObject.getString("hospitalName");
                                            // The hospital name is copied as is, without the
                                            // question-mark stripping applied to the speciality.
                                            profileInfo.setHospitalName(hospitalName);
                                        }
                                    }
                                }
                            }
                            // Doctors are appended in reply order, so the list keeps the server's
                            // order.
                            activity.doctorList.add(profileInfo);
                        }
                        if (activity.doctorList != null) {
                            if (activity.doctorList.size() > 0) {
                                // The adapter is rebuilt only when something was parsed, and it
                                // receives the activity's current specialistId rather than this
                                // task's field.
                                activity.doctorListAdapter = new DoctorListAdapter(activity, R.layout.profile_list_item, activity.doctorList, activity.specialistId);
                                activity.doctorListView.setAdapter(activity.doctorListAdapter);
                            }
                        }
                    } else {
                        // For an empty array, doctorList is now empty and any previous adapter
                        // remains.
                        CharSequence message = AppUtils.formatMessage(activity, activity.getString(R.string.recordNotFound));
                        Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
            } else {
                // Reached for a null reply, which fetchDoctors passes on unchanged from the
                // client.
                CharSequence message = AppUtils.formatMessage(activity, activity.getString(R.string.recordNotFound));
                Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
                toast.show();
            }
        } catch (JSONException ex) {
            // JSON errors are logged and shown as the same not-found message.
            ex.printStackTrace();
            Toast.makeText(activity, AppUtils.formatMessage(activity, activity.getString(R.string.recordNotFound)), Toast.LENGTH_SHORT).show();
        }
    }
}
