/*
 * Robolectric tests of the full-screen viewer: opening at a chosen page from the gallery, the
 * captions toggle across pages, recreation and pages restored from saved state, sharing, the
 * wallpaper copy with its permission request and rationale, and Up. The helpers build the viewer
 * from an intent and reach a page's view through the pager adapter's fragment references.
 */
package com.ixlerel.dev682288.app816004;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Jobs 2 to 5 and 7, and Up: the full-screen viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private static ActivityController<Photogallery_1593835778_1754246406_Content> open(Intent intent) {
		// setup() takes the activity through create, start, resume and visible, so its pages are
		// laid out when it returns.
		return Robolectric.buildActivity(Photogallery_1593835778_1754246406_Content.class, intent).setup();
	}

	private ActivityController<Photogallery_1593835778_1754246406_Content> open(int index) {
		// "index_position" is the extra the viewer reads for its starting page.
		return open(new Intent(app, Photogallery_1593835778_1754246406_Content.class).putExtra("index_position", index));
	}

	private static View page(Photogallery_1593835778_1754246406_Content viewer, int index) {
		// fragmentRefs keeps one reference per page index; the page must still be alive with its
		// view created.
		return viewer.pagerAdapter.fragmentRefs.get(index).get().getView();
	}

	private static int panelVisibility(Photogallery_1593835778_1754246406_Content viewer, int index) {
		// The page's text panel; GONE means hidden by the toggle or by having nothing to show.
		return page(viewer, index).findViewById(R.id.textHolder).getVisibility();
	}

	@Test
	public void tapOnAThumbnailShowsThatPhotoWithTitleAndCaption() throws Exception {
		Photogallery_1593835778_1754246406 gallery = Robolectric.buildActivity(Photogallery_1593835778_1754246406.class).setup().get();
		((RecyclerView) gallery.findViewById(R.id.recycler)).getChildAt(1).performClick();
		// Robolectric only records the started intent, so the test builds the viewer from it.
		Photogallery_1593835778_1754246406_Content viewer = open(shadowOf(gallery).getNextStartedActivity()).get();

		assertEquals(1, viewer.photoPager.getCurrentItem());
		View page = page(viewer, 1);
		// The photo loads through ImageLoader, so shownPhoto waits for it.
		assertEquals("green.jpg", Screens.shownPhoto((ImageView) page.findViewById(R.id.photo)));
		assertEquals("Green", ((TextView) page.findViewById(R.id.title)).getText().toString());
		assertEquals("A green square", ((TextView) page.findViewById(R.id.caption)).getText().toString());
		assertEquals(View.VISIBLE, panelVisibility(viewer, 1));
	}

	@Test
	public void captionsToggleOnEveryPageAndSurviveRecreation() {
		ActivityController<Photogallery_1593835778_1754246406_Content> controller = open(0);
		// One toggle hides the panel on the current page and on page 1, which the pager has
		// already built beside it.
		Screens.chooseOption(controller.get(), app.getString(R.string.options_menu_captions));
		assertEquals(View.GONE, panelVisibility(controller.get(), 0));
		assertEquals(View.GONE, panelVisibility(controller.get(), 1));

		// recreate() goes through saved instance state, so the hidden state must be saved and
		// restored, and the next toggle shows the panels again.
		Photogallery_1593835778_1754246406_Content recreated = controller.recreate().get();
		assertEquals(View.GONE, panelVisibility(recreated, 0));
		Screens.chooseOption(recreated, app.getString(R.string.options_menu_captions));
		assertEquals(View.VISIBLE, panelVisibility(recreated, 0));
		assertEquals(View.VISIBLE, panelVisibility(recreated, 1));
	}

	@Test
	public void aPhotoWithNeitherTitleNorCaptionShowsNoPanel() {
		// Page 2 has no title or caption, so its panel stays GONE even with captions on.
		assertEquals(View.GONE, panelVisibility(open(2).get(), 2));
	}

	@Test
	public void aPageBroughtBackFromSavedStateGetsTheCurrentCaptionState() {
		// Page 0 is saved with its panel shown once the pager leaves it; captions go off meanwhile.
		Photogallery_1593835778_1754246406_Content viewer = open(0).get();
		// false jumps without scrolling, so page 0 leaves the pager's kept range at once.
		viewer.photoPager.setCurrentItem(2, false);
		Screens.idle();
		Screens.chooseOption(viewer, app.getString(R.string.options_menu_captions));
		// On return the rebuilt page must follow the viewer's caption flag, not its own saved
		// state.
		viewer.photoPager.setCurrentItem(0, false);
		Screens.idle();
		assertEquals(View.GONE, panelVisibility(viewer, 0));
	}

	@Test
	public void shareSendsACopyThatReadsBack() throws Exception {
		Photogallery_1593835778_1754246406_Content viewer = open(1).get();
		Screens.chooseOption(viewer, app.getString(R.string.options_menu_share));

		Intent send = Screens.chosen(viewer);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The viewer's share goes through the authority made of the package name and ".provider".
		assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
		try (InputStream in = app.getContentResolver().openInputStream(stream)) {
			// The reader gets the same bytes as green.jpg, page 1's photo.
			assertArrayEquals(Screens.asset("green.jpg"), in.readAllBytes());
		}
	}

	@Test
	public void longPressSetsThePhotoAsWallpaperThroughACopyInPictures() throws Exception {
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		Photogallery_1593835778_1754246406_Content viewer = open(2).get();
		// The long press is on page 2's photo view, which shows blue.jpg.
		Screens.longPressAndChoose(page(viewer, 2).findViewById(R.id.photo), R.string.photo_context_menu_wallpaper);

		Intent attach = Screens.chosen(viewer);
		assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
		assertEquals("media", attach.getData().getAuthority());
		// The first copy takes the plain name wallpaper.jpg.
		assertArrayEquals(Screens.asset("blue.jpg"), Files.readAllBytes(new File(Screens.wallpaperFolder(), "wallpaper.jpg").toPath()));
	}

	@Test
	public void wallpaperWaitsForStorageAccess() {
		Photogallery_1593835778_1754246406_Content viewer = open(0).get();
		// The options item shares its title with the long-press menu's wallpaper entry.
		Screens.chooseOption(viewer, app.getString(R.string.photo_context_menu_wallpaper));
		ShadowActivity.PermissionsRequest request = shadowOf(viewer).getLastRequestedPermission();
		assertEquals(2, request.requestCode);
		// Only write access to external storage is asked for, with request code 2.
		assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
		shadowOf(viewer).getNextStartedActivity(); // the system's permission dialog

		viewer.onRequestPermissionsResult(2, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
		// A denial starts nothing; the same request granted later still goes on to the chooser.
		assertNull(shadowOf(viewer).getNextStartedActivity());
		viewer.onRequestPermissionsResult(2, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
		assertEquals(Intent.ACTION_ATTACH_DATA, Screens.chosen(viewer).getAction());
	}

	@Test
	public void theRationaleDialogAsksForStorageAccess() {
		// With a rationale due, the app explains first and requests nothing until the dialog's
		// positive button is pressed.
		shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
		Photogallery_1593835778_1754246406_Content viewer = open(0).get();
		Screens.chooseOption(viewer, app.getString(R.string.photo_context_menu_wallpaper));
		assertNull(shadowOf(viewer).getLastRequestedPermission());

		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.idle();
		assertEquals(2, shadowOf(viewer).getLastRequestedPermission().requestCode);
	}

	@Test
	public void upFinishesTheViewer() {
		Photogallery_1593835778_1754246406_Content viewer = open(0).get();
		// The viewer asks for back navigation, so AndromoActivity shows the Up arrow.
		assertTrue((viewer.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		shadowOf(viewer).clickMenuItem(android.R.id.home);
		// Up goes through AndromoActivity.onOptionsItemSelected, which finishes the viewer.
		assertTrue(viewer.isFinishing());
	}
}
