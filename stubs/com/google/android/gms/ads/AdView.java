// Stand-in for Google Play services ads (no ad network here): a banner that shows a blank ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private final BlankAd ad = new BlankAd();

	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
		ad.setListener(listener);
	}

	/**
	 * Request ignored; the real AdView fetches an ad with it.
	 */
	public void loadAd(AdRequest request) {
		ad.load();
	}
}
