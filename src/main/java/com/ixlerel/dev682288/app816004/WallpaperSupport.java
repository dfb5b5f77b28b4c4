package com.ixlerel.dev682288.app816004;

/**
 * Whether the app can't set wallpapers on this device: DeviceSupport's check.
 */
final class WallpaperSupport {

	static boolean isDisabled() {
		return DeviceSupport.isWallpaperUnsupported();
	}
}
