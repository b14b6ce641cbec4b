// Stand-in for Google Play services analytics (no analytics server here): a hit is written to the
// log instead of being sent.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public final class Tracker {
	private final String trackingId;
	private String screenName;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	/**
	 * Logs the hit; the library sends it to Analytics.
	 */
	public void send(Map<String, String> hit) {
		Log.i("Tracker", trackingId + " screen: " + screenName + " hit: " + hit);
	}
}
