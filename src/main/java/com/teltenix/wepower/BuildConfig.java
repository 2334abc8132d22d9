package com.teltenix.wepower;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "lvbu.wang.new.lvbuforeignmobile";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "wepower_ch";
    public static final int VERSION_CODE = 50900;
    public static final String VERSION_NAME = "5.9.0";
}
