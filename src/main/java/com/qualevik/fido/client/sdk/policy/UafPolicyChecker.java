/*
 * Checks asynchronously whether the device holds an authenticator able to satisfy a UAF
 * registration or authentication request. checkPolicy validates the input and SdkContext
 * readiness, then starts a CheckPolicyTask, which shares the running flag and callback with this
 * object. The task parses the request, picks the preferred message, processes its extensions,
 * resolves its policy through the PolicyResolver from SdkContext, and returns an Error.
 * onPostExecute reports success when that Error has code 0, which happens only when at least one
 * authenticator matched.
 */
package com.qualevik.fido.client.sdk.policy;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IFidoSdk;
import com.qualevik.fido.client.sdk.core.IUafCheckPolicyCallback;
import com.qualevik.fido.client.sdk.core.IUafClientOperation;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.Operation;
import com.qualevik.fido.client.sdk.model.UafProtocolMessageBase;
import com.qualevik.fido.client.sdk.model.UafRequestWithPolicy;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.fido.client.sdk.util.TaskExecutor;

import java.util.Objects;

public class UafPolicyChecker implements PolicyOperations, IUafClientOperation {

    // The task performing checking the policy
    private CheckPolicyTask policyTask;

    // Indicates whether an asynchronous task is running
    private boolean running = false;

    // The callback interface for reporting results
    private IUafCheckPolicyCallback callback;
    
    @Override
    public void checkPolicy(String uafRequest,
    						IFidoSdk.AuthenticatorFilter authenticatorFilter,
                            IUafCheckPolicyCallback checkPolicyCallback) {

        SdkLogger.debug("**************************");
        SdkLogger.debug("SDK UAF CHECK POLICY START");
        SdkLogger.debug("**************************");

        // A call made while a check is running is ignored, and its callback never hears back.
        if (!running) {

        	SdkLogger.debug("Async task not running, go ahead...");

            if (!validateRequest(uafRequest, checkPolicyCallback)) {
                return;
            }
            
            // Not-ready is reported through the callback, not thrown.
            if (!SdkContext.getInstance().isReady()) {
            	checkPolicyCallback.onUafCheckPolicyFailed(Error.SDK_NOT_INITIALISED.getCode(), Error.SDK_NOT_INITIALISED.getMessage());
                return;
            }
            
            // running and callback are set before execute because the task's onPostExecute reads
            // the callback field and clears running.
            running = true;
            callback = checkPolicyCallback;
            policyTask = new CheckPolicyTask(uafRequest, authenticatorFilter);
            policyTask.execute();
            
        } else {
        	SdkLogger.debug("Async task running, do nothing.");
        }
    }

    /**
     * Only a null request is caught here; malformed JSON is found later by the task and reported
     * as its Error. A null callback throws NullPointerException, since nothing else could report.
     */
    private boolean validateRequest(String uafRequest, IUafCheckPolicyCallback checkPolicyCallback) {
        Objects.requireNonNull(checkPolicyCallback, "checkPolicyCallback is null");
        if (uafRequest == null) {
        	checkPolicyCallback.onUafCheckPolicyFailed(Error.UNEXPECTED_ERROR.getCode(), "uafRequest is null.");
            return false;
        }
        return true;
    }

    /**
     * Check policy task.
     */
    protected class CheckPolicyTask extends TaskExecutor<Error> {

        private final String uafRequest;
        /**
         * Forwarded as given to resolveAuthenticators.
         */
        private final IFidoSdk.AuthenticatorFilter filter;

        CheckPolicyTask(String uafRequest, IFidoSdk.AuthenticatorFilter authenticatorFilter) {
            this.uafRequest = uafRequest;
            filter = authenticatorFilter;
        }

