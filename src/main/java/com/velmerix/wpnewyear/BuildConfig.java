package com.velmerix.wpnewyear;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
