package com.qualevik.fido.client.ixuaf;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.qualevik.fido.client.ixuaf";
  public static final String BUILD_TYPE = "release";
  public static final int APP_VERSION_MAJOR = 4;
  public static final int APP_VERSION_MINOR = 4;
}
