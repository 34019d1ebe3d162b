/*
 * An authentication page: getController hands the allowed keys, the extension bundle and the
 * callback to the authenticator's authentication controller, and buildArguments gives the capture
 * fragment the same keys by id.
 */
package com.qualevik.fido.client.sdk.ui;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.authMan.ManagerRequest;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.sdk.authenticator.controller.CaptureControllerProtocol;

/**
 * A page that verifies the user for authentication with the keys the request may use.
 */
public class AuthenticationPagedUIAuthenticator extends PagedUIAuthenticator {

    private final com.qualevik.sdk.authenticator.Authenticator.AuthenticatorCallback callback;
    private final Bundle options;
    /**
     * The keys the user may authenticate with; their ids go into the fragment arguments in this
     * order.
     */
    private final com.qualevik.sdk.authenticator.Authenticator.KeyInfo[] keys;

    public AuthenticationPagedUIAuthenticator(Authenticator metadata, com.qualevik.sdk.authenticator.Authenticator authenticator,
                                              Bundle extras, com.qualevik.sdk.authenticator.Authenticator.AuthenticatorCallback callback,
                                              ManagerRequest request, Bundle options,
                                              com.qualevik.sdk.authenticator.Authenticator.KeyInfo[] keys) {
        super(metadata, authenticator, extras, request);
        this.callback = callback;
        this.options = options;
        this.keys = keys;
    }

    @Override
    public CaptureControllerProtocol getController() throws Exception {
        return authenticator.getAuthenticationController(keys, extras, callback);
    }

    @Override
    protected boolean isRegistration() {
        return false;
    }

    @Override
    protected Bundle buildArguments() {
        // The options bundle is copied, so adding the key ids does not change the caller's bundle;
        // null options start an empty one.
        Bundle arguments = options == null ? new Bundle() : new Bundle(options);
        String[] keyIds = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            keyIds[i] = keys[i].getKey();
        }
        // E.g. keys whose getKey values are "a" and "b" give extra.keys ["a", "b"];
        // PagedUIAuthenticator.getFragment then adds the shared entries on top.
        arguments.putStringArray("extra.keys", keyIds);
        return arguments;
    }
}
