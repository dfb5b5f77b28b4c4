/*
 * Test helpers that act on screens as a user would and then run the main looper, so posted work
 * such as ImageLoader callbacks and dialog clicks completes before a test asserts.
 */
package com.ixlerel.dev682288.app816004;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/** What the tests do on the app's screens, as a user would. */
final class Screens {

	/**
	 * Asset folder of the gallery photos, ending in a slash so a file name appends directly.
	 */
	static final String GALLERY = "Photogallery_1593835778_1754246406/gallery_0/";

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Waits for ImageLoader to hand the view its image, then names the photo by the colour at its
	 * centre: each placeholder photo is one solid colour, named after it.
	 */
	static String shownPhoto(ImageView view) throws InterruptedException {
		// Up to 500 rounds of 10 ms, about five seconds: the sleep gives ImageLoader's thread time
		// to decode and idle() runs the posted callback.
		for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
			Thread.sleep(10);
			idle();
		}
		Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
		int c = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
		int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
		// The largest channel wins, ties falling to the later branch: (200, 30, 20) gives red,
		// (100, 100, 50) gives green, (50, 50, 50) gives blue.
		return (r > g && r > b ? "red" : g > b ? "green" : "blue") + ".jpg";
	}

	static void longPressAndChoose(View view, int titleId) {
		view.performLongClick();
		idle();
		ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		String title = view.getContext().getString(titleId);
		for (int i = 0; i < items.getCount(); i++) {
			if (title.equals(items.getItemAtPosition(i).toString())) {
				// Clicks every item with exactly that title; a missing title clicks nothing and
				// the test fails on its later checks.
				items.performItemClick(null, i, i);
			}
		}
		idle();
	}

	static void chooseOption(Activity activity, CharSequence title) {
		Menu menu = shadowOf(activity).getOptionsMenu();
		for (int i = 0; i < menu.size(); i++) {
			if (title.equals(menu.getItem(i).getTitle())) {
				// performIdentifierAction reaches the activity's onOptionsItemSelected, as a tap
				// would.
				menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
			}
		}
		idle();
	}

	/** The intent inside the chooser that the activity started last. */
	static Intent chosen(Activity activity) {
		// Reading the next started activity consumes it, so a second call returns the one started
		// after it.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	static byte[] asset(String name) throws IOException {
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(GALLERY + name)) {
			return in.readAllBytes();
		}
	}

	/** Where the wallpaper copies go. */
	static File wallpaperFolder() {
		return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Glitter Wallpapers 3D");
	}
}