        @Override
        protected void onPostExecute(Error error) {
            // Cleared before reporting, so the callback may start a new check.
            running = false;

            SdkLogger.debug("Check UAF policy post execute");
            
            // A code of 0 is taken as success; any other code goes to the failure callback.
            if (error.getCode() == 0) {
            	SdkLogger.debug("Check UAF policy succeeded. At least one suitable authenticator found matching the supplied policy.");
                
                SdkLogger.debug("*****************************");
                SdkLogger.debug("SDK UAF CHECK POLICY COMPLETE");
                SdkLogger.debug("*****************************");
                
                callback.onUafCheckPolicyComplete();
            } else {
            	SdkLogger.error("Check UAF policy error. Code: " + error.getCode() +  ". Message: " + error.getMessage());
                callback.onUafCheckPolicyFailed(error.getCode(), error.getMessage());
            }
        }

        @Override
        protected Error doInBackground() {

        	SdkLogger.debug("Check Policy for UAF request: " + uafRequest);

            try {
                // Parses and validates the JSON as request-direction messages.
                UafProtocolMessageBase[] uafRequests = UafMessageUtils
                        .validateUafMessage(uafRequest, UafMessageUtils.OpDirection.Request, null);

                // Exactly one message is accepted. The detailed text goes only to the log, while
                // the callback receives PROTOCOL_ERROR's own code and message.
                if (uafRequests.length != 1) {
                	String errorText = "Invalid number of UAF messages in the request.";
                	SdkLogger.error(errorText);
                	throw new UafProcessingException(Error.PROTOCOL_ERROR);
                }

                int preferredIndex = UafMessageUtils.getMostPreferredMessageIndex(uafRequests);

                // Only Reg and Auth pass, and only after this check is the message cast to
                // UafRequestWithPolicy below.
                if (uafRequests[preferredIndex].header.op != Operation.Reg &&
                        uafRequests[preferredIndex].header.op != Operation.Auth) {
                  	String errorText = "Invalid UAF operation: " + uafRequests[preferredIndex].header.op;
                	SdkLogger.error(errorText);
                	throw new UafProcessingException(Error.PROTOCOL_ERROR);
                }

                // Retrieve the request with policy
                UafRequestWithPolicy requestWithPolicy = (UafRequestWithPolicy)uafRequests[preferredIndex];

                // Process the extensions
                ExtensionDispatcher.processExtensions(requestWithPolicy.header.exts);

                // Retrieve the appId
                String appId;
                // A null or empty appID falls back to the app's facet ID, as in
                // RegistrationManager.
                if (requestWithPolicy.header.appID == null || requestWithPolicy.header.appID.length() == 0) {
                    appId = UafMessageUtils.getFacetId(SdkContext.getInstance().getContext());
                } else {
                    appId = requestWithPolicy.header.appID;
                }

				// Get the list of authenticators matching the policy
                PolicyResolver policyConfig = SdkContext.getInstance().getPolicyConfig();
				// The caller's filter is applied alongside the policy, and userData stays null.
				AuthenticatorPolicy appliedPolicy =
						policyConfig.resolveAuthenticators(
								AuthenticatorRegistry.getInstance().getAuthenticators(),
								requestWithPolicy.policy,
								appId,
								filter,
								null
						);

				// Check that a suitable authenticator found
				if (appliedPolicy.getAuthenticators().length == 0) {
					// An empty flat list of matching authenticators is the one failure that can
					// follow a successful resolution.
					String errorText = "No suitable authenticators found.";
					SdkLogger.error(errorText);
					throw new UafProcessingException(Error.NO_SUITABLE_AUTHENTICATOR);
				}

				return Error.NO_ERROR;

            } catch (UafProcessingException e) {
            	SdkLogger.error("Check UAF policy failed. Error: [" + e.getError() + "]");
                // Errors are returned, not thrown, so the callback always gets a code. Unexpected
                // Throwables become UNEXPECTED_ERROR after the stack trace is logged.
                return e.getError();
            } catch (Throwable ex) {
            	SdkLogger.error("Exception thrown during check UAF policy");
            	SdkLogger.error(SdkLogger.stackTraceToString(ex));
                return Error.UNEXPECTED_ERROR;
            }
        }

        @Override
        protected void onCancelled() {
        	// Drops the task and clears running so a new check can start.
        	policyTask = null;
            running = false;
        }
    }
}
