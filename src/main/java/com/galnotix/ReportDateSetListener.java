/*
 * Stores the date chosen in the picker on the activity and shows it under the report-date label.
 * It then sends an analytics event.
 */
package com.galnotix;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

class ReportDateSetListener implements DatePickerDialog.OnDateSetListener {
	final UploadMedicalReportActivity activity;

	ReportDateSetListener(UploadMedicalReportActivity host) {
		this.activity = host;
	}

	@SuppressLint("NewApi")
	@Override
	public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
		this.activity.year = year;
		// DatePicker months run from 0 to 11, so one is added. Month index 2 and day 5 give "-3-5"
		// after the year in reportDate, with no zero padding.
		this.activity.month = monthOfYear + 1;
		this.activity.day = dayOfMonth;
		// The displayed text comes from the year, month and day arguments, the date that was picked.
		long epoch = new GregorianCalendar(year, monthOfYear, dayOfMonth).getTimeInMillis();
		Date updateTime = new Date(epoch);
		SimpleDateFormat displayFormat = new SimpleDateFormat("d MMM yyyy");
		String displayDate = displayFormat.format(updateTime);
		this.activity.reportDate = this.activity.year + "-" + this.activity.month + "-" + this.activity.day;
		// A "d MMM yyyy" date is always longer than two characters, so the hint is hidden after
		// any pick.
		if ((displayDate != null) && (displayDate.trim().length() > 2)) {
			this.activity.dateHint.setVisibility(View.GONE);
		}
		this.activity.dateLabel.setText(this.activity.getString(R.string.medicalRecordsReportDate) + "\n"
				+ displayDate);
		this.activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Add Parent Records", "Report Date", "Report Date", null).build());
	}

}
