/*
 * Walks the user through one page per position in the first policy set, each page offering single
 * authenticators that are still consistent with the picks on earlier pages. pageStates keeps one
 * PagedState per started page, and getState always returns the one at pageIndex, so the base
 * class's machinery runs on the current page. After the last page, the handler chosen on every
 * later page is merged into the first page's handler, and that merged handler drives extensions
 * and the final response.
 */
package com.qualevik.fido.client.sdk.auth;

import com.qualevik.fido.client.sdk.authMan.AuthStatus;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorListResult;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.exts.ExtensionRegistry;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.pagedui.PagedUiValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PagedAuthenticationFlow extends BaseAuthenticationFlow {

    /**
     * The single-authenticator sets shown on this page and the authenticator the user picked on
     * it.
     */
    private class PagedState extends FlowState {
        Authenticator[][] authenticatorSets;
        Authenticator selected;
    }

    /**
     * Entry i belongs to page i; a new entry is appended only when pageStates.size() equals
     * pageIndex, which keeps getState pointing at it.
     */
    private List<PagedState> pageStates = new ArrayList<>();

    /**
     * Index of the current page and also the number of pages already completed.
     */
    private int pageIndex;

    /**
     * Stays null until finalizeSelection, so until then getCurrentHandler falls back to the
     * current page's selection.
     */
    private AuthStatus currentHandler = null;

    /**
     * Example: policy {[A,B],[A,C]} with nothing selected gives A, B and C. With [A] selected it
     * gives B and C. With [A,B] selected, the first set is used up and adds NULL, while the second
     * set is rejected because B is not in it, so only NULL remains, which is cleared to an empty
     * array. Values come out in HashMap iteration order.
     */
    private Authenticator[] buildChoices(Authenticator[] selected) {

        Map<String, Authenticator> options = new HashMap<>();
        Authenticator[][] policySet = policy.getAuthenticatorSets();
        for (Authenticator[] authenticatorSet : policySet) {

            Authenticator[] filtered = excludeMatching(selected, authenticatorSet);
            // A null result means the set does not contain every earlier pick, so it offers
            // nothing.
            if (filtered != null) {
                if (filtered.length == 0) {
                    addChoice(null, options);
                } else {
                    for (Authenticator authenticator : filtered) {
                        addChoice(authenticator, options);
                    }
                }
            }
        }
        // Rejects a page where one set is already complete while another still needs
        // authenticators.
        if (!hasValidChoices(options)) {
            SdkLogger.error("Invalid policy for paged multiple choice UI.");
            throw new UafProcessingException(Error.PROTOCOL_ERROR);
        }
        // When every consistent set is complete, no choices are returned, which tells
        // startNextPage there is no further page.
        if (isNullOnly(options)) {
            options.clear();
        }
        return options.values().toArray(new Authenticator[options.size()]);
    }

    /**
     * Collects the picks from pages 0 to pageIndex - 1, so the first page has none.
     */
    private Authenticator[] collectSelectedAuthenticators() {
        Authenticator[] all = new Authenticator[pageIndex];
        for (int i = 0; i < pageIndex; i++) {
            all[i] = pageStates.get(i).selected;
        }
        return all;
    }

    /**
     * Each choice becomes a one-element set, so every page is a choice of single authenticators.
     */
    private Authenticator[][] buildAuthenticatorSets() {
        Authenticator[] all = buildChoices(collectSelectedAuthenticators());

        // Convert them to an array of single-authenticator sets
        Authenticator[][] choices = new Authenticator[all.length][];
        for (int i = 0; i < all.length; i++) {
            choices[i] = new Authenticator[1];
            choices[i][0] = all[i];
        }
        return choices;
    }

    /**
     * Merge order follows page order, and every page must have a valid selectedIndex.
     */
    private void finalizeSelection() {

        // using the handler chosen on the first page as the 'master'.
        PagedState state1 = pageStates.get(0);
        // Setting currentHandler here makes getCurrentHandler return the merged handler for
        // applyExtensions and buildResponseMessage.
        currentHandler = state1.handlers[state1.selectedIndex];

        for (int i = 1; i < pageStates.size(); i++) {
            PagedState stateX = pageStates.get(i);
            currentHandler.merge(stateX.handlers[stateX.selectedIndex]);
        }
    }

    /**
     * Returns false without adding a page when no choices remain.
     */
    private boolean startNextPage() {

        Authenticator[][] nextAuthenticatorSets = buildAuthenticatorSets();

        if (nextAuthenticatorSets.length == 0) {
            return false;
        } else {
            // The new state lands at position pageIndex, so getAllAuthenticatorSets passes this
            // page's sets to the listener.
            PagedState newState = new PagedState();
            newState.authenticatorSets = nextAuthenticatorSets;
            pageStates.add(newState);
            authManager.listener.chooseAuthenticator(getAllAuthenticatorSets(), this);
            return true;
        }
    }

    /**
     * Each page takes one result: done is set first, so repeats on the same page are ignored.
     * UafProcessingException, for example from buildChoices, is reported with its own error, and
     * anything else ends in UNEXPECTED_ERROR.
     */
    @Override
    public void onAuthenticatorResult(int index, AuthenticatorListResult<AuthenticatorSession> filteredResult) {
        if (!getState().done) {
            getState().done = true;
            try {
                // If no set matches, the index is -1 and the handler lookup below throws, which
                // ends in UNEXPECTED_ERROR.
                getState().selectedIndex = findMatchingSet(filteredResult.getItems().toArray(new AuthenticatorSession[filteredResult.getItems().size()]));
                getState().selected = filteredResult.getItems().get(0).context.getAuthenticatorData().getAuthenticator();
                getCurrentHandler().results.add(filteredResult);

                // Runs before pageIndex advances, so it releases the handlers of the page just
                // completed.
                releaseAuthManager();

                pageIndex++;
                // The number of pages equals the size of the first policy set; for example, a
                // first set of 2 gives pages 0 and 1, then finalisation.
                if (pageIndex < policy.getAuthenticatorSets()[0].length) {
                    startNextPage();
                } else {
                    finalizeSelection();
                    ExtensionRegistry.getManager().applyExtensions(getCurrentHandler());
                    finishAuthentication();
                }
            } catch (UafProcessingException upe) {
                SdkLogger.error("Exception thrown while attempting to process policy filter result. Error: [" + upe.getError() + "]");
                notifyAuthenticationFailed(upe.getError(), callback);
            } catch (Exception e) {
                SdkLogger.error("Exception thrown while attempting to complete authentication.");
                SdkLogger.error(SdkLogger.stackTraceToString(e));
                onError(Error.UNEXPECTED_ERROR);
            }
        }
    }

    /**
     * Releases only the current page's handlers.
     */
    @Override
    protected void releaseAuthManager() {
        if (pageStates != null && getState().handlers != null) {
            for (AuthStatus status : getState().handlers) {
                status.release();
            }
        }
    }

    /**
     * Group sizes are validated first; the first page is built with no earlier picks, so every
     * aaid in the policy is offered.
     */
    @Override
    protected void selectAuthenticatorSet() {

        PagedUiValidator.validateGroupSizes(policy);

        pageIndex = 0;
        startNextPage();
    }

    @Override
    protected AuthStatus getCurrentHandler() {
        return currentHandler == null ? super.getCurrentHandler() : currentHandler;
    }

    /**
     * pageIndex must refer to an entry that already exists in pageStates.
     */
    @Override
    protected PagedAuthenticationFlow.PagedState getState() {
        return pageStates.get(pageIndex);
    }

    /**
     * The base class validates choices and builds handlers from these per-page sets instead of the
     * policy's sets.
     */
    @Override
    protected Authenticator[][] getAllAuthenticatorSets() {
        return getState().authenticatorSets;
    }

    /**
     * Only the last page builds transaction requests; with a first set of 3, this holds only at
     * pageIndex 2 and only when the request carries a transaction.
     */
    @Override
    protected boolean isTransaction() {
        return pageIndex == policy.getAuthenticatorSets()[0].length - 1 &&
                super.isTransaction();
    }

    /**
     * Passes the assertion straight to the callback's onUafAuthenticationComplete.
     */
    @Override
    protected void notifyAuthenticationComplete(String assertion, AuthenticationUiListener callback) {
        callback.onUafAuthenticationComplete(assertion);
    }

    /**
     * Returns the authenticators of value whose aaid is not in excluded, or null when some
     * excluded aaid is missing from value. For example, excluded [A] and value [A, C] give [C],
     * while excluded [B] and value [A, C] give null.
     */
    private Authenticator[] excludeMatching(Authenticator[] excluded, Authenticator[] value) {
        List<Authenticator> filtered = new ArrayList<>();
        // Starts true, so an empty excluded array keeps it true.
        boolean found = true;
        for (Authenticator pick : excluded) {
            found &= containsAaid(pick, value);
        }
        for (Authenticator authenticator : value) {
            if (!containsAaid(authenticator, excluded)) {
                filtered.add(authenticator);
            }
        }
        // With nothing excluded, a full copy of value is returned.
        return found || excluded.length == 0 ? filtered.toArray(new Authenticator[filtered.size()]) : null;
    }

    /**
     * NULL is allowed only as the sole option.
     */
    private boolean hasValidChoices(Map<String, Authenticator> options) {
        return options.size() <= 1 || !options.containsKey("NULL");
    }

    private boolean containsAaid(Authenticator authenticator, Authenticator[] authenticators) {
        for (Authenticator selectedAuthenticator : authenticators) {
            if (selectedAuthenticator.getAaid().equals(authenticator.getAaid())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null authenticator is stored under the NULL key; putChoice keeps the first value for a
     * key, so duplicate aaids collapse to one choice.
     */
    private void addChoice(Authenticator authenticator, Map<String, Authenticator> options) {
        if (authenticator == null) {
            putChoice("NULL", null, options);
        } else {
            putChoice(authenticator.getAaid(), authenticator, options);
        }
    }

    private void putChoice(String key, Authenticator value, Map<String, Authenticator> options) {
        if (!options.containsKey(key)) {
            options.put(key, value);
        }
    }

    private boolean isNullOnly(Map<String, Authenticator> options) {
        return options.size() == 1 && options.containsKey("NULL");
    }
}
