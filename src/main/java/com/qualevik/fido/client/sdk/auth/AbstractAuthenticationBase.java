/*
 * Serves as the base for authentication processors. beginAuthentication builds one
 * AuthenticatorSession for each AAID the request allows, each holding an AuthenticatorContext from
 * createAuthenticatorContext, then calls initialise and stores the status and listener. Subclasses
 * reach that shared state through the protected getters after beginAuthentication returns.
 */
package com.qualevik.fido.client.sdk.auth;

import com.qualevik.fido.client.sdk.authMan.AuthOperationBase;
import com.qualevik.fido.client.sdk.authMan.ManagerRequest;
import com.qualevik.fido.client.sdk.authMan.AuthStatus;
import com.qualevik.fido.client.sdk.authMan.AuthenticationProcessor;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorBase;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorContext;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorEntry;
import com.qualevik.fido.client.sdk.core.Error;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractAuthenticationBase<T extends AuthenticatorBase>
        extends AuthOperationBase
        implements AuthenticationProcessor {

    private AuthenticationProcessor.AuthenticationListener callback;
    private AuthStatus authContext;
    /**
     * Sessions are added through a raw List cast because they are built as AuthenticatorEntry;
     * nothing here clears the list, so repeated beginAuthentication calls append to it.
     */
    private List<AuthenticatorSession<T>> entries = new ArrayList<>();


    @Override
    public void beginAuthentication(ManagerRequest ar, AuthStatus status,
                                    AuthenticationProcessor.AuthenticationListener callback) {

        // For each of the allowed AAIDs:
        for (String aaid : ar.getAaids()) {
            // create an AuthenticatorContext and add it to the list.
            // This will be used to hold a reference to the
            // authenticator
            AuthenticatorContext ctx = null;
            try {
                ctx = createAuthenticatorContext(ar, aaid);
            } catch (Exception e) {
                // The failure goes to the listener passed in, because the callback field is not
                // set yet; initialise is not called and sessions already added stay in the list.
                callback.onError(Error.UNEXPECTED_ERROR);
                return;
            }

            AuthenticatorEntry ae = new AuthenticatorSession<>();
            ae.context = ctx;
            ((List) entries).add(ae);
        }
        // Allow subclasses to perform any additional initialization
        initialise(ar);

        // Store context
        authContext = status;
        this.callback = callback;

    }

    protected AuthenticationProcessor.AuthenticationListener getCallback() {
        return callback;
    }

    protected AuthStatus getAuthContext() {
        return authContext;
    }

    protected List<AuthenticatorSession<T>> getEntries() {
        return entries;
    }
}
