/*
 * Returns each registered authenticator whose AAID is absent from the given list, once the SDK is
 * ready.
 */
package com.qualevik.fido.client.sdk.discover;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.model.Authenticator;

import java.util.ArrayList;
import java.util.List;

/**
 * An implementation of the UnsupportedChecker interface.
 */
public class UnsupportedCheckerImpl implements UnsupportedChecker {

    private boolean containsAaid(Authenticator authenticator, String[] aaids) {
        boolean contains = false;
        // Matches by exact, case-sensitive String.equals against each entry in turn.
        for (String aaid : aaids) {
            if (authenticator.getAaid().equals(aaid)) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    @Override
    public Authenticator[] checkForUnsupportedAuthenticators(String[] aaids) {
        if (!SdkContext.getInstance().isReady()) {
            throw new UafProcessingException(Error.SDK_NOT_INITIALISED);
        }
        // A null list counts as empty, so every registered authenticator is reported as
        // unsupported.
        if (aaids == null) {
            aaids = new String[0];
        }
        List<Authenticator> unsupportedAuthenticators = new ArrayList<>();
        // With nothing registered, the result is an empty array, never null.
        if (AuthenticatorRegistry.getInstance().getAuthenticators() != null) {
            for (Authenticator authenticator : AuthenticatorRegistry.getInstance().getAuthenticators()) {
                if (!containsAaid(authenticator, aaids)) {
                    unsupportedAuthenticators.add(authenticator);
                }
            }
        }
        return unsupportedAuthenticators.toArray(new Authenticator[unsupportedAuthenticators.size()]);
    }
}
