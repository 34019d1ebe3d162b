/*
 * Holds the page array, whether the pages are for authentication, and, for an update, the index of
 * the single page to replace.
 */
package com.qualevik.fido.client.sdk.ui;

/**
 * The pages the SDK made ready for the app: all of them, or one page that replaces the page at an
 * index shown before.
 */
public class PagedUIAuthenticators {

    /**
     * Held as given, not copied.
     */
    private final PagedUIAuthenticator[] pagedUIAuthenticators;
    private final boolean authentication;
    private final boolean update;
    private final int updateIndex;

    public PagedUIAuthenticators(PagedUIAuthenticator[] pagedUIAuthenticators, boolean authentication) {
        // A full set of pages: no update and index -1.
        this(pagedUIAuthenticators, authentication, false, -1);
    }

    public PagedUIAuthenticators(PagedUIAuthenticator[] pagedUIAuthenticators, boolean authentication, boolean update, int updateIndex) {
        this.pagedUIAuthenticators = pagedUIAuthenticators;
        this.authentication = authentication;
        this.update = update;
        this.updateIndex = updateIndex;
    }

    public PagedUIAuthenticator[] getPagedUIAuthenticators() {
        return pagedUIAuthenticators;
    }

    public boolean isAuthentication() {
        return authentication;
    }

    /** The index of the page to replace, or -1 when these are all the pages. */
    public int getUpdateAuthenticatorIndex() {
        // The stored index counts only when update is set: update false with index 3 still gives
        // -1.
        return update ? updateIndex : -1;
    }
}
