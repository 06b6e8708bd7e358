package com.torravik.library.common.utils;

/**
 * File name helpers.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Extension after the last dot of the last path segment, without the dot; "" when there is
     * none. A query string is ignored: "a/b.PNG?x=1" gives "PNG".
     */
    public static String getFileType(String path) {
        if (path == null) return "";
        String p = path;
        int q = p.indexOf('?');
        if (q >= 0) p = p.substring(0, q);
        int slash = p.lastIndexOf('/');
        String name = slash >= 0 ? p.substring(slash + 1) : p;
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }
}
