/*
 * The thumbnail callback applied to a PhotoView, so full-screen photos follow the same tag check.
 */
package com.ixlerel.dev682288.app816004;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * ThumbnailLoadCallback for the full-screen photo.
 */
public class PhotoLoadCallback extends ThumbnailLoadCallback {

	public PhotoLoadCallback(PhotoView view, String path) {
		super(view, path);
	}
}
