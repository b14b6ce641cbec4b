/*
 * Lets the user pick one of 21 card backgrounds and lay a draggable caption over it. An edit
 * dialog sets the caption's text, font, size and colour, and a menu action saves the visible card
 * as a PNG and passes its path to another screen. onCreate wires everything, and the arrows and
 * the gallery stay in step through the shared cardIndex; the gallery listener then swaps the large
 * card image and refreshes the arrow icons and thumbnail borders. The dialog's spinners write
 * fontIndex and fontSizeIndex back to fields, so a reopened dialog starts from the last choice,
 * and they apply each pick to the preview and the caption at once. The tick item hides the gallery
 * bar and ad area, snapshots the card layout, writes it under the public Pictures folder and
 * starts new_activity with the file path.
 */
package com.priratec.eidgreetingscard;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Single screen of the app; its fields hold the views found in onCreate and the indices that the
 * many anonymous listeners read and write.
 */
public class MainActivity extends Activity {

	
	/**
	 * Large card image; tapping it opens the caption edit dialog.
	 */
	public ImageView selectedImageView;
	ImageView leftArrowView,rightArrowView;
	/**
	 * Caption laid over the card; the one view that is dragged, styled and captured in the saved
	 * image.
	 */
	public TextView cardText;
	Gallery gallery;
	/**
	 * Position in fontNames last picked in the dialog, restored into the font spinner on the next
	 * opening.
	 */
	int fontIndex=0;
	/**
	 * Position in fontSizeNames last picked, restored the same way as fontIndex.
	 */
	int fontSizeIndex=0;
	/**
	 * Index of the shown card, kept within 0 to cardImages.length-1 by the arrow guards and the
	 * gallery positions.
	 */
	int cardIndex=0;
	/**
	 * Both spinners are rebuilt each time the dialog opens, so these fields point at the latest
	 * dialog's spinners.
	 */
	Spinner fontSpinner;
	Spinner fontSizeSpinner;
	/**
	 * Thumbnail drawables for the gallery; its length bounds the arrows.
	 */
	int[] cardImages;
	private ImageAdapter cardAdapter;
	Tracker tracker;
	/**
	 * Banner that is loaded at start and loaded again each time a caption edit is confirmed.
	 */
	AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		setTitle("Eid Greetings Card");

		// Entry i here must line up with case i of the gallery listener's switch, which picks the
		// full-size card; a new thumbnail needs a matching case there.
		cardImages= new int[]{
				R.drawable.icon1, R.drawable.icon2, R.drawable.icon3, R.drawable.icon4, R.drawable.icon5, R.drawable.icon6, 
				R.drawable.icon7, R.drawable.icon8, R.drawable.icon9,R.drawable.icon10, R.drawable.icon11, R.drawable.icon12, 
				R.drawable.icon13, R.drawable.icon14, R.drawable.icon15,R.drawable.icon16, R.drawable.icon17, R.drawable.icon18, 
				R.drawable.icon19, R.drawable.icon20, R.drawable.icon21};

		// These lookups need the layout set by setContentView just above, or they would return
		// null.
		selectedImageView=(ImageView) findViewById(R.id.selected_imageview);
		leftArrowView=(ImageView) findViewById(R.id.left_arrow_imageview);
		rightArrowView=(ImageView) findViewById(R.id.right_arrow_imageview);
		gallery = (Gallery) findViewById(R.id.gallery);
		cardText= (TextView) findViewById(R.id.textView1);
		
		//information dailog display when activity start
		new AlertDialog.Builder(this)
		.setTitle("How to use")
		.setMessage("Custom Card:\nClick on the card to edit text.\n\nMove Text:\nDrag the text around the screen where you want to move."+
				"\n\nMultiples Cards:\nSelect card from the bar below.\n\nSharing:\nWhen you are done editing, click on Tick to share.")
				.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
					
