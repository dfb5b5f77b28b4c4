package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Stand-in for the PhotoView library (2.x is not served here), with the members the app calls: an
 * ImageView that pinch-zooms between 1x and 3x around its centre. While zoomed, or when edges may
 * not go to the parent, it keeps the parent (a pager) from taking its drags.
 */
public class PhotoView extends ImageView {

	private static final float MAX_SCALE = 3f;

	private OnMatrixChangedListener matrixChangeListener;
	private boolean allowParentInterceptOnEdge = true;
	private float scale = 1f;
	private final ScaleGestureDetector scaleDetector;

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
				// The whole view is scaled here instead of the image matrix as in the library, so
				// this stub never pans and reports the view's scaled bounds, not the drawable's.
				setScaleX(scale);
				setScaleY(scale);
				if (matrixChangeListener != null) {
					float halfWidth = getWidth() / 2f;
					float halfHeight = getHeight() / 2f;
					matrixChangeListener.onMatrixChanged(new RectF(halfWidth * (1 - scale), halfHeight * (1 - scale),
							halfWidth * (1 + scale), halfHeight * (1 + scale)));
				}
				return true;
			}
		});
	}

	public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
		matrixChangeListener = listener;
	}

	public void setAllowParentInterceptOnEdge(boolean allow) {
		allowParentInterceptOnEdge = allow;
	}

	public float getScale() {
		return scale;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		if (!allowParentInterceptOnEdge || event.getPointerCount() > 1) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return super.onTouchEvent(event) || scaleDetector.isInProgress();
	}
}
