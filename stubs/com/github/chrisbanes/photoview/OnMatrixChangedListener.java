package com.github.chrisbanes.photoview;

import android.graphics.RectF;

/**
 * Stand-in for the PhotoView library (2.x is not served here): told when a PhotoView's zoom
 * changes, with the photo's displayed bounds.
 */
public interface OnMatrixChangedListener {

	void onMatrixChanged(RectF rect);
}
