/*
 * Logs debug and error messages under one fixed tag; String.valueOf turns a null message into the
 * text "null", so Log never receives null.
 */
package com.torravik.library.common.utils;

import android.util.Log;

/**
 * Library log with one fixed tag.
 */
public final class Logger {

    public static final String TAG = "Torravik";

    private Logger() {
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void e(String message, Throwable throwable) {
        Log.e(TAG, String.valueOf(message), throwable);
    }
}
