/*
 * Counts down for an AutoDetection screen and shows its location error as a long toast once the
 * full time has run out.
 */
package com.galnotix;

import android.os.CountDownTimer;
import android.widget.Toast;

class LocationTimeoutTimer extends CountDownTimer
{
	final AutoDetection detection;
	
	LocationTimeoutTimer(AutoDetection detection, long millisInFuture, long countDownInterval) 
	{
		super(millisInFuture, countDownInterval);
	
		this.detection = detection;
	}

	@Override
	public void onFinish() 
	{
		Toast.makeText(detection, detection.getString(R.string.locationError), Toast.LENGTH_LONG).show();
	}

	/**
	 * Ticks do nothing; only expiry matters.
	 */
	@Override
	public void onTick(long millisUntilFinished) 
	{
	}
	
}
