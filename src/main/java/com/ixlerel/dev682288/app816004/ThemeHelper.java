/*
 * Sets the status bar to the theme's primary colour on API 21 and up, where setStatusBarColor
 * exists; older versions keep their default.
 */
package com.ixlerel.dev682288.app816004;

import android.app.Activity;
import android.os.Build;

/**
 * Gives a screen's window the theme's primary colour, where the platform lets it be set.
 */
final class ThemeHelper {

	static void applyTheme(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			activity.getWindow().setStatusBarColor(StyleResolver.resolveThemeColor(activity));
		}
	}
}
