/*
 * Finds the file path for an image Uri, and prepares a file's folder and read permission.
 */
package com.zenvavik.apmanager.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class UriUtils {

    /**
     * The file path behind a file or media content Uri, or null.
     */
    public static String getPath(Context context, Uri uri) {
        // A file Uri already holds the path; others need a query to the content resolver.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Asks for the media DATA column; a provider without it may return no row or null.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Only the first row counts; an empty cursor gives null, and the cursor is closed on
            // every path.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Makes sure the folder exists and the file can be read by the package installer.
     */
    public static void processFile(File file) {
        // getParentFile is null for a bare file name, so the file needs a directory in its path.
        file.getParentFile().mkdirs();
        if (file.exists()) {
            // ownerOnly false makes the file readable by every user; a missing file is skipped.
            file.setReadable(true, false);
        }
    }
}
