/*
 * Callback taking the gallery position of the photo the user picked.
 */
package com.ixlerel.dev682288.app816004;

/**
 * Told when the photo at an index of the gallery is chosen.
 */
public interface PhotoSelectListener {

	void onPhotoSelected(int index);
}
