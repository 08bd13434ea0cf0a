package com.quaretia.graalworld;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
