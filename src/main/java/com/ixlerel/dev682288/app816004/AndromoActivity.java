/*
 * Shared setup for the app's activities: onCreate applies the theme, lets the subclass set its
 * layout, then sets title, Up and ads from the subclass's overrides, so a subclass changes
 * behaviour through those hooks rather than through onCreate. The options menu and its handler
 * share one numbering: entry i of getActivityClassNames becomes item Menu.FIRST + i in group
 * SCREENS_GROUP, and selection subtracts Menu.FIRST to find the class again, so
 * getActivityClassNames must return the same array both times.
 */
package com.ixlerel.dev682288.app816004;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Base of every screen: it sets the theme, the content, the title and Up, sets ads up only where
 * the screen enables them, and offers the other top-level screens of getActivityClassNames in the
 * options menu.
 */
public abstract class AndromoActivity extends AppCompatActivity {

	/** Options menu group of the items that open the other top-level screens. */
	private static final int SCREENS_GROUP = Menu.FIRST;

	/**
	 * Whether ads of a network may show. "none" allows nothing.
	 */
	public static class ActivityPolicy {

		public boolean isEnabled(Context context, String adNetwork) {
			// Any value but exactly "none" allows ads, null and "None" included, since the
			// comparison runs on the constant and is case sensitive.
			return !"none".equals(adNetwork);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so that the window and every view created from
		// here on use it.
		setTheme(getThemeStyle());
		super.onCreate(savedInstanceState);
		setContentLayout();
		setTitle(getActivityTitle());
		ActionBar actionBar = getSupportActionBar();
		// getSupportActionBar gives null when the theme has no action bar, hence the check.
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(supportsBackNavigation());
		}
		if (isBannerEnabled()) {
			initAdLayout();
		}
	}

	protected int getThemeStyle() {
		return StyleResolver.resolveTheme(this);
	}

	protected void setContentLayout() {
	}

	/** The manifest's label unless the screen names its own title. */
	protected String getActivityTitle() {
		return String.valueOf(getTitle());
	}

	protected void setActivityTitle(int titleId) {
		setTitle(titleId);
	}

	protected boolean supportsBackNavigation() {
		return false;
	}

	protected boolean isBannerEnabled() {
		return false;
	}

	public void initAdLayout() {
	}

	protected String getActivityType() {
		return getClass().getSimpleName();
	}

	/** Class names of the top-level screens that this one leads to. */
	public String[] getActivityClassNames() {
		return new String[0];
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// One item a screen, titled by its manifest label; the item id is Menu.FIRST plus its
		// index in getActivityClassNames.
		String[] classes = getActivityClassNames();
		PackageManager pm = getPackageManager();
		for (int i = 0; i < classes.length; i++) {
			// The current screen is skipped and its index leaves a gap: with {A, B, C} on screen
			// B, the items get ids Menu.FIRST and Menu.FIRST + 2, and picking the second opens C.
			if (!classes[i].equals(getClass().getName())) {
				try {
					CharSequence label = pm.getActivityInfo(new ComponentName(this, classes[i]), 0).loadLabel(pm);
					menu.add(SCREENS_GROUP, Menu.FIRST + i, Menu.NONE, label);
				} catch (PackageManager.NameNotFoundException e) {
					// not a screen of this app
				}
			}
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up only closes this screen when it asks for back navigation; otherwise the item falls
		// through to super.
		if (item.getItemId() == android.R.id.home && supportsBackNavigation()) {
			finish();
			return true;
		}
		// Subclasses must keep their own items out of group Menu.FIRST, or their ids would be read
		// as indexes into getActivityClassNames here.
		if (item.getGroupId() == SCREENS_GROUP) {
			String className = getActivityClassNames()[item.getItemId() - Menu.FIRST];
			Navigator.launch(this, new Intent().setClassName(this, className));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
