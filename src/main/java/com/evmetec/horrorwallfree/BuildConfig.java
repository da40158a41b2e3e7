package com.evmetec.horrorwallfree;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
