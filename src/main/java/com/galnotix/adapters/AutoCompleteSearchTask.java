/*
 * Runs one suggestion search for the owning adapter off the UI thread; AutoCompleteFilter starts
 * it and waits on get() for the result. The keyword is tidied, the hospital or doctor search is
 * picked by the owner's searchType, and the JSON reply becomes a list of AutoCompleteInfo. Any
 * exception on this path yields null instead of a list.
 */
package com.galnotix.adapters;

import android.os.AsyncTask;
import android.util.Log;

import com.galnotix.api.ApiClient;
import com.galnotix.datainfo.AutoCompleteInfo;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

class AutoCompleteSearchTask extends AsyncTask
{
	final DoctorHospitalAutoCompleteAdapter owner;

	AutoCompleteSearchTask(DoctorHospitalAutoCompleteAdapter owner) {
		super();
		this.owner=owner;
	}

	@Override
	protected Object doInBackground(Object... urls) 
	{
		// The cast works because the caller hands a String[] as the whole varargs array: element 0
		// is the keyword, and element 1 is passed to the search call as is.
		return fetchSuggestions((String[])urls);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected ArrayList fetchSuggestions(String... params) 
	{
		ArrayList list = null;
		try
		{	

			System.out.println("city code 4545"+params[1]);
			// Dots become spaces, then runs of spaces collapse, so "dr.a.  b" turns into "dr a b"
			// before the prefix test below.
			params[0]=params[0].replaceAll("[.]+", " ");

			params[0]=params[0].trim().replaceAll(" +"," ");
			// Case-sensitive test for a first word "dr" or "doctor", which is dropped, so "dr a b"
			// becomes "a b"; "drake a" keeps its first word.
			if(params[0].startsWith("dr ") || params[0].startsWith("doctor ") )
			{
				int spaceIndex=params[0].indexOf(' ');
				params[0]=params[0].substring(spaceIndex+1);
			}
			ApiClient client = new ApiClient();
			String results=null;
			try
			{
				// With neither search type, or when the call throws, results stays null; the parse
				// below then throws and the method returns null.
				if(this.owner.searchType=="HOSPITAL")
				{
					results=client.searchHospitals(params[0],"20","0","0",params[1],"-999","","");
				}
				else if(this.owner.searchType=="DOCTOR")
				{                	
					results=client.searchDoctors(params[0],"20","0","0","ALL",params[1],"","");

				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

			ArrayList<AutoCompleteInfo> suggestions = new ArrayList<AutoCompleteInfo>();

			JSONObject jsonObject = new JSONObject(results.toString());
			JSONArray entries = null;            

			if(this.owner.searchType=="HOSPITAL")
			{
				entries = new JSONArray(jsonObject.getString("hospital"));                
			}
			else if(this.owner.searchType=="DOCTOR")
			{
				entries = new JSONArray(jsonObject.getString("doctor"));  
			}

			for (int i = 0; i < entries.length(); i++) 
			{
				JSONObject json = entries.getJSONObject(i);
				AutoCompleteInfo suggestion = new AutoCompleteInfo();

				// Entries whose id is the text "null", in any case, are dropped.
				if(json.getString("id")!=null && !json.getString("id").equalsIgnoreCase("null"))
				{
					suggestion.setId(json.getString("id"));

					String shownName;

					// The shown name is cut at the first comma, e.g. "City Clinic, North Road"
					// shows "City Clinic".
					if(json.getString("name").toString().contains(","))
						shownName = json.getString("name").toString().split(",")[0];
					else
						shownName = json.getString("name").toString();

					String lowerCaseName = json.getString("name").toString().toLowerCase();

					// Whole-string matches keep the full name when a comma is followed later by "
					// and ", another comma or "&", e.g. "a, b and c".
					if(Pattern.matches(".*,.* and .*", lowerCaseName) || Pattern.matches(".*,.*,.*", lowerCaseName) ||  Pattern.matches(".*,.*&.*", lowerCaseName))
						shownName=json.getString("name").toString();

					if(json.has("locality") && json.getString("locality")!=null && !json.getString("locality").equalsIgnoreCase("") && !json.getString("locality").equalsIgnoreCase(null))
					{
						suggestion.setLocality(json.getString("locality").replace("?", ""));	
					}	
					suggestion.setName(shownName.replace("?",""));
					suggestions.add(suggestion);
				}
			}

			// Set only after every entry is parsed, so a failure partway gives null rather than a
			// partial list.
			list=suggestions;

		}
		catch(Exception exception)
		{
			Log.d("JSON","EXCEPTION "+exception);
		}
		return list;
	}
}
