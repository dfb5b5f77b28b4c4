/*
 * Robolectric tests of the About activity: which texts and link buttons it shows, which intents
 * its links start, and the toasts it shows when no app can open a link.
 */
package com.ixlerel.dev682288.app816004;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 9: the About screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * JUnit builds a new test object for each test, so every test gets a fresh activity taken
	 * through create, start and resume.
	 */
	private final About_1594362521_26b215fcbd about = Robolectric.buildActivity(About_1594362521_26b215fcbd.class).setup().get();

	@Test
	public void showsItsTextsAndOnlyTheLinksThatHaveAUrl() {
		assertEquals(app.getString(R.string.About_1594362521_26b215fcbd_name), ((TextView) about.findViewById(R.id.name)).getText().toString());
		assertEquals(app.getString(R.string.About_1594362521_26b215fcbd_title), ((TextView) about.findViewById(R.id.title)).getText().toString());
		assertEquals("A small gallery of solid colours.", ((TextView) about.findViewById(R.id.description)).getText().toString().trim());
		assertEquals(View.VISIBLE, about.findViewById(R.id.buttonLayout).getVisibility());
		assertEquals(View.VISIBLE, about.findViewById(R.id.aboutUsWebsite).getVisibility());
		assertEquals(View.VISIBLE, about.findViewById(R.id.aboutUsGooglePlus).getVisibility());
		assertEquals(View.GONE, about.findViewById(R.id.aboutUsFacebook).getVisibility());
	}

	@Test
	public void aWebLinkOpensInTheBrowserAndAStoreLinkInTheStore() {
		about.findViewById(R.id.aboutUsWebsite).performClick();
		// The website goes out as a plain ACTION_VIEW with no package, the intent
		// DeviceSupport.openInBrowser builds.
		Intent web = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals(app.getString(R.string.About_1594362521_26b215fcbd_website), web.getDataString());

		about.findViewById(R.id.aboutUsGooglePlus).performClick();
		Intent store = shadowOf(about).getNextStartedActivity();
		assertEquals(app.getString(R.string.About_1594362521_26b215fcbd_googleplus), store.getDataString());
		// The Google+ link is handled as a store link and pinned to the Play Store package, the
		// intent DeviceSupport.openPlayStoreUrl builds.
		assertEquals("com.android.vending", store.getPackage());
	}

	@Test
	public void aLinkThatNoAppOpensIsToasted() {
		// With checkActivities on, Robolectric throws ActivityNotFoundException for any intent
		// that no known activity resolves, so both links fail.
		shadowOf(app).checkActivities(true);
		about.findViewById(R.id.aboutUsWebsite).performClick();
		assertEquals(app.getString(R.string.no_app_found_to_open_url), ShadowToast.getTextOfLatestToast());

		String store = app.getString(R.string.About_1594362521_26b215fcbd_googleplus);
		about.findViewById(R.id.aboutUsGooglePlus).performClick();
		// The store failure message carries the url as a format argument, unlike the plain message
		// for the website.
		assertEquals(app.getString(R.string.failed_to_open_url, store), ShadowToast.getTextOfLatestToast());
	}
}
