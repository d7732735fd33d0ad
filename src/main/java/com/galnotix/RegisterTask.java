/*
 * Sends a registration with two string values through ApiClient off the UI thread. Back on the UI
 * thread, it closes the RegisterActivity's progress dialog, sets the activity's static success
 * flag from the reply and finishes the activity.
 */
package com.galnotix;

import android.os.AsyncTask;

import com.flurry.android.FlurryAgent;
import com.galnotix.api.ApiClient;

import org.json.JSONObject;

public class RegisterTask extends AsyncTask<Object, Object, Object>
{
	final RegisterActivity activity;
	
	public RegisterTask(RegisterActivity activity)
	{
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() 
	{
		super.onPreExecute();
	}

	@Override
	protected Object doInBackground(Object... params)  
	{

		// The argument array must itself be a String array holding at least two entries.
		return postRegistration((String[])params);
	}

	@Override
	protected void onPostExecute(Object result) 
	{
		handleResponse((String)result);
	}

	protected String postRegistration(String... params)
	{
		return new ApiClient().register(params[0], params[1]);
	}
	
	protected void handleResponse(String s_Response) 
	{
		JSONObject jsonResponse;
		super.onPostExecute(s_Response);

		
		//Dialog dismissal while finishing
		try
		{
			// The dialog is dismissed first so it closes whatever the outcome; a failure here is
			// only reported to Flurry.
			if(activity.progressDialog != null && activity.progressDialog.isShowing())
			{
				activity.isDialogShowing = false;
				activity.progressDialog.dismiss();
			}
		}
		catch(Exception dialogDismissException)
		{
			FlurryAgent.onError("Exception Dialog Dismiss 3", dialogDismissException.getMessage(), dialogDismissException.getClass().getName());
		}
		
		if(s_Response != null)
		{
			try
			{
				jsonResponse = new JSONObject(s_Response);
				
				if(jsonResponse != null)
				{					
					// A status of "Success" in any letter case saves signUpReply. Any other
					// status, a null response or unparsable JSON marks failure, and every path
					// finishes the activity.
					if(jsonResponse.getString("status").equalsIgnoreCase("Success"))
					{
						RegisterActivity.isRegistrationSuccessful = true;
						activity.saveUser(activity.signUpReply);
					}
					else
					{
						RegisterActivity.isRegistrationSuccessful = false;
					}
					activity.finish();
				}
			}
			catch(Exception verifyInfoDetailsException)
			{
				RegisterActivity.isRegistrationSuccessful = false;
				activity.finish();
				verifyInfoDetailsException.printStackTrace();
			}
		}
		else
		{
			RegisterActivity.isRegistrationSuccessful = false;
			activity.finish();
		}
	}	
}
