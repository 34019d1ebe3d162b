/*
 * Offers "SoftwareKeystore" only on API level 23 when CryptoSdk reports no hardware OS key
 * support, the exact complement of the hardware API 23 strategy.
 */
package com.qualevik.sdk.crypto.util;

import android.os.Build;

import com.qualevik.sdk.crypto.CryptoSdk;

public class Api23SoftwareKeystoreStrategy extends AbstractKeystoreStrategy {

    @Override
    public boolean isSupported() {
        return Build.VERSION.SDK_INT == 23 && !CryptoSdk.getInstance().isHardwareOsKeysSupported();
    }

    @Override
    protected String getKeystoreName() {
        return "SoftwareKeystore";
    }
}
