/*
 * Starts a UAF registration as a RegistrationTask and reports the result through the caller's
 * callback. Each register overload wraps its callback in a CallbackDelegate and calls
 * startRegistration. That method rejects a null request or an SDK that is not ready, resets the
 * shared session and singletons, then runs the task. The task validates the single request
 * message, picks the app ID, builds the final challenge and filters registered authenticators by
 * the request policy. On success its post-execute step hands the session and policy to a
 * registration operation, whose callbacks are forwarded to the caller. The taskRunning flag allows
 * one registration per instance at a time.
 */
package com.qualevik.fido.client.sdk.reg;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.auth.UserAuthRetryAttemptManager;
import com.qualevik.fido.client.sdk.authMan.CallbackDelegate;
import com.qualevik.fido.client.sdk.authMan.RegistrationRequestHolder;
import com.qualevik.fido.client.sdk.core.IUafCancellableClientOperation;
import com.qualevik.fido.client.sdk.core.IUafRegistrationCallback;
import com.qualevik.fido.client.sdk.core.IUafRegistrationExCallback;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.Operation;
import com.qualevik.fido.client.sdk.model.RegistrationRequest;
import com.qualevik.fido.client.sdk.model.UafProtocolMessageBase;
import com.qualevik.fido.client.sdk.policy.AuthenticatorPolicy;
import com.qualevik.fido.client.sdk.policy.PolicyResolver;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.fido.client.sdk.uaf.asm.AsmFinaliser;
import com.qualevik.fido.client.sdk.uaf.client.ClientRegistrationManager;
import com.qualevik.fido.client.sdk.util.TaskExecutor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

// This is an SDK interface class that is responsible for providing a Java client API to support Android Registration Operations
public class UafRegistrationClient implements RegistrationRequestHandler, IUafCancellableClientOperation {

    /**
     * Created in startAuthenticators and kept so cancelAuthenticationUI can reach it; null before
     * authenticators start and after initSession.
     */
    private CancellableRegistrationOperation authOperation = null;
    /**
     * HTML escaping is disabled so characters such as <, > and & are written literally when this
     * Gson builds the final challenge JSON.
     */
    private Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private RegistrationTask registrationTask;
    /**
     * Per-registration state read and written by the task and by the operation callbacks;
     * initSession replaces it on each accepted call.
     */
    private RegistrationRequestHolder session;
    /**
     * Set when the task starts and cleared on completion, failure or cancellation; while it is
     * set, new register calls are ignored without any callback.
     */
    private boolean taskRunning = false;

    @Override
    public void cancelAuthenticationUI() {
        // Does nothing when no operation exists yet, for example while the task is still filtering
        // authenticators.
        if (authOperation != null) {
            authOperation.cancelAuthenticationUI();
        }
    }

    @Override
    public void register(final String registrationRequest, final Bundle options,
                         final IUafRegistrationExCallback registrationCallback) {
        // Checked here because every later failure path reports through this callback.
        if (registrationCallback == null) {
            throw new NullPointerException("registrationCallback is null");
        }
        // true records in session.exCallback that the caller supplied the extended callback
        // interface.
        startRegistration(registrationRequest, options, new CallbackDelegate(registrationCallback),
                true);
    }

    @Override
    public void register(final String registrationRequest, final Bundle options,
                         final IUafRegistrationCallback registrationCallback) {
        if (registrationCallback == null) {
            throw new NullPointerException("registrationCallback is null");
        }
        startRegistration(registrationRequest, options,
                new CallbackDelegate(registrationCallback), false);
    }

    private void startRegistration(final String registrationRequest, final Bundle options,
                                   final CallbackDelegate callbackDelegate, final boolean isExSupported) {
        SdkLogger.debug("**********************");
        SdkLogger.debug("SDK UAF REGISTER START");
        SdkLogger.debug("**********************");
        // A call arriving while a registration is in progress returns silently, and the caller
        // gets no callback for it.
        if (!taskRunning) {
            SdkLogger.debug("Async task not running, go ahead...");
            if (checkRequest(registrationRequest, callbackDelegate)) {
                // Readiness is checked after the null check, so a null request reports
                // UNEXPECTED_ERROR even when the SDK is not ready.
                if (SdkContext.getInstance().isReady()) {
                    initSession(callbackDelegate, isExSupported);
                    registrationTask = new RegistrationTask(registrationRequest, options);
                    // Set before execute, so a second register call made in the meantime is
                    // ignored.
                    taskRunning = true;
                    registrationTask.execute();
                } else {
                    callbackDelegate.onUafRegistrationFailed
                            (com.qualevik.fido.client.sdk.core.Error.SDK_NOT_INITIALISED);
                }
            }
        } else {
            SdkLogger.debug("Async task running, do nothing.");
        }
    }

