/*
 * Drives one UAF authentication from policy to response message and reports the outcome to a UI
 * listener. start stores the status, policy and listener, then either processes the only
 * authenticator set or asks the status's listener to choose one, which re-enters through
 * onChooseAuthenticatorComplete. processAuthenticators builds the manager requests, and
 * runAuthentication runs them one at a time; each completion arrives in onAuthenticatorComplete
 * until completedCount reaches the request count, when extensions are generated and the JSON
 * response is built. An access-denied failure may rerun the same group through alternative
 * managers, and every final outcome first releases the status.
 */
package com.qualevik.fido.client.sdk.auth;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.authMan.AuthManager;
import com.qualevik.fido.client.sdk.authMan.ManagerRequest;
import com.qualevik.fido.client.sdk.authMan.AuthStatus;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorContext;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorListResult;
import com.qualevik.fido.client.sdk.authMan.ManagerRegistry;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IChooseAuthenticatorCallback;
import com.qualevik.fido.client.sdk.core.IUafCancellableClientOperation;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.exts.ErrorCallback;
import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;
import com.qualevik.fido.client.sdk.exts.ExtensionRegistry;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.AuthenticationRequest;
import com.qualevik.fido.client.sdk.model.AuthenticationResponse;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.AuthenticatorSignAssertion;
import com.qualevik.fido.client.sdk.policy.AuthenticatorPolicy;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.fido.client.sdk.ui.AuthenticationPagedUIAuthenticator;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * AuthenticationController co-ordinates the process of generating a FIDO assertion using the available authenticator.
 *
 * @exclude
 *
 */
