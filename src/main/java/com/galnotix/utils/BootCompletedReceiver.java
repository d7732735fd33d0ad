/*
 * Reacts to a broadcast by starting StartAtBootService, but only when the push_reg preference is
 * true, so a device that never set that flag starts nothing.
 */
package com.galnotix.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootCompletedReceiver extends BroadcastReceiver {


	public BootCompletedReceiver() {


	}


	@Override
	public void onReceive(Context context, Intent intent) {

		System.out.println(" 444 inside boot receiver");
		boolean isRegistered = AppPreferences.getBoolean( "push_reg", false );
		if( isRegistered){

		System.out.println(" 444 initiating service ");
			Intent serviceIntent = new Intent( context, StartAtBootService.class );
			context.startService( serviceIntent );
		}
	}
}
