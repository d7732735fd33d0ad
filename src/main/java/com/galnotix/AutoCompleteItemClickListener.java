/*
 * Handles a tap on a doctor suggestion. It cancels any pending search toast, clears and hides the
 * search box, and shows the header and list again. It then hands the chosen doctor's id and the
 * screen's speciality text to DoctorDetailsActivity through AppPreferences and starts that
 * activity. The task field is used only to reach the activity that AutoCompleteTask registered
 * this listener on.
 */
package com.galnotix;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galnotix.datainfo.AutoCompleteInfo;
import com.galnotix.utils.AppPreferences;

class AutoCompleteItemClickListener implements AdapterView.OnItemClickListener {
    final AutoCompleteTask task;

    AutoCompleteItemClickListener(AutoCompleteTask task) {
        super();
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (task.activity.searchToast != null) {
            task.activity.searchToast.cancel();
            // Setting the field to null after cancelling marks that no toast is pending.
            task.activity.searchToast = null;
        }
        // Clearing the text fires DoctorSearchTextWatcher. That resets recordNotFoundShown but starts
        // no search for empty text.
        task.activity.searchView.setText("");
        task.activity.searchLayout.setVisibility(View.GONE);
        task.activity.headerLayout.setVisibility(View.VISIBLE);
        task.activity.listLayout.setVisibility(View.VISIBLE);
        // The cast assumes the adapter holds AutoCompleteInfo items, like the autoCompleteList
        // that AutoCompleteTask builds.
        AutoCompleteInfo selectedItem = (AutoCompleteInfo) parent.getItemAtPosition(position);
        if (parent != null) {
            if (selectedItem != null) {
                AppPreferences.putString("doctor_id", selectedItem.getId());
                String speciality = task.activity.specialityTextView.getText().toString();
                AppPreferences.putString("doctor_speciality", speciality);
                if (task.activity.searchToast != null) {
                    task.activity.searchToast.cancel();
                }
                // The intent carries no extras, so the doctor is passed only as the two preference
                // values written above.
                task.activity.startActivity(new Intent(task.activity, DoctorDetailsActivity.class));
            }
        }
    }
}
