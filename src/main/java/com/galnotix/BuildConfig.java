package com.galnotix;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.galnotix";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 72;
  public static final String VERSION_NAME = "8.3";
}
