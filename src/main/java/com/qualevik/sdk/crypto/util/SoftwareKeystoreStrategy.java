/*
 * Offers the "Software" type and reports itself as supported on every device.
 */
package com.qualevik.sdk.crypto.util;

public class SoftwareKeystoreStrategy extends AbstractKeystoreStrategy {

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    protected String getKeystoreName() {
        return "Software";
    }
}
