/*
 * Adds a fixed SDK version string under com.qualevik.sdk.version to every request, ignoring the
 * request itself.
 */
package com.qualevik.fido.client.sdk.exts;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.authMan.AuthRequest;

public class VersionExtension implements ExtensionProvider {

    @Override
    public Bundle getBundle(AuthRequest request) {
        Bundle bundle = new Bundle();
        bundle.putString("com.qualevik.sdk.version", "4.4.108");
        return bundle;
    }
}
