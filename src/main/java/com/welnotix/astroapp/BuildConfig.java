package com.welnotix.astroapp;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.welnotix.astroapp";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 48;
    public static final String VERSION_NAME = "6.5";
}
