/*
 * Runs an authentication through an external UAF client app. It copies the context's
 * authentication requests, serialises them with Gson and opens UafClientAuthenticateActivity,
 * registering itself with ExternalAuthenticationNotifier to receive the result. On success the
 * response JSON is stored and then parsed on a background ExternalFinaliseTask, which binds the
 * assertion to the candidate keys and reconciles the final challenge. Every failure reaches the
 * callback's onAuthenticationFailed. beginAuthentication must call super first so that the
 * request, context and callback exist before performAuthentication reads them.
 */
package com.qualevik.fido.client.sdk.auth;

import android.content.Intent;

import com.qualevik.fido.client.sdk.authMan.ManagerRequest;
import com.qualevik.fido.client.sdk.authMan.AuthStatus;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorBase;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorListResult;
import com.qualevik.fido.client.sdk.authMan.AuthenticationProcessor.AuthenticationListener;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IExternalUafAuthenticationCallback;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.exts.ExtensionRegistry;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.AuthenticationRequest;
import com.qualevik.fido.client.sdk.model.AuthenticationResponse;
import com.qualevik.fido.client.sdk.policy.AaidPolicies;
import com.qualevik.fido.client.sdk.uaf.client.ClientIntentFactory;
import com.qualevik.fido.client.sdk.uaf.client.ClientRegistrationManager;
import com.qualevik.fido.client.sdk.util.TaskExecutor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.security.SignatureException;

public class ExternalAuthenticationTask extends AbstractAuthenticationBase<AuthenticatorBase> implements IExternalUafAuthenticationCallback {

	/**
	 * Set while a finalisation runs; onPostExecute and onCancelled both reset it to null.
	 */
	protected ExternalFinaliseTask finaliseTask;
	private Gson gson = new GsonBuilder().disableHtmlEscaping().create();

	protected void startFinalisation(String response) {
		finaliseTask = new ExternalFinaliseTask(response);
		finaliseTask.execute();
	}

	/**
	 * Output has the same length and order as the context's uafRequests; a failure on any element
	 * aborts the whole build.
	 */
	protected AuthenticationRequest[] buildAuthenticationRequests() {
		AuthenticationRequest[] output;
		AuthenticationRequest[] baseRequests = getAuthContext().uafRequests;
		output = new AuthenticationRequest[baseRequests.length];
		for (int i = 0; i < baseRequests.length; i++) {
			AuthenticationRequest temp = new AuthenticationRequest();

			// The header object is shared with the base request, so the version and extension
			// assignments below also change the header held in the context.
			temp.header = baseRequests[i].header;
			// If no supported version matches, selectVersion returns null and the thrown exception
			// is caught by performAuthentication, which reports UNEXPECTED_ERROR.
			if (!ClientIntentFactory.isVersionFixed()) {
				temp.header.upv = ClientIntentFactory.selectVersion(getAuthenticatorEntry().getSupportedVersions());
				if (temp.header.upv == null) {
					throw new UafProcessingException(Error.UNSUPPORTED_VERSION);
				}
			}
			temp.header.exts = ExtensionRegistry.getManager().filterExtensions(baseRequests[i].header.exts);
			temp.challenge = baseRequests[i].challenge;
			// Only pass the transaction on when a transaction AAID is set
			if (getAuthRequest().getTransactionAaid() != null) {
				temp.transaction = baseRequests[i].transaction;
			}
			// Narrows the policy to the AAIDs named by the authentication request and the
			// context's policy set.
			temp.policy = AaidPolicies.filterPolicyByAaids(baseRequests[i].policy, getAuthRequest(), getAuthContext().policySet);

			output[i] = temp;
		}
		return output;
	}

	/**
	 * Any exception while building or sending is logged along with the request and reported as
	 * UNEXPECTED_ERROR; no intent is started in that case.
	 */
	protected void performAuthentication() {
		try {
			sendRequestsToClient(buildAuthenticationRequests());
		} catch (Exception e) {
			SdkLogger.error("Exception thrown while attempting to perform authentication: " + getAuthRequest().toString());
			SdkLogger.error(SdkLogger.stackTraceToString(e));
			getCallback().onAuthenticationFailed(withExternalClientInfo(Error.UNEXPECTED_ERROR));
		}
	}

	@Override
	public void onUafAuthenticationComplete(String authenticationResponseJson) {
		SdkLogger.debug("UAF authentication on external UAF client succeeded.");
		// The response is stored under the client id before finalisation, so it is kept even if
		// finalisation later fails.
		ClientRegistrationManager.getInstance().storeResponse(getAuthenticatorEntry().getUafClientId(), authenticationResponseJson);
		startFinalisation(authenticationResponseJson);
	}

	@Override
	public void onUafAuthenticationFailed(Error error) {
		SdkLogger.error("UAF authentication on external UAF client failed. Code: " + error.getCode() + ", Message: " + error.getMessage());
		getCallback().onAuthenticationFailed(withExternalClientInfo(error));
	}

