/*
 * Holds what every manager operation works from: the manager that created it and the request
 * naming the AAIDs chosen there. Subclasses override authenticate or startAuthentication; the base
 * rejects both, so an operation used for the wrong kind fails at once. The manager accessors
 * assume bind has run.
 */
package com.qualevik.fido.client.sdk.authMan;

import com.qualevik.fido.client.sdk.authMan.callback.AuthFailure;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IUafCancellableClientOperation;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;

import java.util.Map;

/**
 * Base of every operation a manager runs for one request: it knows its manager and the request
 * (the AAIDs of that manager the user chose).
 */
public abstract class AuthOperationBase implements IUafCancellableClientOperation {

    private AuthManager manager;
    private ManagerRequest authRequest;

    /**
     * Package-private, so only managers in this package can bind; until then the manager is null
     * and getType or getAuthenticators fail.
     */
    void bind(AuthManager manager, ManagerRequest authRequest) {
        this.manager = manager;
        this.authRequest = authRequest;
    }

    public AuthManager.AuthManagerType getType() {
        return manager.getType();
    }

    public AuthManager getAuthOperation() {
        return manager;
    }

    public AsmAuthSession getAsmSession() {
        // The cast fails with ClassCastException unless the bound manager is an AsmAuthSession.
        return (AsmAuthSession) manager;
    }

    public AuthContext getAuthenticatorEntry() {
        // Likewise, this cast needs the bound manager to be an AuthContext.
        return (AuthContext) manager;
    }

    public AuthenticatorContext[] getAuthenticators() {
        return manager.getAuthenticatorEntries();
    }

    protected void setAuthRequest(ManagerRequest authRequest) {
        this.authRequest = authRequest;
    }

    public ManagerRequest getAuthRequest() {
        return authRequest;
    }

    protected String[] getAaids() {
        // Reads the request each call, so a later setAuthRequest changes the AAIDs used.
        return authRequest.getAaids();
    }

    protected Map<String, String> getInstanceIds() {
        return authRequest.getInstanceIds();
    }

    /** Called once the entries of a request are built; subclasses prepare their own state. */
    protected void initialise(ManagerRequest request) {
    }

    /** The registry entry of one AAID of the request; an AAID its manager does not offer fails. */
    protected AuthenticatorContext createAuthenticatorContext(ManagerRequest request, String aaid) throws Exception {
        // Looks up the request's own manager, not the bound one, so the two must agree for the
        // result to be meaningful.
        AuthenticatorContext context = request.getManager().findAuthenticator(aaid);
        if (context == null) {
            throw new UafProcessingException(Error.NO_SUITABLE_AUTHENTICATOR);
        }
        return context;
    }

    /** Operations whose UI is another app's cannot cancel it; they override this when they can. */
    @Override
    public void cancelAuthenticationUI() {
    }

    /** Runs an authentication; only authentication operations support it. */
    public void authenticate(ManagerRequest request, AuthStatus status, AuthenticationProcessor.AuthenticationListener listener) {
        // Registration operations keep this, so passing one to the authentication flow throws.
        throw new UnsupportedOperationException("Not an authentication operation");
    }

    /** Runs a registration; only registration operations support it. */
    public void startAuthentication(ManagerRequest request, RegistrationRequestHolder session, AuthTaskParams.AuthTaskParamsItem callback) {
        // Authentication operations keep this, so passing one to the registration flow throws.
        throw new UnsupportedOperationException("Not a registration operation");
    }

    public void start(ManagerRequest request, RegistrationRequestHolder session, AuthTaskParams.AuthTaskParamsItem callback) {
        // start is only another name for startAuthentication.
        startAuthentication(request, session, callback);
    }

    /** Undoes a registration this operation made; the failure callback is told when done. */
    public void abortRegistration(int code, String message, AuthFailure callback) {
        // By default nothing is undone: the failure callback is called at once with null.
        callback.onFailure(null);
    }
}
