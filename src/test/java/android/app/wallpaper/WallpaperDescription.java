package android.app.wallpaper;

/**
 * Host fix, test scope only: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class,
 * which android-all 35 lacks, so WallpaperManager can't load without it.
 */
public final class WallpaperDescription {
}
