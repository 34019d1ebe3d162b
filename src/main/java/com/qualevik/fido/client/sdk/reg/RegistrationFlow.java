/*
 * Drives one registration. It picks an authenticator set by policy or by asking the RP app, builds
 * manager requests from it and runs them one at a time. Each completion stores its result and
 * starts the next request. After the last one, extensions are generated if still pending, the
 * response JSON is built, keys are stored and success is reported. Any failure goes through
 * onItemFailed, which walks the requests calling abortRegistration before reporting the error.
 * Both outcomes release the session before the callback runs.
 */
package com.qualevik.fido.client.sdk.reg;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.authMan.callback.AuthFailure;
import com.qualevik.fido.client.sdk.authMan.AuthManager;
import com.qualevik.fido.client.sdk.authMan.AuthRequest;
import com.qualevik.fido.client.sdk.authMan.ManagerRequest;
import com.qualevik.fido.client.sdk.authMan.AuthTaskParams;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorListResult;
import com.qualevik.fido.client.sdk.authMan.RegistrationRequestHolder;
import com.qualevik.fido.client.sdk.core.IChooseAuthenticatorCallback;
import com.qualevik.fido.client.sdk.core.IUafCancellableClientOperation;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.exts.ErrorCallback;
import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;
import com.qualevik.fido.client.sdk.exts.ExtensionRegistry;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.AuthenticatorRegistrationAssertion;
import com.qualevik.fido.client.sdk.model.RegistrationRequest;
import com.qualevik.fido.client.sdk.model.RegistrationResponse;
import com.qualevik.fido.client.sdk.policy.AuthenticatorPolicy;
import com.qualevik.fido.client.sdk.db.KeyRecord;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.fido.client.sdk.ui.RegistrationPagedUIAuthenticator;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class RegistrationFlow implements CancellableRegistrationOperation, IChooseAuthenticatorCallback, AuthTaskParams.AuthTaskParamsItem {
	
	protected RegistrationRequestHolder registrationSession;
	
	protected RegistrationCallback callback;
	protected AuthenticatorPolicy authenticatorPolicy;
	protected Gson gson = new GsonBuilder().
		disableHtmlEscaping().create();
	/**
	 * Becomes true once SDK extensions have been generated. Both places that can generate them
	 * check it, so they skip generation after it is set.
	 */
	private boolean extensionsGenerated;
	private Error lastError;
	/**
	 * Index of the next request to abort. It is only used during the abort walk and is reset to 0
	 * by onItemFailed.
	 */
	private int currentIndex;
	/**
	 * True from starting an operation until its completion or failure. It decides whether a cancel
	 * is forwarded at once or deferred.
	 */
	private boolean operationInProgress;
	/**
	 * Volatile so that a cancel recorded on one thread is seen by the thread that next calls
	 * startAuthentication, where the deferred cancel is consumed.
	 */
	private volatile boolean cancelPending;

	@Override
	public void cancelAuthenticationUI() {
		SdkLogger.debug("Cancel request received");
		// A cancel is ignored when there is no session, no requests have been built yet, or the
		// binding has no operation.
		AuthRequest authReq = (AuthRequest)registrationSession;
		if ((authReq != null) &&
			(authReq.requests != null)) {
			IUafCancellableClientOperation operation = authReq.getBinding().getOperation();
			if (operation != null) {
				//If we are not currently performing an authentication then log the cancel and return user cancelled
				//error once the next authentication is attempted. Otherwise cancel the authentication.
				if (operationInProgress) {
					SdkLogger.debug("Registration in progress, cancel it.");
					operation.cancelAuthenticationUI();					
				} else {
					SdkLogger.debug("Authenticator not in use, log cancel request.");
					cancelPending = true;
				}
			}
		}
	}
	
	protected boolean isAlwaysAllowAuthenticatorChoice() {

		boolean allowAuthenticatorChoice = true;

		// The extension defaults to "false", so this returns true only when the extension's value
		// parses as true. The initial true above is always overwritten.
		String ext = ExtensionDispatcher.getHandler().getValue("com.qualevik.sdk.alwaysAllowAuthenticatorChoice", "false");

		allowAuthenticatorChoice = Boolean.parseBoolean(ext);

		return allowAuthenticatorChoice;
	}	

	protected String createRegistrationResponseJson() {

		SdkLogger.debug("Create registration response message");
		
		List<AuthenticatorRegistrationAssertion> assertions = new ArrayList<AuthenticatorRegistrationAssertion>();
		// Assertions are gathered in result order and, within each result, in entry order.
		List<AuthenticatorListResult<RegistrationEntry>> results = registrationSession.results;
		
		for (AuthenticatorListResult<RegistrationEntry> result : results) {
			List<RegistrationEntry> entries = result.getEntries();
			for (RegistrationEntry entry : entries) {
				assertions.add(entry.assertion);
			}
		}

		// The response is serialised as a JSON array holding one RegistrationResponse.
		RegistrationResponse[] registrationResponses = new RegistrationResponse[1];

		registrationResponses[0] = RegistrationResponseFactory.create(registrationSession.getRequest(), registrationSession.finalChallenge, assertions);

		return gson.toJson(registrationResponses);
	}
	
	protected void releaseSession() {
		AuthRequest authReq = (AuthRequest)registrationSession;
		if (authReq != null) {
			authReq.release();
		}
	}
	
	protected void startAuthentication() {

		AuthRequest authReq = (AuthRequest)registrationSession;

		final AuthManager.AuthManagerType type = authReq.getBinding().getOperation().getType();
		
		// For Embedded and ADoS managers, extensions are generated before the first operation
		// starts, and the callback re-enters this method with the flag set. Other manager types
		// start straight away and get extensions generated after the last result.
		if ((extensionsGenerated == false) &&
			((type == AuthManager.AuthManagerType.Embedded) ||
			 (type == AuthManager.AuthManagerType.ADoS))) {
			
			ErrorCallback errorCallback = new ErrorCallback() {
				
				@Override
				public void onError(Exception e) {
					if (e != null) {
						SdkLogger.error("Exception thrown while generating SDK extensions.");
						SdkLogger.error(SdkLogger.stackTraceToString(e));
						onItemFailed(Error.UNEXPECTED_ERROR);
					} else {
						extensionsGenerated = true;
						startAuthentication();
					}
				}
			};

			ExtensionRegistry.getManager().generate(registrationSession, errorCallback);

		} else {

			if (cancelPending) {
				
				SdkLogger.debug("Process pending cancel request. Return user cancel.");
				// A cancel that arrived while no operation was running is honoured here. It goes
				// through the abort walk instead of starting the operation.
				this.onItemFailed(Error.USER_CANCELLED);
				
			} else {

				AuthRequest authRequest = (AuthRequest)registrationSession;

				// The flow passes itself as the listener for the operation's results.
				authRequest.getBinding().getOperation().start(authRequest.getBinding(), registrationSession, this);

				operationInProgress = true;
				
			}
		}
	}

	protected void chooseAuthenticatorSet()  {

		// With one set and no forced choice, the first filtered set is used directly. For example,
		// two sets, or one set with the extension true, go to the RP app, which answers through
		// onChooseAuthenticatorComplete or onChooseAuthenticatorFailed.
		if (authenticatorPolicy.getSets().length == 1 &&
			isAlwaysAllowAuthenticatorChoice() == false) {
			
			SdkLogger.debug("Policy filtering resulted in one authentication set.");

			initialiseRegistration(authenticatorPolicy.getFilteredSets()[0]);

		} else {
			
			SdkLogger.debug(authenticatorPolicy.getSets().length + " authenticator set(s) found. Return choice to RP app.");

			registrationSession.callbacks.chooseAuthenticator(authenticatorPolicy.getFilteredSets(), this);

		}
	}
	
	protected void completeRegistration() {

		// The response JSON is built before the keys are written, and success is reported only
		// after both steps.
		String json = createRegistrationResponseJson();
		
		storeRegisteredKeys();

		SdkLogger.debug(json);
		SdkLogger.debug("*************************");
		SdkLogger.debug("SDK UAF REGISTER COMPLETE");
		SdkLogger.debug("*************************");
		
		reportSuccess(json, callback);
	}
	
	protected void storeRegisteredKeys() {

		List<AuthenticatorListResult<RegistrationEntry>> results = ((AuthRequest)registrationSession).results;

		for (AuthenticatorListResult<RegistrationEntry> result : results) {
			List<RegistrationEntry> entries = result.getEntries();
			for (RegistrationEntry entry : entries) {				
				AuthRequest authReq = (AuthRequest) registrationSession;
				// Each entry's fcParams is stored as the key store type, alongside its key handle,
				// the request's username and the authenticator's AAID.
				storeKey(authReq.appId, entry.keyHandle, ((RegistrationRequest)authReq.getRequest()).username, entry.context.getAuthenticatorBase().getAuthenticator().getAaid(), entry.fcParams);
			}
		}
	}

	@Override
	public void onChooseAuthenticatorComplete(Authenticator filteredSet[]) {

		// A null set signals that the user dismissed the selection.
		if (filteredSet == null) {
			
			SdkLogger.error("User cancelled authenticator selection");
			
			reportFailure(Error.USER_CANCELLED, callback);
			
		} else {
			
			SdkLogger.debug("User selected an authentication set.");

			initialiseRegistration(filteredSet);
		}
	}
	
	@Override
	public void startRegistration(RegistrationRequestHolder registrationSession, AuthenticatorPolicy policy, RegistrationCallback callback) {

		// Exceptions thrown synchronously while choosing a set become a failure callback. A
		// UafProcessingException keeps its own error, and anything else becomes UNEXPECTED_ERROR.
		try {
			
			this.registrationSession = registrationSession;
			this.callback = callback;
			this.authenticatorPolicy = policy;

			chooseAuthenticatorSet();
			
		} catch (UafProcessingException e) {
			
			SdkLogger.error("Registration failed. Error: [" + e.getError() + "]");
			
			reportFailure(e.getError(), callback);
			
		} catch (Throwable t) {
			
			SdkLogger.error("Exception thrown during registration");
			SdkLogger.error(SdkLogger.stackTraceToString(t));
			
			reportFailure(Error.UNEXPECTED_ERROR, callback);
			
		}
	}
	
	@Override
	public void onChooseAuthenticatorFailed(String msg) {

		// The message becomes the error text under the UNEXPECTED_ERROR code, so a null message is
		// replaced with an empty string first.
		if (msg == null) {
			msg = "";
		}

		SdkLogger.error("Unexpected error choosing authenticators. Message: " + msg);
		
		Error error = new Error(Error.UNEXPECTED_ERROR.getCode(), msg);
		
		reportFailure(error, callback);
	}
	
	@Override
	public void onChooseAuthenticatorComplete(Authenticator[][] firstEntries) {
		// The two-dimensional overload belongs to paged UI mode and always throws in this flow.
		throw new UnsupportedOperationException("This operation must only be called in paged UI mode.");
	}
	
	protected void reportFailure(Error error, RegistrationCallback callback) {

		// Release comes before the callback in both reportFailure and reportSuccess.
		releaseSession();
		
		callback.onUafRegistrationFailed(error);
	}
	
	protected void reportSuccess(String message, RegistrationCallback callback) {

		releaseSession();
		
		callback.onUafRegistrationComplete(message);
	}

	/*****************************************************************************************************************/
	/** AuthTaskParams.AuthTaskParamsItem Methods **/
	/*****************************************************************************************************************/

	@Override
	public void onAuthenticatorComplete(int index, AuthenticatorListResult<RegistrationEntry> result) {
		
		try {
			
			operationInProgress = false;

			((AuthRequest)registrationSession).results.add(result);
			
			AuthRequest authReq = (AuthRequest)registrationSession;
			// Each completed authenticator advances completedCount. When it reaches requests.size(),
			// every request has a result, and any extensions not yet generated are produced before
			// the response is built.
			authReq.completedCount++;
	
			if (authReq.completedCount < authReq.requests.size()) {
				startAuthentication();
			} else {

				// If no earlier start generated extensions, they are generated now, and on success
				// the response is built from the callback.
				if (extensionsGenerated == false) {

					ErrorCallback errorCallback = new ErrorCallback() {

						@Override
						public void onError(Exception e) {

							if (e != null) {
								SdkLogger.error("Exception thrown while generating SDK extensions.");
								SdkLogger.error(SdkLogger.stackTraceToString(e));
								onItemFailed(Error.UNEXPECTED_ERROR);
							} else {
								extensionsGenerated = true;
								completeRegistration();
							}
						}
					};

					ExtensionRegistry.getManager().generate(registrationSession, errorCallback);
				} else {
					completeRegistration();
				}
			}
			
		} catch (Exception e) {

			SdkLogger.error("Exception thrown while attempting to complete registration.");
			SdkLogger.error(SdkLogger.stackTraceToString(e));
			
			// Any exception while recording the result or moving on is handled like an item
			// failure, which triggers the abort walk.
			onItemFailed(Error.UNEXPECTED_ERROR);
		}
	}
	
	@Override
	public void onItemFailed(Error e) {
		
		operationInProgress = false;
		
		lastError = e;
		// Resetting to 0 makes the abort walk start from the first request, whichever request
		// failed.
		currentIndex = 0;
		abortRegistration();
	}

	@Override
	public void onAuthenticationAttemptFailed(Authenticator authenticator, Bundle params) {
		
		SdkLogger.debug("***********************************");
		SdkLogger.debug("SDK UAF AUTHENTICATE FAILED ATTEMPT");
		SdkLogger.debug("***********************************");
		SdkLogger.debug("AAID: " + authenticator.getAaid() + ", Params: " + params);

		callback.onAuthenticationAttemptFailed(authenticator, params);
	}
	
	protected void abortRegistration() {
		
		// This aborts requests 0 through registrationSession.completedCount (up to the last request) in order, one per callback. For
		// example, if index is 1 when a failure occurs, it aborts request 0, then request 1, then
		// reports lastError. A failed abort is logged, and the walk still continues.
		final ManagerRequest request = registrationSession.requests.get(currentIndex);
		
		// Each request's operation is given lastError's code and message.
		request.getOperation().abortRegistration(lastError.getCode(), lastError.getMessage(), new AuthFailure() {
			
			@Override
			public void onFailure(Error e) {
				if (e != null) {
					SdkLogger.error("Failed to abort registration: " + request.toString() + "with error code: " + e.getCode() + " and message: " + e.getMessage());
				}
				currentIndex++;
				
				// For example, with three requests and completedCount 1, requests 0 and 1 are
				// aborted. With completedCount 3, the size bound stops the walk after request 2.
				if ((currentIndex <= registrationSession.completedCount) &&
					(currentIndex < registrationSession.requests.size())) {
					abortRegistration();
				} else {
					SdkLogger.debug("***********************");
					SdkLogger.debug("SDK UAF REGISTER FAILED");
					SdkLogger.debug("***********************");
					reportFailure(lastError, callback);
				}
			}
		});
	}

	protected void initialiseRegistration(Authenticator[] filteredSet) {

		try {
			
			UafMessageUtils.validateAuthenticatorSet(filteredSet, authenticatorPolicy.getFilteredSets());
	
			((AuthRequest)registrationSession).requests = ManagerRequest.create(filteredSet, ManagerRequest.OperationType.NonTransactionOperation);
			((AuthRequest)registrationSession).results = new ArrayList<AuthenticatorListResult<RegistrationEntry>>(((AuthRequest)registrationSession).requests.size());

			// The ADoS check runs before anything starts, so a rejected set aborts no operations
			// and goes straight to reportFailure.
			checkAdosCompatibility(registrationSession);
	
			startAuthentication();

		} catch (UafProcessingException e) {

			SdkLogger.error("Exception thrown while attempting to initialise registration. Error: [" + e.getError() + "]");
			
			reportFailure(e.getError(), callback);
			
		} catch (Exception e) {
			
			SdkLogger.error("Exception thrown while attempting to initialise registration.");
			SdkLogger.error(SdkLogger.stackTraceToString(e));
			
			reportFailure(Error.UNEXPECTED_ERROR, callback);
		}
	}
	
	protected void checkAdosCompatibility(RegistrationRequestHolder registrationSession) {
		
		for (ManagerRequest request : registrationSession.requests) {
			
			// Any ADoS request is rejected when the session's exCallback flag is false. The first
			// authenticator of that request is named only in the log.
			if ((request.getOperation().getType() == AuthManager.AuthManagerType.ADoS) &&
				(registrationSession.exCallback == false)) {
				
				final Authenticator authenticator = request.getOperation().getAuthenticators()[0].getEntry().getAuthenticator();
				SdkLogger.error("Attempted to register ADoS authenticator, '" + authenticator.getTitle() + "' (AAID: " + authenticator.getAaid() + "), using the deprecated version of IFidoSdk.register.");
				
				throw new UafProcessingException(Error.ADOS_COMPATIBILITY_ERROR);
				
			}
		}
	}
	
	protected void storeKey(String appId, byte[] keyId, String username, String aaid, String keyStoreType) {

		// The raw key handle is encoded with the UAF key ID encoding before it is logged and
		// stored.
		String keyIdEncoded = UafMessageUtils.uafEncodeKeyId(keyId);

		SdkLogger.debug("Store registered key. AppID: " + appId + ", KeyID: " + keyIdEncoded + ", username: " + username + ", AAID: " + aaid);

		KeyRecord record = new KeyRecord();

		record.setAppId(appId);
		record.setKeyId(keyIdEncoded);
		record.setUsername(username);
		record.setAaid(aaid);
		// The creation time is the local clock at the moment of storage, after the response JSON
		// was built.
		record.setCreatedDtm(new Date());
		record.setKeyStoreType(keyStoreType);

		SdkContext.getInstance().getStateStore().insert(record);
	}

	@Override
	public void onPagedUIAuthenticator(int index, RegistrationPagedUIAuthenticator authenticator) {
		//Not used by this flow; required by the interface.
	}
}
