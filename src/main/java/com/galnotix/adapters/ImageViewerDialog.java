/*
 * Shows the pictures of one favorite in a swipeable pager inside a dialog opened from
 * FavoritesAdapter. onCreate picks the non-null image URLs from the favorite at the given
 * position: up to two for a favorite of type Doctor and up to four for any other. It copies them
 * into an array and hands that to an ImageViewerPagerAdapter for the ViewPager. The close button
 * dismisses the dialog.
 */
package com.galnotix.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.galnotix.R;

import java.util.ArrayList;

class ImageViewerDialog extends Dialog implements View.OnClickListener
{		    
	/**
	 * Must be an Activity, since onCreate casts it to read the window's visible frame.
	 */
	Context context;
	ViewPager pager;
	private int position;
	ImageViewerPagerAdapter adapter;
	String imageUrls[];	
	RelativeLayout rootLayout;
	DisplayImageOptions displayOptions;
	int pageCount;

	/**
	 * Source of the favorites list; the dialog reads it by position but does not change it.
	 */
	final FavoritesAdapter listAdapter;
	private ArrayList<String> imageUrlList=new ArrayList<String>();

	public ImageViewerDialog(FavoritesAdapter listAdapter, Context context,int position)
	{
		super(context);
		this.listAdapter=listAdapter;
		this.context=context;
		// Read in onCreate, so it indexes listAdapter.favorites as they are when the dialog is
		// created.
		this.position=position;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{        
		super.onCreate(savedInstanceState);
		// Called before setContentView, because Android requires window features to be requested
		// before content is added.
		requestWindowFeature( Window.FEATURE_NO_TITLE );   
		Rect displayRectangle = new Rect();
		Window window = ((Activity) this.context).getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

        LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout=inflater.inflate(R.layout.multiple_image_filiper, null);
        // The minimum width is three quarters of the visible frame, e.g. a frame 1080 px wide
        // gives 810.
        layout.setMinimumWidth((int)(displayRectangle.width() * 0.75f));       
        
        this.displayOptions=new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
        setContentView(layout);
        
        Button closeButton=(Button)findViewById(R.id.close_button_hs);
        closeButton.setOnClickListener(this);
        
       
        // The type test ignores case, and a null type falls to the else branch, so such a favorite
        // gets the hospital picture set.
        if(listAdapter.favorites.get(position).getFavType()!=null && listAdapter.favorites.get(position).getFavType().equalsIgnoreCase("Doctor"))
        {
	        if(listAdapter.favorites.get(position).getFavPic()!=null)
	    	{
	    		// Only non-null URLs are added, in the order written, so this branch collects zero
	    		// to two and the other zero to four.
	    		this.imageUrlList.add(listAdapter.favorites.get(position).getFavPic());	
	    	}
	        
	        if(listAdapter.favorites.get(position).getFavSecondPic()!=null)
	    	{
	    		this.imageUrlList.add(listAdapter.favorites.get(position).getFavSecondPic());	
	    	}
        }
        else
        {
            /*Add main image*/       
	        if(listAdapter.favorites.get(position).getFavPic()!=null)
	    	{
	    		this.imageUrlList.add(listAdapter.favorites.get(position).getFavPic());	
	    	}        
	        
	        /*Add Hospital Emergency image*/
	        if(listAdapter.favorites.get(position).getHospitalEmergencyPic()!=null)
	    	{
	    		this.imageUrlList.add(listAdapter.favorites.get(position).getHospitalEmergencyPic());	
	    	}
	        
	        /*Add Hospital left image*/
	        if(listAdapter.favorites.get(position).getHospitalLeftPic()!=null)
	    	{
	    		this.imageUrlList.add(listAdapter.favorites.get(position).getHospitalLeftPic());	
	    	}
	        
	        /*Add Hospital right image*/
	        if(listAdapter.favorites.get(position).getHospitalRightPic()!=null)
	    	{
	    		this.imageUrlList.add(listAdapter.favorites.get(position).getHospitalRightPic());	
	    	}
        }
        
        // Must be filled before the adapter is built, because ImageViewerPagerAdapter reads
        // owner.imageUrls in its constructor.
        this.imageUrls=new String[this.imageUrlList.size()];
        
        for(int i=0;i<this.imageUrlList.size();i++)
        {
        	this.imageUrls[i]=this.imageUrlList.get(i);    
        }   
        this.pager=(ViewPager)findViewById(R.id.myviewpager);
		this.adapter=new ImageViewerPagerAdapter(this,this.context,this.imageUrls);
		this.pager.setAdapter(this.adapter);
	}


	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{		
		// This is the only id handled; clicks from any other view do nothing.
		case R.id.close_button_hs:
			try
			{			
				dismiss();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}				
			break;
		}
	}
}
