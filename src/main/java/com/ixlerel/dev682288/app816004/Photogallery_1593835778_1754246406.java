/*
 * Shows the photo assets of one folder as a grid of thumbnails, opens a detail activity at the
 * tapped index, and offers wallpaper and share actions from a long-press context menu. A wallpaper
 * request first checks storage write permission, keeping the chosen index in selectedIndex until
 * the permission result arrives, then calls setWallpaper. That method either streams the asset
 * straight to the wallpaper service or copies it into the public Pictures folder, registers it
 * with the media store and opens a "set as" chooser. wallpaperPending is shared with
 * WallpaperReceiver, which shows a success toast when the system reports a wallpaper change.
 * Sharing sends a content URI for the asset through the app's file provider.
 */
package com.ixlerel.dev682288.app816004;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Photogallery_1593835778_1754246406 extends AndromoActivity implements PhotoSelectListener {
	/**
	 * Static so the nested holder class can read it when building the context menu.
	 */
	private static boolean wallpaperAllowed = !DeviceSupport.isWallpaperUnsupported();
	private static boolean shareAllowed = true;
    private static AndromoActivity.ActivityPolicy adPolicy = new AndromoActivity.ActivityPolicy();

	/**
	 * -1 means not yet resolved; onCreate fills it from the theme.
	 */
	int themeColor = -1;

	protected RecyclerView.LayoutManager layoutManager;
	protected RecyclerView recyclerView;
	ThumbnailAdapter adapter;
	/**
	 * Holds the photo across the asynchronous permission request so onRequestPermissionsResult
	 * knows which one to use.
	 */
	private int selectedIndex;
	private int lastIndex = -1;
	/**
	 * Set true just before a direct setStream and cleared on failure or once WallpaperReceiver has
	 * shown its toast, so wallpaper changes made elsewhere raise no toast.
	 */
	private boolean wallpaperPending = false;

	/**
	 * Request code passed from the rationale dialog; it is set to 2 to match the case in
	 * onRequestPermissionsResult.
	 */
	int permissionRequest;
	
    private final BroadcastReceiver wallpaperReceiver = new WallpaperReceiver();

    /**
     * Both sizes are derived from the display in onCreate; columnWidth also becomes the square
     * thumbnail size.
     */
    private int columnWidth = 0;
	private int columnCount = 0;

	/**
	 * 1 gives a spaced grid; 0 and any other value give a plain list.
	 */
	private int layoutMode = 1;
	
	/**
	 * Copies the asset at this position into a public Pictures subfolder under a unique name, then
	 * asks the media scanner to index it. Returns the file URI, or null when the asset path is
	 * empty, no output file is chosen or the copy fails.
	 */
	private Uri copyToGallery(int position, boolean forWallpaper) {
		Uri target = null;
		String assetPath = getAssetPath(position);
		if (!assetPath.equals("")) {
			Uri assetUri = Uri.parse(assetPath);
			if (assetUri != null) {
				File output = null;
				String fileName = assetUri.getLastPathSegment();
				// The extension keeps its dot, e.g. "sunset.png" gives ".png".
				String ext = fileName.substring(fileName.lastIndexOf("."));
				String newName = fileName;
				String folder;
				// In wallpaper mode the base name becomes "wallpaper" with the original extension,
				// so "sunset.png" is saved as "wallpaper.png", or "wallpaper1.png" if that file
				// already exists.
				if (forWallpaper) {
					if ((newName == null) || "".equals(newName))  {
						newName = "wallpaper";
						ext = ".jpg";
					} else {
						newName = "wallpaper";
						ext = fileName.substring(fileName.lastIndexOf("."));
					}
				} else {
					if ((newName == null) || "".equals(newName))  {
						newName = "image";
						ext = ".jpg";
					}
				}
				// FROYO and later expose the public Pictures directory; older builds compose the
				// same path under external storage by hand.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
					folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "Glitter Wallpapers 3D";
				} else {
					folder = Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Glitter Wallpapers 3D";
				}
				File f = new File(folder);
				if (!f.exists()) {
					// Creates any missing parent folders so the output file can be opened.
					f.mkdirs();
				}
				String path = f.getAbsolutePath();
				if (path != null) {
					String outUriPath = uniqueFileUri(path, newName, ext);
					if (outUriPath != null) {
						target = Uri.parse(outUriPath);
						if (target != null) {
							output = new File(target.getPath());
						}
					}
				}
				if (output != null) {
					try {
						// openFd works only for assets stored uncompressed; otherwise it throws an
						// IOException, which is caught below and makes the method return null.
						copyAsset(
								this.getResources().getAssets().openFd(assetPath), output);
						// Asks the media scanner to index the new file so gallery apps can see it.
						Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, target);
						sendBroadcast(intent);
					} catch (IOException e) {
						e.printStackTrace();
						// Null tells callers that the copy failed.
						target = null;
					}
				}
			}
		}
		return target;
	}
			
    /**
     * Looks up the media store row whose DATA column equals the file's path and builds its content
     * URI from the row id; if there is no row but the file exists, it inserts one and returns the
     * new URI. Returns null when there is neither.
     */
    private static Uri findOrInsertMediaUri(Context ctx, File f) {
    	String filePath = f.getAbsolutePath();
    	Uri uri  = null;
    	Cursor c = ctx.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.ImageColumns._ID },
                MediaStore.Images.ImageColumns.DATA + "=? ",
                new String[] {filePath},
                null);
        if (c != null && c.moveToFirst()) {
            int id = c.getInt(c.getColumnIndex(MediaStore.Images.ImageColumns._ID));
            uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    String.valueOf(id));
        } else if (f.exists()) { // do not exist in media content url
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.ImageColumns.DATA, filePath);
            uri = ctx.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        if (c != null) {
            c.close();
        }
        return uri;
    }

	private static String uniqueFileUri(String path, String fileName, String ext) {
		String name = fileName + ext;
		File file = new File(path, name);
		int num = 0;
		while(file.exists()) {
			num++;
			name = fileName + num + ext; 
			file = new File(path, name);
		}
		
		return "file://" + path + File.separator + name;
	}

	/**
	 * Copies the asset in 8192-byte chunks, rethrowing any IOException after logging it, and
	 * closes both streams in finally.
	 */
	private static void copyAsset(AssetFileDescriptor assetFd, File outFile) throws IOException {
		byte[] buffer = new byte[8192];
		int count = 0;
		InputStream in = null;
		OutputStream out = null;
		try {
			in = new BufferedInputStream(assetFd.createInputStream());
			out = new BufferedOutputStream(new FileOutputStream(outFile));

			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
				throw e;
			}
		}

	}
	
    /**
     * Maps a grid position to an asset path inside the gallery folder; position must lie within
     * the photo file array. Callers treat an empty result as no photo.
     */
    private String getAssetPath(int position) {
        String fileName = "";
        String srcDir = "Photogallery_1593835778_1754246406/gallery_0";
        String[] photos = getResources().getStringArray(R.array.Photogallery_1593835778_1754246406_photo_files);
        if (photos[position] != "") {
	        fileName = srcDir + "/" + photos[position];
        }
        return fileName;
    }
    

	private void setWallpaper(int position) {
		if (wallpaperAllowed) {
			// Below GINGERBREAD, and only when no chooser is to be used, the asset is streamed
			// straight to WallpaperManager; every other case goes through the "set as" chooser.
			if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) && !WallpaperCompat.useChooser()) {
		        String fileName = getAssetPath(position);
		        if (!fileName.equals("")) {
					try {
						// Set before setStream so the wallpaper-changed broadcast it triggers
						// finds the flag and shows the success toast.
						wallpaperPending = true;
						InputStream in = this.getResources().getAssets().open(fileName);
						WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
						try {
							wallpaperManager.setStream(in);
						} finally {
							in.close();
						}
					} catch (IOException e) {
						wallpaperPending = false;
						Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
					}
		        }
	        } else {
	        	openSetAsIntent(position);
	        }
		}
	}

	private void openSetAsIntent(int position) {
		if (wallpaperAllowed) {
	        String fileName = getAssetPath(position);
			if (!fileName.equals("")) {
				// copy the asset into the pictures folder
				// True selects the wallpaper naming in copyToGallery.
				Uri uri = copyToGallery(position, true);
				if (uri == null) {
					Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
					return;
				}

				// update media store info
				uri = findOrInsertMediaUri(this, new File(uri.getPath()));
				if (uri != null) {
					Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
					intent.setDataAndType(uri, "image/*");
					intent.putExtra("mimeType", "image/*");
					// The receiving app needs read and write grants on the URI to crop and apply
					// the image.
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
					Intent chooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
					chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					try {
						startActivity(chooser);
					} catch (ActivityNotFoundException e) {
						// When no app can handle the chooser, an available fallback screen is
						// opened; otherwise the asset is streamed straight to the wallpaper
						// service as in setWallpaper.
						if (WallpaperCompat.hasFallback()) {
							WallpaperCompat.openFallback(this);
							return;
						}
						// no app handles the chooser, set the wallpaper directly
						try {
							if (!fileName.equals("")) {
								try {
									wallpaperPending = true;
									InputStream in = this.getResources().getAssets().open(fileName);
									try {
										WallpaperManager.getInstance(this).setStream(in);
									} finally {
										in.close();
									}
								} catch (IOException e1) {
									wallpaperPending = false;
									Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
								}
							}
						} catch (NullPointerException e1) {
							// ignored
						}
					}
				}
			}
		}
	}


	/**
	 * Supplies the grid cells. Thumbnails come from the index file array in the same asset folder
	 * as the full photos, and a cell's position also indexes the photo array used by getAssetPath.
	 */
	public final static class ThumbnailAdapter extends RecyclerView.Adapter {

		private ImageLoader imageLoader = null;
		private PhotoSelectListener listener;
		private final LayoutInflater inflater;
		private int thumbnailSize;
		int fileListResId = R.array.Photogallery_1593835778_1754246406_photo_index_files;
		String[] fileNames;
		Resources resources;


		/**
		 * Each cell reports taps to the listener and, when wallpaper or sharing is allowed, builds
		 * its own context menu.
		 */
		public static final class ThumbnailHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
				View.OnCreateContextMenuListener {

			ImageView thumbnail = null;
			private PhotoSelectListener listener;


			public ThumbnailHolder(View v, int thumbnailSize, PhotoSelectListener listener) {
				super(v);
				this.listener = listener;
				v.setOnClickListener(this);
				if (wallpaperAllowed || shareAllowed) {
					v.setOnCreateContextMenuListener(this);
				}
				this.thumbnail = v.findViewById(R.id.thumbnail);
				if (this.thumbnail != null) {
					// Forces a square cell of thumbnailSize pixels on each side.
					this.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize));
				}
			}


			@Override
			public void onClick(View v) {
				if(listener != null) {
					int position = getAdapterPosition();
					listener.onPhotoSelected(position);
				}
			}


			@Override
			public void onCreateContextMenu(ContextMenu menu, View v,
					ContextMenu.ContextMenuInfo menuInfo) {
				// The menu item id carries the adapter position and the group id carries the
				// action (1 wallpaper, 3 share); onContextItemSelected decodes both.
				int position = getAdapterPosition();
				int grp = 0;
				menu.setHeaderTitle(R.string.photo_context_menu_title); 
				if (wallpaperAllowed) {
					grp = 1; menu.add(grp, position, 0, R.string.photo_context_menu_wallpaper);
				}
				if (shareAllowed) {
					grp = 3; menu.add(grp, position, 0, R.string.photo_context_menu_share);
				}
			}
			
		}

		public ThumbnailAdapter(Context context, int thumbnailSize, PhotoSelectListener listener)  {
			super();

			this.inflater = LayoutInflater.from(context);
			imageLoader = ImageLoader.getInstance(context);
			
			resources = context.getResources();
			fileNames = resources.getStringArray(fileListResId);
			this.thumbnailSize = thumbnailSize;
			this.listener = listener;
		}

		@Override
		public int getItemCount() {
			return fileNames.length;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)  {
			ThumbnailHolder thumbnailHolder = (ThumbnailHolder) holder;
			if (thumbnailHolder != null) {
				if (thumbnailHolder.thumbnail != null) {
					final String path = "Photogallery_1593835778_1754246406/gallery_0" + "/" + fileNames[position];
					ThumbnailLoadCallback callback = new ThumbnailLoadCallback(thumbnailHolder.thumbnail, path);
					// The tag marks the image view as waiting for this path; it is cleared when
					// the loader returns a drawable at once, and otherwise the callback receives
					// the result.
					thumbnailHolder.thumbnail.setTag(path);
					BitmapDrawable img = imageLoader.load(path, callback);
					if (img != null) {
						thumbnailHolder.thumbnail.setImageDrawable(img);
						thumbnailHolder.thumbnail.setTag(null);
					}
				}
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)  {
			
			LayoutInflater inflater = LayoutInflater.from(parent.getContext()); 
			View view = inflater.inflate(R.layout.index_grid_entry, parent, false);

			return new ThumbnailHolder(view, thumbnailSize, listener);

		}
	}

	@Override
	public final void onPhotoSelected(int index) {
		String className = "com.ixlerel.dev682288.app816004.Photogallery_1593835778_1754246406_Content";
		try {
			Class c = Class.forName(className);
			Intent intent = new Intent(this, c);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("index_position", index);
			Navigator.launch(this, intent);
		} catch (ClassNotFoundException e) {
		} 
	}	
	
	/**
	 * Registered in onCreate and unregistered in onDestroy, so it is active for the activity's
	 * whole life.
	 */
	final class WallpaperReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (wallpaperPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                wallpaperPending = false;
            }
        }
    }


    @Override
    protected final boolean supportsBackNavigation() {
        return false;
    }

    @Override
    protected final boolean isBannerEnabled() {
        return adPolicy.isEnabled(this, "none");
    }

	@Override
	public final String[] getActivityClassNames() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected final String getActivityType() {
		return "Photo Index";
	}

	@Override
	protected final String getActivityTitle() {
		return getString(R.string.Photogallery_1593835778_1754246406_activity_title);
	}

	@Override
    protected final void setContentLayout() {
        setContentView(R.layout.photo_index_main);
	}

	@Override
	public final void initAdLayout() {
		super.initAdLayout();
		findViewById(R.id.contentAdLayout);
		AdManager.loadAds();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// The item id is the adapter position set in ThumbnailHolder; NO_POSITION means the cell
		// was no longer bound.
		int position = item.getItemId();
		if (position != RecyclerView.NO_POSITION) {
			switch (item.getGroupId()) {
			case 1:
				if (wallpaperAllowed) {
					// Request code 2 is stored here because the rationale dialog's click listener
					// reads it later.
					permissionRequest = 2;
					selectedIndex = position;
					if (ContextCompat.checkSelfPermission(this,
							android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
							!= PackageManager.PERMISSION_GRANTED) {

						// Should we show an explanation?
						if (ActivityCompat.shouldShowRequestPermissionRationale(this,
								android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
							// Show an explanation to the user; the permission is requested
							// again once the user confirms the dialog.
							String msg = getString(R.string.file_save_permission_request);
							DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									switch (which){
										case DialogInterface.BUTTON_POSITIVE:
											//Yes button clicked
											ActivityCompat
													.requestPermissions(
															Photogallery_1593835778_1754246406.this,
															new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
															permissionRequest);
											break;
										case DialogInterface.BUTTON_NEGATIVE:
											break;
									}
								}
							};
							AlertDialog.Builder builder = new AlertDialog.Builder(this);
							builder
									.setMessage(msg)
									.setPositiveButton(android.R.string.ok, dialogClickListener)
									.setNegativeButton(android.R.string.cancel, dialogClickListener)
									.create()
									.show();
						} else {
							// No explanation needed, we can request the permission.

							ActivityCompat
									.requestPermissions(
											this,
											new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
											2);
						}
					} else {
						// Permission already granted, so the wallpaper is set at once; otherwise
						// onRequestPermissionsResult continues after the user answers.
						setWallpaper(selectedIndex);
					}
				}


				return true;
			case 2:
				return true;
			case 3:
				if (shareAllowed) {
					Intent sendIntent = null;
					if (shareAllowed) {
						Intent shareIntent = new Intent(Intent.ACTION_SEND);
						shareIntent.setType("image/jpeg");
						// Add data to the intent, the receiving app will decide
						// what to do with it.
						String fileName = getAssetPath(position);
						if (!fileName.equals("")) {
							// The stream URI names the asset path under the app's asset provider,
							// so no copy to storage is needed for sharing.
							shareIntent.putExtra(Intent.EXTRA_STREAM,
									Uri.parse("content://com.ixlerel.dev682288.app816004.provider.FileAssetProvider/"
											.concat(fileName)));
							sendIntent = Intent.createChooser(shareIntent, getString(R.string.share_using));
						}
					}
					if (sendIntent != null) {
						startActivity(sendIntent);
					}
				}
				return true;
			default:
				return super.onContextItemSelected(item);
			}
		}
		return super.onContextItemSelected(item);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		IntentFilter wallpaperChangeFilter 
        = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);

		registerReceiver(wallpaperReceiver, wallpaperChangeFilter);

		if (themeColor == -1) {
			themeColor = StyleResolver.resolveThemeColor(this);
		}

		setActivityTitle(R.string.Photogallery_1593835778_1754246406_activity_title);
		
		recyclerView = findViewById(R.id.recycler);
		if (recyclerView != null) {
			// Column math, e.g. a 1000x1920 display: min(333, 640) = 333, 1000/333 = 3, and 3 <
			// 3.003 rounds up to 4 columns, giving a 250-pixel width. Landscape 1920x1080 gives
			// 360, then 5 rounded up to 6 columns, each 320 pixels wide.
			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();

			columnWidth = Math.min(display.getWidth()/3, display.getHeight()/3); // aim for square size
			columnCount = display.getWidth() / columnWidth;
			if ((double)columnCount < ((double)display.getWidth()) / ((double)columnWidth)) {
				columnCount++;
			}
			columnWidth = display.getWidth() / columnCount;

			// Cell sizes never depend on content, so the list size stays fixed.
			recyclerView.setHasFixedSize(true);

			switch(layoutMode) {
			case 0:
				layoutManager = new LinearLayoutManager(this);
				break;
			case 1:
				layoutManager = new GridLayoutManager(this, columnCount);
				break;
			default:
				layoutManager = new LinearLayoutManager(this);
				break;

			}
			recyclerView.setLayoutManager(layoutManager);

			adapter = new ThumbnailAdapter(this, columnWidth, this);
			if (layoutMode == 1) {
				// Spacing is added only in grid mode.
				recyclerView.addItemDecoration(new SpacingDecoration(this, 4.0f));
			}
			recyclerView.setAdapter(adapter);

		}

		findViewById(R.id.contentAdLayout);
		AdManager.loadAds();
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in onCreate.
		unregisterReceiver(wallpaperReceiver);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

		switch (requestCode) {
			case 2: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// Resumes the wallpaper request saved in selectedIndex once the storage
					// permission has been granted.
					setWallpaper(selectedIndex);
				}
				return;
			}
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}


}
