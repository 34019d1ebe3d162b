/*
 * Integer ids for bindable properties; _all at 0 stands for every property at once.
 */
package com.lantaren.lib.core;

public class BR {

    public static final int _all = 0;

    public static final int credentialType = 1;

    public static final int visibilityState = 2;

    public static final int vm = 3;

}
