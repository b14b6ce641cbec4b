// Stand-in for Google Play services ads (no ad network here): callbacks for the app to override.
package com.google.android.gms.ads;

public class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
