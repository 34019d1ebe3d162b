/*
 * selectAuthenticatorSet validates the policy and hands its authenticator sets to the listener,
 * which answers through one of the onChooseAuthenticatorComplete methods. setAuthenticatorSets
 * stores the chosen sets, generates SDK extensions once, then initPages builds one AuthStatus
 * handler per set and starts authenticating each one. UI authenticators reported per page are
 * gathered in the shared FlowState and passed to the listener together. Results for a set are
 * collected until its handler has one per request; then extensions are applied and the response
 * JSON is built from that handler.
 */
package com.qualevik.fido.client.sdk.auth;

import com.qualevik.fido.client.sdk.authMan.ManagerRequest;
import com.qualevik.fido.client.sdk.authMan.AuthStatus;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorEntry;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorListResult;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.exts.ErrorCallback;
import com.qualevik.fido.client.sdk.exts.ExtensionRegistry;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.AuthenticationResponse;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.AuthenticatorSignAssertion;
import com.qualevik.fido.client.sdk.pagedui.PagedUiValidator;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.fido.client.sdk.ui.AuthenticationPagedUIAuthenticator;
import com.qualevik.fido.client.sdk.ui.PagedUIAuthenticator;
import com.qualevik.fido.client.sdk.ui.PagedUIAuthenticators;

import java.util.ArrayList;
import java.util.List;

/**
 * Authentication flow that lets the user choose among authenticator sets and collects the resulting
 * sign assertions into the authentication response message.
 */
class BaseAuthenticationFlow extends AuthenticationController {

    /**
     * Per-flow bookkeeping. handlers and uiAuthenticators are indexed by position in
     * authenticatorSets, filledCount counts pages that reported a UI authenticator, done stops
     * later results from being processed, and selectedIndex is the set whose result arrived last
     * (0 until one does).
     */
    protected class FlowState {
        AuthStatus[] handlers;
        AuthenticationPagedUIAuthenticator[] uiAuthenticators;
        volatile int filledCount;
        volatile boolean done;
        int selectedIndex;
    }

    /**
     * Returned by getState here; a subclass that overrides getState supplies its own state objects
     * instead.
     */
    private FlowState state = new FlowState();

    /**
     * Sets chosen by the listener; their positions line up with the handlers and uiAuthenticators
     * arrays built from them.
     */
    private Authenticator[][] authenticatorSets;

    /**
     * Set only after generateExtensions reports success, so later calls to setAuthenticatorSets go
     * straight to initPages.
     */
    private boolean sdkExtensionsReady = false;

    /**
     * Resets the counters and sizes both arrays to the number of chosen sets, so with 3 sets pages
     * 0, 1 and 2 are started in that order. Any failure is reported through
     * notifyAuthenticationFailed, using the exception's own error for UafProcessingException and
     * UNEXPECTED_ERROR otherwise.
     */
    private void initPages() {
        try {
            FlowState flowState = getState();
            flowState.filledCount = 0;
            flowState.done = false;

            int size = authenticatorSets.length;
            flowState.handlers = new AuthStatus[size];
            flowState.uiAuthenticators = new AuthenticationPagedUIAuthenticator[size];
            // Requests become transaction operations only when isTransaction holds, which the
            // paged subclass limits to its last page.
            ManagerRequest.OperationType operationType = ManagerRequest.OperationType.NonTransactionOperation;
            if (isTransaction()) {
                operationType = ManagerRequest.OperationType.TransactionOperation;
            }
            // The results list is presized to the request count. The RequestProcessor is prepared
            // with the handler's requests before the page starts.
            for (int i = 0; i < size; i++) {
                AuthStatus handler = new AuthStatus(authManager);
                handler.requests = ManagerRequest.fromAuthenticators(authenticatorSets[i], operationType);
                handler.results = new ArrayList<>(handler.requests.size());
                handler.index = i;
                handler.requestProcessor = new RequestProcessor();
                handler.requestProcessor.prepare(handler.requests, handler);
                flowState.handlers[i] = handler;
                // Each page starts as soon as its handler is stored, before the next handler is
                // built.
                startPage(i);
            }
        } catch (UafProcessingException upe) {
            SdkLogger.error("Exception thrown while attempting to initialise authentication. Error: [" + upe.getError() + "]");
            notifyAuthenticationFailed(upe.getError(), callback);
        } catch (Exception e) {
            SdkLogger.error("Exception thrown while attempting to initialise authentication.");
            SdkLogger.error(SdkLogger.stackTraceToString(e));
            notifyAuthenticationFailed(Error.UNEXPECTED_ERROR, callback);
        }
    }

