/*
 * Adds the SDK status to an outgoing request's extensions, but only when the handler's
 * "com.qualevik.sdk.state" value parses as true.
 */
package com.qualevik.fido.client.sdk.state;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.authMan.AuthRequest;
import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;
import com.qualevik.fido.client.sdk.exts.ExtensionProvider;

/**
 * When the app asks for it ("com.qualevik.sdk.state" set to "true"), tells the server the SDK's
 * status: app and device identity, versions and environment.
 */
public class StateExtension implements ExtensionProvider {

    @Override
    public Bundle getBundle(AuthRequest authRequest) {
        // Boolean.parseBoolean accepts only "true", ignoring case. A missing key defaults to
        // "false".
        boolean enabled = Boolean.parseBoolean(ExtensionDispatcher.getHandler().getStringOrDefault("com.qualevik.sdk.state", "false"));
        if (!enabled) {
            // Null means this extension adds nothing to the request.
            return null;
        }
        Bundle status = new SdkStatusProvider().getStatus();
        Bundle bundle = new Bundle();
        for (String key : status.keySet()) {
            // Each status key gets the response prefix, so key k becomes
            // "com.qualevik.sdk.response.state.k". The values stay strings.
            bundle.putString("com.qualevik.sdk.response.state." + key, status.getString(key));
        }
        return bundle;
    }
}
