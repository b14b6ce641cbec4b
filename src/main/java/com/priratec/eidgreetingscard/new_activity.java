/*
 * Displays a greeting card image saved at a path passed in the intent, and lets the user share
 * that file. The button sends an ACTION_SEND intent through a chooser, carrying the file URI, a
 * subject and a text. It also requests an interstitial ad that is shown as soon as it loads.
 * Opening the screen sends one screen view to an analytics tracker.
 */
package com.priratec.eidgreetingscard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.File;

public class new_activity extends Activity{
		
		private InterstitialAd interstitialAd;
		Tracker tracker;
	
		@Override
		protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		 setContentView(R.layout.new_activity);
		 setTitle("Share Greetings");
		 final ImageView image = (ImageView)findViewById(R.id.imageView1);
		 ImageButton button=(ImageButton)findViewById(R.id.button1);
		 // The starting intent must carry a "filename" string extra holding the path to the card
		 // image.
		 String strpath=getIntent().getExtras().getString("filename");
		 final File file=new File(strpath);
		    // If the file is absent, the image view keeps its layout content, but the button still
		    // shares the file's URI.
		    if(file.exists()){
		        Bitmap bitmap=BitmapFactory.decodeFile(file.getAbsolutePath());
		       image.setImageBitmap(bitmap);
		    }
		    
		    button.setOnClickListener(new View.OnClickListener() {

		        @Override
		        public void onClick(View arg0) {
		        	 Intent shareIntent = new Intent(Intent.ACTION_SEND);
		             // Declaring a PNG image lets the chooser offer apps that accept images.
		             shareIntent.setType("image/png");
		             shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		             shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Eid Greetings Card");
		             shareIntent.putExtra(Intent.EXTRA_TEXT, 
		             "You have received an Eid Greetings Card.\nDownload android app to share Eid cards:\nhttps://play.google.com/store/apps/details?id=com.example.cardsharing");
		             // Wrapping the intent in a chooser makes the user pick a target each time
		             // instead of using a default app.
		             new_activity.this.startActivity(Intent.createChooser(shareIntent, "Share Image!"));
		        }
		    });
		   
		    
		    interstitialAd = new InterstitialAd(this);
	        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

	        // Create ad request.
	        AdRequest adRequest = new AdRequest.Builder().build();

	        // Begin loading your interstitial.
	        interstitialAd.loadAd(adRequest);
	        
	        // The ad appears the moment loading finishes, with no user action.
	        interstitialAd.setAdListener(new AdListener() {
	            @Override
	            public void onAdLoaded() {
	                showAd();
	            }

	            
	        });
	        
			GoogleAnalytics analytics = GoogleAnalytics
					.getInstance(this);
			// The tracker is kept in a field; here it sends only the single screen view below.
			tracker = analytics.newTracker("UA-00000000-0");

			// Set screen name.
			tracker.setScreenName("Sharing Screen");

			// Send a screen view.
			tracker.send(new HitBuilders.AppViewBuilder().build());
		    
		}
		public final void showAd() {
		    // Calling this before the ad has loaded does nothing.
		    if (interstitialAd.isLoaded()) {
		    	interstitialAd.show();
		    }
		}
		}
