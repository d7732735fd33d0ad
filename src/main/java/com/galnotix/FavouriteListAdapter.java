/*
 * Binds the synced doctor and hospital favourites to list rows and wires each row's save button
 * and picture to listeners. getView builds or reuses a FavouriteViewHolder and fills the name,
 * subtitle and picture by entry type. It then sets the save icon from the entry's saved flag and
 * recomputes the activity's allSaved flag for the save-all icon. The save and delete tasks read
 * and write this adapter's favourites, progressDialog, holder, favType and selectedPosition. Each
 * task takes the row to update from selectedPosition when it is made.
 */
package com.galnotix;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.flurry.android.FlurryAgent;
import com.galnotix.datainfo.FavouriteInfo;

import java.util.ArrayList;

class FavouriteListAdapter extends ArrayAdapter<FavouriteInfo> {
    final ContactSyncUpActivity activity;
    Context context;
    /**
     * Written by the save and delete tasks with the type of their last request, "Doctor" or
     * "Hospital".
     */
    String favType;
    /**
     * The holder of the row that getView bound most recently; the save and delete tasks set the
     * button background through it.
     */
    FavouriteViewHolder holder = null;
    /**
     * The same list object passed to the constructor and to ArrayAdapter, so flag changes made by
     * the tasks show after notifyDataSetChanged.
     */
    public ArrayList<FavouriteInfo> favourites;
    /**
     * A separate list holding the entries given at construction; adding to or removing from
     * favourites does not change it, though the entry objects are shared.
     */
    private ArrayList<FavouriteInfo> favouritesCopy;
    private ImageLoader imageLoader;
    int layoutResource;
    /**
     * Universal Image Loader options that cache in memory and on disk and show the person icon
     * while loading, for an empty URI and on failure; displayOptionsHospital does the same with
     * the hospital icon.
     */
    DisplayImageOptions displayOptions;
    DisplayImageOptions displayOptionsHospital;
    ProgressDialog progressDialog;
    /**
     * One listener serves every row; it finds the row from the Integer tag that getView sets on
     * each button.
     */
    private View.OnClickListener saveClickListener = new SaveButtonClickListener(this);
    /**
     * Index of the row whose save button was tapped last, or -1 before any tap. The save and
     * delete tasks take this index when they are made and apply their result to it.
     */
    int selectedPosition = -1;
    /**
     * Loaded once from the asset fonts in the constructor, so binding a row does not reread the
     * font files.
     */
    private Typeface typeFaceBold;
    private Typeface typeFaceCondensed;
    private Typeface typeFaceLight;
    private Typeface typeFaceRegular;

