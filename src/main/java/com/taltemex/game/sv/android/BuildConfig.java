package com.taltemex.game.sv.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.taltemex.game.sv.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  @Deprecated
  public static final String PACKAGE_NAME = "com.taltemex.game.sv.android";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "";
}
