package com.RalnoRex.main_layouts;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