class AuthenticationController implements CancellableAuthenticationOperation, IChooseAuthenticatorCallback,
        com.qualevik.fido.client.sdk.authMan.AuthenticationProcessor.AuthenticationListener {

    /**
     * Shared per-operation status: holds the request, the manager requests, the collected results,
     * the completion count and the listener that offers the authenticator choice.
     */
    protected AuthStatus authManager;
    protected AuthenticatorPolicy policy;

    protected AuthenticationUiListener callback;
    /**
     * Set only when extension generation reports no exception; runAuthentication and
     * onAuthenticatorComplete check it before starting the asynchronous generation.
     */
    private boolean extensionsProcessed;
    /**
     * Retry state for tryAlternativeManager: alternativeManagers stays null until the first
     * access-denied retry, managerIndex walks that list, and initialManager is put back on the
     * final failure.
     */
    private int managerIndex;
    private AuthManager initialManager;
    private List<AuthManager> alternativeManagers;
    /**
     * Written by cancelAuthenticationUI, possibly from another thread, and read in
     * runAuthentication; volatile keeps the write visible to that reader.
     */
    private volatile boolean cancelRequested;
    /**
     * True only between handing off to the operation's authenticate and the next completion or
     * failure callback; it decides whether a cancel is forwarded or deferred.
     */
    private boolean authInProgress;

    /**
     * HTML escaping is off, so characters such as '<', '>' and '=' appear literally in the JSON
     * response instead of as Unicode escapes.
     */
    protected Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * The group chosen in processAuthenticators, kept so that onAuthenticationFailed can rerun the
     * same group with another manager.
     */
    private Authenticator[] selectedAuthenticators;


    // ---------------------------------------------
    // IFidoSdk.Authenticate
    // ---------------------------------------------

    @Override
    public void start(AuthStatus authStatus, AuthenticatorPolicy policy, AuthenticationUiListener uiListener) {
        // A UafProcessingException reports its own error; any other Throwable, including Errors,
        // becomes UNEXPECTED_ERROR.
        try {
            this.authManager = authStatus;
            callback = uiListener;
            this.policy = policy;

            selectAuthenticatorSet();
        }
        catch (UafProcessingException e) {
            SdkLogger.error("Authentication failed. Error: [" + e.getError() + "]");
            notifyAuthenticationFailed(e.getError(), uiListener);
        }
        catch (Throwable t) {
            SdkLogger.error("Exception thrown during registration");
            SdkLogger.error(SdkLogger.stackTraceToString(t));
            notifyAuthenticationFailed(Error.UNEXPECTED_ERROR, uiListener);
        }
    }

    protected void selectAuthenticatorSet() {
        // Only exactly one policy set, with the alwaysAllowAuthenticatorChoice extension off, is
        // processed automatically. Zero or several sets, or the extension set to true, hand all
        // sets to the status's listener with this controller as the callback.
        if (policy.getPolicySets().length == 1 && !isAlwaysAllowChoice()) {
            SdkLogger.debug("Policy filtering resulted in one authentication set.");
            processAuthenticators(policy.getAuthenticatorSets()[0]);
        }
        else {
            SdkLogger.debug(policy.getPolicySets().length + " authenticator set(s) found. Return choice to RP app.");
            authManager.listener.chooseAuthenticator(policy.getAuthenticatorSets(), this);
        }
    }

    private void processAuthenticators(Authenticator[] authGroup) {
        try {
            // Stored before validation, so a retry after an access-denied failure can reuse the
            // group.
            selectedAuthenticators = authGroup;
            UafMessageUtils.validateAuthenticatorSet(authGroup, policy.getAuthenticatorSets());
            // A non-empty transaction array in the request makes the requests transaction
            // operations; a null or empty array keeps them non-transactional.
            ManagerRequest.OperationType operationType = ManagerRequest.OperationType.NonTransactionOperation;
            if (authManager.getRequest().transaction != null && authManager.getRequest().transaction.length > 0) {
                operationType = ManagerRequest.OperationType.TransactionOperation;
            }
            authManager.requests = ManagerRequest.create(authGroup, operationType);
            // results starts empty, with room for one entry per request; onAuthenticatorComplete
            // appends to it.
            authManager.results = new ArrayList(authManager.requests.size());
            authManager.authenticatorRepository.storeAuthenticators(authManager.requests, authManager.keyFilter);
            authManager.policySet = policy.resolvePolicySet(authGroup);
            // Throws before any authenticator is asked if an ADoS manager is involved without
            // extended mode; the catch below reports that as ADOS_COMPATIBILITY_ERROR.
            checkAdosCompatibility(authManager);
            runAuthentication();
        }
        catch (UafProcessingException e) {
            SdkLogger.error("Exception thrown while attempting to initialise authentication. Error: [" + e.getError() + "]");
            notifyAuthenticationFailed(e.getError(), callback);
        }
        catch (Exception e) {
            SdkLogger.error("Exception thrown while attempting to initialise authentication.");
            SdkLogger.error(SdkLogger.stackTraceToString(e));
            notifyAuthenticationFailed(Error.UNEXPECTED_ERROR, callback);
        }
    }

    private void runAuthentication() {
        AuthManager.AuthManagerType type = authManager.getContext().getOperation().getType();
        // For Embedded and ADoS operations, extensions are generated before authenticate is
        // called. Generation is asynchronous, and its callback either fails the operation on an
        // exception or re-enters this method with extensionsProcessed set.
        if (!extensionsProcessed && (type == AuthManager.AuthManagerType.Embedded || type == AuthManager.AuthManagerType.ADoS)) {
            ExtensionRegistry.getManager().generateExtensions(authManager, new ErrorCallback() {
                @Override
                public void onError(Exception e) {
                    if (e != null) {
                        SdkLogger.error("Exception thrown while generating SDK extensions.");
                        SdkLogger.error(SdkLogger.stackTraceToString(e));
                        AuthenticationController.this.onAuthenticationFailed(Error.UNEXPECTED_ERROR);
                    }
                    else {
                        extensionsProcessed = true;
                        runAuthentication();
                    }
                }
            });
        }
        else {
            // A cancel that arrived while nothing was in progress is honoured here, before the
            // next authenticator starts, as USER_CANCELLED.
            if (cancelRequested) {
                SdkLogger.debug("Process pending cancel request. Return user cancel.");
                onAuthenticationFailed(Error.USER_CANCELLED);
            }
            else {
                // This controller is passed as the listener, so the result comes back through
                // onAuthenticatorComplete, onAuthenticationFailed or the attempt callbacks.
                authManager.getContext().getOperation().authenticate(authManager.getContext(), authManager, this);
                authInProgress = true;
            }
        }
    }

    protected void checkAdosCompatibility(AuthStatus authManager) {
        // A single ADoS manager request is enough to reject the whole group when the status is not
        // extended.
        for (ManagerRequest request : authManager.requests) {
            if (request.getManager().getType() == AuthManager.AuthManagerType.ADoS && !authManager.extended) {
                // Only the first entry's authenticator of the offending manager is named in the
                // log.
                Authenticator authenticator = request.getManager().getAuthenticatorEntries()[0].getBinding().getAuthenticator();
                SdkLogger.error("Attempted to authenticate an ADoS authenticator, '" + authenticator.getTitle() + "' (AAID: " +
                        authenticator.getAaid() + "), using the deprecated version of IFidoSdk.authenticate.");
                throw new UafProcessingException(Error.ADOS_COMPATIBILITY_ERROR);
            }
        }
    }

    protected List<AuthManager> findAlternativeManagers(AuthenticatorContext currentAuthenticatorContext, AuthManager currentManager) {
        List<AuthManager> alternatives = new ArrayList<AuthManager>();
        // A manager qualifies if it knows the failing authenticator's AAID and has a type other
        // than the current manager's; the order follows the registry's manager list.
        for (AuthManager manager : ManagerRegistry.getInstance().getManagers()) {
            if (manager.findAuthenticator(currentAuthenticatorContext.getBinding().getAuthenticator().getAaid()) != null && manager.getType() != currentManager.getType()) {
                SdkLogger.debug("Alternative Manager: " + manager.getName());
                alternatives.add(manager);
            }
        }
        return alternatives;
    }

    protected boolean tryAlternativeManager(Error error) {
        SdkLogger.debug("Native auth binding problem?");
        // Retries only for an access-denied error that names an authenticator that is neither
        // embedded nor ADoS; any other error, or null, ends with false.
        if (error != null && error.getAuthenticator() != null && !AuthenticatorRegistry.getInstance().isEmbeddedOrAdos(error.getAuthenticator()) &&
            error.getCode() == Error.AUTHENTICATOR_ACCESS_DENIED.getCode()) {
            AuthenticatorContext authenticatorContext = AuthenticatorRegistry.getInstance().getByAuthenticator(error.getAuthenticator());
            // On the first retry it remembers the manager in use, collects the alternatives and
            // starts at index 0; later retries advance the index. With alternatives [A, B], the
            // first failure tries A and the second tries B. The third gives index 2, which is not
            // below the size 2, so the method returns false.
            if (alternativeManagers == null) {
                SdkLogger.debug("Initial Manager: " + authenticatorContext.getManager().getName());
                initialManager = authenticatorContext.getManager();
                alternativeManagers = findAlternativeManagers(authenticatorContext, initialManager);
                managerIndex = 0;
            }
            else {
                SdkLogger.debug("Next Manager...");
                managerIndex++;
            }
            if (managerIndex < alternativeManagers.size()) {
                SdkLogger.debug("Maybe. Try Manager: " + alternativeManagers.get(managerIndex).getName());
                // The context is re-registered with the alternative manager, so the rerun resolves
                // the authenticator to that manager.
                authenticatorContext.setManager(alternativeManagers.get(managerIndex));
                AuthenticatorRegistry.getInstance().register(authenticatorContext);
                return true;
            }
        }
        SdkLogger.debug("No.");
        return false;
    }

    @Override
    public void cancelAuthenticationUI() {
        SdkLogger.debug("Cancel request received");
        // Ignored until processAuthenticators has created requests, since before that there is
        // nothing to cancel or defer.
        if (authManager != null && authManager.requests != null) {
            IUafCancellableClientOperation op = authManager.getContext().getOperation();
            if (op != null) {

                // While authenticating, the cancel goes straight to the operation; otherwise it is
                // deferred, and runAuthentication picks it up before the next authenticate call.
                if (authInProgress) {
                    SdkLogger.debug("Authentication in progress, cancel it.");
                    op.cancelAuthenticationUI();
                }
                else {
                    SdkLogger.debug("Authentication not in progress, log cancel request.");
                    cancelRequested = true;
                }

            }
        }
    }

    @Override
    public void onPagedAuthenticatorChosen(int index, AuthenticationPagedUIAuthenticator authenticator) {
        // empty implementation, not used here
    }

    @Override
    public void onChooseAuthenticatorComplete(Authenticator[] authGroup) {
        // A null group means the chooser was dismissed, which ends the operation as
        // USER_CANCELLED.
        if (authGroup == null) {
            SdkLogger.error("User cancelled authenticator selection");
            notifyAuthenticationFailed(Error.USER_CANCELLED, callback);
        }
        else {
            SdkLogger.debug("User selected authenticator with AAID: " + authGroup[0].getAaid());
            processAuthenticators(authGroup);
        }
    }

    @Override
    public void onChooseAuthenticatorComplete(Authenticator[][] preferredFirst) {
        // Always throws; this controller handles only the single-group selection callback.
        throw new UnsupportedOperationException("This operation must only be called in paged UI mode.");
    }

    @Override
    public void onChooseAuthenticatorFailed(String message) {
        // A null message is replaced with an empty string, so both the log line and the Error
        // carry text; the Error reuses UNEXPECTED_ERROR's code.
        if (message == null) {
            message = "";
        }
        SdkLogger.error("Unexpected error choosing authenticators. Message: " + message);
        notifyAuthenticationFailed(new Error(Error.UNEXPECTED_ERROR.getCode(), message), callback);
    }


    // ---------------------------------------------
    // AuthenticatorListener
    // ---------------------------------------------
    // Handle the callback from each AuthenticationRequest.
    // ---------------------------------------------

    @Override
    public void onAuthenticatorComplete(int index, AuthenticatorListResult<AuthenticatorSession> sessions) {
        try {
            // Clearing the flag first means a cancel that arrives between authenticators is
            // deferred, not forwarded to a finished operation.
            authInProgress = false;
            authManager.results.add(sessions);

            // With two requests, the first completion makes the count 1, which is below 2, so the
            // next authenticator runs; the second makes it 2 and the response is finished.
            authManager.completedCount++;
            if (authManager.completedCount < authManager.requests.size()) {
                runAuthentication();
            }
            else {
                // When extensions were not generated before authenticating, they are generated
                // asynchronously now, and finishAuthentication runs from the callback on success.
                if (!extensionsProcessed) {
                    ExtensionRegistry.getManager().generateExtensions(authManager, new ErrorCallback() {
                        @Override
                        public void onError(Exception error) {
                            if (error != null) {
                                SdkLogger.error("Exception thrown while generating SDK extensions.");
                                SdkLogger.error(SdkLogger.stackTraceToString(error));
                                AuthenticationController.this.onAuthenticationFailed(Error.UNEXPECTED_ERROR);
                            }
                            else {
                                extensionsProcessed = true;
                                finishAuthentication();
                            }
                        }
                    });
                }
                else {
                    // Extensions were already generated before authenticating; the synchronous
                    // overload is called again only when the status has options.
                    if (authManager.options != null) {
                        ExtensionRegistry.getManager().generateExtensions(authManager);
                    }
                    finishAuthentication();
                }
            }
        }
        catch (Exception e) {
            SdkLogger.error("Exception thrown while attempting to complete authentication.");
            SdkLogger.error(SdkLogger.stackTraceToString(e));
            // Failures go through onAuthenticationFailed, so the retry and manager-restore logic
            // sees them before the listener does.
            onAuthenticationFailed(Error.UNEXPECTED_ERROR);
        }
    }

    protected void finishAuthentication() {
        String message = buildResponseMessage();
        SdkLogger.debug(message);
        SdkLogger.debug("*****************************");
        SdkLogger.debug("SDK UAF AUTHENTICATE COMPLETE");
        SdkLogger.debug("*****************************");
        notifyAuthenticationComplete(message, callback);
    }

    @Override
    public void onAuthenticationFailed(Error error) {
        authInProgress = false;
        // A retry resets the status and reruns processAuthenticators on the stored group, so
        // validation, request creation and the ADoS check repeat with the newly registered
        // manager.
        if (tryAlternativeManager(error)) {
            SdkLogger.debug("Re-authenticate now...");
            authManager.reset();
            processAuthenticators(selectedAuthenticators);
        }
        else {
            // Set only once a retry was started, so the authenticator's registry entry is put back
            // to the manager it had before the retries.
            if (initialManager != null) {
                SdkLogger.debug("Reset authenticator to initial auth manager & return error.");
                AuthenticatorContext authenticatorContext = AuthenticatorRegistry.getInstance().getByAuthenticator(error.getAuthenticator());
                authenticatorContext.setManager(initialManager);
                AuthenticatorRegistry.getInstance().register(authenticatorContext);
            }
            SdkLogger.debug("***************************");
            SdkLogger.debug("SDK UAF AUTHENTICATE FAILED");
            SdkLogger.debug("***************************");
            notifyAuthenticationFailed(error, callback);
        }
    }

    @Override
    public void onLastAttemptWarning() {
        SdkLogger.debug("*****************************");
        SdkLogger.debug("ONE ATTEMPT UNTIL USER LOCKED");
        SdkLogger.debug("*****************************");
        callback.onUserLockWarning();
    }

    @Override
    public void onAuthenticationAttemptFailed(Authenticator authenticator, Bundle data) {
        SdkLogger.debug("***********************************");
        SdkLogger.debug("SDK UAF AUTHENTICATE FAILED ATTEMPT");
        SdkLogger.debug("***********************************");
        SdkLogger.debug("AAID: " + authenticator.getAaid() + ", Params: " + data);
        callback.onAuthenticationAttemptFailed(authenticator, data);
    }


    // ---------------------------------------------
    // Response Processing
    // ---------------------------------------------

    /**
     * Build the UAF response message from the responses from all the authenticators.
     *
     * @return The response message.
     */
    protected String buildResponseMessage() {
        SdkLogger.debug("Create authentication response message");

        // Assertions are flattened in the order results were appended, and within each result in
        // the order of its sessions.
        List<AuthenticatorSignAssertion> assertions = new ArrayList();
        for (AuthenticatorListResult<AuthenticatorSession> result : authManager.results) {
            for (AuthenticatorSession session : result.getSessions()) {
                assertions.add(session.assertion);
            }
        }
        // The UAF message is a JSON array holding exactly one response, built from the request,
        // the final challenge and all assertions.
        AuthenticationResponse[] response = {AuthenticationResponseBuilder.buildResponse(authManager.getRequest(), authManager.finalChallenge, assertions)};
        return gson.toJson(response);
    }

    /**
     * Calls the release method on the {@link #authManager}. This informs the authentication manager that the authentication operation
     * has completed and any resources can be released.
     */
    protected void releaseAuthManager() {
        // authManager is null if start received a null status.
        if (authManager != null) {
            authManager.release();
        }
    }

    /**
     * Signals to the RP application that the authentication operation has completed successfully.
     *
     * @param response
     *            The response data
     * @param callback
     *            The authentication UI listener.
     */
    protected void notifyAuthenticationComplete(String response, AuthenticationUiListener callback) {
        // The status is released before the listener hears the result, for success and failure
        // alike.
        releaseAuthManager();
        callback.onUafAuthenticationComplete(response);
    }

    /**
     * Signals to the RP application that the authentication operation has completed unsuccessfully.
     *
     * @param error
     *            The error code.
     * @param callback
     *            The authentication UI listener.
     */
    protected void notifyAuthenticationFailed(Error error, AuthenticationUiListener callback) {
        releaseAuthManager();
        callback.onUafAuthenticationFailed(error);
    }

    protected boolean isAlwaysAllowChoice() {
        // Boolean.parseBoolean returns true only for "true" in any letter case; the default
        // "false" and any other value mean no forced choice.
        String value = ExtensionDispatcher.getHandler().getExtensionValue("com.qualevik.sdk.alwaysAllowAuthenticatorChoice", "false");
        return Boolean.parseBoolean(value);
    }
}
