package com.ixvarex.flagdatabaselite;

public final class BuildConfig {

    public static final boolean DEBUG = true;
}
