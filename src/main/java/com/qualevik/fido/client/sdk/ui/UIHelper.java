/*
 * Maps an AAID to its UAF authenticator description through the shared AuthenticatorRegistry, and
 * a description to the factor of the authenticator behind it.
 */
package com.qualevik.fido.client.sdk.ui;

import com.qualevik.fido.client.sdk.authMan.AuthenticatorBase;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorData;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.model.Authenticator;

/**
 * Looks up what the UI shows of an authenticator.
 */
public class UIHelper {

    public static Authenticator getAuthenticator(String aaid) {
        return AuthenticatorRegistry.getInstance().getAuthenticatorByAaid(aaid);
    }

    /**
     * The factor of an authenticator embedded in the app; null for an unknown authenticator or one
     * reached through an external ASM or client.
     */
    public static com.qualevik.sdk.authenticator.Authenticator.Factor getFactor(Authenticator authenticator) {
        if (authenticator == null) {
            return null;
        }
        AuthenticatorBase record = AuthenticatorRegistry.getInstance().getRecord(authenticator.getAaid());
        // Only AuthenticatorData records carry an internal authenticator; any other record type,
        // or no record for the AAID, falls through to null.
        if (record instanceof AuthenticatorData) {
            return ((AuthenticatorData) record).getInternalAuthenticator().getFactor();
        }
        return null;
    }
}