    /**
     * Releases every handler before telling the callback the UI was dismissed.
     */
    @Override
    public void cancelAuthenticationUI() {
        releaseAuthManager();
        callback.onUiDismissed();
    }

    /**
     * Flattens the sessions of every result in the current handler into one assertion list; for
     * example, results holding 1 and 2 sessions give 3 assertions.
     */
    @Override
    protected String buildResponseMessage() {
        SdkLogger.debug("Create authentication response message");

        List<AuthenticatorSignAssertion> signedAssertions = new ArrayList<>();
        for (AuthenticatorListResult<AuthenticatorSession> authenticatorListResult : getCurrentHandler().results) {
            for (AuthenticatorSession authenticatorSession : authenticatorListResult.getItems()) {
                signedAssertions.add(authenticatorSession.assertion);
            }
        }

        // Uses the request and final challenge of the handler picked by selectedIndex, and gson
        // then serialises a one-element response array.
        AuthenticationResponse authenticationResponse = AuthenticationResponseBuilder.buildResponse(getCurrentHandler().getRequest(), getCurrentHandler().finalChallenge, signedAssertions);

        AuthenticationResponse[] responses = new AuthenticationResponse[1];
        responses[0] = authenticationResponse;

        return gson.toJson(responses);
    }

    /**
     * The null checks allow a call before initPages has created any handlers, for example a cancel
     * before a set is chosen.
     */
    @Override
    protected void releaseAuthManager() {
        if (state != null && state.handlers != null) {
            for (AuthStatus status : state.handlers) {
                status.release();
            }
        }
    }

    /**
     * Validation runs before the listener sees any set; `this` is passed so the choice comes back
     * to the onChooseAuthenticatorComplete methods below.
     */
    @Override
    protected void selectAuthenticatorSet() {

        PagedUiValidator.validateNativeCompatibility(policy);

        authManager.listener.chooseAuthenticator(policy.getAuthenticatorSets(), this);
    }

    /**
     * Depends on selectedIndex, so before any result arrives it returns the first set's handler.
     */
    protected AuthStatus getCurrentHandler() {
        return getState().handlers[getState().selectedIndex];
    }

    protected FlowState getState() {
        return state;
    }

    protected Authenticator[][] getAllAuthenticatorSets() {
        return policy.getAuthenticatorSets();
    }

    protected boolean isTransaction() {
        return authManager.getRequest().transaction != null
                && authManager.getRequest().transaction.length > 0;
    }

    /**
     * Only null is accepted, meaning use every set; a non-null array throws
     * IllegalArgumentException. The sets come straight from getAllAuthenticatorSets, so validation
     * is skipped.
     */
    @Override
    public void onChooseAuthenticatorComplete(Authenticator[] chosenAuthenticators) {
        if (chosenAuthenticators != null) {
            throw new IllegalArgumentException("To restrict the choice of authenticator sets, call onChooseAuthenticatorComplete(Authenticator[][])");
        }

        setAuthenticatorSets(getAllAuthenticatorSets(), false);
    }

    /**
     * When validate is true, the chosen sets are checked against getAllAuthenticatorSets before
     * they are stored. Failures in validation, extension generation or initPages are reported with
     * the exception's error or UNEXPECTED_ERROR.
     */
    protected void setAuthenticatorSets(Authenticator[][] authenticatorSets, boolean validate) {
        try {
            if (validate) {
                UafMessageUtils.validateAuthenticatorSets(authenticatorSets, getAllAuthenticatorSets());
            }
            this.authenticatorSets = authenticatorSets;

            if (!sdkExtensionsReady) {
                // The ErrorCallback treats a null error as success and only then starts the pages,
                // so initPages never runs after a generation failure.
                ExtensionRegistry.getManager().generateExtensions(authManager, new ErrorCallback() {
                    @Override
                    public void onError(Exception error) {
                        if (error != null) {
                            SdkLogger.error("Exception thrown while generating SDK extensions.");
                            SdkLogger.error(SdkLogger.stackTraceToString(error));
                            notifyAuthenticationFailed(Error.UNEXPECTED_ERROR, callback);
                        } else {
                            sdkExtensionsReady = true;
                            initPages();
                        }
                    }
                });
            } else {
                initPages();
            }

        } catch (UafProcessingException upe) {
            SdkLogger.error("Exception thrown while attempting to process policy filter result. Error: [" + upe.getError() + "]");
            notifyAuthenticationFailed(upe.getError(), callback);
        } catch (Exception e) {
            SdkLogger.error("Exception thrown while attempting to process policy filter result.");
            SdkLogger.error(SdkLogger.stackTraceToString(e));
            notifyAuthenticationFailed(Error.UNEXPECTED_ERROR, callback);
        }
    }

