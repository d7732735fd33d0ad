/*
 * Fills favourite rows from the list passed in, picking doctor or hospital text and icon from each
 * entry's type. getView wires two taps per row. The picture opens a MultipleImageDialog built on
 * this adapter and the row. The call area gets a FavoriteCallClickListener holding this adapter,
 * with the row position stored as the view's tag. onCallClick then reads the entry at a position,
 * starts an ApiCheckTask with its type and id, and fires the call intent.
 */
package com.galnotix.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnotix.R;
import com.galnotix.datainfo.FavouriteInfo;

import java.util.ArrayList;

/**
 * The user's saved doctors and hospitals (the adapter that FavoriteCallClickListener, ApiCheckTask and the
 * picture dialogs serve). A row shows the picture, the name, the speciality or locality, and a
 * call button that dials the saved number.
 */
public class FavoritesAdapter extends ArrayAdapter<FavouriteInfo> {

    /** Row of the last call tap, kept while the call permission is asked for. */
    static int clickedPosition;
    Context context;
    Activity activity;
    ArrayList<FavouriteInfo> favorites;
    int layoutResource;

    public FavoritesAdapter(Activity activity, int layoutResource, ArrayList<FavouriteInfo> favorites) {
        super(activity, layoutResource, favorites);
        this.context = activity;
        this.activity = activity;
        this.favorites = favorites;
        this.layoutResource = layoutResource;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = ((Activity) context).getLayoutInflater().inflate(layoutResource, parent, false);
        }
        FavouriteInfo favInfo = favorites.get(position);
        // A null type, or any type other than "Doctor" in any case, is treated as a hospital:
        // "doctor" shows the speciality, while "Clinic" shows the locality.
        boolean doctor = favInfo.getFavType() != null && favInfo.getFavType().equalsIgnoreCase("Doctor");
        ((TextView) v.findViewById(R.id.txtProfileName)).setText(favInfo.getFavName());
        ((TextView) v.findViewById(R.id.txtProfiledesignation)).setText(doctor ? favInfo.getFavDoctype() : favInfo.getFavLocality());
        ImageView imgProfilePic = (ImageView) v.findViewById(R.id.imgProfilePic);
        imgProfilePic.setImageResource(doctor ? R.drawable.ic_action_person : R.drawable.hospital_icon_normal);
        // The type icon is set before this, so a row with no picture URL still shows an icon; with
        // a URL, Glide shows that same icon until the picture arrives.
        if (favInfo.getFavPic() != null) {
            com.bumptech.glide.Glide.with(context).load(favInfo.getFavPic()).placeholder(doctor ? R.drawable.ic_action_person : R.drawable.hospital_icon_normal).into(imgProfilePic);
        }
        final int row = position;
        imgProfilePic.setOnClickListener(new View.OnClickListener() {
            /** A picture tap shows all pictures of that row. */
            public void onClick(View view) {
                new MultipleImageDialog(FavoritesAdapter.this, context, row).show();
            }
        });
        View calLayout = v.findViewById(R.id.calLayout);
        // Rows are reused through convertView, so the tag is rewritten on every bind to hold the
        // current position.
        calLayout.setTag(Integer.valueOf(position));
        calLayout.setOnClickListener(new FavoriteCallClickListener(this));
        return v;
    }

    /** Tells the server about the call (ApiCheckTask), then dials the saved number. */
    void onCallClick(int position) {
        FavouriteInfo favInfo = favorites.get(position);
        new ApiCheckTask(this).execute(new String[] {favInfo.getFavType(), favInfo.getFavId()});
        // The call starts right after the task is started, without waiting for it; ACTION_CALL
        // dials at once and needs the call-phone permission.
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + favInfo.getFavPhone())));
    }
}
