/*
 * A registration page: getController asks the authenticator for its registration controller with
 * the key id, the extension bundle and the callback, and the capture fragment receives the same
 * key id under extra.key.
 */
package com.qualevik.fido.client.sdk.ui;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.authMan.ManagerRequest;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.sdk.authenticator.controller.CaptureControllerProtocol;

/**
 * A page that enrols the user and creates the new key of a registration.
 */
public class RegistrationPagedUIAuthenticator extends PagedUIAuthenticator {

    private final com.qualevik.sdk.authenticator.Authenticator.AuthenticatorCallback callback;
    private final String challenge;
    /**
     * The id of the key this registration creates; controller and fragment both get it, so they
     * work on the same key.
     */
    private final String keyId;

    public RegistrationPagedUIAuthenticator(Authenticator metadata, com.qualevik.sdk.authenticator.Authenticator authenticator,
                                            Bundle extras, com.qualevik.sdk.authenticator.Authenticator.AuthenticatorCallback callback,
                                            ManagerRequest request, String challenge, String keyId) {
        super(metadata, authenticator, extras, request);
        this.callback = callback;
        this.challenge = challenge;
        this.keyId = keyId;
    }

    @Override
    public CaptureControllerProtocol getController() throws Exception {
        return authenticator.getRegistrationController(keyId, extras, callback);
    }

    @Override
    protected boolean isRegistration() {
        return true;
    }

    @Override
    protected Bundle buildArguments() {
        // Starts from an empty bundle; getFragment then adds the shared entries, including
        // extra.registration set to true.
        Bundle arguments = new Bundle();
        arguments.putString("extra.key", keyId);
        return arguments;
    }
}
