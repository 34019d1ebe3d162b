/*
 * Static checks of the running API level. Each ...OrHigher method gives the same answer as its
 * ...OrAbove twin.
 */
package com.qualevik.sdk.crypto.util;

import android.os.Build;

import com.qualevik.sdk.crypto.CryptoSdk;

/**
 * Platform checks that decide which key store methods can be offered.
 */
public class BuildChecks {

    public static boolean isMarshmallowOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isMarshmallowOrHigher() {
        return isMarshmallowOrAbove();
    }

    public static boolean isNougatOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isNougatOrHigher() {
        return isNougatOrAbove();
    }

    /**
     * The Android key store exists from API 18.
     */
    public static boolean isKeystoreSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    /**
     * Key attestation needs Android N and a key store that generated an attested key when the
     * crypto SDK was initialized.
     */
    public static boolean isAttestationSupported() {
        // The && short-circuits, so below Android N CryptoSdk.getInstance is never called.
        return isNougatOrAbove() && CryptoSdk.getInstance().isKeyAttestationSupported();
    }
}
