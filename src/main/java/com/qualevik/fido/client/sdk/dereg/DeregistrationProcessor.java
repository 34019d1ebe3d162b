/*
 * Runs a UAF deregistration request: the JSON is parsed and checked on a background task, then
 * each registered authenticator manager is asked in turn to deregister against one shared session.
 * deregister starts DeregisterTask, whose onPostExecute begins the chain in deregisterNext. Each
 * manager's success callback advances the shared index and calls deregisterNext again until the
 * list is exhausted. The first failure, exception or parse error stops the chain and reports once
 * through the stored callback, while the inProgress flag blocks further requests on this instance
 * until the chain ends.
 */
package com.qualevik.fido.client.sdk.dereg;

import com.qualevik.fido.client.sdk.authMan.AuthManager;
import com.qualevik.fido.client.sdk.authMan.DeregistrationAuthRequest;
import com.qualevik.fido.client.sdk.authMan.ManagerRegistry;
import com.qualevik.fido.client.sdk.authMan.SessionAware;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IUafClientOperation;
import com.qualevik.fido.client.sdk.core.IUafDeregistrationCallback;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.DeregistrationRequest;
import com.qualevik.fido.client.sdk.model.Operation;
import com.qualevik.fido.client.sdk.model.UafProtocolMessageBase;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.fido.client.sdk.util.TaskExecutor;

import java.util.List;
import java.util.Objects;

/**
 * Processor for performing UAF de-registrations.
 *
 */
public class DeregistrationProcessor implements UafDeregistrar, IUafClientOperation {

    /**
     * Session shared by all managers; it is built in doInBackground and passed to each manager's
     * deregister call.
     */
    private DeregistrationAuthRequest session;

    /**
     * Position in authenticatorList of the manager currently being asked; it is reset to 0 per
     * request and advanced only on success.
     */
    private int index;
    private List<AuthManager> authenticatorList;
    /**
     * The caller's callback, stored only after validation and the SDK check pass.
     */
    private IUafDeregistrationCallback callback;
    /**
     * Set just before DeregisterTask starts and cleared on completion, failure or cancellation;
     * while it is true, new requests are ignored without any callback.
     */
    private boolean inProgress = false;
    private DeregisterTask deregisterTask = null;


    /**
     * Entry point to the Deregistration Processor
     * This will verify that the request and callback data is valid and safe to use.
     * If this passes then an asynchronous de-register task is initiated.
     *
     * @param deregistrationRequest JSON request data
     * @param deregistrationCallback Callback to notify complete or failure
     * @throws NullPointerException The callback data is null and no de-registration is running
     */
    @Override
    public void deregister(String deregistrationRequest, IUafDeregistrationCallback deregistrationCallback) {

        SdkLogger.debug("************************");
        SdkLogger.debug("SDK UAF DEREGISTER START");
        SdkLogger.debug("************************");

        if (!inProgress) {

            SdkLogger.debug("Async task not running, go ahead...");

            // validateRequest runs before the SDK check, so a null callback throws
            // NullPointerException and a null request is reported even when the SDK is not ready.
            if (validateRequest(deregistrationRequest, deregistrationCallback)) {

                if (!SdkContext.getInstance().isReady()) {
                    deregistrationCallback.onUafDeregistrationFailed(Error.SDK_NOT_INITIALISED.getCode(), Error.SDK_NOT_INITIALISED.getMessage());
                    return;
                }

                // Set only after every check passes, so a rejected request leaves the processor
                // free for the next one.
                inProgress = true;
                callback = deregistrationCallback;

                deregisterTask = new DeregisterTask(deregistrationRequest);
                deregisterTask.execute();
            }
        } else {
            // An asynchronous task is already running. do nothing.
            SdkLogger.debug("Async task running, do nothing.");
        }
    }

    /**
     * Task to perform the actual operation
     *
     */
    protected class DeregisterTask extends TaskExecutor<Error> {

        private final String requestJson;

        /**
         * @param request
         *            The request message.
         */
        DeregisterTask(String request) {
            requestJson = request;
        }

        /**
         * Remove the ADoS authenticator if the embedded one is also
         * available.
         */
        private void removeRedundantAdos() {
            // If several managers share a type, the last of each is kept, so at most one ADoS
            // manager is removed, and only when an embedded manager is present.
            AuthManager embeddedInstance = null;
            AuthManager adosInstance = null;
            for (AuthManager authenticator : authenticatorList) {
                if (authenticator.getType() == AuthManager.AuthManagerType.Embedded) {
                    embeddedInstance = authenticator;
                }
                if (authenticator.getType() == AuthManager.AuthManagerType.ADoS) {
                    adosInstance = authenticator;
                }
            }
            if (embeddedInstance != null && adosInstance != null) {
                authenticatorList.remove(adosInstance);
            }
        }

        @Override
        protected void onPostExecute(Error result) {

            deregisterTask = null;

            SdkLogger.debug("Deregister post execute");

            // Any nonzero code is a failure; on success doInBackground returns NO_ERROR.
            if (result.getCode() != 0) {
                SdkLogger.error("Deregistration error. Code: " + result.getCode() +
                        ". Message: " + result.getMessage());
                inProgress = false;
                // Deregistration failed
                callback.onUafDeregistrationFailed(result.getCode(), result.getMessage());
            } else {
                // The manager chain starts only after the request has been parsed and the index
                // reset to 0.
                deregisterNext();
            }
        }

