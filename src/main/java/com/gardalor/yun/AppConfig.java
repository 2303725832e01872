/*
 * Build constants as static final literals; javac inlines them, so any change needs reading
 * classes recompiled.
 */
package com.gardalor.yun;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.gardalor.yun";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 31;
  public static final String VERSION_NAME = "1.7.0";
}
