/*
 * Offers "HardwareOS" whenever CryptoSdk reports hardware OS key support, with no API level or
 * attestation check.
 */
package com.qualevik.sdk.crypto.util;

import com.qualevik.sdk.crypto.CryptoSdk;

public class HardwareOsKeystoreStrategy extends AbstractKeystoreStrategy {

    @Override
    public boolean isSupported() {
        return CryptoSdk.getInstance().isHardwareOsKeysSupported();
    }

    @Override
    protected String getKeystoreName() {
        return "HardwareOS";
    }
}
