package com.ixlerel.dev682288.app816004;

/**
 * Stand-in for the ad service, which is not part of this build: it shows no ads. The screens call
 * it at start and, where their ActivityPolicy allows ads, when they set ads up.
 */
public final class AdManager {

	public static void loadAds() {
	}
}
