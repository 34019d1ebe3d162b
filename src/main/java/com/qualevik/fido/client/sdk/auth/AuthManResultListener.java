/*
 * Declares a single callback that hands an AuthManager to whoever implements it.
 */
package com.qualevik.fido.client.sdk.auth;

import com.qualevik.fido.client.sdk.authMan.AuthManager;

public interface AuthManResultListener {
    void handleResult(AuthManager am);
}
