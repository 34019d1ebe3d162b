/*
 * Offers "SoftwareNoKeystore" only when BuildChecks reports that the platform keystore is not
 * supported.
 */
package com.qualevik.sdk.crypto.util;

public class SoftwareNoKeystoreStrategy extends AbstractKeystoreStrategy {

    @Override
    public boolean isSupported() {
        return !BuildChecks.isKeystoreSupported();
    }

    @Override
    protected String getKeystoreName() {
        return "SoftwareNoKeystore";
    }
}
