/*
 * Registers itself as the player's prepared, completion and error listener and sets the video uri
 * in the constructor, so loading starts at once. Each callback reports to the listener from
 * setListener, which must be set before the player calls back. The result maps always carry
 * result, w and h.
 */
package com.ads.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

import com.ads.AdEventListener;
import com.ads.AdLifecycle;
import com.lorvira.bridge.AdContainer;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The video ad: plays the json's "url" and tells the listener its size once prepared (then it is
 * shown), a video_error result on failure, and close when it ends.
 */
public class ShowView extends VideoView implements MediaPlayer.OnPreparedListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, AdLifecycle {
	private AdEventListener listener;

	public ShowView(Context context, AdContainer adView, JSONObject json) {
		super(context);
		setOnPreparedListener(this);
		setOnCompletionListener(this);
		setOnErrorListener(this);
		setVideoURI(Uri.parse(json.optString("url")));
	}

	public void setListener(AdEventListener listener) {
		this.listener = listener;
	}

	/** Stops the video; start() is the VideoView's. */
	@Override
	public void stop() {
		stopPlayback();
	}

	@Override
	public void onPrepared(MediaPlayer player) {
		start();
		// Playback starts first, then the video's pixel size is reported, then the show.
		listener.onResult(result(true, player.getVideoWidth(), player.getVideoHeight()));
		listener.onShow();
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		listener.onClose();
	}

	@Override
	public boolean onError(MediaPlayer player, int what, int extra) {
		HashMap<String, Object> result = result(false, 0, 0);
		result.put("video_error", true);
		listener.onResult(result);
		// Returning true marks the error handled, so VideoView shows no error dialog of its own
		// and onCompletion is not called.
		return true;
	}

	/**
	 * The sizes are 0 when nothing loaded.
	 */
	private static HashMap<String, Object> result(boolean loaded, int w, int h) {
		HashMap<String, Object> result = new HashMap<String, Object>();
		result.put("result", loaded);
		result.put("w", w);
		result.put("h", h);
		return result;
	}
}
