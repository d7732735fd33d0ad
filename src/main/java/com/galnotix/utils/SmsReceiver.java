/*
 * Reads incoming SMS messages from the broadcast. For each message whose sender contains the
 * filter text, ignoring case, it takes out a six-character code and hands it to whichever of the
 * registration and suggestion screens has a live instance. Delivery to each screen has its own try
 * block, so a failure in one still lets the other receive the code, and each failure is reported
 * to Flurry. Any other exception is only logged.
 */
package com.galnotix.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.galnotix.RegisterActivity;
import com.galnotix.SuggestDoctorHospitalActivity;

public class SmsReceiver extends BroadcastReceiver {

	public static final String SENDER_FILTER = "MEDINF";
	public static final String SEPARATOR = ":";
    private static final String TAG = SmsReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        
         String messageBody = null, messageSender = null;
         
         //Bundle receiving sms.
        Bundle bundle = intent.getExtras();
        
       
        try {        	
            if (bundle != null) {
        
                // retrieve the SMS Messages.
                Object[] receivedPdus = (Object[]) bundle.get("pdus");
                
             //   Iterate the SMS received.
                for (Object receivedPdu : receivedPdus) {

                    SmsMessage smsMessage = SmsMessage
                            .createFromPdu((byte[]) receivedPdu);

                    // sender is the phone number
                    messageSender = smsMessage.getDisplayOriginatingAddress();

                    //Retrieve sent message body from sms.
                    messageBody = smsMessage.getDisplayMessageBody();

                    // The first part from another sender ends the whole broadcast with return, so
                    // any parts after it are not examined either.
                    if (!messageSender.toLowerCase().contains(SENDER_FILTER.toLowerCase())) {
                        return;
                    }
                    String code = extractCode(messageBody);

                    boolean isError = false;
                    Exception exception=null;
                    try
                    {
                          if( RegisterActivity.getInstance() != null ) {
                              RegisterActivity.getInstance().onSmsCodeReceived(code);
                          } }
                    catch ( Exception e )
                    {
                        isError = true;
                        exception = e;
                    }

                    // exception is set only together with isError, so it is non-null whenever it
                    // is reported here.
                    if (isError )
                        FlurryAgent.onError("Sms Receiver RegisterActivity null"+AppPreferences.getString("os_details", "Android"), exception.getMessage(), exception.getClass().getName()  );

                    try {
                             if( SuggestDoctorHospitalActivity.getInstance() != null ) {
                                 SuggestDoctorHospitalActivity.getInstance().onSmsCodeReceived(code);
                             }
                    }
                    catch ( Exception e ){
                        FlurryAgent.onError("Sms Receiver SuggestDoctorHospitalActivity null"+AppPreferences.getString("os_details", "Android"), e.getMessage(), e.getClass().getName() );
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }

	}

	
	// Returns the six characters that follow the separator and one more character
	private String extractCode(String body) {

		// Example: for "Your code: 482913." the colon is at index 9, so the code is substring(11,
		// 17), which is "482913". A body with no colon gives null. A body shorter than index + 8
		// makes substring throw, and the outer catch logs that.
		int index = body.indexOf(SEPARATOR);
		String code = null;

		if (index != -1) {
			code = body.substring(index + 2, index + 8);

		}
		return code;

	}

}
