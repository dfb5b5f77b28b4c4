/*
 * Robolectric tests of the thumbnail grid's long-press menu and options menu: sharing an asset
 * through FileAssetProvider, copying a photo out for the wallpaper with and without storage
 * permission, setting it directly when no app takes the set-as intent, and the link to About. Each
 * test builds its own gallery activity.
 */
package com.ixlerel.dev682288.app816004;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Jobs 6, 8 and 10 from the thumbnail grid, and the direct wallpaper path.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final Photogallery_1593835778_1754246406 gallery = Robolectric.buildActivity(Photogallery_1593835778_1754246406.class).setup().get();

	/**
	 * getChildAt counts laid-out children, which match adapter positions only while the grid is
	 * unscrolled; position 0 shows red.jpg and 1 green.jpg.
	 */
	private View thumbnail(int position) {
		return ((RecyclerView) gallery.findViewById(R.id.recycler)).getChildAt(position);
	}

	@Test
	public void shareHandsOnTheAssetThroughTheAppsProvider() throws Exception {
		Screens.longPressAndChoose(thumbnail(1), R.string.photo_context_menu_share);

		Intent send = Screens.chosen(gallery);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The asset path follows the authority unchanged, so FileAssetProvider only strips the
		// leading slash to find it.
		assertEquals("content://com.ixlerel.dev682288.app816004.provider.FileAssetProvider/" + Screens.GALLERY + "green.jpg", stream.toString());
		ContentResolver resolver = app.getContentResolver();
		assertEquals("image/jpeg", resolver.getType(stream));
		try (InputStream in = resolver.openInputStream(stream)) {
			assertArrayEquals(Screens.asset("green.jpg"), in.readAllBytes());
		}
		// withAppendedPath adds the segment without resolving "..", so the provider gets a path
		// that names no asset and must answer FileNotFoundException.
		assertThrows(FileNotFoundException.class, () -> resolver.openInputStream(Uri.withAppendedPath(stream, "../missing.jpg")));
	}

	@Test
	public void wallpaperCopiesThePhotoUnderANewNameEachTimeAndOffersSetAs() throws Exception {
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		Screens.longPressAndChoose(thumbnail(0), R.string.photo_context_menu_wallpaper);
		// A second choice on the same photo must not overwrite the first copy: the copies are
		// wallpaper.jpg and wallpaper1.jpg.
		Screens.longPressAndChoose(thumbnail(0), R.string.photo_context_menu_wallpaper);

		Intent attach = Screens.chosen(gallery);
		assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
		// Authority "media": the copy is handed over as a MediaStore uri, not as a file path.
		assertEquals("media", attach.getData().getAuthority());
		// Each choice starts its own chooser; this takes the second.
		assertEquals(Intent.ACTION_ATTACH_DATA, Screens.chosen(gallery).getAction());
		for (String copy : new String[] {"wallpaper.jpg", "wallpaper1.jpg"}) {
			assertArrayEquals(Screens.asset("red.jpg"), Files.readAllBytes(new File(Screens.wallpaperFolder(), copy).toPath()));
		}
	}

	@Test
	public void wallpaperWaitsForStorageAccess() {
		Screens.longPressAndChoose(thumbnail(2), R.string.photo_context_menu_wallpaper);
		String[] storage = shadowOf(gallery).getLastRequestedPermission().requestedPermissions;
		// Taken off the queue so that chosen() reads the chooser and not this.
		shadowOf(gallery).getNextStartedActivity(); // the system's permission dialog

		// Code 2 is the storage request code, as ViewerTest checks.
		gallery.onRequestPermissionsResult(2, storage, new int[] {PackageManager.PERMISSION_GRANTED});
		assertEquals(Intent.ACTION_ATTACH_DATA, Screens.chosen(gallery).getAction());
	}

	@Test
	public void withoutAnAppForSetAsTheWallpaperIsSetDirectlyAndToastedOnce() {
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// Every start now fails, so the set-as chooser can't open and the app sets the wallpaper
		// itself.
		shadowOf(app).checkActivities(true);
		Screens.longPressAndChoose(thumbnail(0), R.string.photo_context_menu_wallpaper);

		app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		Screens.idle();
		// Two WALLPAPER_CHANGED broadcasts give one toast, so the app reacts only to the first.
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(app.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theOptionsMenuLeadsToAbout() {
		// The menu item's title is About's manifest label, loaded by
		// AndromoActivity.onCreateOptionsMenu, so that label must equal this string.
		Screens.chooseOption(gallery, app.getString(R.string.About_1594362521_26b215fcbd_activity_title));
		assertEquals(About_1594362521_26b215fcbd.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
	}
}
