/*
 * Checks the share screen, new_activity, against a card that MainActivity really saved.
 * savedCardIntent presses the tick and takes the intent that was started; start launches the share
 * screen with it and drains the main looper. The tests then inspect the shown image, the logs and
 * the share intent.
 */
package com.priratec.eidgreetingscard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NewActivityTest {
	private static Intent savedCardIntent() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(main).clickMenuItem(R.id.tick);
		return shadowOf(main).getNextStartedActivity();
	}

	private static new_activity start(Intent intent) {
		new_activity activity = Robolectric.buildActivity(new_activity.class, intent).setup().get();
		// Lets callbacks posted by the stub ads run before any assertion.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void shareScreenShowsTheCardAndSharesIt() {
		Intent intent = savedCardIntent();
		new_activity activity = start(intent);
		assertEquals("Share Greetings", activity.getTitle().toString());
		assertNotNull(((ImageView) activity.findViewById(R.id.imageView1)).getDrawable());
		// The stub InterstitialAd logs under this tag only in show, so one entry means one show.
		// The last Tracker line is read because savedCardIntent already logged Home Screen.
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
		List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("Tracker");
		assertTrue(hits.get(hits.size() - 1).msg.contains("Sharing Screen"));

		// The share button puts an ACTION_SEND carrying the saved file's URI inside a chooser.
		activity.findViewById(R.id.button1).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(new File(intent.getStringExtra("filename"))),
				send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("Eid Greetings Card", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertNotNull(send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void missingFileLeavesTheImageEmpty() {
		Intent intent = savedCardIntent();
		// With the file deleted before launch, the screen must still start, with no drawable in
		// the image view.
		new File(intent.getStringExtra("filename")).delete();
		new_activity activity = start(intent);
		assertNull(((ImageView) activity.findViewById(R.id.imageView1)).getDrawable());
	}
}
