/*
 * Shows one photo full screen with an optional title and caption panel underneath. newInstance
 * packs the file name, texts and starting caption visibility into the fragment arguments, and
 * stores the image loader in a static field that every instance then uses. onCreate reads those
 * arguments, letting a saved visibility override the starting one. onCreateView asks the loader
 * for the image, sets up zoom-aware swiping and a long-press context menu, fills the text fields
 * and shows or hides the panel. setCaptionVisible lets the host toggle the panel later, and
 * onSaveInstanceState keeps the choice across recreation.
 */
package com.ixlerel.dev682288.app816004;

import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.chrisbanes.photoview.OnMatrixChangedListener;
import com.github.chrisbanes.photoview.PhotoView;

public class PhotoViewerFragment extends Fragment {

	/**
	 * Static, so the loader from the latest newInstance call is shared by all instances; it must
	 * be set before onCreateView runs, or no image is requested.
	 */
	private static ImageLoader imageLoader;

	PhotoView photoView = null;
	String fileName;
	private boolean wallpaperAllowed = !DeviceSupport.isWallpaperUnsupported();
	private boolean contextMenuEnabled = true;

	private String title = "";
	private String caption = "";

	/**
	 * Computed in onCreate; the panel is shown only when this and captionVisible are both true.
	 */
	private boolean hasTitleOrCaption;
	private boolean captionVisible = true;
	private boolean panelBusy = false;

	static PhotoViewerFragment newInstance(String filename, String title, String caption, boolean captionVisible, ImageLoader loader) {
		PhotoViewerFragment fragment = new PhotoViewerFragment();

		Bundle args = new Bundle();
		args.putString("filename", filename);
		args.putString("title", title);
		args.putString("caption", caption);
		args.putBoolean("initial_caption_visibiliity", captionVisible);
		fragment.setArguments(args);

		imageLoader = loader;
		return fragment;
	}
	
	/**
	 * The flag is stored even when there is no view yet, so onCreateView applies it later. With a
	 * view, requesting visible=true still hides the panel when title and caption are both empty.
	 */
	public final void setCaptionVisible(boolean visible, boolean animate) {
		this.captionVisible = visible;
		View view = getView();
		if (view == null) return;
		panelBusy = false;
		SlidingPanel panel = view.findViewById(R.id.textHolder);
		if (panel != null) {
			if (captionVisible) {
				visible = captionVisible && hasTitleOrCaption;
			} else {
				visible = false;
			}
			panel.setPanelVisible(visible, animate);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without arguments these fall back to a placeholder file name, empty texts and a visible
		// caption.
		fileName = getArguments() != null ? getArguments().getString("filename") : "missing.png";
		title = getArguments() != null ? getArguments().getString("title") : "";
		caption = getArguments() != null ? getArguments().getString("caption") : "";
		captionVisible = getArguments() != null ? getArguments().getBoolean("initial_caption_visibiliity") : true;
		if (savedInstanceState != null) {
			// A value saved before recreation wins over the argument, so a user's toggle survives
			// rotation.
			captionVisible = savedInstanceState.getBoolean("initial_caption_visibiliity", captionVisible);
		}
		hasTitleOrCaption = !(title.equals("") && caption.equals(""));

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater != null ? inflater.inflate(R.layout.fragment_photo_viewer, container, false) : null;
		if (rootView != null) {

			photoView = rootView.findViewById(R.id.photo);
			photoView.setBackgroundDrawable(null);
			photoView.setImageDrawable(null);
			photoView.setOnMatrixChangeListener(new OnMatrixChangedListener() {
				@Override
				public void onMatrixChanged(RectF rect) {
					if (photoView != null) {
						// The parent may take over edge swipes only at scale 1, so a zoomed photo
						// pans instead of being swiped away.
						photoView.setAllowParentInterceptOnEdge(photoView.getScale() == 1);
					}
				}
			});
			final PhotoLoadCallback callback = new PhotoLoadCallback(photoView, fileName);
			// The tag marks the view as waiting for this file; it is cleared below when the loader
			// returns a drawable at once, and the callback receives any later result.
			photoView.setTag(fileName);
			BitmapDrawable img = imageLoader != null ? imageLoader.load(fileName, callback) : null;
			if (img != null) {
				photoView.setImageDrawable(img);
				photoView.setTag(null);
			}
	        
	        if (wallpaperAllowed || contextMenuEnabled) {
		        registerForContextMenu(rootView);
		        photoView.setOnLongClickListener(new View.OnLongClickListener() {
		        	@Override
		        	public boolean onLongClick(View view) {
		        		getActivity().openContextMenu(view);
		        		return true;
		        	}
		        });
 	        }
			TextView titleField = rootView.findViewById(R.id.title);
			if (titleField != null) {
				titleField.setText(title);
			}

			TextView captionField = rootView.findViewById(R.id.caption);
			if (captionField != null) {
				// The caption is rendered as HTML, so markup in it becomes formatting.
				Spanned html = Html.fromHtml(caption);
				captionField.setText(html);
			}

			if (savedInstanceState != null) {
				captionVisible = savedInstanceState.getBoolean("initial_caption_visibiliity", captionVisible);
			}
			SlidingPanel panel = rootView.findViewById(R.id.textHolder);
			if (panel != null) {
				boolean visible = captionVisible;
				if (visible) {
					visible = visible && hasTitleOrCaption;
				}
				panel.setPanelVisible(visible, false);
			}
			
		}
	    return rootView;
	}

	@Override
	public void onDestroyView() {
		// Dropping the drawables and the reference releases the bitmap; the matrix listener checks
		// photoView for null, so it does nothing afterwards.
		if (photoView != null) {
            photoView.setImageDrawable(null);
            photoView.setBackgroundDrawable(null);
			photoView = null;
		}
		super.onDestroyView();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (outState != null) {
			// Same key that onCreate and onCreateView read back.
			outState.putBoolean("initial_caption_visibiliity", captionVisible);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

}