        @Override
        protected Error doInBackground() {

            Error error;

            SdkLogger.debug("Deregister: " + requestJson);

            try {
                /* Basic checks on the request */
                UafProtocolMessageBase[] requests = UafMessageUtils
                        .validateUafMessage(requestJson,
                                UafMessageUtils.OpDirection.Request,
                                Operation.Dereg);

                // Exactly one UAF message is accepted; an array holding two or more messages fails
                // with PROTOCOL_ERROR.
                if (requests.length != 1) {
                    SdkLogger.error("Invalid number of UAF messages in the request.");
                    throw new UafProcessingException(Error.PROTOCOL_ERROR);
                }

                // This local index shadows the field, which is why
                // DeregistrationProcessor.this.index is named explicitly below.
                int index = UafMessageUtils.getMostPreferredMessageIndex(requests);

                /* Perform initialisation */
                session = new DeregistrationAuthRequest();
                // The cast expects validateUafMessage to return DeregistrationRequest objects for
                // a Dereg operation; a ClassCastException would be caught below as
                // UNEXPECTED_ERROR.
                session.request = (DeregistrationRequest) requests[index];

                // Collect extensions
                ExtensionDispatcher.processExtensions(session.request.header.exts);

                /* Process the deregistration request */
                if (session.request.header.appID == null || session.request.header.appID.length() == 0) {
                    // No appId so set it to the FacetId.
                    session.appId = UafMessageUtils.getFacetId(SdkContext.getInstance().getContext());
                } else {
                    session.appId = session.request.header.appID;
                }

                authenticatorList = ManagerRegistry.getInstance().getAuthManagers();

                // Pruned before the index is reset, so the chain never visits the ADoS manager
                // when an embedded one is present.
                this.removeRedundantAdos();

                DeregistrationProcessor.this.index = 0;

                error = Error.NO_ERROR;

            } catch (UafProcessingException e) {
                SdkLogger.error("Deregistration failed. Error: [" + e.getError() + "]");
                error = e.getError();
            } catch (Throwable e) {
                SdkLogger.error("Exception thrown during deregistration");
                SdkLogger.error(SdkLogger.stackTraceToString(e));
                error = Error.UNEXPECTED_ERROR;
            }

            return error;
        }

        @Override
        protected void onCancelled() {

            // Cancellation releases the guard but does not call the callback, so the caller
            // receives no result.
            inProgress = false;
            deregisterTask = null;

        }

    }

    /**
     * Perform the operation using the next authenticator.<br>
     * <br>
     * Stop on any failure; continue with the next authenticator on success.
     */
    protected void deregisterNext() {

        try {
            // Example with three managers: success at index 0 and 1 recurses, and success at index
            // 2 makes index 3 equal to size and completes. A failure at index 1 reports, and
            // manager 2 is never asked. With an empty list, get(0) throws and the catch reports
            // UNEXPECTED_ERROR.
            currentAuthenticator().deregister(session, new SessionAware.AuthCallback() {

                @Override
                public void onSuccess() {

                    index++;

                    if (index < authenticatorList.size()) {
                        deregisterNext();
                    } else {
                        SdkLogger.debug("***************************");
                        SdkLogger.debug("SDK UAF DEREGISTER COMPLETE");
                        SdkLogger.debug("***************************");
                        inProgress = false;
                        callback.onUafDeregistrationComplete();
                    }
                }

                @Override
                public void onFailure(Error error) {

                    // index has not been advanced on failure, so this names the manager that
                    // failed.
                    SdkLogger.error("De-registration failed with authenticator manager ID: "
                            + currentAuthenticator().getId()
                            + ", Error code: "
                            + error.getCode()
                            + ", Error message: "
                            + error.getMessage());

                    SdkLogger.debug("*************************");
                    SdkLogger.debug("SDK UAF DEREGISTER FAILED");
                    SdkLogger.debug("*************************");
                    inProgress = false;
                    callback.onUafDeregistrationFailed(error.getCode(), error.getMessage());

                }

            });
        } catch (Exception e) {

            // Unexpected error occurred.
            SdkLogger.error("Exception thrown while attempting to deregister.");
            SdkLogger.error(SdkLogger.stackTraceToString(e));

            // The exception releases the guard and is mapped to UNEXPECTED_ERROR, dropping its own
            // message.
            inProgress = false;
            callback.onUafDeregistrationFailed(
                    Error.UNEXPECTED_ERROR.getCode(),
                    Error.UNEXPECTED_ERROR.getMessage());
        }


    }

    /**
     * Validates the request and callback parameters supplied to the de-register request.
     *
     * @param deregistrationRequest The JSON request data
     * @param callback              The callback to use for the response
     * @return true: validation successful; false: validation failed.
     * @throws NullPointerException The callback is null
     */
    private boolean validateRequest(String deregistrationRequest, IUafDeregistrationCallback callback) {

        // A null callback cannot be reported to, so it throws instead of returning false.
        Objects.requireNonNull(callback, "deregistrationCallback is null");

        // Only null is rejected here; the content of a non-null request is left for
        // validateUafMessage in DeregisterTask to check.
        if (deregistrationRequest == null) {
            callback.onUafDeregistrationFailed(
                    Error.UNEXPECTED_ERROR.getCode(),
                    "deregistrationRequest is null.");
            return false;
        }

        return true;
    }

    /**
     * Get the currently selected authenticator
     *
     * @return The current authenticator
     */
    private AuthManager currentAuthenticator() {
        // Relies on index staying within bounds; deregisterNext only recurses while index is below
        // the list size.
        return authenticatorList.get(index);
    }

}
