/*
 * Contract for building an authenticator status Bundle from an AuthStatus; the implementations
 * here may return null.
 */
package com.qualevik.fido.client.sdk.state;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.authMan.AuthStatus;

public interface StatusProvider {
    public Bundle getAuthenticatorStatus(AuthStatus authStatus);
}
