/*
 * Offers the "HardwareKeystore" type only on API level 23, and only when CryptoSdk reports
 * hardware OS key support; the software API 23 strategy covers the opposite case.
 */
package com.qualevik.sdk.crypto.util;

import android.os.Build;

import com.qualevik.sdk.crypto.CryptoSdk;

public class Api23HardwareKeystoreStrategy extends AbstractKeystoreStrategy {

    @Override
    public boolean isSupported() {
        return Build.VERSION.SDK_INT == 23 && CryptoSdk.getInstance().isHardwareOsKeysSupported();
    }

    @Override
    protected String getKeystoreName() {
        return "HardwareKeystore";
    }
}
