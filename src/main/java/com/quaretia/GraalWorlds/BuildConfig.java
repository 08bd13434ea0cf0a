package com.quaretia.GraalWorlds;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
