/*
 * Keeps one shared map from AAID to AuthenticatorContext. register fills it and clear empties it,
 * and callers look entries up by AAID or by an Authenticator's AAID. The map is created on the
 * first register call. Until then, and after clear, every query that reads the map returns null
 * rather than an empty result, and isEmbeddedOrAdos returns false. Type queries read the stored
 * context's AuthManager type, and record queries read its AuthenticatorBase.
 */
package com.qualevik.fido.client.sdk.discover;

import com.qualevik.fido.client.sdk.authMan.AuthManager.AuthManagerType;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorBase;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorContext;
import com.qualevik.fido.client.sdk.model.Authenticator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthenticatorRegistry {

    private static AuthenticatorRegistry instance = new AuthenticatorRegistry();
    /**
     * Keyed by the registered authenticator's AAID; null means nothing is registered, and callers
     * must handle that.
     */
    private Map<String, AuthenticatorContext> authenticators = null;

    private AuthenticatorRegistry() {
    }

    public static AuthenticatorRegistry getInstance() {
        if (instance == null) {
            synchronized (AuthenticatorRegistry.class) {
                if (instance == null) {
                    instance = new AuthenticatorRegistry();
                }
            }
        }
        return instance;
    }

    public AuthenticatorContext[] getAll() {
        // A null type means no filtering, so every registered context is returned.
        return getAllOfType(null);
    }

    public Authenticator[] getAuthenticators() {
        // Gives null, not an empty array, when nothing is registered; DiscoveryOperation and
        // UnsupportedCheckerImpl both test for that.
        if (authenticators == null) return null;
        Collection<AuthenticatorContext> contexts = authenticators.values();
        Authenticator[] regRecords = new Authenticator[contexts.size()];
        int i = 0;
        // The array follows HashMap iteration order, not registration order.
        for (AuthenticatorContext context : contexts) {
            regRecords[i] = context.getAuthenticatorBase().getAuthenticator();
            i++;
        }
        return regRecords;
    }

    public void clear() {
        authenticators = null;
    }

    public boolean isEmbeddedOrAdos(String aaid) {
        AuthManagerType type = getTypeOfAaid(aaid);
        // An unknown AAID yields a null type, so the answer is false.
        return type == AuthManagerType.Embedded || type == AuthManagerType.ADoS;
    }

    public AuthenticatorContext[] getAllOfType(AuthManagerType type) {
        if (authenticators == null) return null;
        Collection<AuthenticatorContext> contexts = authenticators.values();
        AuthenticatorContext[] contextArray;
        if (type == null) {
            contextArray = contexts.toArray(new AuthenticatorContext[contexts.size()]);
        } else {
            List<AuthenticatorContext> filteredContexts = new ArrayList<>();
            for (AuthenticatorContext context : contexts) {
                if (context.getAuthManager().getType() == type) {
                    filteredContexts.add(context);
                }
            }
            contextArray = filteredContexts.toArray(new AuthenticatorContext[filteredContexts.size()]);
        }
        return contextArray;
    }

    public AuthenticatorContext getByAaid(String aaid) {
        if (authenticators == null) return null;
        return authenticators.get(aaid);
    }

    public AuthManagerType getTypeOfAaid(String aaid) {
        AuthenticatorContext context = getByAaid(aaid);
        if (context == null) return null;
        return context.getAuthManager().getType();
    }

    public Authenticator getAuthenticatorByAaid(String aaid) {
        AuthenticatorContext context = getByAaid(aaid);
        if (context == null) return null;
        return context.getAuthenticatorBase().getAuthenticator();
    }

    public boolean isEmbeddedOrAdos(Authenticator authenticator) {
        return isEmbeddedOrAdos(authenticator.getAaid());
    }

    public AuthenticatorContext getByAuthenticator(Authenticator auth) {
        return getByAaid(auth.getAaid());
    }

    public AuthenticatorBase getRecord(String aaid) {
        AuthenticatorContext context = getByAaid(aaid);
        if (context == null) return null;
        return context.getAuthenticatorBase();
    }

    public AuthManagerType getTypeOf(Authenticator auth) {
        return getTypeOfAaid(auth.getAaid());
    }

    public void register(AuthenticatorContext context) {
        if (authenticators == null) {
            authenticators = new HashMap<>();
        }
        // Registering a second context whose authenticator has the same AAID replaces the first
        // one.
        authenticators.put(context.getAuthenticatorBase().getAuthenticator().getAaid(), context);
    }
}