    /**
     * A restricted choice is validated against the available sets before use.
     */
    @Override
    public void onChooseAuthenticatorComplete(Authenticator[][] chosenAuthenticators) {
        setAuthenticatorSets(chosenAuthenticators, true);
    }

    /**
     * Ignored once done is set. Each result is added to the handler at index. Example: a handler
     * with 2 requests gets its first result, completedCount becomes 1 and the same page restarts;
     * the second result makes it 2, marks the flow done, applies extensions and finishes.
     * Exceptions end in onError with UNEXPECTED_ERROR.
     */
    @Override
    public void onAuthenticatorResult(int index, AuthenticatorListResult<AuthenticatorSession> filteredResult) {
        if (!getState().done) {
            try {
                getState().selectedIndex = index;
                getCurrentHandler().results.add(filteredResult);
                getCurrentHandler().completedCount++;
                // Restarting the same page runs the handler's next request.
                if (getCurrentHandler().completedCount < getCurrentHandler().requests.size()) {
                    startPage(index);
                } else {
                    getState().done = true;
                    ExtensionRegistry.getManager().applyExtensions(getCurrentHandler());
                    finishAuthentication();
                }
            } catch (Exception e) {
                SdkLogger.error("Exception thrown while attempting to complete authentication.");
                SdkLogger.error(SdkLogger.stackTraceToString(e));
                onError(Error.UNEXPECTED_ERROR);
            }
        }
    }

    @Override
    public void onError(Error error) {
        super.onError(error);
    }

    /**
     * While pages are still reporting, each report with a real index fills its slot and raises
     * filledCount; an index of -1 adds nothing but still triggers the full check. With 2 sets, the
     * second counted report passes both authenticators to the listener at once.
     */
    @Override
    public void onPagedAuthenticatorChosen(int pageIndex, AuthenticationPagedUIAuthenticator uiAuthenticator) {
        FlowState s = getState();
        if (s.filledCount < authenticatorSets.length) {
            if (pageIndex != -1) {
                s.uiAuthenticators[pageIndex] = uiAuthenticator;
                s.filledCount++;
            }
            if (s.filledCount == authenticatorSets.length) {
                authManager.listener.onPagedUIAuthenticatorsReady(new PagedUIAuthenticators(s.uiAuthenticators, true));
            }
        } else {
            // Once every page has reported, each further report is sent alone as an update tagged
            // with its page index.
            PagedUIAuthenticator[] options = new PagedUIAuthenticator[]{uiAuthenticator};
            authManager.listener.onPagedUIAuthenticatorsReady(new PagedUIAuthenticators(options, true, true, pageIndex));
        }
    }

    /**
     * Reports failure straight to the callback's onUafAuthenticationFailed.
     */
    @Override
    protected void notifyAuthenticationFailed(Error error, AuthenticationUiListener callback) {
        callback.onUafAuthenticationFailed(error);
    }

    /**
     * Runs the handler's operation on its own context and passes this flow as the listener.
     */
    private void startPage(int pageIndex) {
        AuthStatus handler = getState().handlers[pageIndex];
        handler.getContext().getOperation().authenticate(handler.getContext(), handler, this);
    }

    /**
     * Returns the first set whose aaids match the sessions' aaids, or -1 when none does. For
     * example, sessions [A, B] match set [A, B] but not [B, A] or [A].
     */
    protected int findMatchingSet(AuthenticatorSession[] authenticationProcessors) {
        for (int i = 0; i < authenticatorSets.length; i++) {
            if (matchesSet(authenticationProcessors, authenticatorSets[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The comparison is by position, so the sizes must be equal and the order must match.
     */
    private boolean matchesSet(AuthenticatorSession[] authenticationProcessors, Authenticator[] authenticators) {
        if (authenticationProcessors.length != authenticators.length)
            return false;

        int i = 0;
        for (AuthenticatorEntry authenticationProcessor : authenticationProcessors) {
            Authenticator authenticator = authenticationProcessor.context.getAuthenticatorData().getAuthenticator();
            if (!(authenticators[i].getAaid().equals(authenticator.getAaid()))) {
                return false;
            }
            i++;
        }
        return true;
    }

    /**
     * This flow never falls back to another manager after an error.
     */
    @Override
    protected boolean tryAlternativeManager(Error error) {
        return false;
    }
}
