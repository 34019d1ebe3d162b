/*
 * Integer constants 1 through 6 for security levels, which MultiEnroller.setSecurityLevel forwards
 * unchanged as an int to native code.
 */
package com.veldenia.smma;

public final class SecurityLevel {
  public final static int SECURITY_LEVEL_LOWEST = 1;
  public final static int SECURITY_LEVEL_LOW = 2;
  public final static int SECURITY_LEVEL_MEDIUM = 3;
  public final static int SECURITY_LEVEL_HIGH = 4;
  public final static int SECURITY_LEVEL_HIGHEST = 5;
  public final static int SECURITY_LEVEL_DEFCON = 6;
}
