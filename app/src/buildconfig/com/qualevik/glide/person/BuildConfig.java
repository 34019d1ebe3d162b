package com.qualevik.glide.person;

/** The build's settings (written by the build from app/pom.xml, as Android's BuildConfig would be). */
public final class BuildConfig {
  public static final String FLAVOR = "@FLAVOR@";
  public static final boolean IS_HTTPS_ENABLED = @IS_HTTPS_ENABLED@;
  /** The backend's host[:port]; the property backend.host (runs and tests) points it elsewhere. */
  public static final String BACKEND_HOST = System.getProperty("backend.host", "@BACKEND_HOST@");
}
