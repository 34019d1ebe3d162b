/*
 * Offers "SoftwareKeystoreAttested" when BuildChecks reports attestation support but CryptoSdk
 * reports no hardware OS key support.
 */
package com.qualevik.sdk.crypto.util;

import com.qualevik.sdk.crypto.CryptoSdk;

public class SoftwareAttestedKeystoreStrategy extends AbstractKeystoreStrategy {

    @Override
    public boolean isSupported() {
        return BuildChecks.isAttestationSupported() && !CryptoSdk.getInstance().isHardwareOsKeysSupported();
    }

    @Override
    protected String getKeystoreName() {
        return "SoftwareKeystoreAttested";
    }
}
