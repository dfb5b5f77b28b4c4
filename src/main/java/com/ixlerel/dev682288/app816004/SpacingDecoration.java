/*
 * Gives every RecyclerView item the same inset on all four sides, half the spacing after
 * converting it from dp to pixels.
 */
package com.ixlerel.dev682288.app816004;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Spacing around each cell: half of it on every side, so neighbouring cells are one spacing apart.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {

	private final int halfSpacing;

	public SpacingDecoration(Context context, float dp) {
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
		// 8 dp at density 2.0 is 16 px, so 8 px per side: neighbours sit 16 px apart while the
		// outer edges get 8 px.
		halfSpacing = Math.round(px / 2);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		outRect.set(halfSpacing, halfSpacing, halfSpacing, halfSpacing);
	}
}
