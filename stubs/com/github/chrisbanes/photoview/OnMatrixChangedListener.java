package com.github.chrisbanes.photoview;

/**
 * Stand-in for the PhotoView library (2.x is not served here): told when a PhotoView's zoom
 * changes.
 */
public interface OnMatrixChangedListener {

	void a();
}
