/*
 * List adapter for the side menu that inflates menu_item_list rows and styles each one by its
 * position. The Sign In/Sign Out entry follows the stored login state, only the first five rows
 * show icons, and rows after the sixth get smaller text and tighter margins.
 */
package com.galnotix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnotix.R;
import com.galnotix.datainfo.MenuItemInfo;
import com.galnotix.utils.AppPreferences;

import java.util.ArrayList;

public class MenuItemAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<MenuItemInfo> items;
	
	public MenuItemAdapter(Context context, ArrayList<MenuItemInfo> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {		
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply the position.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A recycled row view is reused, so each branch below sets both visibility and content to
		// clear what the earlier row left behind.
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.menu_item_list, null);
		}
		final LinearLayout layoutId = (LinearLayout) view.findViewById(R.id.layoutId);
		TextView text = (TextView) view.findViewById(R.id.txtMenuItem);
		ImageView img = (ImageView) view.findViewById(R.id.menu_item_icon);
		ImageView imgLineDivider = (ImageView) view.findViewById(R.id.imgLineDivider);
		ImageView imgLineDividerBelow = (ImageView) view.findViewById(R.id.imgLineDividerBelow);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		//sign out -- sign in text change - start
		if (items.get(position).getItemName().equalsIgnoreCase("Sign Out") || items.get(position).getItemName().equalsIgnoreCase("Sign In")) {
			// Either label matches this branch, ignoring case, so the entry can switch back and
			// forth. It reads Sign Out only when registered_user is true and user_id is not blank
			// after trimming, and it is the only row that shows both dividers.
			if (AppPreferences.getBoolean("registered_user", false) && AppPreferences.getString("user_id", "").trim().length() > 0) {
				text.setText("Sign Out");
			} else {
				text.setText("Sign In");
			}
			imgLineDivider.setVisibility(View.VISIBLE);
			imgLineDividerBelow.setVisibility(View.VISIBLE);
		} else {
			text.setText(items.get(position).getItemName());
			imgLineDivider.setVisibility(View.GONE);
			imgLineDividerBelow.setVisibility(View.GONE);
		}
		//sign out -- sign in text change - end
		if(position < 5){
			img.setVisibility(View.VISIBLE);
			img.setImageResource(items.get(position).getMenuIcon());
		}else{
			img.setVisibility(View.GONE);
			img.setImageResource(android.R.color.transparent);
		}
		
		// Position 5 falls in the else branch and keeps the 27/27 margins. Positions 6 and on get
		// text size 16 and 17-pixel margins, with a 27-pixel top margin for Rate the App.
		if(position > 5){
			text.setTextSize(16);
			if(items.get(position).getItemName().equalsIgnoreCase("Rate the App")){
				lp.setMargins(0, 27, 0, 17); //left, top, right, bottom
			}else{
				lp.setMargins(0, 17, 0, 17);
			}
			layoutId.setLayoutParams(lp);
		}else{
			lp.setMargins(0, 27, 0, 27); //left, top, right, bottom
			layoutId.setLayoutParams(lp);
		}
		return view;
	}

}
