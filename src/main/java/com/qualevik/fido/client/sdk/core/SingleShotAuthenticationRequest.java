/*
 * A static factory for authentication requests built on the device that target one user's key on
 * one authenticator; the work itself is done by OfflineAuthenticationRequest.
 */
package com.qualevik.fido.client.sdk.core;

/**
 * Makes the authentication requests the app authenticates with on its own, without asking the
 * server for one first.
 */
public class SingleShotAuthenticationRequest {

    /**
     * A request the user's key on the authenticator with the AAID answers; it fails when the
     * user has no registration there.
     *
     * @param appId the AppID, or null for the app's facet ID
     */
    public static OfflineAuthenticationRequest createUserAuthWithAuthenticator(String appId, String username, String aaid) throws Exception {
        return new OfflineAuthenticationRequest(appId, username, aaid);
    }
}
