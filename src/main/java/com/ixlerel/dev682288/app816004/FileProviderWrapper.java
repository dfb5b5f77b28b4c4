package com.ixlerel.dev682288.app816004;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Content uris for the app's own files, through the support library's FileProvider that the
 * manifest declares.
 */
public final class FileProviderWrapper {

	public static Uri getUriForFile(Context context, String authority, File file) {
		return FileProvider.getUriForFile(context, authority, file);
	}
}
