/*
 * Registers through one external UAF client that handles every requested AAID in a single round
 * trip, and deregisters them all on abort. startAuthentication builds one registration request per
 * server request, serialises them as a JSON array and starts the client activity.
 * onUafRegistrationComplete stores the raw response and starts ClientFinalizeTask, which binds the
 * first response to every entry and reconciles the final challenge with the session.
 * clientRegistered records that binding has happened, and abortRegistration only sends a
 * deregistration when it is set. Errors carry an authenticator only when a single AAID was
 * requested.
 */
package com.qualevik.fido.client.sdk.reg;

import android.content.Intent;

import com.qualevik.fido.client.sdk.authMan.AuthContext;
import com.qualevik.fido.client.sdk.authMan.ManagerRequest;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorBase;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorListResult;
import com.qualevik.fido.client.sdk.authMan.RegistrationRequestHolder;
import com.qualevik.fido.client.sdk.authMan.callback.AuthFailure;
import com.qualevik.fido.client.sdk.authMan.AuthTaskParams.AuthTaskParamsItem;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IExternalUafRegistrationCallback;
import com.qualevik.fido.client.sdk.core.IUafDeregistrationCallback;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.dereg.CallbackDispatcher;
import com.qualevik.fido.client.sdk.dereg.UafClientDeregisterActivity;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.exts.ExtensionRegistry;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.DeregisterAuthenticator;
import com.qualevik.fido.client.sdk.model.DeregistrationRequest;
import com.qualevik.fido.client.sdk.model.Operation;
import com.qualevik.fido.client.sdk.model.OperationHeader;
import com.qualevik.fido.client.sdk.model.RegistrationRequest;
import com.qualevik.fido.client.sdk.model.RegistrationResponse;
import com.qualevik.fido.client.sdk.policy.AaidPolicies;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.fido.client.sdk.uaf.client.ClientIntentFactory;
import com.qualevik.fido.client.sdk.uaf.client.ClientRegistrationManager;
import com.qualevik.fido.client.sdk.util.TaskExecutor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Specialized implementation to handle the processing for an UAF Client based registration.
 *
 */