    /**
     * textViewResourceId is the row layout that getView inflates, and context must be an Activity
     * because getView casts it to get the inflater.
     */
    public FavouriteListAdapter(ContactSyncUpActivity contactSyncUpActivity, Context context, int textViewResourceId, ArrayList<FavouriteInfo> objects, String type) {
        super(context, textViewResourceId, objects);
        this.activity = contactSyncUpActivity;
        this.layoutResource = textViewResourceId;
        this.context = context;
        this.favourites = objects;
        this.favouritesCopy = new ArrayList();
        this.favouritesCopy.addAll(objects);
        this.imageLoader = ImageLoader.getInstance();
        this.displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).showImageOnLoading(R.drawable.ic_action_person).showImageForEmptyUri(R.drawable.ic_action_person).showImageOnFail(R.drawable.ic_action_person).build();
        this.displayOptionsHospital = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).showImageOnLoading(R.drawable.hospital_icon_normal).showImageForEmptyUri(R.drawable.hospital_icon_normal).showImageOnFail(R.drawable.hospital_icon_normal).build();
        this.typeFaceBold = Typeface.createFromAsset(context.getAssets(), "fonts/RobotoBold.ttf");
        this.typeFaceLight = Typeface.createFromAsset(context.getAssets(), "fonts/RobotoLight.ttf");
        this.typeFaceRegular = Typeface.createFromAsset(context.getAssets(), "fonts/RobotoRegular.ttf");
        this.typeFaceCondensed = Typeface.createFromAsset(context.getAssets(), "fonts/RobotoCondensed.ttf");
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // Recycled rows reuse the holder stored in the view tag, so the view lookups, fonts and
        // listener setup run only when a row is first inflated.
        if (v == null) {
            v = ((Activity) this.context).getLayoutInflater().inflate(this.layoutResource, parent, false);
            this.holder = new FavouriteViewHolder(this);
            this.holder.txtName = (TextView) v.findViewById(R.id.txtProfileName);
            this.holder.txtName.setTypeface(this.typeFaceRegular);
            this.holder.txtDesignation = (TextView) v.findViewById(R.id.txtProfiledesignation);
            this.holder.txtDesignation.setTypeface(this.typeFaceLight);
            this.holder.imgProfilePic = (ImageView) v.findViewById(R.id.imgProfilePic);
            this.holder.btnSave = (ImageView) v.findViewById(R.id.btnSave);
            this.holder.btnSave.setOnClickListener(this.saveClickListener);
            v.setTag(this.holder);
        } else {
            this.holder = (FavouriteViewHolder) v.getTag();
        }
        FavouriteInfo favInfo = (FavouriteInfo) this.favourites.get(position);
        // The position tag is set on every bind, because a recycled button may still carry the
        // index of the row it showed before.
        this.holder.btnSave.setTag( Integer.valueOf(position));
        this.holder.txtName.setText(favInfo.getFavName());
        // A null or non-"Doctor" type is drawn as a hospital, with the hospital icon and the
        // locality as subtitle; doctors get the person icon and their doctor type.
        if (favInfo.getFavType() == null || !favInfo.getFavType().equalsIgnoreCase("Doctor")) {
            this.holder.imgProfilePic.setImageResource( R.drawable.hospital_icon_normal);
            // The subtitle is hidden when the field is null, empty or the literal text "null".
            if (favInfo.getFavLocality() == null || favInfo.getFavLocality().equalsIgnoreCase("") || favInfo.getFavLocality().equalsIgnoreCase("null")) {
                this.holder.txtDesignation.setVisibility(View.GONE);
            } else {
                this.holder.txtDesignation.setVisibility(View.VISIBLE);
                this.holder.txtDesignation.setText(favInfo.getFavLocality());
            }
            if (favInfo.getFavPic() == null || favInfo.getFavPic().equalsIgnoreCase("") || favInfo.getFavPic().equalsIgnoreCase(null) || favInfo.getFavPic().equalsIgnoreCase("null")) {
                this.holder.imgProfilePic.setImageResource( R.drawable.hospital_icon_normal);
            } else {
                try {
                    // Glide loads the URL with the hospital icon as placeholder and caches the
                    // source image on disk; if it throws, the exception goes to Flurry and the row
                    // keeps the icon set above.
                    com.bumptech.glide.Glide.with(this.context).load(favInfo.getFavPic()).placeholder( R.drawable.hospital_icon_normal).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).crossFade().into(this.holder.imgProfilePic);
                } catch (Exception e) {
                    FlurryAgent.onError("Glide Error", e.getMessage(), e.getClass().getName());
                }
            }
        } else {
            this.holder.imgProfilePic.setImageResource( R.drawable.ic_action_person);
            if (favInfo.getFavDoctype() == null || favInfo.getFavDoctype().equalsIgnoreCase("") || favInfo.getFavDoctype().equalsIgnoreCase("null")) {
                this.holder.txtDesignation.setVisibility(View.GONE);
            } else {
                this.holder.txtDesignation.setVisibility(View.VISIBLE);
                this.holder.txtDesignation.setText(favInfo.getFavDoctype());
            }
            if (favInfo.getFavPic() == null || favInfo.getFavPic().equalsIgnoreCase("") || favInfo.getFavPic().equalsIgnoreCase(null) || favInfo.getFavPic().equalsIgnoreCase("null")) {
                this.holder.imgProfilePic.setImageResource( R.drawable.ic_action_person);
            } else {
                try {
                    com.bumptech.glide.Glide.with(this.context).load(favInfo.getFavPic()).placeholder( R.drawable.ic_action_person).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).crossFade().into(this.holder.imgProfilePic);
                } catch (Exception e2) {
                    FlurryAgent.onError("Glide Error", e2.getMessage(), e2.getClass().getName());
                }
            }
        }
        // Only "1" and "0" set the button icon; any other value, including null, leaves whatever
        // background the recycled view already had.
        if (favInfo.getFavSaved() != null && favInfo.getFavSaved().equalsIgnoreCase("1")) {
            this.holder.btnSave.setBackgroundResource( R.drawable.favourite_icon_sel);
        }
        if (favInfo.getFavSaved() != null && favInfo.getFavSaved().equalsIgnoreCase("0")) {
            this.holder.btnSave.setBackgroundResource( R.drawable.favrate_icon);
        }
        // All entries must be saved for the "save all" icon to show as selected
        for (int k = 0; k < this.favourites.size(); k++) {
            // The whole list is scanned on every row bind. allSaved ends true only if every entry
            // is "1"; a null flag counts as not saved. An empty list leaves it unchanged.
            if (!"1".equalsIgnoreCase(((FavouriteInfo) this.favourites.get(k)).getFavSaved())) {
                this.activity.allSaved = false;
                break;
            } else {
                this.activity.allSaved = true;
            }
        }
        // Only a true flag changes the save-all icon here; when not every entry is saved, the icon
        // is left as it is.
        if (this.activity.allSaved) {
            ((ImageView) this.activity.findViewById(R.id.imgSaveAll)).setBackgroundResource(R.drawable.favourite_icon_sel);
        }
        // A new picture listener is made on every bind, so its fixed position matches the row now
        // shown.
        this.holder.imgProfilePic.setOnClickListener(new FavPicClickListener(this, position));
        return v;
    }
}
