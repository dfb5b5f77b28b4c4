/*
 * Shows a gallery of photos bundled as assets in a swipeable pager, and lets the user toggle
 * captions, share the current photo or set it as wallpaper. onCreate connects a fragment-state
 * adapter to the pager; the page count and each page's file, title and caption come from three
 * parallel string-array resources. Page-change callbacks push the shared captionsShown flag into
 * the fragments that come into view. Sharing copies the asset into app-private storage and sends
 * it through a FileProvider URI. Setting a wallpaper checks the storage-write permission, copies
 * the asset into the public pictures folder, registers it with the media store and offers an
 * attach-data chooser, with a direct WallpaperManager write as the last resort. A receiver
 * registered in onCreate and unregistered in onDestroy shows a success toast only while
 * wallpaperSetPending is set.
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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class Photogallery_1593835778_1754246406_Content extends AndromoActivity implements ViewPager.OnPageChangeListener {

    /**
     * Static, so one policy object is shared by every instance of this activity; isBannerEnabled
     * asks it about the "none" key.
     */
    private static AndromoActivity.ActivityPolicy adPolicy = new AndromoActivity.ActivityPolicy();

    /**
     * Created in onCreate; the menu, context-menu and page callbacks all assume onCreate has
     * already run.
     */
    PhotoPagerAdapter pagerAdapter;
    PhotoViewPager photoPager;
    int pendingIndex = -1;
    /**
     * When true, onCreate jumps to the page given by the launching intent's "index_position"
     * extra.
     */
    private boolean useIntentIndex = true;
    /**
     * Fixed when the activity is constructed; when false, both menus drop their wallpaper entries
     * and the wallpaper methods do nothing.
     */
    private boolean wallpaperEnabled = !DeviceSupport.isWallpaperUnsupported();
    private boolean shareEnabled = true;
    private boolean captionsEnabled = true;
    /**
     * Final, so the same instance registered in onCreate is the one unregistered in onDestroy.
     */
    private final BroadcastReceiver wallpaperReceiver = new WallpaperChangeReceiver();
    /**
     * Set just before a direct WallpaperManager write and cleared by an IOException or by the
     * receiver once it has shown its toast.
     */
    private boolean wallpaperSetPending = false;
    /**
     * Starts from captionsEnabled and is overwritten from the "CaptionState" bundle entry in
     * onCreate and onRestoreInstanceState.
     */
    private boolean captionsShown = captionsEnabled;
    /**
     * Set to 2 on every wallpaper request so the rationale dialog's callback asks with the same
     * code that onRequestPermissionsResult handles.
     */
    private int permissionRequestCode;
    /**
     * Fetched in onCreate and handed to every fragment that getItem builds.
     */
    private ImageLoader imageLoader = null;

    @Override
    protected boolean supportsBackNavigation() {
        return true;
    }

    @Override
    protected boolean isBannerEnabled() {
        return (adPolicy.isEnabled(this, "none"));
    }

    @Override
    protected int getThemeStyle() {
        // Swaps each unpinned detail style for its pinned twin and passes any other style through
        // unchanged, so UnpinnedNoImage becomes PinnedNoImage.
        int s = super.getThemeStyle();
        if (s == R.style.DetailOverrides_UnpinnedWithBackgroundImage)
            s = R.style.DetailOverrides_PinnedWithBackgroundImage;
        else if (s == R.style.DetailOverrides_UnpinnedNoImage)
            s = R.style.DetailOverrides_PinnedNoImage;
        return s;
    }

    @Override
	public String[] getActivityClassNames() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected String getActivityType() {
		return "Photo";
	}

    @Override
    protected String getActivityTitle() {
        return getString(R.string.Photogallery_1593835778_1754246406_activity_title);
    }

    @Override 
	protected void setContentLayout() {
		setContentView(R.layout.photo_main);
	}

    @Override
    public void initAdLayout() {
        super.initAdLayout();
        findViewById(R.id.contentAdLayout);
        AdManager.loadAds();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        // The XML menu is inflated first and then pruned, so disabled features never show an
        // entry.
        getMenuInflater().inflate(R.menu.photo_viewer_options_menu, menu);
        if (menu != null) {
            if (!captionsEnabled)
                menu.removeItem(R.id.captions);
            if (!wallpaperEnabled)
                menu.removeItem(R.id.set_as_wallpaper);
        }

        // Share is added in code rather than in the XML and is always shown as a toolbar action
        // with its icon.
        if (shareEnabled) {
            MenuItem shareItem = menu.add(Menu.NONE, R.id.share, Menu.NONE, R.string.options_menu_share);
            if (shareItem != null) {
                shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                shareItem.setIcon(R.drawable.ic_share_black_24dp);
            }
        }
	    return super.onCreateOptionsMenu(menu);
	}

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
        // The wallpaper item starts with the permission check, so nothing is written to shared
        // storage until storage access is granted.
        switch (item.getItemId()) {
            case R.id.set_as_wallpaper:
                requestStoragePermission();
                return true;
            case R.id.share:
                // createShareChooser returns null when the copy fails, and in that case nothing is
                // launched.
                Intent shareIntent = createShareChooser(photoPager.getCurrentItem());
                if (shareIntent != null)
                    startActivity(shareIntent);
                return true;
            case R.id.captions:
                // The current page animates its caption change, while the loop below updates the
                // other live pages without animation.
                captionsShown = !captionsShown;

                final int currentPosition = photoPager.getCurrentItem();
                applyFragmentState(currentPosition, captionsShown, true);

                // The adapter holds only weak references, so pages that were destroyed or
                // collected give null and are skipped. The cast assumes every page is a
                // PhotoViewerFragment.
                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    Fragment fragment = null;
                    WeakReference<Fragment> ref = pagerAdapter.fragmentRefs.get(i);
                    if (ref != null) {
                        fragment = ref.get();
                    }
                    PhotoViewerFragment f = (PhotoViewerFragment) fragment;
                    if (i != currentPosition && f != null) {
                        f.setCaptionVisible(captionsShown, false);
                    }
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
	}

    @Override
    protected void onRestoreInstanceState(Bundle inState) {
        if (inState != null) {
            // Defaults to shown when the bundle has no saved caption state.
            captionsShown = inState.getBoolean("CaptionState", true);
        }
        super.onRestoreInstanceState(inState);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle(R.string.photo_context_menu_title);

        // The entries are told apart by group id (1 for wallpaper, 3 for share), since every item
        // id is 0.
        if (wallpaperEnabled)
            menu.add(1, 0, 0, R.string.photo_context_menu_wallpaper);
        if (shareEnabled)
            menu.add(3, 0, 0, R.string.photo_context_menu_share);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Acts on the page the pager currently shows, not on the view that opened the menu.
        int position = photoPager.getCurrentItem();
        if (position != -1) {
            switch (item.getGroupId()) {
                case 1:
                    if (wallpaperEnabled) {
                        requestStoragePermission();
                    }
                    return true;
                // Group 2 is consumed without doing anything, and this menu never adds an item in
                // that group.
                case 2:
                    return true;
                case 3:
                    if (shareEnabled) {
                        Intent shareIntent = createShareChooser(position);
                        if (shareIntent != null)
                            startActivity(shareIntent);
                    }
                    return true;
            }
            return super.onContextItemSelected(item);
        }
        return super.onContextItemSelected(item);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Pairs with onCreate and onRestoreInstanceState, which read the same "CaptionState"
            // key.
            outState.putBoolean("CaptionState", captionsShown);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        setActivityTitle(R.string.Photogallery_1593835778_1754246406_activity_title);

        // A restored bundle wins and defaults to true if the key is missing; a fresh start uses
        // captionsEnabled.
        captionsShown = (savedInstanceState != null) ? (savedInstanceState.getBoolean("CaptionState", true)) : captionsEnabled;
        imageLoader = ImageLoader.getInstance(this);

        // This receiver must stay paired with the unregisterReceiver call in onDestroy.
        IntentFilter wallpaperChanged = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        registerReceiver(wallpaperReceiver, wallpaperChanged);

        pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
        photoPager = findViewById(R.id.pager);
        // Converts a 16dp gap between pages to pixels, for example 32 px at a display density of
        // 2.0.
        photoPager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
        photoPager.setAdapter(pagerAdapter);
        photoPager.setOnPageChangeListener(this);

        if (useIntentIndex) {
            Bundle args = getIntent().getExtras();
            // A missing extra or missing extras give -1, which leaves the pager on page 0;
            // otherwise it jumps straight to the page without a smooth scroll.
            int index = (args != null) ? args.getInt("index_position", -1) : -1;
            if (index != -1) {
                photoPager.setCurrentItem(index, false);
            }
        }

        findViewById(R.id.contentAdLayout);
        AdManager.loadAds();
	}

    @Override
    public void onDestroy() {
        super.onDestroy();

        unregisterReceiver(wallpaperReceiver);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int index) {
        photoPager.currentView = null;
        // onPageSelected and onPageScrolled both reapply the flag without animation, so a page
        // that comes into view matches the current caption setting.
        applyFragmentState(index, captionsShown, false);
    }

    @Override
    public void onPageScrolled(int index, float offset, int offsetPixels) {
        applyFragmentState(index, captionsShown, false);
        // During a drag, the page at index and the next one can both be visible; for the last
        // page, index+1 is dropped by the bounds check in applyFragmentState.
        applyFragmentState(index+1, captionsShown, false);
    }

    /**
     * Positions outside 0..count-1 are ignored. instantiateItem returns the fragment the
     * FragmentStatePagerAdapter already holds for the position, or builds one through getItem, and
     * it also refreshes the weak reference in fragmentRefs.
     */
    private void applyFragmentState(int index, boolean showCaption, boolean animate) {
        if (index >= 0 && index < pagerAdapter.getCount()) {
            PhotoViewerFragment f = (PhotoViewerFragment) pagerAdapter.instantiateItem(photoPager, index);
            if (f != null) {
                f.setCaptionVisible(showCaption, animate);
            }
        }
    }

    /**
     * Builds one PhotoViewerFragment per entry in the photo-files array and records weak
     * references to the live fragments so the activity can reach them.
     */
    public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Keyed by page position; weak references let destroyed fragments be collected even though
         * the activity can still look them up.
         */
        Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<>();

        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object obj = super.instantiateItem(container, position);
            if (obj != null) {
                PhotoViewerFragment frag = (PhotoViewerFragment) obj;
                // Any earlier reference for this position is cleared before it is replaced, so a
                // stale fragment can't be reached through it.
                WeakReference<Fragment> ref = fragmentRefs.get(position);
                if (ref != null) {
                    ref.clear();
                }
                fragmentRefs.put(position, new WeakReference<Fragment>(frag));
            }
            return obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);

            // The key stays in the map after this, so later lookups find a reference whose get()
            // returns null.
            WeakReference<Fragment> ref = fragmentRefs.get(position);
            if (ref != null) {
                ref.clear();
            }
        }

        @Override
        public Fragment getItem(int position) {
            Resources res = getResources();
            if (res != null) {
                // All three arrays are read again on every call and indexed by the same position,
                // so titles and captions must have at least as many entries as files.
                String[] files = res.getStringArray(R.array.Photogallery_1593835778_1754246406_photo_files);
                String[] titles = res.getStringArray(R.array.Photogallery_1593835778_1754246406_photo_titles);
                String[] captions = res.getStringArray(R.array.Photogallery_1593835778_1754246406_photo_captions);
                if (files != null && titles != null && captions != null) {
                    // The asset path is the gallery folder plus the file name, the same form that
                    // getPhotoAssetPath builds.
                    String path = "Photogallery_1593835778_1754246406/gallery_0/" + files[position];
                    return PhotoViewerFragment.newInstance(
                            path,
                            titles[position],
                            captions[position],
                            captionsShown,
                            imageLoader
                    );
                }
            }
            return null;
        }

        @Override
        public int getCount() {
            // The page count is the length of the files array alone.
            return getResources().getStringArray(R.array.Photogallery_1593835778_1754246406_photo_files).length;
        }
    }

    final class WallpaperChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast comes for any wallpaper change, but the toast appears only after this
            // activity started a direct write.
            if (wallpaperSetPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                wallpaperSetPending = false;
            }
        }
    }

    /**
     * Uses the same folder prefix as getItem; a position outside the array gives a blank path,
     * which callers check before opening any asset.
     */
    private String getPhotoAssetPath(final int position) {
        String path = "";
        String[] files = getResources().getStringArray(R.array.Photogallery_1593835778_1754246406_photo_files);
        if (position >= 0 && position < files.length && files[position] != "")
            path = "Photogallery_1593835778_1754246406/gallery_0/" + files[position];
        return path;
    }

    private Uri saveToPictures(final int position, boolean forWallpaper) {
        String path = getPhotoAssetPath(position);

        String filename = "image";
        String suffix = ".jpg";

        if (path != "") {
            Uri pictureFileUri = Uri.parse(path);
            if (pictureFileUri != null) {

                // The last path segment is the file name, so ".../gallery_0/beach.jpg" gives
                // "beach.jpg" and a suffix of ".jpg".
                String pictureFileName = pictureFileUri.getLastPathSegment();
                suffix = pictureFileName.substring(pictureFileName.lastIndexOf("."));
                if (forWallpaper) {
                    filename = "wallpaper";
                    if (pictureFileName != null && !"".equals(pictureFileName)) {
                        suffix = pictureFileName.substring(pictureFileName.lastIndexOf("."));
                    }
                } else if (pictureFileName != null && !"".equals(pictureFileName))
                {
                    filename = pictureFileName;
                }

                File pictureFolder;
                // From FROYO on, the public pictures directory comes from the platform; older
                // builds build the same Pictures subfolder by hand under external storage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    pictureFolder = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES), File.separator + "Glitter Wallpapers 3D");
                } else {
                    pictureFolder = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "Pictures" + File.separator + "Glitter Wallpapers 3D");
                }
                // The folder is created if it is missing, so the copy has a place to write.
                if (!pictureFolder.exists())
                    pictureFolder.mkdirs();
                String folderPath = pictureFolder.getAbsolutePath();
                String filePath = null;
                if (folderPath != null)
                {
                    filePath = uniqueFileName(folderPath, filename, suffix);
                }
                Uri fileUri = null;
                File pictureFile = null;
                if (filePath != null) {
                    fileUri = Uri.parse(filePath);
                    if (fileUri != null) {
                        pictureFile = new File(fileUri.getPath());
                    }
                }

                if (pictureFile != null) {
                    try {
                        // openFd can only open assets stored uncompressed in the package. An
                        // IOException is logged and null is returned.
                        copyAssetToFile(getResources().getAssets().openFd(path), pictureFile);

                        // The media-scanner broadcast makes the new file visible to gallery apps.
                        Intent intent = new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(fileUri);
                        sendBroadcast(intent);

                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed copy returns null, which launchSetAsWallpaper turns into a
                        // failure toast.
                        fileUri = null;
                    }
                }
                return fileUri;
            }
        }
        return null;
    }

    /**
     * Looks up a MediaStore image row whose DATA column equals the file's absolute path and
     * returns its content URI with the row id appended. If there is no row but the file exists, it
     * inserts one; otherwise it returns null. The cursor is closed on every path.
     */
    private static Uri findOrInsertMediaUri(Context context, File file) {
        String filePath = file.getAbsolutePath();
        Uri uri = null;
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[] {filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int idIdx = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            int id = cursor.getInt(idIdx);
            uri = Uri.withAppendedPath(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
        } else if (file.exists()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            uri = context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        if (cursor != null)
            cursor.close();
        return uri;
    }

    private static String uniqueFileName(String folder, String filename, String suffix) {
        File file = new File(folder, filename + suffix);
        int index = 0;
        while (file.exists()) {
            index++;
            file = new File(folder, filename + index + suffix);
        }
        return "file://" + folder + File.separator + filename + ((index > 0) ? index : "") + suffix;
    }

    /**
     * Streams the asset's bytes into destFile, replacing any existing content. Read, write and
     * close errors are all printed and then rethrown to the caller.
     */
    private static void copyAssetToFile(AssetFileDescriptor assetSrcFile, File destFile) throws IOException {
        InputStream in = null;
        OutputStream out = null;
        try {
            //  open file streams for copying
            in = new BufferedInputStream(assetSrcFile.createInputStream());
            out = new BufferedOutputStream(new FileOutputStream(destFile));

            // write 8kb at a time
            byte[] buffer = new byte[8192];
            int length = 0;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
        }
        catch(IOException e) {
            e.printStackTrace();
            throw(e);
        }
        finally {
            // close streams
            try {
                if (in != null)
                    in.close();
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
                throw(e);
            }
        }
    }

    /**
     * The same listener gets both OK and Cancel, so it has to check the button value it is given.
     */
    private void showConfirmDialog(String message, DialogInterface.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, listener)
                .create();
        dialog.show();
    }

    // Returns null if share is disabled or anything goes wrong
    private Intent createShareIntent(final int position) {
        // The copy goes into the app's files directory under a name made of the current time in
        // milliseconds plus the asset's extension, for example ".jpg". The file is left there
        // after sharing.
        if (shareEnabled) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");

            String assetPath = getPhotoAssetPath(position);
            if (assetPath != "") {
                String extension = assetPath.substring(assetPath.lastIndexOf("."));
                String fileName = System.currentTimeMillis() + extension;

                File tempFile = new File(getFilesDir(), fileName);
                InputStream in = null;
                FileOutputStream out = null;
                try {
                    in = getAssets().open(assetPath);
                    byte[] buf = new byte[1024];
                    out = new FileOutputStream(tempFile);
                    int len;
                    // Copies in 1 KB chunks until read reports no more bytes.
                    while ((len = in.read(buf, 0, 1024)) > 0) {
                        out.write(buf, 0, len);
                    }
                    out.close();
                    in.close();

                    // getUriForFile needs a FileProvider declared with the authority package name
                    // + ".provider"; if it fails, the exception lands in the catch below and no
                    // intent is returned.
                    Uri uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", tempFile);
                    // The read grant lets the app the user picks open the content URI.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

                    return shareIntent;

                } catch (Exception ex) {
                    // Any failure, including the provider lookup, closes whatever streams were
                    // opened and gives null.
                    try {
                        if (out != null)
                            out.close();
                        if (in != null)
                            in.close();
                    } catch (IOException e) {
                        // ignored, the share has already failed
                    }
                    return null;
                }
            }

        }
        return null;
    }

    /**
     * Wraps the share intent in a chooser titled with share_using; returns null whenever
     * createShareIntent does.
     */
    private Intent createShareChooser(final int position) {
        if (shareEnabled) {
            Intent intent = createShareIntent(position);
            if (intent != null)
                return Intent.createChooser(intent, getString(R.string.share_using));
        }
        return null;
    }

    /**
     * Has three outcomes: a rationale dialog, a direct permission request, or an immediate
     * wallpaper set when write access is already granted.
     */
    private void requestStoragePermission() {
        permissionRequestCode = 2;
        if (ContextCompat.checkSelfPermission(
                this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // After a denial the user first sees an explanation; only OK goes on to request the
            // permission, and Cancel ends the flow.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showConfirmDialog(getString(R.string.file_save_permission_request), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            ActivityCompat.requestPermissions(
                                    Photogallery_1593835778_1754246406_Content.this,
                                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    permissionRequestCode
                            );
                        }
                    }
                });
            } else {
                // Request code 2 matches the case in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        2);
            }
        } else {
            setWallpaperFromAssets(photoPager.getCurrentItem());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 2 is handled here; a denied request or an empty result array does nothing.
        switch (requestCode) {
            case 2: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Uses the page shown when the result arrives, which may not be the page shown
                    // when the request was made.
                    setWallpaperFromAssets(photoPager.getCurrentItem());
                }
                return;
            }
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Saves the photo as a file, gets a media-store content URI for it and offers every app that
     * accepts ACTION_ATTACH_DATA for images. If no activity can take it, it falls back to
     * WallpaperCompat or to a direct WallpaperManager write.
     */
    private void launchSetAsWallpaper(final int position) {
        if (wallpaperEnabled) {
            String assetPath = getPhotoAssetPath(position);
            if (assetPath != "") {

                // wallpaperEnabled is true at this point, so the saved copy gets the "wallpaper"
                // base name.
                Uri wallpaperUri = saveToPictures(position, wallpaperEnabled);
                if (wallpaperUri == null) {
                    Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    return;
                }

                Uri contentUri = findOrInsertMediaUri(this, new File(wallpaperUri.getPath()));

                // do speculative launch
                if (contentUri != null) {
                    Intent wallpaperIntent = new Intent(Intent.ACTION_ATTACH_DATA);
                    wallpaperIntent.setDataAndType(contentUri, "image/*");
                    wallpaperIntent.putExtra("mimeType", "image/*");
                    wallpaperIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // The chooser is started in a new task and carries both read and write grants
                    // on the image URI.
                    Intent chooserIntent = Intent.createChooser(wallpaperIntent, getString(R.string.set_as_chooser_title));
                    chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    try {
                        startActivity(chooserIntent);
                    } catch (ActivityNotFoundException ex) {
                        // This branch runs only when the chooser can't be started.
                        if (WallpaperCompat.hasFallback()) {
                            WallpaperCompat.openFallback(this);
                        } else {
                            try {
                                if (assetPath != "") {
                                    try {
                                        // Set before the write so the wallpaper-changed broadcast
                                        // that follows produces the success toast.
                                        wallpaperSetPending = true;

                                        InputStream is = getResources().getAssets().open(assetPath);
                                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(Photogallery_1593835778_1754246406_Content.this);
                                        try {
                                            wallpaperManager.setStream(is);
                                        } finally {
                                            is.close();
                                        }
                                    } catch (IOException e) {
                                        wallpaperSetPending = false;
                                        Toast.makeText(Photogallery_1593835778_1754246406_Content.this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (NullPointerException npe) {
                                // Nothing
                            }
                        }
                    }
                }
            }
        }
    }

    private void setWallpaperFromAssets(final int position) {
        if (wallpaperEnabled) {
            // GINGERBREAD and later, or devices where WallpaperCompat asks for the chooser, go
            // through launchSetAsWallpaper; otherwise the asset is written straight to the
            // WallpaperManager.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD || WallpaperCompat.useChooser()) {
                launchSetAsWallpaper(position);
            } else {
                String assetPath = getPhotoAssetPath(position);
                if (assetPath != "") {
                    try {
                        // Raised before setStream, so the receiver knows the coming change came
                        // from here; it is cleared again if the write fails.
                        wallpaperSetPending = true;

                        InputStream is = getResources().getAssets().open(assetPath);
                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(Photogallery_1593835778_1754246406_Content.this);
                        try {
                            wallpaperManager.setStream(is);
                        } finally {
                            is.close();
                        }
                    } catch (IOException e) {
                        wallpaperSetPending = false;
                        Toast.makeText(Photogallery_1593835778_1754246406_Content.this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

}
