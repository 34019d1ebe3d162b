/*
 * Copies the SDK's paged authenticators into its own list in order, then answers lookups by a
 * linear scan that returns the first match with its index, or null.
 */
package com.qualevik.fido.client.ixuaf;

import com.qualevik.fido.client.sdk.ui.PagedUIAuthenticator;
import com.qualevik.fido.client.sdk.ui.PagedUIAuthenticators;
import com.qualevik.fido.client.sdk.ui.UIHelper;
import com.qualevik.sdk.authenticator.Authenticator;

import java.util.ArrayList;
import java.util.List;

/**
 * The choice group of the paged authenticators the SDK made ready, and which of them (if any)
 * replaces an earlier one.
 */
public class AuthenticatorChoiceGroupImpl implements AuthenticatorChoiceGroup {

    /**
     * Filled only with PagedUIAuthenticator objects, which the lookups cast back;
     * getAuthenticators hands out this list itself, so anything else put in it makes those casts
     * fail.
     */
    private final List<HeadlessAuthenticator> authenticators = new ArrayList<>();
    /**
     * Stored and returned as given; no lookup reads it.
     */
    private final int updateIndex;

    public AuthenticatorChoiceGroupImpl(PagedUIAuthenticators pagedUIAuthenticators, int updateIndex) {
        for (PagedUIAuthenticator authenticator : pagedUIAuthenticators.getPagedUIAuthenticators()) {
            authenticators.add(authenticator);
        }
        this.updateIndex = updateIndex;
    }

    @Override
    public List<HeadlessAuthenticator> getAuthenticators() {
        return authenticators;
    }

    public int getUpdateIndex() {
        return updateIndex;
    }

    @Override
    public AuthenticatorWithIndex getAuthenticatorWithFactor(Authenticator.Factor factor) {
        // First match wins: in a list whose factors are X, Y, X, asking for X returns index 0.
        for (int i = 0; i < authenticators.size(); i++) {
            PagedUIAuthenticator authenticator = (PagedUIAuthenticator) authenticators.get(i);
            if (authenticator != null && UIHelper.getFactor(authenticator.metadata) == factor) {
                return new AuthenticatorWithIndex(authenticator, i);
            }
        }
        return null;
    }

    @Override
    public AuthenticatorWithIndex getAuthenticatorWithAaid(String aaid) {
        for (int i = 0; i < authenticators.size(); i++) {
            PagedUIAuthenticator authenticator = (PagedUIAuthenticator) authenticators.get(i);
            // Compared with equals on the authenticator's AAID, so a null argument never matches.
            if (authenticator != null && authenticator.metadata.getAaid().equals(aaid)) {
                return new AuthenticatorWithIndex(authenticator, i);
            }
        }
        return null;
    }

    @Override
    public boolean containsAaid(String aaid) {
        return getAuthenticatorWithAaid(aaid) != null;
    }
}
