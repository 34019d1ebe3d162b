package com.qualevik.fido.client.sdk.discover;

import com.qualevik.fido.client.sdk.model.Authenticator;

/**
 * Checks for authenticators that are not supported by the service.
 */
public interface UnsupportedChecker {

    /**
     * This method is used to return the Authenticators on this device whose AAIDs are
     * not in the given list of AAIDs supported by the service.
     *
     * @param supportedAaidList The AAID list
     * @return List of unsupported authenticators.
     */
    Authenticator[] checkForUnsupportedAuthenticators(String[] supportedAaidList);
}
