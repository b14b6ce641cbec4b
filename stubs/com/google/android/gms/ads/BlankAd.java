// Stand-in for Google Play services ads (no ad network here): every load gives a blank ad, reported
// to the listener on the main thread once loadAd has returned.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class BlankAd {
	private AdListener listener;
	private boolean loaded;

	void setListener(AdListener listener) {
		this.listener = listener;
	}

	void load() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}

	boolean isLoaded() {
		return loaded;
	}
}
