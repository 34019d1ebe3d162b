/*
 * Holds the AuthManager that handleResult delivers, so subclasses can reach it through getSession.
 * Until handleResult runs, getSession returns null.
 */
package com.qualevik.fido.client.sdk.dereg;

import com.qualevik.fido.client.sdk.auth.AuthManResultListener;
import com.qualevik.fido.client.sdk.authMan.AuthManager;
import com.qualevik.fido.client.sdk.authMan.SessionAware;

public abstract class BaseDeregistration implements SessionAware, AuthManResultListener {

    AuthManager session;

    public AuthManager getSession() {
        return session;
    }

    @Override
    public void handleResult(AuthManager authManager) {
        this.session = authManager;
    }
}
