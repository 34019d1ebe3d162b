/*
 * Runs a UAF authentication request. Each public entry point wraps the caller's callback in
 * AuthenticationCallbackAdapter and calls startAuthentication, which refuses to start while a run
 * is active. AuthenticationFilterTask then parses and checks the request, fixes the AppID and
 * final challenge, and resolves which authenticators the policy allows, storing everything in a
 * fresh AuthStatus. On success, onPostExecute hands that status and policy to a chooser from
 * AuthenticationFlowFactory, whose UI listener forwards results to the adapter. The running flag
 * acts as the shared lock; completion, failure, UI dismissal and cancellation clear it.
 */
package com.qualevik.fido.client.sdk.auth;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.authMan.AuthStatus;
import com.qualevik.fido.client.sdk.authMan.AuthenticationCallbackAdapter;
import com.qualevik.fido.client.sdk.core.AuthenticationCallback;
import com.qualevik.fido.client.sdk.core.BackupAuthenticatorInfo;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IFidoSdk;
import com.qualevik.fido.client.sdk.core.IUafAuthenticationCallback;
import com.qualevik.fido.client.sdk.core.IUafAuthenticationExCallback;
import com.qualevik.fido.client.sdk.core.IUafCancellableClientOperation;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.AuthenticationRequest;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.Operation;
import com.qualevik.fido.client.sdk.model.UafProtocolMessageBase;
import com.qualevik.fido.client.sdk.policy.AuthenticatorPolicy;
import com.qualevik.fido.client.sdk.policy.PolicyResolver;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.fido.client.sdk.uaf.client.ClientRegistrationManager;
import com.qualevik.fido.client.sdk.util.TaskExecutor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Objects;

public class AuthenticationOperation implements AuthenticationInvoker, IUafCancellableClientOperation {

    private Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private AuthenticationFilterTask activeTask;
    private CancellableAuthenticationOperation activeOperation;
    private AuthStatus authState;
    /**
     * While true, a new start is dropped without any callback to its listener.
     */
    private boolean running = false;

    /**
     * The extended flag is true here and in authenticateLegacyEx and false only for
     * authenticateLegacy; it is stored in AuthStatus for later stages.
     */
    @Override
    public void authenticate(String authenticationRequest, Bundle authenticatorSpecificExtension, IFidoSdk.AuthenticatorFilter filter, AuthenticationCallback authenticationCallback) {
        Objects.requireNonNull(authenticationCallback, "authenticationCallback is null");
        startAuthentication(authenticationRequest, authenticatorSpecificExtension, filter, new AuthenticationCallbackAdapter(authenticationCallback), true);
    }

    /**
     * Has no effect until the filter task has succeeded and created the chooser.
     */
    @Override
    public void cancelAuthenticationUI() {
        if (activeOperation != null) {
            activeOperation.cancelAuthenticationUI();
        }
    }

    @Override
    public void authenticateLegacyEx(String authenticationRequest, Bundle authenticatorSpecificExtension, IFidoSdk.AuthenticatorFilter filter, IUafAuthenticationExCallback authenticationCallback) {
        Objects.requireNonNull(authenticationCallback, "authenticationCallback is null");
        startAuthentication(authenticationRequest, authenticatorSpecificExtension, filter, new AuthenticationCallbackAdapter(authenticationCallback), true);
    }

    @Override
    public void authenticateLegacy(String authenticationRequest, Bundle authenticatorSpecificExtension, IFidoSdk.AuthenticatorFilter filter, IUafAuthenticationCallback authenticationCallback) {
        Objects.requireNonNull(authenticationCallback, "authenticationCallback is null");
        startAuthentication(authenticationRequest, authenticatorSpecificExtension, filter, new AuthenticationCallbackAdapter(authenticationCallback), false);
    }

