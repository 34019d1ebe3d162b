/*
 * Wraps one request's per-authenticator results in a list copied at construction.
 */
package com.qualevik.fido.client.sdk.authMan;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries one request produced, in AAID order.
 */
public class AuthenticatorListResult<T> {

    private final List<T> items;

    public AuthenticatorListResult(List<? extends T> items) {
        // Later changes to the list passed in do not show here; a null list throws
        // NullPointerException.
        this.items = new ArrayList<T>(items);
    }

    /**
     * Returns the internal list itself, as the aliases below do, so a change made through any of
     * them changes this result.
     */
    public List<T> getItems() {
        return items;
    }

    public List<T> getSessions() {
        return items;
    }

    public List<T> getEntries() {
        return items;
    }

    public List<T> getResults() {
        return items;
    }
}
