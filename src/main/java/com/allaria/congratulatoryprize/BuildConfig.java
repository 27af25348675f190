package com.allaria.congratulatoryprize;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
