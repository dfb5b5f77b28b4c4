package com.ixlerel.dev682288.app816004.config;

/**
 * The app's ad settings.
 */
public final class AdConfig {

	/** The ad network that the screens use: 0 is none. */
	public static final int adNetwork = 0;
}
