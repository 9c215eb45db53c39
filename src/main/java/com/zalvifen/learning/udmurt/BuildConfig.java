package com.zalvifen.learning.udmurt;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalvifen.learning.udmurt";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "udmurt";
  public static final int VERSION_CODE = 2700;
  public static final String VERSION_NAME = "0.2.7";
  public static final boolean GOD_MODE = false;
}
