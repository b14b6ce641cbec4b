/*
 * Drives MainActivity under Robolectric as a user would, with clicks, gallery selections, spinner
 * choices, raw touch events and menu items. Results are read through shadow state: the resource a
 * drawable came from, a typeface's family name, Tracker log lines, toasts and the next started
 * intent. Each test gets a freshly started activity from the setup method. Work the activity posts
 * to the main looper runs only when idle drains it, so most actions are followed by idle before
 * any assertion.
 */
package com.priratec.eidgreetingscard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.lang.ref.WeakReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Recreated before every test, so no state carries between tests; tests read its
	 * package-visible views directly.
	 */
	private MainActivity activity;

	@Before
	public void start() {
		// setup runs create, start, postCreate, resume and visible, so views are laid out and
		// attached before a test touches them.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Drains startup work posted to the main looper, so every test begins from a settled home
		// screen.
		idle();
	}

	/**
	 * Posted main-looper tasks stay queued until this runs them; call it after any action whose
	 * effect may be posted.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Robolectric records which resource a drawable was loaded from; comparing that id is how the
	 * tests tell which card or arrow image is showing.
	 */
	private static int resId(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	@Test
	public void startShowsHelpGalleryFirstCardAndBanner() {
		assertEquals("Eid Greetings Card", activity.getTitle().toString());
		AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(help.isShowing());
		assertEquals("How to use", shadowOf(help).getTitle().toString());
		help.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle();
		assertFalse(help.isShowing());

		Gallery gallery = (Gallery) activity.findViewById(R.id.gallery);
		// Twenty-one cards means positions 0 to 20, which the end-of-gallery test relies on.
		assertEquals(21, gallery.getAdapter().getCount());
		assertEquals(R.drawable.card1, resId(activity.selectedImageView.getDrawable()));
		assertEquals(R.drawable.disable_left, resId(activity.leftArrowView.getDrawable()));
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.cardText.getLayoutParams();
		int width = activity.getWindowManager().getDefaultDisplay().getWidth();
		// The left margin is half the display width less 100, so a 320-pixel-wide display gives
		// 60.
		assertEquals(width / 2 - 100, params.leftMargin);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
		// The stub Tracker logs each hit with its screen name, so a first line naming Home Screen
		// shows the name was set before the first hit was sent.
		assertTrue(ShadowLog.getLogsForTag("Tracker").get(0).msg.contains("Home Screen"));
	}

	@Test
	public void arrowsAndGalleryBrowseCardsAndStopAtTheEnds() {
		Gallery gallery = (Gallery) activity.findViewById(R.id.gallery);
		// Left at position 0 must keep the selection on the first card.
		activity.leftArrowView.performClick();
		idle();
		assertEquals(0, gallery.getSelectedItemPosition());

		// One step right shows card2, enables the left arrow, and gives only the selected cell the
		// selected background while every other laid-out cell keeps the border.
		activity.rightArrowView.performClick();
		idle();
		assertEquals(R.drawable.card2, resId(activity.selectedImageView.getDrawable()));
		assertEquals(R.drawable.left, resId(activity.leftArrowView.getDrawable()));
		assertEquals(R.drawable.selected, resId(gallery.getSelectedView().getBackground()));
		for (int i = 0; i < gallery.getChildCount(); i++) {
			View child = gallery.getChildAt(i);
			if (child != gallery.getSelectedView()) {
				assertEquals(R.drawable.border, resId(child.getBackground()));
			}
		}

		// Index 20 is the last card; pressing right there must keep the selection, show card21 and
		// disable the right arrow.
		gallery.setSelection(20);
		idle();
		activity.rightArrowView.performClick();
		idle();
		assertEquals(20, gallery.getSelectedItemPosition());
		assertEquals(R.drawable.card21, resId(activity.selectedImageView.getDrawable()));
		assertEquals(R.drawable.disable_right, resId(activity.rightArrowView.getDrawable()));
	}

	@Test
	public void galleryKeepsNoDestroyedEditorAlive() throws InterruptedException {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		idle();
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		WeakReference<MainActivity> destroyed = new WeakReference<>(controller.get());
		controller.pause().stop().destroy();
		// The controller holds the activity strongly, so it must be dropped before collecting.
		controller = null;
		idle();
		// Robolectric keeps the latest dialogs, which hold the activity.
		ShadowAlertDialog.reset();
		ShadowDialog.reset();
		// System.gc is only a hint, so it is retried up to 20 times with 10 ms pauses (about 200
		// ms at most), stopping once the activity is gone.
		for (int i = 0; i < 20 && destroyed.get() != null; i++) {
			System.gc();
			Thread.sleep(10);
		}
		assertNull(destroyed.get());
	}

	/**
	 * Tapping the large card image opens the text dialog, which is then Robolectric's latest
	 * dialog; look up its views only after this.
	 */
	private Dialog openTextDialog() {
		activity.selectedImageView.performClick();
		idle();
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * A font loaded from assets carries its asset path as the family name in Robolectric, which
	 * tells the tests which font file a view draws with.
	 */
	private static String face(TextView text) {
		return shadowOf(text.getTypeface()).getFontDescription().getFamilyName();
	}

	@Test
	public void textDialogTickSetsTextAndCancelKeepsIt() {
		Dialog dialog = openTextDialog();
		EditText editText = (EditText) dialog.findViewById(R.id.editText1);
		assertEquals("Eid Mubarak", editText.getText().toString());
		View adView = activity.findViewById(R.id.adView);
		adView.setVisibility(View.GONE);
		editText.setText("Happy Eid");
		dialog.findViewById(R.id.button1).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertEquals("Happy Eid", activity.cardText.getText().toString());
		assertEquals(View.VISIBLE, adView.getVisibility());

		// Cancel (button2) closes at once, with no idle needed, and leaves the earlier text on the
		// card.
		dialog = openTextDialog();
		((EditText) dialog.findViewById(R.id.editText1)).setText("Discarded");
		dialog.findViewById(R.id.button2).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("Happy Eid", activity.cardText.getText().toString());
	}

	@Test
	public void fontSpinnerShowsEachFaceAndSetsTheChosenOne() {
		Dialog dialog = openTextDialog();
		Spinner fonts = (Spinner) dialog.findViewById(R.id.spinner1);
		assertEquals(15, fonts.getAdapter().getCount());
		TextView row = (TextView) fonts.getAdapter().getDropDownView(3, null, fonts);
		assertEquals("Existence Light", row.getText().toString());
		assertEquals("fonts/Existence-Light.otf", face(row));
		row = (TextView) fonts.getAdapter().getView(14, null, fonts);
		assertEquals("fonts/SEASRN__.ttf", face(row));

		// A choice applies at once to the card and to the preview field editText2, and it survives
		// cancel: the reopened dialog still selects position 3.
		fonts.setSelection(3);
		idle();
		assertEquals("fonts/Existence-Light.otf", face(activity.cardText));
		assertEquals("fonts/Existence-Light.otf", face((TextView) dialog.findViewById(R.id.editText2)));
		dialog.findViewById(R.id.button2).performClick();

		dialog = openTextDialog();
		assertEquals(3, ((Spinner) dialog.findViewById(R.id.spinner1)).getSelectedItemPosition());
	}

	@Test
	public void sizeSpinnerShowsEachSizeAndSetsTheChosenOne() {
		Dialog dialog = openTextDialog();
		Spinner sizes = (Spinner) dialog.findViewById(R.id.spinner2);
		float density = activity.getResources().getDisplayMetrics().scaledDensity;
		int[] expected = { 15, 20, 25, 30, 35 };
		assertEquals(5, sizes.getAdapter().getCount());
		for (int i = 0; i < expected.length; i++) {
			TextView row = (TextView) sizes.getAdapter().getDropDownView(i, null, sizes);
			assertEquals(expected[i] * density, row.getTextSize(), 0.01f);
		}
		sizes.setSelection(4);
		idle();
		assertEquals(35 * density, activity.cardText.getTextSize(), 0.01f);
		assertEquals(35 * density, ((TextView) dialog.findViewById(R.id.editText2)).getTextSize(), 0.01f);
	}

	/**
	 * Each event is built with zero times and no meta state and is dispatched straight to the
	 * view.
	 */
	private static void touch(View view, int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void colourPickerPreviewsOnTheRingAndReportsOnACentrePress() {
		Dialog dialog = openTextDialog();
		TextView swatch = (TextView) dialog.findViewById(R.id.textView4);
		int before = activity.cardText.getCurrentTextColor();
		swatch.performClick();
		idle();
		Dialog picker = ShadowDialog.getLatestDialog();
		assertTrue(picker instanceof ColorPickerDialog);
		View wheel = ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);

		// a quarter turn on the ring lies halfway from magenta to blue
		touch(wheel, MotionEvent.ACTION_DOWN, 100, 184);
		touch(wheel, MotionEvent.ACTION_UP, 100, 184);
		// a centre press released outside the centre reports nothing
		touch(wheel, MotionEvent.ACTION_DOWN, 100, 100);
		touch(wheel, MotionEvent.ACTION_UP, 160, 100);
		// Neither the ring touch nor a centre press released 60 px to the right reports a colour,
		// so the picker stays open and the card keeps its colour.
		assertTrue(picker.isShowing());
		assertEquals(before, activity.cardText.getCurrentTextColor());

		// A press and release both at the centre report the colour last previewed on the ring and
		// close the picker.
		touch(wheel, MotionEvent.ACTION_DOWN, 100, 100);
		touch(wheel, MotionEvent.ACTION_UP, 100, 100);
		assertFalse(picker.isShowing());
		// Between magenta 0xFFFF00FF and blue 0xFF0000FF, red falls from FF to 7F while blue stays
		// FF; the swatch background takes the same colour.
		int picked = 0xFF7F00FF;
		assertEquals(picked, activity.cardText.getCurrentTextColor());
		assertEquals(picked, ((TextView) dialog.findViewById(R.id.editText2)).getCurrentTextColor());
		assertEquals(picked, ((ColorDrawable) swatch.getBackground()).getColor());
	}

	@Test
	public void draggingTheTextMovesItWithTheFinger() {
		TextView text = activity.cardText;
		touch(text, MotionEvent.ACTION_DOWN, 5, 5);
		touch(text, MotionEvent.ACTION_MOVE, 200, 300);
		int[] origin = new int[2];
		((View) text.getParent()).getLocationOnScreen(origin);
		assertEquals(200 - origin[0] - text.getWidth() / 2, text.getX(), 0f);
		assertEquals(300 - origin[1] - text.getHeight(), text.getY(), 0f);
	}

	@Test
	public void tickSavesTheCardAndOpensTheShareScreen() {
		shadowOf(activity).clickMenuItem(R.id.tick);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(new_activity.class.getName(), next.getComponent().getClassName());
		File saved = new File(next.getStringExtra("filename"));
		assertTrue(saved.isFile());
		assertEquals(new File(Environment.getExternalStorageDirectory(), "Pictures/Eid Greetings"),
				saved.getParentFile());
		assertTrue(saved.getName().matches("\\d{4}(_\\d\\d){5}\\.png"));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.gallery_relative_layout).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ad).getVisibility());
	}

	@Test
	public void tickOpensNoShareScreenWhenTheCardCannotBeSaved() throws Exception {
		// A plain file named Eid Greetings where the folder belongs makes saving fail. The
		// activity must then start nothing, show a toast and still show the gallery strip.
		File pictures = new File(Environment.getExternalStorageDirectory(), "Pictures");
		pictures.mkdirs();
		assertTrue(new File(pictures, "Eid Greetings").createNewFile());
		shadowOf(activity).clickMenuItem(R.id.tick);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("The card could not be saved", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.gallery_relative_layout).getVisibility());
	}
}
