/*
 * Switches between VISIBLE and GONE, optionally sliding by the panel's own height over the
 * platform's short animation time.
 */
package com.ixlerel.dev682288.app816004;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * Holds a photo's title and caption; it slides down out of view when hidden and back up when
 * shown.
 */
public class SlidingPanel extends LinearLayout {

	public SlidingPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPanelVisible(boolean visible, boolean animate) {
		int visibility = visible ? VISIBLE : GONE;
		// Only a real change animates, so showing an already shown panel doesn't replay the slide.
		if (animate && visibility != getVisibility()) {
			// Showing starts one panel height below its place and rises into it; hiding moves from
			// its place down by one height.
			Animation slide = visible ? new TranslateAnimation(0, 0, getHeight(), 0) : new TranslateAnimation(0, 0, 0, getHeight());
			slide.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
			startAnimation(slide);
		}
		setVisibility(visibility);
	}
}
