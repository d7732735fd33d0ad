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
		return fetchSuggestions((String[])urls);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected ArrayList fetchSuggestions(String... params) 
	{
		ArrayList list = null;
		try
		{	

			System.out.println("city code 4545"+params[1]);
			// Dots become spaces, then trimming and collapsing spaces: "dr.  a.b" becomes "dr a
			// b".
			params[0]=params[0].replaceAll("[.]+", " ");

			params[0]=params[0].trim().replaceAll(" +"," ");
			// Case-sensitive test for a first word "dr" or "doctor", which is dropped, so "dr a b"
			// becomes "a b"; "drake a" keeps its first word.
			if(params[0].startsWith("dr ") || params[0].startsWith("doctor ") )
			{
				int spaceIndex=params[0].indexOf(' ');
				params[0]=params[0].substring(spaceIndex+1);
			}
			ApiClient object = new ApiClient();
			String results=null;
			try
			{
				if(this.owner.searchType=="HOSPITAL")
				{
					// Asks for 20 results; params[1] is the trimmed input text.
					results=object.searchHospitals(params[0],"20","0","0",params[1],"-999","","");
				}
				else if(this.owner.searchType=="DOCTOR")
				{                	
					results=object.searchDoctors(params[0],"20","0","0","ALL",params[1],"","");

				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

			ArrayList<AutoCompleteInfo> finalObjects = new ArrayList<AutoCompleteInfo>();

			// If the request threw, results is still null and this throws; the outer catch then
			// makes the method return null.
			JSONObject jsonObject = new JSONObject(results.toString());
			JSONArray name = null;            

			if(this.owner.searchType=="HOSPITAL")
			{
				name = new JSONArray(jsonObject.getString("hospital"));                
			}
			else if(this.owner.searchType=="DOCTOR")
			{
				name = new JSONArray(jsonObject.getString("doctor"));  
			}

			for (int i = 0; i < name.length(); i++) 
			{
				JSONObject json = name.getJSONObject(i);
				AutoCompleteInfo finalObject = new AutoCompleteInfo();

				// A missing "id" key throws and aborts the whole parse; an id of "null" only skips
				// that entry.
				if(json.getString("id")!=null && !json.getString("id").equalsIgnoreCase("null"))
				{
					finalObject.setId(json.getString("id"));

					String nam1;

					// Keeps the text before the first comma: "City Clinic, North" becomes "City
					// Clinic".
					if(json.getString("name").toString().contains(","))
						nam1 = json.getString("name").toString().split(",")[0];
					else
						nam1 = json.getString("name").toString();

					String nam2 = json.getString("name").toString().toLowerCase();

					// Names with two commas, or a comma followed by " and " or "&", are kept
					// whole, e.g. "A, B and C".
					if(Pattern.matches(".*,.* and .*", nam2) || Pattern.matches(".*,.*,.*", nam2) ||  Pattern.matches(".*,.*&.*", nam2))
						nam1=json.getString("name").toString();

					if(json.has("locality") && json.getString("locality")!=null && !json.getString("locality").equalsIgnoreCase("") && !json.getString("locality").equalsIgnoreCase(null))
					{
						// '?' is stripped from both locality and name.
						finalObject.setLocality(json.getString("locality").replace("?", ""));	
					}	
					finalObject.setName(nam1.replace("?",""));
					finalObjects.add(finalObject);
				}
			}

			list=finalObjects;

		}
		catch(Exception exception)
		{
			Log.d("JSON","EXCEPTION "+exception);
		}
		// Null on any failure; a list is returned only when the whole response parsed.
		return list;
	}
}