					// The body is empty because an AlertDialog closes itself after any of its
					// buttons is clicked.
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
					}
				})
		.setIcon(R.drawable.info).show();


		// Fifteen typefaces loaded from assets and captured by the font spinner listener; their
		// order must follow fontNames and the listener's cases 0 to 14.
		final String allerPath="fonts/Aller.ttf";
		final Typeface allerTypeface=Typeface.createFromAsset(getAssets(), allerPath);

		final String blackJackPath="fonts/black_jack.ttf";
		final Typeface blackJackTypeface=Typeface.createFromAsset(getAssets(), blackJackPath);

		final String champagnePath="fonts/cac_champagne.ttf";
		final Typeface champagneTypeface=Typeface.createFromAsset(getAssets(), champagnePath);

		final String existenceLightPath="fonts/Existence-Light.otf";
		final Typeface existenceLightTypeface=Typeface.createFromAsset(getAssets(), existenceLightPath);

		final String goodDogPath="fonts/GoodDog.otf";
		final Typeface goodDogTypeface=Typeface.createFromAsset(getAssets(), goodDogPath);

		final String grandHotelPath="fonts/GrandHotel-Regular.otf";
		final Typeface grandHotelTypeface=Typeface.createFromAsset(getAssets(), grandHotelPath);

		final String greatVibesPath="fonts/GreatVibes-Regular.otf";
		final Typeface greatVibesTypeface=Typeface.createFromAsset(getAssets(), greatVibesPath);

		final String kaushanPath="fonts/KaushanScript-Regular.otf";
		final Typeface kaushanTypeface=Typeface.createFromAsset(getAssets(), kaushanPath);

		final String learningCurvePath="fonts/LearningCurve_OT.otf";
		final Typeface learningCurveTypeface=Typeface.createFromAsset(getAssets(), learningCurvePath);

		final String lobsterPath="fonts/LobsterTwo-Regular.otf";
		final Typeface lobsterTypeface=Typeface.createFromAsset(getAssets(), lobsterPath);

		final String openSansPath="fonts/OpenSans-Regular.ttf";
		final Typeface openSansTypeface=Typeface.createFromAsset(getAssets(), openSansPath);

		final String pacificoPath="fonts/Pacifico.ttf";
		final Typeface pacificoTypeface=Typeface.createFromAsset(getAssets(), pacificoPath);

		final String playfairPath="fonts/PlayfairDisplay-Regular.otf";
		final Typeface playfairTypeface=Typeface.createFromAsset(getAssets(), playfairPath);

		final String ralewayPath="fonts/Raleway-Regular.ttf";
		final Typeface ralewayTypeface=Typeface.createFromAsset(getAssets(), ralewayPath);

		final String seasrnPath="fonts/SEASRN__.ttf";
		final Typeface seasrnTypeface=Typeface.createFromAsset(getAssets(), seasrnPath);

		//for dragging text

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cardText.getLayoutParams();

		// The caption starts 100 px left of the horizontal middle, at the vertical middle; on a
		// 1080x1920 display that gives leftMargin 440 and topMargin 960.
		Display d=getWindowManager().getDefaultDisplay();
		int width=d.getWidth();
		int height=d.getHeight();
		params.leftMargin=(width/2)-100;
		params.topMargin=(height/2);
		cardText.setLayoutParams(params);

		cardText.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true consumes the gesture from ACTION_DOWN on, which is what lets the
				// MOVE and UP events reach dragView.
				dragView(event,v);
				return true;

			}
		});

		//buttom left arrow listener
		leftArrowView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clamped at 0, so a tap on the first card leaves the index as it is; the gallery
				// then moves, and its listener refreshes the image and the arrows.
				if (cardIndex>0) {
					cardIndex--;
				}
				gallery.setSelection(cardIndex,false);

			}
		});

		//buttom right arrow listener
		rightArrowView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clamped at the last index, 20 for 21 cards.
				if (cardIndex<cardImages.length-1) {
					cardIndex++;
				}
				gallery.setSelection(cardIndex,false);

			}
		});

		//selected ImageView listener
		selectedImageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// A new dialog, new adapters and new listeners are built on every tap; only what
				// the listeners write back to fields survives it.
				final Dialog dialog=new Dialog(MainActivity.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.customdailog);

				ImageButton tick=(ImageButton) dialog.findViewById(R.id.button1);
				ImageButton  cancel=(ImageButton) dialog.findViewById(R.id.button2);
				final TextView color= (TextView) dialog.findViewById(R.id.textView4);
				final EditText editText=(EditText) dialog.findViewById(R.id.editText1);
				final EditText previewText=(EditText) dialog.findViewById(R.id.editText2);
				// With no key listener the preview cannot be typed into, but it still shows the
				// chosen typeface, size and colour.
				previewText.setKeyListener(null);

				fontSpinner=(Spinner) dialog.findViewById(R.id.spinner1);
				fontSpinner.setAdapter(new FontAdapter(MainActivity.this,fontNames));
				fontSpinner.setPrompt("Select font");
				// Restores the previous font; when the spinner reports this selection, the
				// listener attached below applies it to the preview too.
				fontSpinner.setSelection(fontIndex);

				fontSizeSpinner=(Spinner) dialog.findViewById(R.id.spinner2);
				fontSizeSpinner.setAdapter(new FontSizeAdapter(MainActivity.this, fontSizeNames));
				fontSizeSpinner.setPrompt("Select font Size");
				fontSizeSpinner.setSelection(fontSizeIndex);

				// Prefills the editor with the current caption, so a tick without edits keeps the
				// same text.
				if (cardText.getText()!=null) {
					editText.setText(cardText.getText().toString());

				}
				
				//on font size selection listener spinner
				fontSizeSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						// Stored so the next dialog opens at this size.
						fontSizeIndex=position;

						// Position maps to 15 + 5 * position sp, so 0 gives 15 and 4 gives 35,
						// matching the rows in FontSizeAdapter. The caption changes here at once,
						// before tick, so cancel leaves a new size in place.
						switch (position) {
						case 0:
							 
							previewText.setTextSize(15);
							cardText.setTextSize(15);

							break;

						case 1:

							previewText.setTextSize(20);
							cardText.setTextSize(20);

							break;
						case 2:

							previewText.setTextSize(25);
							cardText.setTextSize(25);

							break;
						case 3:
							previewText.setTextSize(30);
							cardText.setTextSize(30);

							break;

						case 4:

							previewText.setTextSize(35);
							cardText.setTextSize(35);

							break;


						default:
							break;
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});	

				//on fond selection listener for spinner
				fontSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						// Stored so the next dialog opens on this font.
						fontIndex=position;

						// Cases follow fontNames order; for example, position 9 is "Lobster" and
						// applies lobsterTypeface to both the preview and the caption.
						switch (position) {
						case 0:
							previewText.setTypeface(allerTypeface);
							cardText.setTypeface(allerTypeface);

							break;

						case 1:

							previewText.setTypeface(blackJackTypeface);
							cardText.setTypeface(blackJackTypeface);

							break;
						case 2:

							previewText.setTypeface(champagneTypeface);
							cardText.setTypeface(champagneTypeface);

							break;
						case 3:
							previewText.setTypeface(existenceLightTypeface);
							cardText.setTypeface(existenceLightTypeface);


							break;

						case 4:

							previewText.setTypeface(goodDogTypeface);
							cardText.setTypeface(goodDogTypeface);

							break;
						case 5:
							previewText.setTypeface(grandHotelTypeface);
							cardText.setTypeface(grandHotelTypeface);

							break;

						case 6:
							previewText.setTypeface(greatVibesTypeface);
							cardText.setTypeface(greatVibesTypeface);

							break;
						case 7:

							previewText.setTypeface(kaushanTypeface);
							cardText.setTypeface(kaushanTypeface);

							break;
						case 8:
							previewText.setTypeface(learningCurveTypeface);
							cardText.setTypeface(learningCurveTypeface);

							break;

						case 9:

							previewText.setTypeface(lobsterTypeface);
							cardText.setTypeface(lobsterTypeface);

							break;
						case 10:
							previewText.setTypeface(openSansTypeface);
							cardText.setTypeface(openSansTypeface);

							break;

						case 11:
							previewText.setTypeface(pacificoTypeface);
							cardText.setTypeface(pacificoTypeface);

							break;
						case 12:


							previewText.setTypeface(playfairTypeface);
							cardText.setTypeface(playfairTypeface);

							break;
						case 13:

							previewText.setTypeface(ralewayTypeface);
							cardText.setTypeface(ralewayTypeface);

							break;
						case 14:

							previewText.setTypeface(seasrnTypeface);
							cardText.setTypeface(seasrnTypeface);


							break;


						default:
							break;
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});	

				//custom text tick button
				tick.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Only the text waits for tick, because font, size and colour were already
						// applied by their own listeners.
						String s = editText.getText().toString();
						cardText.setText(s);
						
						dialog.dismiss();
						
						// Each confirmed edit requests a fresh ad for the banner.
						AdRequest adRequest1 = new AdRequest.Builder().build();
						adView.loadAd(adRequest1);
					}
				});

				//custom text cancel button
				cancel.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Drops the typed text only; font, size and colour already set on the
						// caption stay.
						dialog.dismiss();
					}
				});

				//color picker listener
				final ColorPickerDialog.OnColorSelectedListener listener = new  ColorPickerDialog.OnColorSelectedListener() {

					// The colour is not kept in a field, so a reopened dialog's swatch and preview
					// start from the layout's look while the caption keeps the colour.
					@Override
					public void onColorSelected(int pickedColor) {
						cardText.setTextColor(pickedColor);
						previewText.setTextColor(pickedColor);
						color.setBackgroundColor(pickedColor);

					}
				};

				//color picker button listener
				color.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// This local dialog shadows the edit dialog and opens on top of it; the
						// edit dialog stays open underneath.
						ColorPickerDialog dialog = new ColorPickerDialog(MainActivity.this, listener);
						dialog.show();
					}
				});

				dialog.show();
				// Back presses and outside taps no longer close the dialog, leaving tick and
				// cancel as the only ways out.
				dialog.setCancelable(false);

			}
		});

		//gallery item selection listener
		gallery.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Arrow taps and swipes both end here, so this listener sets the final cardIndex.
				cardIndex =position;
				
				// A middle position restores both arrows. An end position greys out the arrow at
				// that end and restores the other one, unless there is a single card.
				if (cardIndex>0 && cardIndex<cardImages.length-1) {
					leftArrowView.setImageDrawable(getResources().getDrawable(R.drawable.left));
					rightArrowView.setImageDrawable(getResources().getDrawable(R.drawable.right));

				}
				else if (cardIndex==0) {
					leftArrowView.setImageDrawable(getResources().getDrawable(R.drawable.disable_left));
					if (cardImages.length>1) {
						rightArrowView.setImageDrawable(getResources().getDrawable(R.drawable.right));
					}
				}
				else if (cardIndex==cardImages.length-1) {
					rightArrowView.setImageDrawable(getResources().getDrawable(R.drawable.disable_right));
					leftArrowView.setImageDrawable(getResources().getDrawable(R.drawable.left));
				}
				// borderSelection reads the gallery's selected view, so it must run inside this
				// callback, after the selection has moved.
				borderSelection(cardIndex);
				// Position n shows drawable card(n+1), so position 4 shows card5; a position above
				// 20 matches no case and the previous image stays.
				switch (cardIndex) {
				case 0 :
					selectedImageView.setImageDrawable(getResources().getDrawable(R.drawable.card1));
					break;
				case 1 :
					selectedImageView.setImageDrawable(getResources().getDrawable(R.drawable.card2));
					break;
				case 2 :
					selectedImageView.setImageDrawable(getResources().getDrawable(R.drawable.card3));
					break;

				case 3 :
					selectedImageView.setImageDrawable(getResources().getDrawable(R.drawable.card4));
					break;
				case 4:
					selectedImageView.setImageDrawable(getResources().getDrawable(R.drawable.card5));
					break;
				case 5 :
					selectedImageView.setImageDrawable(getResources().getDrawable(R.drawable.card6));
					break;
				case 6:
					selectedImageView.setImageDrawable(getResources().getDrawable(R.drawable.card7));
					break;
				case 7:
					selectedImageView.setImageDrawable(getResources().getDrawable(R.drawable.card8));
					break;
				case 8 :
					selectedImageView.setImageDrawable(getResources().getDrawable(R.drawable.card9));
					break;

				case 9 :
					selectedImageView.setImageDrawable(getResources().getDrawable(R.drawable.card10));
					break;
				case 10:
					selectedImageView.setImageDrawable(getResources().getDrawable(R.drawable.card11));
					break;
				case 11 :
					selectedImageView.setImageDrawable(getResources().getDrawable(R.drawable.card12));
					break;
				case 12:
					selectedImageView.setImageDrawable(getResources().getDrawable(R.drawable.card13));
					break;
				case 13:
					selectedImageView.setImageDrawable(getResources().getDrawable(R.drawable.card14));
					break;
				case 14 :
					selectedImageView.setImageDrawable(getResources().getDrawable(R.drawable.card15));
					break;
				case 15 :
					selectedImageView.setImageDrawable(getResources().getDrawable(R.drawable.card16));
					break;
				case 16 :
					selectedImageView.setImageDrawable(getResources().getDrawable(R.drawable.card17));
					break;
				case 17 :
					selectedImageView.setImageDrawable(getResources().getDrawable(R.drawable.card18));
					break;
				case 18 :
					selectedImageView.setImageDrawable(getResources().getDrawable(R.drawable.card19));
					break;
				case 19 :
					selectedImageView.setImageDrawable(getResources().getDrawable(R.drawable.card20));
					break;

				case 20 :
					selectedImageView.setImageDrawable(getResources().getDrawable(R.drawable.card21));
					break;

				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// The adapter is set after the listener, so the first selection reaches it and draws
		// card1, its border and the greyed left arrow.
		cardAdapter=new ImageAdapter(this, cardImages);
		gallery.setAdapter(cardAdapter);
		// With an empty array there is no position 0 to select.
		if (cardImages.length>0) {
			gallery.setSelection(cardIndex,false);
		}
		// With one card the listener's index-0 branch leaves the right arrow alone, so it is
		// greyed here instead.
		if (cardImages.length==1) {
			rightArrowView.setImageDrawable(getResources().getDrawable(R.drawable.disable_right));

		}
		
		adView=(AdView) findViewById(R.id.adView);
		
	

		adView.setAdListener(new AdListener() {
			
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				// The banner shows only once an ad has loaded; on failure GONE removes it from the
				// layout, so it takes no space.
				adView.setVisibility(View.VISIBLE);
				
			}
			
			@Override
			public void onAdFailedToLoad(int errorcode) {
				super.onAdFailedToLoad(errorcode);
				adView.setVisibility(View.GONE);
			}
		});
		//load ads
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		//Google Analytics
		GoogleAnalytics analytics=GoogleAnalytics.getInstance(MainActivity.this);
		// One screen-view hit is sent on each onCreate, under the screen name set here.
		tracker=analytics.newTracker("UA-00000000-0");
		tracker.setScreenName("Home Screen");
		tracker.send(new HitBuilders.AppViewBuilder().build());


	}
	
	//border selection when different card get selected
	private void borderSelection(int selectedCard) {
		// getChildCount counts only the thumbnails currently laid out, not all the cards, so only
		// those get their border reset.
		int gallerycount=gallery.getChildCount();

		for(int i=0;i<gallerycount;i++)
		{

		   // The cast holds only while the gallery's adapter returns ImageView items.
		   ImageView iv = (ImageView)(gallery.getChildAt(i));
		   iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.border));


		}
		// The selected thumbnail is marked last, so its border wins over the reset in the loop.
		ImageView iv = (ImageView)(gallery.getSelectedView());
		iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.selected));
	}

	
	//for dragging the textview
	public static void dragView(MotionEvent event, View mView) {
		// Places the view so its horizontal centre and bottom edge sit at the finger, keeping the
		// text above the fingertip. Raw coordinates are screen based, while setX and setY are
		// relative to the parent, so the parent's screen position is taken off. For example, a
		// touch at raw (500, 800) on a 200x60 view in a parent at (0, 100) gives x=400, y=640.
		int[] parentOrigin = new int[2];
		((View) mView.getParent()).getLocationOnScreen(parentOrigin);
		final int X = (int) event.getRawX() - parentOrigin[0];
		final int Y = (int) event.getRawY() - parentOrigin[1];
		RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) mView.getLayoutParams();
		// DOWN only reapplies the current params and leaves the view in place; MOVE and UP both
		// reposition, so the caption tracks the finger and stays where it is released.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mView.setLayoutParams(lParams);
			break;
		case MotionEvent.ACTION_UP:
			// Integer halving: a view 201 px wide is shifted by 100.
			mView.setX(X - mView.getWidth() / 2);

			mView.setY(Y - mView.getHeight() );


			break;
		case MotionEvent.ACTION_MOVE:
			mView.setX(X - mView.getWidth() / 2);

			mView.setY(Y - mView.getHeight() );
			break;

		}
	}
	
	//font spinner class
	String fontNames[]={"Aller","Black Jack","Champagne","Existence Light","Good Dog","Grand Hotel","Great Vibes",
			"Kaushan","Learning Curve","Lobster","OpenSans","Pacifico","Play Fairy","Raleway","Seasrn"};

	/**
	 * Spinner adapter that draws each font name in its own typeface, in the closed spinner and in
	 * the dropdown. It loads its own copy of the fifteen typefaces, and a new adapter, with new
	 * copies, is built each time the dialog opens.
	 */
	public final  class FontAdapter extends ArrayAdapter<String>
	{
		String allerPath="fonts/Aller.ttf";
		final Typeface allerTypeface=Typeface.createFromAsset(MainActivity.this.getAssets(), allerPath);

		String blackJackPath="fonts/black_jack.ttf";
		final Typeface blackJackTypeface=Typeface.createFromAsset(MainActivity.this.getAssets(), blackJackPath);

		String champagnePath="fonts/cac_champagne.ttf";
		final Typeface champagneTypeface=Typeface.createFromAsset(MainActivity.this.getAssets(), champagnePath);

		String existenceLightPath="fonts/Existence-Light.otf";
		final Typeface existenceLightTypeface=Typeface.createFromAsset(MainActivity.this.getAssets(), existenceLightPath);

		String goodDogPath="fonts/GoodDog.otf";
		final Typeface goodDogTypeface=Typeface.createFromAsset(MainActivity.this.getAssets(), goodDogPath);

		String grandHotelPath="fonts/GrandHotel-Regular.otf";
		final Typeface grandHotelTypeface=Typeface.createFromAsset(MainActivity.this.getAssets(), grandHotelPath);

		String greatVibesPath="fonts/GreatVibes-Regular.otf";
		final Typeface greatVibesTypeface=Typeface.createFromAsset(MainActivity.this.getAssets(), greatVibesPath);

		String kaushanPath="fonts/KaushanScript-Regular.otf";
		final Typeface kaushanTypeface=Typeface.createFromAsset(MainActivity.this.getAssets(), kaushanPath);

		String learningCurvePath="fonts/LearningCurve_OT.otf";
		final Typeface learningCurveTypeface=Typeface.createFromAsset(MainActivity.this.getAssets(), learningCurvePath);

		String lobsterPath="fonts/LobsterTwo-Regular.otf";
		final Typeface lobsterTypeface=Typeface.createFromAsset(MainActivity.this.getAssets(), lobsterPath);

		String openSansPath="fonts/OpenSans-Regular.ttf";
		final Typeface openSansTypeface=Typeface.createFromAsset(MainActivity.this.getAssets(), openSansPath);

		String pacificoPath="fonts/Pacifico.ttf";
		final Typeface pacificoTypeface=Typeface.createFromAsset(MainActivity.this.getAssets(), pacificoPath);

		String playfairPath="fonts/PlayfairDisplay-Regular.otf";
		final Typeface playfairTypeface=Typeface.createFromAsset(MainActivity.this.getAssets(), playfairPath);

		String ralewayPath="fonts/Raleway-Regular.ttf";
		final Typeface ralewayTypeface=Typeface.createFromAsset(MainActivity.this.getAssets(), ralewayPath);

		String seasrnPath="fonts/SEASRN__.ttf";
		final Typeface seasrnTypeface=Typeface.createFromAsset(MainActivity.this.getAssets(), seasrnPath);

		public FontAdapter(Context context,String[]fontNames) {

			// The layout passed to super is not used for drawing, since both view methods are
			// overridden and inflate rows themselves.
			super(context,R.layout.fontspinner,fontNames);


		}



		@Override
		public final View getDropDownView(int position, View convertView, ViewGroup parent) {
			// convertView is ignored, so each call inflates a new row.
			return getItemView(position,parent);
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {

			return getItemView(position,parent);

		}


		//layout inflater
		private View getItemView(int position,ViewGroup parent)
		{

			// getLayoutInflater here is the activity's, reached from the inner class.
			LayoutInflater inflater=getLayoutInflater();
			View customRow=inflater.inflate(R.layout.fontspinner,parent,false);
			TextView textView=(TextView) customRow.findViewById(R.id.textView1);
			// The position indexes fontNames directly; its 15 entries match cases 0 to 14 below.
			textView.setText(fontNames[position]);

			switch (position) {
			case 0:
				 
				textView.setTypeface(allerTypeface);

				break;

			case 1:
				 
				textView.setTypeface(blackJackTypeface);

				break;
			case 2:
				 
				textView.setTypeface(champagneTypeface);

				break;
			case 3:
				 
				textView.setTypeface(existenceLightTypeface);

				break;

			case 4:
				 
				textView.setTypeface(goodDogTypeface);

				break;
			case 5:
				 
				textView.setTypeface(grandHotelTypeface);

				break;

			case 6:
				 
				textView.setTypeface(greatVibesTypeface);

				break;
			case 7:
				 
				textView.setTypeface(kaushanTypeface);

				break;
			case 8:
				 
				textView.setTypeface(learningCurveTypeface);

				break;

			case 9:
				 
				textView.setTypeface(lobsterTypeface);

				break;
			case 10:
				 
				textView.setTypeface(openSansTypeface);

				break;

			case 11:
				 
				textView.setTypeface(pacificoTypeface);

				break;
			case 12:
				 
				textView.setTypeface(playfairTypeface);

				break;
			case 13:
				 
				textView.setTypeface(ralewayTypeface);

				break;
			case 14:
				 
				textView.setTypeface(seasrnTypeface);

				break;


			default:
				break;
			}

			return customRow;
		}


	}

	//font size spinner
	String fontSizeNames[]={"Extra Small","Small","Medium","Large","Extra Large"};


	/**
	 * Same pattern for sizes: each label is drawn at the size it stands for, so the list itself
	 * previews 15 to 35 sp.
	 */
	public final  class FontSizeAdapter extends ArrayAdapter<String>
	{


		public FontSizeAdapter(Context context, String[] fontSizeNames) {
			super(context, R.layout.fontsizespinner, fontSizeNames);



		}


		@Override
		public final View getDropDownView(int position, View convertView, ViewGroup parent) {
			return getItemView(position,parent);
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {

			return getItemView(position,parent);

		}


		//layout inflater
		private View getItemView(int position,ViewGroup parent)
		{

			LayoutInflater inflater=getLayoutInflater();
			View customRow=inflater.inflate(R.layout.fontsizespinner,parent,false);
			TextView textView=(TextView) customRow.findViewById(R.id.textView1);
			// The position indexes fontSizeNames, whose five entries match cases 0 to 4.
			textView.setText(fontSizeNames[position]);
			
			
			switch (position) {
			case 0:
				textView.setTextSize(15);
				 

				break;

			case 1:

				textView.setTextSize(20);
				 

				break;
			case 2:
				textView.setTextSize(25);
				 

				break;
			case 3:
				textView.setTextSize(30);
				 

				break;

			case 4:
				textView.setTextSize(35);
				 

				break;

			default:
				break;
			}

			return customRow;
		}


	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Adds the action items, including the tick handled in onOptionsItemSelected.
		getMenuInflater().inflate(R.menu.activity_main_actions, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case R.id.tick:
			RelativeLayout relativeLayout=(RelativeLayout) findViewById(R.id.layout); //Id of the layout
			RelativeLayout gallery_relative_layout=(RelativeLayout) findViewById(R.id.gallery_relative_layout);
			RelativeLayout ad=(RelativeLayout) findViewById(R.id.ad);
			// The name is year, month, day, hour, minute and second joined by underscores, and
			// ".png" is added after.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
			Date now = new Date();
			String filename = sdf.format(now);
			filename=filename+".png";
			

			// directory, imagePath and the intent extra below each build the same Pictures/Eid
			// Greetings prefix, so they must be changed together.
			String path=Environment.getExternalStorageDirectory().toString();
			String directory=path+"/Pictures/"+"Eid Greetings/";

			File folder=new File(directory);
			File imagePath=new File(path+"/Pictures/"+"Eid Greetings/"+filename); 

			

			FileOutputStream fos;
			boolean saved=false;
			// Hiding the gallery bar and the ad area keeps them out of the snapshot; both are
			// shown again after the write, whether it worked or not.
			gallery_relative_layout.setVisibility(View.GONE);
			ad.setVisibility(View.GONE);
			
			relativeLayout.setDrawingCacheEnabled(true);
			// With the drawing cache on, getDrawingCache renders the card layout, caption
			// included, into a bitmap.
			Bitmap btmp = relativeLayout.getDrawingCache();

			
			try {
				// Use the compress method on the BitMap object to write image to the OutputStream
				if(!folder.exists()){
					// mkdirs also creates missing parents; its result is not checked, and a
					// failure shows up as an IOException when the stream is opened.
					folder.mkdirs();

				}
				 
				fos = new FileOutputStream(imagePath);
				// PNG is lossless, so the quality 95 has no effect; compress returns whether the
				// bitmap was written.
				saved=btmp.compress(Bitmap.CompressFormat.PNG, 95, fos);
				fos.close();

				 

			} catch (IOException e) {
				// An IOException from opening, writing or closing counts as not saved, which the
				// check below reports in a toast.
				saved=false;
				e.printStackTrace();
				 
			}
			gallery_relative_layout.setVisibility(View.VISIBLE);
			ad.setVisibility(View.VISIBLE);
			// The share screen opens only for a card that was written.
			if (!saved) {
				Toast.makeText(this, "The card could not be saved", Toast.LENGTH_SHORT).show();
				break;
			}
			Intent intent=new Intent(this,new_activity.class);
			// The receiving screen gets the absolute path of the PNG under the extra key
			// "filename".
			intent.putExtra("filename",path+"/Pictures/"+"Eid Greetings/"+filename);
			startActivity(intent);



			break;
			
			

		}
		// Every item, tick included, still goes through the default handling.
		return super.onOptionsItemSelected(item);
	}



}
