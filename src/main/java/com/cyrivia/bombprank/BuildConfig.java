package com.cyrivia.bombprank;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.cyrivia.bombprank";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 50;

  public static final String VERSION_NAME = "50.0";
}
