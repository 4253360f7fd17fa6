/*
 * Helpers for the HTTP download path: choosing the download directory, naming the APK file, and
 * installing it after comparing its signatures with the installed app's.
 */
package com.zenvavik.apmanager.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public class UpdateUtils {
    public static File getDownloadDir(Context context) {
        // Uses the external storage root when mounted, otherwise the app cache directory; a fixed
        // subfolder is always appended, so the result is never null.
        File rootFile = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory() : context.getCacheDir();
        return new File(rootFile, "TreeBearDownloads");
    }

    /**
     * Examples: "1.2.0" gives "ApManager-1.2.0.apk", "beta-3" keeps its name as "beta-3.apk", and
     * null or empty input gives "ApManager.apk".
     */
    public static String buildFileName(String version) {
        String fileName = version;
        if (TextUtils.isEmpty(fileName)) {
            fileName = "ApManager";
        } else if (!fileName.contains("-")) {
            fileName = "ApManager" + '-' + fileName;
        }
        return fileName + ".apk";
    }

    /**
     * Reads signatures from the APK archive and from the installed package and requires
     * Arrays.equals, so count, order and content must all match; an unreadable archive or a
     * missing package yields false.
     */
    private static boolean hasSameSignature(Context context, File apkFile) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void installApk(Context context, File apkFile) {
        // A file whose signatures do not match is deleted and nothing is installed.
        if (!hasSameSignature(context, apkFile)) {
            apkFile.delete();
            return;
        }
        String permission = "chmod";
        String[] first = {permission, "755", apkFile.getParentFile().getAbsolutePath()};
        String[] second = {permission, "644", apkFile.getAbsolutePath()};
        // Sets the directory to 755 and the file to 644 so other processes can read them; a
        // failure to start chmod is ignored.
        try {
            new ProcessBuilder(first).start();
            new ProcessBuilder(second).start();
        } catch (IOException ignored) {
        }
        Intent intent = new Intent();
        // 执行动作
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // 执行的数据类型
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
