/*
 * Robolectric test that finds the launcher activity from the manifest, starts it with the launch
 * intent, checks that its grid shows the photo index files in order, and prints what the screen
 * shows.
 */
package com.ixlerel.dev682288.app816004;

import static org.junit.Assert.assertArrayEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 1, and the README's start: the manifest's launcher activity shows the thumbnail grid, and
 * this prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherShowsEachPhotoAsAThumbnail() throws Exception {
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
		// The class comes from the manifest by name, so renaming the launcher needs no change
		// here.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		RecyclerView grid = activity.findViewById(R.id.recycler);
		String[] files = activity.getResources().getStringArray(R.array.Photogallery_1593835778_1754246406_photo_index_files);
		String[] shown = new String[grid.getChildCount()];
		for (int i = 0; i < shown.length; i++) {
			shown[i] = Screens.shownPhoto((ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail));
		}
		System.out.println("Screen: " + activity.getTitle() + ", a grid of " + grid.getChildCount() + " thumbnails: " + String.join(", ", shown));
		// shownPhoto names each thumbnail by its colour, so every listed file must be named after
		// its solid colour, and all of them must be laid out at once.
		assertArrayEquals(files, shown);
	}
}
