/*
 * Static helpers that open a url through ACTION_VIEW, either with any app or pinned to the Play
 * Store package, and check the platform level.
 */
package com.ixlerel.dev682288.app816004;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

/**
 * Opens links, and tells what this device can do.
 */
public final class DeviceSupport {

	private static final String PLAY_STORE_PACKAGE = "com.android.vending";

	public static boolean isPlayStoreUrl(String url) {
		Uri uri = Uri.parse(url);
		return "market".equals(uri.getScheme()) || "play.google.com".equals(uri.getHost());
	}

	/**
	 * Throws ActivityNotFoundException when no app can open the url.
	 */
	public static void openInBrowser(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/**
	 * Opens the url in the Play Store app. False when that app can't open it.
	 */
	public static boolean openPlayStoreUrl(Context context, String url) {
		try {
			// setPackage limits the match to the Play Store app, so without it the start throws,
			// the method answers false and the caller can fall back.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(PLAY_STORE_PACKAGE));
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}

	/**
	 * The app sets wallpapers through WallpaperManager, which came with Eclair.
	 */
	public static boolean isWallpaperUnsupported() {
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR;
	}
}
