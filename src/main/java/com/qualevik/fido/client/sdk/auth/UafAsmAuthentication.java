/*
 * Runs authentication through an external ASM, one AAID at a time. performAsmAuthentication builds
 * an ASM authenticate request for the AAID at currentIndex. sendAuthenticateRequest registers this
 * object with ExternalAuthenticationNotifier and launches UafAsmAuthenticateActivity with the
 * request as JSON. The ASM's answer returns through onUafAuthenticationComplete or
 * onUafAuthenticationFailed. On success a FinaliseAuthTask binds the parsed response to the
 * matching entry, currentIndex advances, and the next AAID is processed until all are done and the
 * listener gets every entry.
 */
package com.qualevik.fido.client.sdk.auth;

import android.content.Intent;

import com.qualevik.fido.client.sdk.authMan.AsmAuthSession;
import com.qualevik.fido.client.sdk.authMan.AuthStatus;
import com.qualevik.fido.client.sdk.authMan.AuthenticationProcessor.AuthenticationListener;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorBase;
import com.qualevik.fido.client.sdk.authMan.ManagerRequest;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorListResult;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IExternalUafAuthenticationCallback;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.AsmAuthenticatorInfo;
import com.qualevik.fido.client.sdk.model.AuthenticateAsmRequest;
import com.qualevik.fido.client.sdk.model.AuthenticateAsmResponse;
import com.qualevik.fido.client.sdk.model.AuthenticateIn;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.Version;
import com.qualevik.fido.client.sdk.uaf.asm.AsmAuthenticateRequestFactory;
import com.qualevik.fido.client.sdk.uaf.asm.AsmFinaliser;
import com.qualevik.fido.client.sdk.uaf.asm.AsmUtils;
import com.qualevik.fido.client.sdk.uaf.client.ClientIntentFactory;
import com.qualevik.fido.client.sdk.util.TaskExecutor;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * This class defines the ASM UAF authentication scheme.
 * It uses the {@link UafAsmAuthenticateActivity} to
 * create an intent to obtain the assertion from the
 * external ASM.
 */
public class UafAsmAuthentication extends AbstractAuthenticationBase<AuthenticatorBase> implements IExternalUafAuthenticationCallback {

    private Gson gson = new Gson();

	/**
	 * This index is shared by getAaids() and getEntries(), so the two must line up position by
	 * position; it only moves forward, after each successful finalise.
	 */
	private int currentIndex = 0;
	private FinaliseAuthTask finaliseTask;

	protected String getCurrentAaid() {
		return getAaids()[currentIndex];
	}

	protected AsmAuthenticatorInfo getAsmAuthenticatorInfo() {
		AsmAuthSession session = getAsmSession();
		return session.getAuthenticatorInfo(getCurrentAaid());
	}

	protected AuthenticatorSession<AuthenticatorBase> getCurrentAuthenticator() {
		return getEntries().get(currentIndex);
	}

	protected Authenticator getAuthenticator() {
		return getCurrentAuthenticator().context.getData().getAuthenticator();
	}

	protected void performAsmAuthentication() {
		try {
			
            AsmAuthenticatorInfo asmAuthInfo = getAsmAuthenticatorInfo();

			Version version;

			// In client mode the version comes from the request header's upv; otherwise it is
			// resolved from the ASM's authenticator info, and a null version ends the attempt with
			// UNSUPPORTED_VERSION.
			if (ClientIntentFactory.isClientMode()) {
				version = getAuthContext().getRequest().header.upv;
			}
			else {
				version = AsmUtils.resolveVersion(asmAuthInfo);
			}

    		if (version == null) {
    			throw new UafProcessingException(Error.UNSUPPORTED_VERSION);
    		}
			
			AuthenticateIn authIn = new AuthenticateIn();
			authIn.appID = getAuthContext().appId;
			authIn.finalChallenge = getAuthContext().finalChallenge;

			// The transaction is attached only for the AAID the request names as the transaction
			// AAID.
			if (getCurrentAaid().equals(getAuthRequest().getTransactionAaid())) {
				authIn.transaction = getAuthContext().getRequest().transaction;
			}

			// keyIDs comes from getAaidsForPolicy for the current AAID and the request policy.
			authIn.keyIDs = getAuthContext().authenticatorRepository.getAaidsForPolicy(getCurrentAaid(),
					getAuthContext().getRequest().policy);

			AuthenticateAsmRequest authAsmRequest = (AuthenticateAsmRequest) AsmAuthenticateRequestFactory.create(
					asmAuthInfo.authenticatorIndex, version, authIn).build();
			
			sendAuthenticateRequest(authAsmRequest);
			
		} catch (UafProcessingException e) {
			SdkLogger.error("ASM authentication failed. Error: [" + e.getError() + "]");
			// Errors here go to the callback unmapped, unlike the paths that use mapError.
			getCallback().onError(e.getError());
		} catch (Throwable t) {
			SdkLogger.error("Exception thrown while performing ASM authentication");
			SdkLogger.error(SdkLogger.stackTraceToString(t));
			getCallback().onError(Error.UNEXPECTED_ERROR);
		}
	}

