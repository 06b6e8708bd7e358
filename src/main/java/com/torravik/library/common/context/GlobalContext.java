package com.torravik.library.common.context;

import android.app.Application;
import android.content.Context;

/**
 * Holds the Application so library code can reach a Context anywhere. Set once in
 * Application.onCreate.
 */
public final class GlobalContext {

    private static Application sApplication;

    private GlobalContext() {
    }

    public static void onCreate(Application application) {
        sApplication = application;
    }

    /** Throws until onCreate has run. */
    public static Context getInstance() {
        if (sApplication == null) {
            throw new IllegalStateException("GlobalContext.onCreate has not been called");
        }
        return sApplication;
    }
}