    /**
     * Drops the previous task, operation and session, gives the new session a fresh retry attempt
     * manager, and resets the registration manager and finaliser singletons so no earlier
     * registration state carries over.
     */
    private void initSession(final CallbackDelegate callbackDelegate, final boolean isExSupported) {
        registrationTask = null;
        authOperation = null;
        session = new RegistrationRequestHolder();
        session.callbacks = callbackDelegate;
        session.exCallback = isExSupported;
        session.retryAttemptManager = new UserAuthRetryAttemptManager();
        ClientRegistrationManager.getInstance().reset();
        AsmFinaliser.getInstance().reset();
    }

    /**
     * Returns false after reporting UNEXPECTED_ERROR through the callback when the request is
     * null; any non-null string passes, and deeper validation happens in the task.
     */
    private boolean checkRequest(final String registrationRequest,
                                 final CallbackDelegate callbackDelegate) {
        if (registrationRequest == null) {
            SdkLogger.error("authenticationRequest is null");
            callbackDelegate.onUafRegistrationFailed(
                    com.qualevik.fido.client.sdk.core.Error.UNEXPECTED_ERROR);
            return false;
        }
        return true;
    }

    /**
     * Validates the request and filters authenticators in doInBackground, returning an Error whose
     * code 0 means success. What it computes is stored on the shared session and in the policy
     * field for startAuthenticators.
     */
    private class RegistrationTask extends TaskExecutor<com.qualevik.fido.client.sdk.core.Error> {

        private final String requestJson;
        private final Bundle options;
        /**
         * Filtered policy for this request; set only when doInBackground gets past validation, and
         * read by startAuthenticators.
         */
        private AuthenticatorPolicy policy;

        RegistrationTask(final String requestJson, final Bundle options) {
            this.requestJson = requestJson;
            this.options = options;
        }

        @Override
        protected com.qualevik.fido.client.sdk.core.Error doInBackground() {
            final PolicyResolver policyResolver = SdkContext.getInstance().getPolicyConfig();
            SdkLogger.debug("Register: " + requestJson);
            try {
                // Validate the UAF Messages
                UafProtocolMessageBase messages[] = UafMessageUtils.validateUafMessage(
                        requestJson, UafMessageUtils.OpDirection.Request, Operation.Reg, true);
                // Exactly one registration message is accepted; zero or several give
                // PROTOCOL_ERROR. The array cast throws ClassCastException if the validator
                // returns another element type, and the Throwable catch turns that into
                // UNEXPECTED_ERROR.
                if (messages.length == 1) {
                    session.uafRequests = (RegistrationRequest[]) messages;
                } else {
                    SdkLogger.error("Invalid number of UAF messages in the request.");
                    throw new UafProcessingException(com.qualevik.fido.client.sdk.core.Error.PROTOCOL_ERROR);
                }

                session.mostPreferredIndex = UafMessageUtils.getMostPreferredMessageIndex(session.uafRequests);
                session.options = options;

                // Determine the FacetId to use
                final RegistrationRequest sdkRequest = session.getCurrentRequest();
                // Header extensions are dispatched before the app ID and policy are worked out.
                ExtensionDispatcher.processExtensions(sdkRequest.header.exts);
                // A non-empty header app ID is used as-is; a null or empty one, for example "",
                // falls back to this app's facet ID.
                if (sdkRequest.header.appID != null && sdkRequest.header.appID.length() != 0) {
                    session.appId = sdkRequest.header.appID;
                } else {
                    session.appId = UafMessageUtils.getFacetId(SdkContext.getInstance().getContext());
                }
                // The final challenge is built from the chosen app ID and the server challenge, so
                // it must come after the app ID choice.
                session.finalChallenge = UafMessageUtils.createFinalChallenge(
                        session.appId,sdkRequest.challenge, gson);

                // Filter and then apply policy to registered authenticators
                AuthenticatorPolicy resolveResult =
                        policyResolver.resolveAuthenticators(
                                AuthenticatorRegistry.getInstance().getAuthenticators(),
                                sdkRequest.policy,
                                session.appId,null,null);

                // Second pass: the resolved set is narrowed against the full request, and the
                // result is kept in the policy field.
                policy = policyResolver.applyPolicy(resolveResult,sdkRequest);

                // If there are no authenticators that match the spec then return an error
                if (policy.getAuthenticators().length == 0) {
                    SdkLogger.error("No suitable authenticators found.");
                    throw new UafProcessingException(com.qualevik.fido.client.sdk.core.Error.NO_SUITABLE_AUTHENTICATOR);
                }

            } catch (UafProcessingException error) {
                // Expected failures carry their own Error and are returned unchanged; any other
                // Throwable becomes UNEXPECTED_ERROR after its stack trace is logged.
                SdkLogger.error("Registration failed. Error: [" + error.getError() + "]");
                return error.getError();
            } catch (Throwable t) {
                SdkLogger.error("Exception thrown during registration");
                SdkLogger.error(SdkLogger.stackTraceToString(t));
                return com.qualevik.fido.client.sdk.core.Error.UNEXPECTED_ERROR;
            }
            return com.qualevik.fido.client.sdk.core.Error.NO_ERROR;
        }

