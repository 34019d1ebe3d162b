package com.qualevik.sdk.authenticator.controller;

/**
 * Identifies an authenticator instance and the authenticator it belongs to.
 */
public interface AuthenticationInstance {

    /**
     * ID of Authenticator this identifier instance is associated with.
     */
    String getAuthenticatorId();
    /**
     * ID of identifier instance
     */
    String getInstanceId();
}
