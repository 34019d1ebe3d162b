/*
 * getBundle collects the lock state of every authenticator named by the request's manager
 * requests, keyed by AAID. It returns nothing unless setEnabled(true) was called first.
 */
package com.qualevik.fido.client.sdk.state;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.authMan.AuthRequest;
import com.qualevik.fido.client.sdk.authMan.ManagerRequest;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorBase;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorData;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.exts.ExtensionProvider;

/**
 * Tells the server the lock state of each embedded authenticator taking part in the request.
 */
public class AuthenticatorStateExtension implements ExtensionProvider {

    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Bundle getBundle(AuthRequest authRequest) {
        // A missing request or request list counts the same as being disabled.
        if (!enabled || authRequest == null || authRequest.requests == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        for (Object request : authRequest.requests) {
            // Each element of requests must be a ManagerRequest, or a ClassCastException is thrown
            // here.
            for (String aaid : ((ManagerRequest) request).getAaids()) {
                AuthenticatorBase record = AuthenticatorRegistry.getInstance().getRecord(aaid);
                if (record instanceof AuthenticatorData) {
                    // For an AAID X the key is "com.qualevik.sdk.response.state.X". The value is
                    // String.valueOf of the lock state, and a repeated AAID overwrites the same
                    // key.
                    bundle.putString("com.qualevik.sdk.response.state." + aaid,
                            String.valueOf(((AuthenticatorData) record).getInternalAuthenticator().getLockState()));
                }
            }
        }
        // An empty bundle becomes null, so being disabled, having no requests and having no
        // matching records all look the same to the caller.
        return bundle.isEmpty() ? null : bundle;
    }
}
