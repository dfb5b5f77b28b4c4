/*
 * A plain ViewPager with one public field that the photo viewer reads and writes; the pager's own
 * code never touches it.
 */
package com.ixlerel.dev682288.app816004;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * The photo viewer's pager. currentView may hold a page's view for the viewer, which clears it
 * whenever another page is selected.
 */
public class PhotoViewPager extends ViewPager {

	public View currentView;

	public PhotoViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
