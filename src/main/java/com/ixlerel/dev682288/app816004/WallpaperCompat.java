/*
 * Fixed switches for the wallpaper code: both answer false, so the chooser is never used before
 * Gingerbread and the direct set always serves as the fallback.
 */
package com.ixlerel.dev682288.app816004;

import android.app.Activity;
import android.content.Intent;

/**
 * How wallpapers are set where the "set as" chooser can't be used. Before Gingerbread the photo is
 * streamed to WallpaperManager unless useChooser asks for the chooser; when nothing handles the
 * chooser, the photo is set directly unless hasFallback names the system's wallpaper picker.
 */
final class WallpaperCompat {

	static boolean useChooser() {
		return false;
	}

	static boolean hasFallback() {
		return false;
	}

	static void openFallback(Activity activity) {
		// startActivity throws ActivityNotFoundException when nothing handles
		// ACTION_SET_WALLPAPER.
		activity.startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
	}
}
