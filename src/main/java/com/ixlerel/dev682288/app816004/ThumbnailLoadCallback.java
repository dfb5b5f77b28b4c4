/*
 * Binds a load to one ImageView and the path asked for; the caller must set the view's tag to that
 * path before loading, since onLoaded compares it with equals.
 */
package com.ixlerel.dev682288.app816004;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Sets a loaded image on its view while the view's tag still names that image's path, then
 * clears the tag. A view that was given another path meanwhile keeps its image.
 */
public class ThumbnailLoadCallback implements ImageLoader.Callback {

	private final ImageView view;
	private final String path;

	public ThumbnailLoadCallback(ImageView view, String path) {
		this.view = view;
		this.path = path;
	}

	@Override
	public void onLoaded(BitmapDrawable drawable) {
		if (path.equals(view.getTag())) {
			view.setImageDrawable(drawable);
			// With the tag cleared, a second delivery for the same path finds no match and is
			// dropped.
			view.setTag(null);
		}
	}
}