	@Override
	public void beginAuthentication(ManagerRequest authRequest, AuthStatus authStatus, final AuthenticationListener authenticationCallback) {
		super.beginAuthentication(authRequest, authStatus, authenticationCallback);
		performAuthentication();
	}

	protected Error withExternalClientInfo(Error error) {
		// Authenticator details are attached only when there is exactly one AAID. With aaids {"A"}
		// the error carries A's registry entry; with zero or two AAIDs it is returned unchanged.
		if (getAaids().length == 1) {
			return new Error(error, AuthenticatorRegistry.getInstance().getAuthenticatorByAaid(getAaids()[0]));
		} else {
			return error;
		}
	}

	protected void sendRequestsToClient(AuthenticationRequest[] authenticationRequests) {
		SdkLogger.debug("Send authentication request message to external UAF client: " + getAuthenticatorEntry().getUafClientId());
		// The whole array becomes one JSON array string, passed as a single intent extra.
		String authenticationRequestJson = gson.toJson(authenticationRequests);
		SdkLogger.debug("Authentication request message: " + authenticationRequestJson);
		// register the class as a listener, for receipt of intent activity result messages
		ExternalAuthenticationNotifier.getInstance().setCallback(this);
		// send the intent message to the external UAF client
		Intent activityIntent = new Intent(SdkContext.getInstance().getContext(), UafClientAuthenticateActivity.class);
		activityIntent.putExtra(UafClientAuthenticateActivity.EXTRA_AUTHENTICATION_REQUEST, authenticationRequestJson);
		activityIntent.putExtra(UafClientAuthenticateActivity.EXTRA_UAF_CLIENT_IDENTIFIER, getAuthenticatorEntry().getUafClientId());
		// Android needs this flag when startActivity is called from a non-Activity context, which
		// the SDK context may be.
		activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		SdkContext.getInstance().getContext().startActivity(activityIntent);
	}

	/**
	 * doInBackground parses and checks the response off the main thread; onPostExecute then
	 * reports the outcome to the outer callback.
	 */
	protected class ExternalFinaliseTask extends TaskExecutor<Error> {

		private String responseJson;

		ExternalFinaliseTask(String response) {
			responseJson = response;
		}

		@Override
		protected void onPostExecute(Error error) {

			finaliseTask = null;

			SdkLogger.debug("Finalise Authentication post execute");
			// doInBackground returns NO_ERROR on success. Completion reports the context index
			// together with all entries.
			if (error.getCode() == 0) {
				getCallback().onAuthenticationComplete(getAuthContext().index, new AuthenticatorListResult<AuthenticatorSession>(getEntries()));
			} else {
				SdkLogger.error("Finalise authentication error. Code: " + error.getCode() + ". Message: " + error.getMessage());
				getCallback().onAuthenticationFailed(withExternalClientInfo(error));
			}
		}

		@Override
		protected void onCancelled() {
			finaliseTask = null;
		}

		@Override
		protected Error doInBackground() {
			// Catch order matters: UafProcessingException keeps its own error, SignatureException
			// maps to USER_NOT_RESPONSIVE, and any other Throwable maps to UNEXPECTED_ERROR.
			Error status = Error.NO_ERROR;
			try {
				processResponses();
			} catch (UafProcessingException pe) {
				SdkLogger.error("Finalise authentication failed. Error: [" + pe.getError() + "]");
				status = pe.getError();
			} catch (SignatureException se) {
				SdkLogger.error("Authentication signature exception.");
				SdkLogger.error(SdkLogger.stackTraceToString(se));
				status = Error.USER_NOT_RESPONSIVE;
			} catch (Throwable t) {
				SdkLogger.error("Exception thrown during finalise authentication.");
				SdkLogger.error(SdkLogger.stackTraceToString(t));
				status = Error.UNEXPECTED_ERROR;
			}

			return status;
		}

		protected void processResponses() throws Exception {
			// Only the first response is used. An empty array throws here and ends up as
			// UNEXPECTED_ERROR.
			AuthenticationResponse[] responses = gson.fromJson(responseJson, AuthenticationResponse[].class);
			// The binder processes every entry's candidate keys, and it does so before the
			// final-challenge check below.
			ClientAssertionBinder binder = new ClientAssertionBinder(responses[0], getAuthContext().authenticatorRepository);
			binder.processCandidateKeys(getEntries());
			// Example: the context holds "X" and the flag is false. A response carrying "Y" makes
			// the context "Y" and sets the flag. A later response carrying "Z" then fails with
			// PROTOCOL_ERROR.
			if (!getAuthContext().finalChallenge.equals(responses[0].fcParams)) {
				if (getAuthContext().finalChallengeReceived) {
					SdkLogger.error("External clients returned different final challenges. FC1: " + getAuthContext().finalChallenge + ", FC2: " + responses[0].fcParams);
					SdkLogger.debug("External clients use different fcParams");
					throw new UafProcessingException(Error.PROTOCOL_ERROR);
				} else {
					getAuthContext().finalChallenge = responses[0].fcParams;
					getAuthContext().finalChallengeReceived = true;
				}
			}
		}
	}
}
