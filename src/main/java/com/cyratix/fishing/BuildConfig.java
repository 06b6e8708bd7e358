package com.cyratix.fishing;

/** Build settings the code reads. */
public final class BuildConfig {
    public static final String env = "dev";

    private BuildConfig() {
    }
}