public class ClientRegistration extends RegistrationOperation<AuthenticatorBase> implements IExternalUafRegistrationCallback,
        IUafDeregistrationCallback {

    
	/**
	 * Non-null only while a finalisation runs.
	 */
	protected ClientFinalizeTask finalizeTask;
	/**
	 * Set once the client's response is bound, even if the final-challenge check then fails, so an
	 * abort still deletes those keys.
	 */
	private boolean clientRegistered = false;
	/**
	 * HTML escaping is off, so characters such as '=' and '<' reach the client JSON as written
	 * instead of as unicode escapes.
	 */
	private Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	/**
	 * Stored only when a deregistration is actually sent.
	 */
	private AuthFailure callback;

    private void performRegistration() {
    	try {
	        RegistrationRequest[] requests = buildRegistrationRequests();
            sendRegistrationRequest(requests);
    	} catch (Exception ex) {
            SdkLogger.error("Exception thrown while attempting to perform registration: " + getAuthRequest().toString());
            SdkLogger.error(SdkLogger.stackTraceToString(ex));
            // Any exception from building or sending is reported as UNEXPECTED_ERROR, including
            // the UNSUPPORTED_VERSION raised by buildRegistrationRequests.
            this.getCallback().notifyFailed(toClientError(Error.UNEXPECTED_ERROR));
        }
    }
    
    protected void startFinalize(String responseJson) {
        finalizeTask = new ClientFinalizeTask( responseJson);
        finalizeTask.execute();
    }
    
    /**
     * Builds one deregister item per entry, pairing its AAID with its key handle in UAF key ID
     * encoding.
     */
    protected List<DeregisterAuthenticator> buildDeregisterAuthenticators() {
    	List<DeregisterAuthenticator> result = new ArrayList<>();
    	for (RegistrationEntry<AuthenticatorBase> entry : getAuthenticatorEntries()) {
	    	DeregisterAuthenticator authenticator = new DeregisterAuthenticator();
	    	authenticator.aaid = entry.context.getAuthenticatorBase().getAuthenticator().getAaid();
    		authenticator.keyID = UafMessageUtils.uafEncodeKeyId(entry.keyHandle);
	    	result.add(authenticator);
    	}
    	return result;
    }

    /**
     * Build the set of registration requests to send to the external UAF client.
     *
     * @return the registration requests
     */
    protected RegistrationRequest[] buildRegistrationRequests() {
        // There is one output request per session request, in the same order.
        RegistrationRequest[] requests = getSession().uafRequests;
        RegistrationRequest[] fidoRequests = new RegistrationRequest[requests.length];

        for (int i = 0; i < fidoRequests.length; i++) {
            RegistrationRequest fidoReq = new RegistrationRequest();
            // The header object is shared with the session's request and not copied, so the upv
            // and exts set below also change the session's header.
            fidoReq.header = requests[i].header;
            if (!ClientIntentFactory.isClientMode()) {
            	// Outside client mode the version is chosen from the versions the operation
            	// supports; null means none of them fits.
            	fidoReq.header.upv = ClientIntentFactory.getUpv(((AuthContext) getAuthOperation()).getSupportedVersions());
	            if (fidoReq.header.upv == null) {
	            	throw new UafProcessingException(Error.UNSUPPORTED_VERSION);
	            }
            }
            // Extensions are passed through the extension manager before sending.
            fidoReq.header.exts = ExtensionRegistry.getManager().apply(requests[i].header.exts);
            fidoReq.challenge = requests[i].challenge;
            fidoReq.username = requests[i].username;
            // The server's policy is replaced by one built from this auth request's AAIDs.
            fidoReq.policy = AaidPolicies.createPolicyForAaids(this.getAuthRequest());

            fidoRequests[i] = fidoReq;
        }

        return fidoRequests;
    }

    @Override
    public void onUafDeregistrationComplete() {
        // One request deregisters every entry, so a single success ends the abort.
        this.callback.finish(null);
    }
    
    @Override
    public void onUafDeregistrationFailed(int code, String message) {
        SdkLogger.error("UAF deregistration on external UAF clients failed. Code: " + code + ", Message: " + message);
        // The client's code and message become the result of the abort.
        this.callback.finish(new com.qualevik.fido.client.sdk.core.Error(code, message));
    }

    @Override
    public void onUafRegistrationComplete(String responseJson) {
        SdkLogger.debug("UAF registration on external UAF client succeeded.");
        // The raw response is stored under the client's identifier before finalisation parses it.
        ClientRegistrationManager.getInstance().storeRegistration(getAuthOperation().getIdentifier(), responseJson);
        this.startFinalize(responseJson);
    }

    @Override
    public void onUafRegistrationFailed(Error error) {
    	SdkLogger.error("UAF registration on external UAF client failed. Code: " + error.getCode() + ", Message: " + error.getMessage());
        this.getCallback().notifyFailed(toClientError(error));
    }

    /**
     * Starts the registration process by sending the registration requests
     * to the external UAF client.
     */
    @Override
	public void startAuthentication(ManagerRequest request, RegistrationRequestHolder requestHolder, AuthTaskParamsItem taskParams) {
    	
        super.startAuthentication(request, requestHolder, taskParams);
        
        // Register using the given client
        performRegistration();
    }
    
    protected String buildDeregistrationJson(List<DeregisterAuthenticator> authenticators) {
    	
		DeregistrationRequest request = new DeregistrationRequest();
		RegistrationRequest registrationRequest = getSession().getRegistrationRequest();
		request.header = new OperationHeader();
		// appID and serverData come from the session's registration request. upv follows the same
		// client-mode rule as in buildRegistrationRequests.
		request.header.appID = registrationRequest.header.appID;
        request.header.serverData = registrationRequest.header.serverData;
		if (ClientIntentFactory.isClientMode()) {
			request.header.upv = registrationRequest.header.upv;
        } else {
        	request.header.upv = ClientIntentFactory.getUpv(((AuthContext) getAuthOperation()).getSupportedVersions());
		}
    	request.header.op = Operation.Dereg;
    	request.authenticators = authenticators.toArray(new DeregisterAuthenticator[authenticators.size()]);
    	// Serialised as a one-element array, matching the array form used for registration.
    	DeregistrationRequest[] requests = { request };
    			
    	return gson.toJson(requests);
    }
    
    /**
     * Aborts the registration by deleting the key pairs just registered
     * with the authenticator.
     */
    @Override
    public void abortRegistration(int reason, String message, AuthFailure callback) {
		// Before the client's response is bound no key handles are known, so the abort finishes at
		// once with no error.
		if (clientRegistered) {
		    this.callback = callback;
	    	try {
		    	List<DeregisterAuthenticator> authenticators = buildDeregisterAuthenticators();
		    	sendDeregistrationRequest(authenticators);
		     } catch (Exception ex) {
		            SdkLogger.error("Failed to abort registration with client: " + ex.getMessage());
		            SdkLogger.error(SdkLogger.stackTraceToString(ex));
		            // A failure to build or send ends the abort with UNEXPECTED_ERROR.
		            callback.finish(Error.UNEXPECTED_ERROR);
		     }
		} else {
			callback.finish(null);
		}
    }
        
    protected Error toClientError(Error error) {
    	// With exactly one AAID, the error carries that authenticator from the registry. With
    	// several, no single authenticator applies, so the error is passed on unchanged.
    	if (getAaids().length == 1) {
    		return new Error(error, AuthenticatorRegistry.getInstance().getAuthenticatorByAaid(getAaids()[0]));
    	} else {
    		return error;
    	}
    }

    protected void sendRegistrationRequest(RegistrationRequest[] requests) {
        SdkLogger.debug("Send registration request message to external UAF client: " + getAuthOperation().getIdentifier());
        String requestJson = gson.toJson(requests);
        SdkLogger.debug("Registration request message: " + requestJson);
        // Set before the activity starts, so the registration result can reach this object.
        ExternalRegistrationNotifier.getInstance().setCallback(this);
        Intent intent = new Intent(SdkContext.getInstance().getContext(), UafClientRegisterActivity.class);
        intent.putExtra(UafClientRegisterActivity.EXTRA_REGISTRATION_REQUEST, requestJson);
        intent.putExtra(UafClientRegisterActivity.EXTRA_UAF_CLIENT_IDENTIFIER, getAuthOperation().getIdentifier());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SdkContext.getInstance().getContext().startActivity(intent);
    }
    
    protected void sendDeregistrationRequest(List<DeregisterAuthenticator> authenticators) {
		String requestJson = buildDeregistrationJson(authenticators);
        SdkLogger.debug("Send deregistration request message to external UAF client with ID: " + getAuthOperation().getIdentifier());
        SdkLogger.debug("Deregistration request message: " + requestJson);
        CallbackDispatcher.getInstance().setCallback(this);
        Intent intent = new Intent(SdkContext.getInstance().getContext(), UafClientDeregisterActivity.class);
        intent.putExtra(UafClientDeregisterActivity.EXTRA_DEREGISTRATION_REQUEST, requestJson);
        // The deregister activity takes an array of client identifiers; here it holds only this
        // client.
        intent.putExtra(UafClientDeregisterActivity.EXTRA_UAF_CLIENT_IDENTIFIERS, new String[] { getAuthOperation().getIdentifier() });
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SdkContext.getInstance().getContext().startActivity(intent);
    }

    /**
     * Task for finalising this operation.
     */
    protected class ClientFinalizeTask extends TaskExecutor<Error> {

        private String responseJson;
        
        ClientFinalizeTask(String responseJson) {
            this.responseJson = responseJson;
        }
        
        @Override
        protected Error doInBackground() {
            try {
                processResponses();
            } catch (UafProcessingException e) {
                SdkLogger.error("Finalise registration failed. Error: [" + e.getError() + "]");
                return e.getError();
            } catch (Throwable t) {
                SdkLogger.error("Exception thrown during finalise registration.");
                SdkLogger.error(SdkLogger.stackTraceToString(t));
                return Error.UNEXPECTED_ERROR;
            }
            return Error.NO_ERROR;
        }
        
        
        protected void processResponses() throws Exception {
            // The client returns an array, but only its first element is used, and it is bound to
            // every entry. An empty array throws here and is returned as UNEXPECTED_ERROR.
            RegistrationResponse[] response = gson.fromJson(responseJson, RegistrationResponse[].class);
            
            RegistrationStep step = new ClientRegistrationBinder( response[0]);
            step.run(getAuthenticatorEntries());
            
            ClientRegistration.this.clientRegistered = true;
            
			// The first response whose final challenge differs from the session's replaces it; any
			// difference after that is a protocol error. Example: the session holds A, the
			// response holds B and challengeUpdated is false, so the session takes B. A later
			// response holding C then fails with PROTOCOL_ERROR.
			if (!getSession().finalChallenge.equals(response[0].fcParams)) {
                if (getSession().challengeUpdated) {
                	SdkLogger.error("External clients returned different final challenges. FC1: " + getSession().finalChallenge + ", FC2: " + response[0].fcParams);
                    SdkLogger.debug("External clients use different fcParams");
                    throw new UafProcessingException(Error.PROTOCOL_ERROR);
                } else {
                    // Update final challenge with the final challenge provided by the clients (they have to be all equal).
                	getSession().finalChallenge = response[0].fcParams;
                    getSession().challengeUpdated = true;
                }
            }
        }


        @Override
        protected void onCancelled() {
            finalizeTask = null;
        }

        @Override
        protected void onPostExecute(Error error) {
            // Cleared before either outcome is reported.
            finalizeTask = null;
            
            SdkLogger.debug("Finalise Registration post execute");
            if (error.getCode() == 0) {
                // Success, want to notify
                getCallback().notifySuccess(getSession().index, 
                        new AuthenticatorListResult<RegistrationEntry>(getAuthenticatorEntries()));

            } else {
                SdkLogger.error("Finalise registration error. Code: " + error.getCode() + ". Message: " + error.getMessage());
                // The entries stay bound and clientRegistered may already be true, so an abort
                // after this failure still deregisters them.
                getCallback().notifyFailed(toClientError(error));
            }
        }

    }
    
}
