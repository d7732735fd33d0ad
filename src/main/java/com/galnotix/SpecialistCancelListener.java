/*
 * Sets SpecialistActivity's dialogCancelled flag and then finishes the activity whenever the
 * attached dialog is cancelled.
 */
package com.galnotix;

import android.content.DialogInterface;

class SpecialistCancelListener implements DialogInterface.OnCancelListener 
{
	final SpecialistActivity activity;
	
	SpecialistCancelListener(SpecialistActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) 
	{
		activity.dialogCancelled = true;
		activity.finish();
	}
}