    private void startAuthentication(final String authenticationRequest,
                                     final Bundle authenticatorSpecificExtension,
                                     final IFidoSdk.AuthenticatorFilter filter,
                                     final AuthenticationCallbackAdapter listener,
                                     boolean extended) {

        SdkLogger.debug("**************************");
        SdkLogger.debug("SDK UAF AUTHENTICATE START");
        SdkLogger.debug("**************************");

        if (!running) {

            SdkLogger.debug("Async task not running, go ahead...");

            if (!validateRequest(authenticationRequest, listener)) return;

            // Checked after the null check, so a null request reports UNEXPECTED_ERROR even when
            // the SDK is not ready.
            if (!SdkContext.getInstance().isReady()) {
                listener.onUafAuthenticationFailed(Error.SDK_NOT_INITIALISED);
                return;
            }

            // State is reset only after both checks pass, so a rejected call leaves the previous
            // run's AuthStatus in place for setRetryLimit.
            initAuthState(listener, extended);
            activeTask = new AuthenticationFilterTask(authenticationRequest, authenticatorSpecificExtension, filter);
            // Set before execute, so a call arriving while the task is still queued is refused.
            running = true;
            activeTask.execute();

        } else {
            SdkLogger.debug("Async task running, do nothing.");
        }
    }

    /**
     * Each run gets a new AuthStatus, retry counter and UI helper, so a retry limit from an
     * earlier run does not carry over; ClientRegistrationManager is reset as well.
     */
    private void initAuthState(AuthenticationCallbackAdapter listener, boolean extended) {
        activeTask = null;
        activeOperation = null;
        authState = new AuthStatus();
        authState.listener = listener;
        authState.uiHelper = new AuthenticationUiHelper();
        authState.retryCounter = new UserAuthRetryAttemptManager();
        authState.extended = extended;
        ClientRegistrationManager.getInstance().reset();
    }

    private boolean validateRequest(String authenticationRequest, AuthenticationCallbackAdapter listener) {
        if (authenticationRequest == null) {
            SdkLogger.error("authenticationRequest is null");
            listener.onUafAuthenticationFailed(Error.UNEXPECTED_ERROR);
            return false;
        }
        return true;
    }

    /**
     * Applies only once a run has created authState, and UserAuthRetryAttemptManager ignores it
     * until the count has first been read.
     */
    @Override
    public void setRetryLimit(int retryCount) {
        if (authState != null) {
            authState.retryCounter.setUserRetryAttempts(retryCount);
        }
    }

    /**
     * doInBackground fills authState and policyResult and returns an Error; onPostExecute acts on
     * that result.
     */
    private class AuthenticationFilterTask extends TaskExecutor<Error> {

        private final String requestJson;
        private final IFidoSdk.AuthenticatorFilter filter;
        private AuthenticatorPolicy policyResult;
        private final Bundle bundle;

        AuthenticationFilterTask(String requestJson, Bundle bundle, IFidoSdk.AuthenticatorFilter filter) {
            this.requestJson = requestJson;
            this.filter = filter;
            this.bundle = bundle;
        }

        private void runAuthentication() {
            // Kept in activeOperation so cancelAuthenticationUI can reach the chooser.
            activeOperation = AuthenticationFlowFactory.createChooser(authState.getCurrentRequest());
            activeOperation.start(authState, policyResult, new AuthenticationUiListener() {

                @Override
                public void onUiDismissed() {
                    running = false;
                }

                // A failed attempt keeps the run going, so running stays set.
                @Override
                public void onAuthenticationAttemptFailed(Authenticator authenticator, Bundle bundle) {
                    authState.listener.onAuthenticationAttemptFailed(authenticator, bundle);
                }

                @Override
                public void onUafAuthenticationComplete(String response) {
                    running = false;
                    authState.listener.onUafAuthenticationComplete(response);
                }

                @Override
                public void onUafAuthenticationFailed(Error error) {
                    running = false;
                    // A backup-authenticator choice arrives as an error but is reported through
                    // onChooseBackupAuthenticator, carrying the error's authenticator, not as a
                    // failure.
                    if (error.getCode() == Error.BACKUP_AUTHENTICATOR_CHOSEN.getCode()) {
                        BackupAuthenticatorInfo info = new BackupAuthenticatorInfo();
                        info.setAuthenticator(error.getAuthenticator());
                        authState.listener.onChooseBackupAuthenticator(info);
                    } else {
                        authState.listener.onUafAuthenticationFailed(error);
                    }
                }

                @Override
                public void onUserLockWarning() {
                    authState.listener.onUserLockWarning();
                }

            });
        }

