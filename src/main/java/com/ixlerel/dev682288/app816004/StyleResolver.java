/*
 * Reads theme values for other helpers: the manifest's application theme id, and the primary
 * colour that ThemeHelper paints on the status bar.
 */
package com.ixlerel.dev682288.app816004;

import android.content.Context;
import android.util.TypedValue;

/**
 * Reads the app's theme.
 */
final class StyleResolver {

	/** The theme that the manifest gives the app. */
	static int resolveTheme(Context context) {
		// 0 when the manifest sets no application theme.
		return context.getApplicationInfo().theme;
	}

	/** The primary colour of the context's theme. */
	static int resolveThemeColor(Context context) {
		TypedValue value = new TypedValue();
		context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
		return value.data;
	}
}
