package com.qualevik.fido.client.sdk.reg;

import com.qualevik.fido.client.sdk.authMan.AuthOperationBase;
import com.qualevik.fido.client.sdk.authMan.ManagerRequest;
import com.qualevik.fido.client.sdk.authMan.AuthTaskParams;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorBase;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorContext;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorEntry;
import com.qualevik.fido.client.sdk.authMan.RegistrationRequestHolder;
import com.qualevik.fido.client.sdk.core.Error;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for SDK registration operations.
 * Extends the AuthOperationBase class
 */
public abstract class RegistrationOperation<T extends AuthenticatorBase> extends AuthOperationBase implements AuthTaskParams {

    /**
     * One entry per requested AAID, in request order.
     */
    private List<RegistrationEntry<T>> authenticatorEntries = new ArrayList<>();
    private RegistrationRequestHolder session;
    private AuthTaskParamsItem callback;

    /**
     * Start the authentication procedure
     * @param authRequest the authentication request
     * @param session the registration session
     * @param callback the callback
     */
    @Override
    public void startAuthentication(ManagerRequest authRequest,
                                    RegistrationRequestHolder session,
                                    AuthTaskParamsItem callback) {



        // Every requested AAID needs a context; an empty array leaves the entry list empty.
        String[] aaidString = authRequest.getAaids();

        for (String aaid : aaidString) {

            AuthenticatorContext context;

            try {
                // The first context that fails aborts the whole start with UNEXPECTED_ERROR.
                context = createAuthenticatorContext(authRequest, aaid);
            } catch (Exception e) {
                callback.onError(Error.UNEXPECTED_ERROR);
                // On this early return the session, callback and request are not stored, and
                // entries built so far remain in the list.
                return;
            }

            AuthenticatorEntry authenticatorEntry = new RegistrationEntry<>();
            authenticatorEntry.context = context;
            ((List) authenticatorEntries).add(authenticatorEntry);

        }

        // Request, session and callback are stored only after every context was built.
        setAuthRequest(authRequest);

        this.session = session;
        this.callback = callback;

    }

    /**
     * Get the list of authenticator entries.
     * @return the authenticator entries
     */
    protected List<RegistrationEntry<T>> getAuthenticatorEntries() {
        return authenticatorEntries;
    }

    /**
     * Get the callback.
     * @return the callback
     */
    protected AuthTaskParamsItem getCallback() {
        return callback;
    }

    /**
     * Get the registration session.
     * @return the session
     */
    protected RegistrationRequestHolder getSession() {
        return session;
    }

}
