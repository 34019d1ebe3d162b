/*
 * Clears the read and write URI grant flags on an intent in place and keeps all its other flags.
 */
package com.qualevik.fido.client.sdk.uaf.client;

import android.content.Intent;

/**
 * Makes an intent to a native UAF client safe to send: it carries no URI permissions.
 */
public class IntentPreparer {

    public static void prepare(Intent intent) {
        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
    }
}
