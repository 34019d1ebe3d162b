/*
 * Stores the licence string the app passes in and answers the licence check, which returns the
 * not-verified error whatever was supplied; getLicense hands the text back as UTF-8 bytes.
 */
package com.qualevik.fido.client.sdk.init;

import android.content.Context;

import com.qualevik.fido.client.sdk.core.Error;

import java.nio.charset.StandardCharsets;

/**
 * The licence the app supplied ("com.qualevik.sdk.license"). Verifying it needs the SDK maker's key, which this
 * build does not have and does not make: no licence is verified here, so the check stays in force and refuses.
 */
public class InitConfig {

    private final String license;

    public InitConfig(Context context, String license) {
        this.license = license;
    }

    public Error checkLicense() {
        return Error.LICENSE_NOT_VERIFIED;
    }

    /** The licence text, empty when none was supplied. */
    public byte[] getLicense() {
        // A null licence gives a fresh zero-length array rather than null, so callers can use the
        // result without a null check.
        return license == null ? new byte[0] : license.getBytes(StandardCharsets.UTF_8);
    }
}
