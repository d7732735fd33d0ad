/*
 * Builds comment rows from CommentsInfo: author and date as one styled HTML line, the content as
 * plain text, and a reply link. Each row's CommentReplyClickListener reads comments, commentInput
 * and tracker from this adapter, so all three must be set before any row is tapped, which the
 * constructor does. getView inflates a new row on each call and applies the regular typeface
 * loaded once in the constructor.
 */
package com.galnotix.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnotix.R;
import com.galnotix.datainfo.CommentsInfo;

import java.util.ArrayList;

/**
 * Shows CommentsInfo rows and wires each reply link to the shared input field and the tracker. Each
 * instance keeps its own activity and inflater.
 */
public class CommentsAdapter extends BaseAdapter {

	ArrayList<CommentsInfo> comments;

	Activity activity;

	com.google.analytics.tracking.android.EasyTracker tracker;

	/**
	 * One input field shared by all rows; each reply tap moves focus to it.
	 */
	EditText commentInput;

	private Typeface lightFont;

	private Typeface regularFont;

	public CommentsAdapter(Activity activity, ArrayList<CommentsInfo> result, EditText commentsInput, com.google.analytics.tracking.android.EasyTracker analyticsTracker) {
		comments = result;
		
		tracker=analyticsTracker;

		this.activity = activity;

		commentInput=commentsInput;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		lightFont = Typeface.createFromAsset(activity.getAssets(),
				"fonts/RobotoLight.ttf");

		regularFont = Typeface.createFromAsset(activity.getAssets(),
				"fonts/RobotoRegular.ttf");

	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private LayoutInflater inflater = null;

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		CommentViewHolder holder = new CommentViewHolder(this);
		View rowView;

		rowView = inflater.inflate(R.layout.custom_comment_list, parent, false);

		holder.commenterName = (TextView) rowView.findViewById(R.id.blog_commenter_name);
		holder.commenterName.setTypeface(regularFont);
		
		holder.content = (TextView) rowView.findViewById(R.id.blog_post_comments);
		holder.content.setTypeface(regularFont);
		holder.image = (ImageView) rowView.findViewById(R.id.blog_img);
		holder.replyLink = (TextView) rowView.findViewById(R.id.reply);
		
		// For author A and date D the label becomes "<b>A</b> said on " followed by D inside a
		// font color tag and a colon, and Html.fromHtml turns the tags into bold and colored
		// spans.
		String authorName="<b>"+comments.get(position).getComment_author()+"</b> said on ";
		String authorNameaddon="<font color='#ed207b'>"+comments.get(position).getComment_date()+"</font>:";
		
		holder.commenterName.setText(Html.fromHtml(authorName+""+authorNameaddon));
		holder.content.setText(comments.get(position).getComment_content());
		
		
		// A new listener is made for each row so that it keeps this row's position.
		holder.replyLink.setOnClickListener(new CommentReplyClickListener(this, position));
		
		return rowView;
	}
	}
