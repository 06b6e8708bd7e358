package com.torravik.library.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * Opens a local file in whatever app handles its type.
 */
public final class OpenFileUtil {

    private OpenFileUtil() {
    }

    /**
     * Throws ActivityNotFoundException when no app handles the type, and IllegalArgumentException
     * when the file lies outside the provider's paths.
     */
    public static void openFiles(String filePath, Activity activity, String authority) {
        File file = new File(filePath);
        String ext = FileUtils.getFileType(filePath).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (mime == null) mime = "*/*";
        Uri uri;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, authority, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, mime);
        activity.startActivity(intent);
    }
}
