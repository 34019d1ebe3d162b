/*
 * Offers "HardwareKeystoreAttested" when BuildChecks reports attestation support and CryptoSdk
 * reports hardware OS key support.
 */
package com.qualevik.sdk.crypto.util;

import com.qualevik.sdk.crypto.CryptoSdk;

public class HardwareAttestedKeystoreStrategy extends AbstractKeystoreStrategy {

    @Override
    public boolean isSupported() {
        return BuildChecks.isAttestationSupported() && CryptoSdk.getInstance().isHardwareOsKeysSupported();
    }

    @Override
    protected String getKeystoreName() {
        return "HardwareKeystoreAttested";
    }
}
