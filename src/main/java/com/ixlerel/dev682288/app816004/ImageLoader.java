/*
 * One shared loader built on the application's resources, so it holds on to no activity. load
 * answers from the LruCache at once, or queues a decode on a background thread, caches the bitmap
 * and posts it to the main thread through the caller's Callback; a caller must therefore handle
 * both a direct return and a later callback.
 */
package com.ixlerel.dev682288.app816004;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.LruCache;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Decodes asset images off the main thread and keeps the bitmaps in a memory cache of an eighth of
 * the heap. Each load gets a drawable of its own, so no two views share one.
 */
public final class ImageLoader {

	/** Gets the drawable of a load that could not be answered at once, on the main thread. */
	public interface Callback {
		void onLoaded(BitmapDrawable drawable);
	}

	private static ImageLoader instance;

	private final Resources resources;
	/**
	 * One thread, so decodes run one at a time in the order they were queued.
	 */
	private final Executor decoder = Executors.newSingleThreadExecutor();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * The limit and sizeOf both count bytes: a 256 MiB heap gives 32 MiB, room for eight 1000×1000
	 * ARGB_8888 bitmaps at 4,000,000 bytes each.
	 */
	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap bitmap) {
			return bitmap.getByteCount();
		}
	};

	private ImageLoader(Resources resources) {
		this.resources = resources;
	}

	/**
	 * synchronized so that two threads asking at once still share one instance.
	 */
	public static synchronized ImageLoader getInstance(Context context) {
		if (instance == null) {
			instance = new ImageLoader(context.getApplicationContext().getResources());
		}
		return instance;
	}

	/**
	 * Returns the drawable at once when the bitmap is cached. Otherwise returns null and hands the
	 * drawable to the callback once decoded; an asset that can't be read never reaches it.
	 */
	public BitmapDrawable load(final String assetPath, final Callback callback) {
		Bitmap cached = cache.get(assetPath);
		if (cached != null) {
			return new BitmapDrawable(resources, cached);
		}
		decoder.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap;
				try (InputStream in = resources.getAssets().open(assetPath)) {
					bitmap = BitmapFactory.decodeStream(in);
				} catch (IOException e) {
					Log.w("ImageLoader", "Can't read " + assetPath, e);
					return;
				}
				// decodeStream gives null for data it can't decode; then nothing is cached or
				// posted.
				if (bitmap != null) {
					cache.put(assetPath, bitmap);
					// Posted to the main looper because the callback sets drawables on views.
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							callback.onLoaded(new BitmapDrawable(resources, bitmap));
						}
					});
				}
			}
		});
		return null;
	}
}