	@Override
	public void onUafAuthenticationComplete(String response) {
		SdkLogger.debug("UAF authentication with external UAF ASM succeeded.");

		// finalise is called with the raw response before parsing starts in the background task.
		AsmFinaliser.getInstance().finalise(getAsmSession().getAsmIdentifier(), response);
		
		finaliseTask = new FinaliseAuthTask(response);
		finaliseTask.execute();    	
	}

	@Override
	public void onUafAuthenticationFailed(Error error) {
		SdkLogger.error("ASM authentication failed. AAID: " + getCurrentAaid() + ", Error: [" + error + "]");
		// A failure ends the whole run, and later AAIDs are not attempted.
		getCallback().onError(mapError(error));
	}

	@Override
	public void startAuthentication(ManagerRequest request, AuthStatus status, AuthenticationListener callback) {
		super.startAuthentication(request, status, callback);
		performAsmAuthentication();
	}

	protected class FinaliseAuthTask extends TaskExecutor<Error> {

		private String message;
		
		FinaliseAuthTask(String message) {
			this.message = message;
		}

		@Override
		protected Error doInBackground() {
			try {
				parseAndFinalise();
			} 
			catch (UafProcessingException error) {
				SdkLogger.error("Finalise authentication failed. Error: [" + error.getError() + "]");
				return error.getError();
			} 
			catch (Throwable error) {
				SdkLogger.error("Exception thrown during finalise authentication.");
				SdkLogger.error(SdkLogger.stackTraceToString(error));
				return Error.UNEXPECTED_ERROR;
			}

            return Error.NO_ERROR;
		}
		
		protected void parseAndFinalise() throws Exception {

			// Parse the response message returned from the external ASM

			AuthenticateAsmResponse asmResponse = gson.fromJson(message, AuthenticateAsmResponse.class);

			// Bind the ASM response to the current entry

            CandidateKeysProcessor keyProcessor = new AsmAssertionBinder(asmResponse,
					getAuthContext().authenticatorRepository);

			// AsmAssertionBinder takes a slot list, so only the current entry is passed.
			List<AuthenticatorSession<AuthenticatorBase>> slots
				= new ArrayList<AuthenticatorSession<AuthenticatorBase>>(1);
			slots.add(getCurrentAuthenticator());
				
			keyProcessor.processCandidateKeys(slots);
        }

		@Override
        protected void onPostExecute(final Error result) {
			finaliseTask = null;

			SdkLogger.debug("Finalise Authentication post execute");

			if (result.getCode() == 0) {
				// Example with two AAIDs: after the first finalise currentIndex becomes 1, below
				// 2, so the second is authenticated; after the second it becomes 2 and onSuccess
				// reports all entries.
				currentIndex++;
				if (currentIndex < getAaids().length) {
					performAsmAuthentication();
				}
				else {
            		getCallback().onSuccess(getAuthContext().index, new AuthenticatorListResult<AuthenticatorSession>(getEntries()));
				}
			} else {
				SdkLogger.error("Finalise authentication error. Code: " + result.getCode() + ". Message: " + result.getMessage());
				getCallback().onError(mapError(result));
			}
		}

		@Override
		protected void onCancelled() {
			finaliseTask = null;
		}
    }

	protected void sendAuthenticateRequest(AuthenticateAsmRequest request) {

		SdkLogger.debug("Send authentication request message to external UAF ASM: " + getAsmSession().getAsmIdentifier());
		String message = gson.toJson(request);
		SdkLogger.debug("Authentication request message: " + message);

		// The callback is registered before the activity starts, so the ASM's result can reach
		// this instance.
		ExternalAuthenticationNotifier.getInstance().setCallback(this);

		Intent intent = new Intent(SdkContext.getInstance().getContext(), UafAsmAuthenticateActivity.class);
		intent.putExtra(UafAsmAuthenticateActivity.EXTRA_AUTHENTICATE_ASM_REQUEST, message);
		intent.putExtra(UafAsmAuthenticateActivity.EXTRA_UAF_ASM_IDENTIFIER, getAsmSession().getAsmIdentifier());
		// Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
		// is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		SdkContext.getInstance().getContext().startActivity(intent);
	}

	protected Error mapError(Error error) {
		// The current AAID's authenticator is attached to the error, so this relies on
		// currentIndex still pointing at the failing AAID.
		return new Error(error, getAuthenticator());
	}
}
