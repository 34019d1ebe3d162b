package com.qualevik.fido.client.sdk.auth;

/**
 * The authentication's UI state; one is made for each authentication.
 */
public class AuthenticationUiHelper {
}
