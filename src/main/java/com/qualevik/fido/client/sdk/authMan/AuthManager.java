/*
 * Holds the authenticators of one manager and creates the operations for its requests. add
 * registers each authenticator both here and in the global AuthenticatorRegistry, and
 * findAuthenticator looks it up again by AAID. Embedded and ADoS managers use the defaults below,
 * choosing by type; AsmAuthSession and AuthContext override the factory methods for external ASMs
 * and clients. Deregistration builds a fresh operation and bound manager on each call.
 */
package com.qualevik.fido.client.sdk.authMan;

import com.qualevik.fido.client.sdk.auth.AdosAuthentication;
import com.qualevik.fido.client.sdk.auth.LocalAuthenticationTask;
import com.qualevik.fido.client.sdk.dereg.AuthenticatorDeregistration;
import com.qualevik.fido.client.sdk.dereg.BaseDeregistration;
import com.qualevik.fido.client.sdk.reg.AdosRegistrationHandler;
import com.qualevik.fido.client.sdk.reg.AuthenticatorRegistrationTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs UAF operations on one kind of authenticator: those embedded in the app (com.qualevik.sdk),
 * ADoS authenticators, or an external ASM or UAF client (see the subclasses). Each manager knows
 * the authenticators it offers and creates the registration, authentication and deregistration
 * operations for them.
 */
public class AuthManager {

    public enum AuthManagerType { Embedded, ADoS, ClientWithIntentInterface, AsmWithIntentInterface }

    private final AuthManagerType type;
    /**
     * The name is the only identifier: getId, getIdentifier and getClientId all return it.
     */
    private final String name;
    /**
     * Kept in insertion order, so lookups and entry arrays follow the order of add calls.
     */
    private final List<AuthenticatorContext> authenticators = new ArrayList<>();

    public AuthManager(AuthManagerType type, String name) {
        this.type = type;
        this.name = name;
    }

    public AuthManagerType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return name;
    }

    public String getIdentifier() {
        return name;
    }

    public String getClientId() {
        return name;
    }

    /** Adds an authenticator to this manager and to the registry. */
    public AuthenticatorContext add(AuthenticatorBase authenticator) {
        AuthenticatorContext context = new AuthenticatorContext(authenticator, this);
        authenticators.add(context);
        // Registering here means every authenticator a manager offers is also visible globally,
        // without a separate step.
        com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry.getInstance().register(context);
        return context;
    }

    public AuthenticatorContext findAuthenticator(String aaid) {
        for (AuthenticatorContext context : authenticators) {
            // The first entry with an equal AAID wins; null is returned when none matches.
            if (context.getAuthenticatorBase().getAuthenticator().getAaid().equals(aaid)) {
                return context;
            }
        }
        return null;
    }

    public AuthenticatorContext getAuthenticator(String aaid) {
        return findAuthenticator(aaid);
    }

    public AuthenticatorContext[] getAuthenticatorEntries() {
        // A new array each call, so callers cannot change this manager's list through it.
        return authenticators.toArray(new AuthenticatorContext[0]);
    }

    public AuthenticatorContext[] getAppSessions() {
        return getAuthenticatorEntries();
    }

    /** A new authentication operation for one request of this manager. */
    protected AuthOperationBase createAuthentication() {
        // Only the ADoS type gets the ADoS operation; Embedded and any type whose subclass does
        // not override get the local task.
        return type == AuthManagerType.ADoS ? new AdosAuthentication() : new LocalAuthenticationTask();
    }

    /** A new registration operation for one request of this manager. */
    protected AuthOperationBase createRegistration() {
        // Same split as createAuthentication: ADoS managers get the ADoS handler.
        return type == AuthManagerType.ADoS ? new AdosRegistrationHandler() : new AuthenticatorRegistrationTask();
    }

    protected BaseDeregistration createDeregistration() {
        return new AuthenticatorDeregistration();
    }

    /**
     * Deregisters the keys the request names from this manager's authenticators; the callback is
     * told once that is done.
     */
    public void deregister(DeregistrationAuthRequest request, SessionAware.AuthCallback callback) {
        BaseDeregistration deregistration = createDeregistration();
        // The deregistration is handed this manager before it runs the request.
        deregistration.handleResult(this);
        deregistration.deregister(request, callback);
    }
}