        @Override
        protected void onPostExecute(final com.qualevik.fido.client.sdk.core.Error result) {

            // The task reference is dropped first, while taskRunning stays set until an outcome is
            // known.
            registrationTask = null;

            SdkLogger.debug("Registration filter authenticators post execute");

            // A zero retry count is checked before the task result, so USER_LOCKED_ON_SERVER is
            // reported even when filtering succeeded.
            if (session.retryAttemptManager.getUserRetryAttempts() == 0) {
                SdkLogger.error("The user account is locked or suspended on the server");
                taskRunning = false;
                session.callbacks.onUafRegistrationFailed(
                        com.qualevik.fido.client.sdk.core.Error.USER_LOCKED_ON_SERVER);
                return;
            }
            // Code 0 means NO_ERROR; taskRunning stays true here and is cleared later by the
            // operation callbacks.
            if (result.getCode() == 0) {
                startAuthenticators();
            }
            else {
                SdkLogger.error("Filter authenticators error. Code: " + result.getCode() +
                        ". Message: " + result.getMessage());
                taskRunning = false;
                session.callbacks.onUafRegistrationFailed(result);
            }
        }

        @Override
        protected void onCancelled() {
            // Cancellation clears the state without calling any caller callback.
            taskRunning = false;
            registrationTask = null;
        }

        private void startAuthenticators() {

            // Stored in authOperation so cancelAuthenticationUI can forward to it.
            authOperation = RegistrationOperationFactory.create();
            authOperation.startAuthentication(session, policy, new RegistrationCallback() {

                @Override
                public void onAuthenticationAttemptFailed(Authenticator authenticator, Bundle options) {
                    // Attempt failures are forwarded without clearing taskRunning, because the
                    // operation may still finish.
                    session.callbacks.onAuthenticationAttemptFailed(authenticator, options);
                }

                @Override
                public void onRegistrationFinished() {
                    // Ends the running state without notifying the caller.
                    taskRunning = false;
                }

                @Override
                public void onUafRegistrationComplete(final String registrationResponse) {
                    taskRunning = false;
                    session.callbacks.onUafRegistrationComplete(registrationResponse);

                }

                @Override
                public void onUafRegistrationFailed(final com.qualevik.fido.client.sdk.core.Error result) {
                    taskRunning = false;
                    session.callbacks.onUafRegistrationFailed(result);
                }

                @Override
                public void onUserLockWarning() {
                    // A lock warning is forwarded, and the registration stays running.
                    session.callbacks.onUserLockWarning();
                }

            });


        }
    }

}
