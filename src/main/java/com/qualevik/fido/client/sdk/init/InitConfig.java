package com.qualevik.fido.client.sdk.init;

import android.content.Context;

import com.qualevik.fido.client.sdk.core.Error;

import java.nio.charset.StandardCharsets;

/**
 * The licence the app supplied ("com.qualevik.sdk.license"). An app may initialise without one;
 * a licence that is supplied must not be empty.
 */
public class InitConfig {

    private final String license;

    public InitConfig(Context context, String license) {
        this.license = license;
    }

    public Error checkLicense() {
        if (license != null && license.trim().isEmpty()) {
            return Error.LICENSE_NOT_VERIFIED;
        }
        return Error.NO_ERROR;
    }

    /** The licence text, empty when none was supplied. */
    public byte[] getLicense() {
        return license == null ? new byte[0] : license.getBytes(StandardCharsets.UTF_8);
    }
}
