// Stand-in for Google Play services ads (no ad network here): a full-screen ad that is blank and
// whose show is only written to the log.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
	private final BlankAd ad = new BlankAd();
	private String adUnitId;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		ad.setListener(listener);
	}

	public void loadAd(AdRequest request) {
		ad.load();
	}

	public boolean isLoaded() {
		return ad.isLoaded();
	}

	/**
	 * Only logs; the real show displays the ad full screen.
	 */
	public void show() {
		Log.i("InterstitialAd", "shown: " + adUnitId);
	}
}