        @Override
        protected void onPostExecute(Error result) {
            activeTask = null;
            SdkLogger.debug("Authentication filter authenticators post execute");
            // The count is first read here, after doInBackground has handed the request's
            // extensions to ExtensionDispatcher, whose handler UserAuthRetryAttemptManager loads
            // the count from. Exactly one remaining attempt triggers the warning, even when
            // filtering then fails.
            if (authState.retryCounter.getUserRetryAttempts() == 1) {
                authState.listener.onUserLockWarning();
            }
            // Code 0 is the success path; doInBackground returns Error.NO_ERROR only after all
            // checks pass.
            if (result.getCode() == 0) {
                runAuthentication();
            } else {
                SdkLogger.error("Filter authenticators error. Code: " + result.getCode() + ". Message: " + result.getMessage());
                running = false;
                authState.listener.onUafAuthenticationFailed(result);
            }
        }

        @Override
        protected Error doInBackground() {
            PolicyResolver pr = SdkContext.getInstance().getPolicyConfig();
            SdkLogger.debug("Authentication: " + requestJson);
            try {
                UafProtocolMessageBase[] messages = UafMessageUtils.validateUafMessage(
                        requestJson,
                        UafMessageUtils.OpDirection.Request,
                        Operation.Auth, true);

                // Only a single message is accepted; an array of zero or two messages gives
                // PROTOCOL_ERROR.
                if (messages.length != 1) {
                    SdkLogger.error("Invalid number of UAF messages in the request.");
                    throw new UafProcessingException(Error.PROTOCOL_ERROR);
                }

                // The array cast needs the parser to have built AuthenticationRequest objects for
                // Operation.Auth; a ClassCastException falls to the Throwable handler and becomes
                // UNEXPECTED_ERROR.
                authState.uafRequests = (AuthenticationRequest[]) messages;
                authState.mostPreferredIndex = UafMessageUtils.getMostPreferredMessageIndex(authState.uafRequests);
                authState.options = bundle;

                final AuthenticationRequest request = authState.getCurrentRequest();

                // Extensions are processed before policy resolution and before onPostExecute reads
                // the retry count.
                ExtensionDispatcher.processExtensions(request.header.exts);

                // Use the AppID from the request header, or the facet ID if none is given
                if (request.header.appID != null && request.header.appID.length() != 0) {
                    authState.appId = request.header.appID;
                } else {
                    authState.appId = UafMessageUtils.getFacetId(SdkContext.getInstance().getContext());
                }

                // Create and calculate the final challenge
                authState.finalChallenge = UafMessageUtils.createFinalChallenge(authState.appId, request.challenge, gson);

                // Resolve the required policy
                policyResult = pr.resolveAuthenticators(AuthenticatorRegistry.getInstance().getAuthenticators(), request.policy, authState.appId, filter, null);
                // Resolution first filters the registered authenticators by the request policy,
                // AppID and caller filter, then passes the result through applyPolicy with the
                // request.
                policyResult = pr.applyPolicy(policyResult, request);


                // An empty result after both steps ends the run with NO_SUITABLE_AUTHENTICATOR.
                if (policyResult.getAuthenticators().length == 0) {
                    SdkLogger.error("No suitable authenticators found.");
                    throw new UafProcessingException(Error.NO_SUITABLE_AUTHENTICATOR);
                }


            } catch (UafProcessingException ufe) {

                SdkLogger.error("Authentication failed. Error: [" + ufe.getError() + "]");
                return ufe.getError();

            } catch (Throwable t) {

                SdkLogger.error("Exception thrown during authentication");
                SdkLogger.error(SdkLogger.stackTraceToString(t));
                // Any other failure, including runtime errors from parsing or policy code, maps to
                // UNEXPECTED_ERROR after the stack trace is logged.
                return Error.UNEXPECTED_ERROR;
            }

            return Error.NO_ERROR;

        }

        /**
         * Cancellation clears the lock without notifying the listener.
         */
        @Override
        protected void onCancelled() {
            running = false;
            activeTask = null;
        }

    }

}
