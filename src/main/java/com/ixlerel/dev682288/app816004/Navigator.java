/*
 * Starts the given intent from the activity; AndromoActivity's options menu sends its screen
 * changes here.
 */
package com.ixlerel.dev682288.app816004;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the app's screens.
 */
public final class Navigator {

	public static void launch(Activity activity, Intent intent) {
		activity.startActivity(intent);
	}
}
