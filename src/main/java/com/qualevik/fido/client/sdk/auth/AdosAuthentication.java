/*
 * Runs ADoS authentication for a local authenticator. First the candidate keys are narrowed to one
 * account, and the listener is asked to choose when there are several or none. Then a
 * CaptureDataTask runs a SignProcessor over the current slot in the background, using the final
 * challenge and the first candidate key. It builds a one-element AuthenticationResponse JSON array
 * and hands it to the listener as server data, with this object as the callback. The server's
 * status returns through onServerAuthenticateComplete: success terminates the authenticator and
 * continues, a user-auth failure decrements retries and asks for a recapture, and anything else
 * terminates and reports an error.
 */
package com.qualevik.fido.client.sdk.auth;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.ados.AdosKeyStore;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IServerDataAuthenticateCallback;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.AccountInfo;
import com.qualevik.fido.client.sdk.model.AuthenticationResponse;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.fido.client.sdk.util.TaskExecutor;
import com.qualevik.fidosdklib.R;
import com.qualevik.sdk.authenticator.AdosAuthenticator;
import com.qualevik.sdk.authenticator.Authenticator;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * This class defines the ADoS authentication task.
 * It uses the {@link CaptureDataTask} to create the ADoS capture data block
 * which is sent to the server as server data.
 */
public class AdosAuthentication extends LocalAuthenticationTask implements IServerDataAuthenticateCallback {

    private Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    
    /**
     * The capture task in flight; it is set when capture starts and cleared in onPostExecute or
     * onCancelled.
     */
    private CaptureDataTask captureTask;

	@Override
	public void onChooseAccountComplete(AccountInfo account) {
		// A null account is how the chooser signals cancellation, and the cancel goes through
		// failWith so the authenticator is terminated first when it has a request.
		if (account == null) {
			SdkLogger.error("User cancelled account selection");
			failWith(Error.USER_CANCELLED);
		}
		else {
			try {

				SdkLogger.debug("User selected account: " + account.getUserName());
				
				// Narrowing candidateKeys to the chosen account matters because CaptureDataTask
				// signs with candidateKeys.get(0).
				candidateKeys = getAuthContext().authenticatorRepository.filterByAccount(candidateKeys, account);

				captureTask = new CaptureDataTask();
				captureTask.execute();
			} 
			catch (UafProcessingException e) {
				SdkLogger.error("Choose account complete failed. Error: [" + e.getError() + "]");
				// Failures here are reported straight to the callback without going through
				// failWith.
				getCallback().onError(withAuthenticatorInfo(e.getError()));
			}
			catch (Exception e) {
				SdkLogger.error("Choose account complete exception.");
				SdkLogger.error(SdkLogger.stackTraceToString(e));
				getCallback().onError(withAuthenticatorInfo(Error.UNEXPECTED_ERROR));
			}
		}
	}

	@Override
	public void onServerAuthenticateComplete(String response, final short errorCode) {

		// Every branch terminates the authenticator before reporting, except the user-auth failure
		// branch, which keeps it running for a recapture unless terminateIfLocked ends it.
		switch (errorCode) {
		case 1200:
			SdkLogger.debug("ADoS authentication completed successfully.");
	        // Success passes the server response to terminateAuthenticator with true, and
	        // selectAccountOrProceed runs only once termination has finished.
	        terminateAuthenticator(response, true, new Authenticator.TerminateCallback() {
	            @Override
	            public void onTerminateComplete() {
	            	selectAccountOrProceed();
	            }
	        });
			break;
		case 1493:
			SdkLogger.error("ADoS authentication failed because the authenticator is locked");
	        terminateAuthenticator(null, false, new Authenticator.TerminateCallback() {
	            @Override
	            public void onTerminateComplete() {
	        		getCallback().onError(withAuthenticatorInfo(Error.USER_LOCKOUT));
	            }
	        });
			break;
		case 1501:
			SdkLogger.debug("ADoS authentication failed with a user auth failure.");
			SdkLogger.debug("ADoS response: " + response);
			
			// Retries are decremented before the lock check; when terminateIfLocked returns true
			// the method stops here and no recapture is attempted.
			decrementRetries(getAuthenticatorInstance(), null);

        	if (terminateIfLocked()) {
        		return;
        	}
        	
        	// The server response becomes the reason handed to the authenticator for the
        	// recapture.
        	recaptureUserData(response);
			break;
		default:
			SdkLogger.error("ADoS authentication failed with error code: " + errorCode);
			
	        terminateAuthenticator(null, false, new Authenticator.TerminateCallback() {
	            @Override
	            public void onTerminateComplete() {
	            	// Codes outside the ADoS range are offset into the generic error range
	    			int code = (errorCode >= 1200 && errorCode <= 1500) ? errorCode
	    					: 10000 + errorCode;
	    			// Example: status 1300 lies in 1200..1500 and stays 1300, while status 1600
	    			// becomes 11600; the message string below is still built from the raw status,
	    			// not the mapped code.
	    			SdkLogger.error("After mapping ADoS authentication failed with error code: " + code);
	    		
	        		Error error = new Error(code, SdkContext.getInstance().getContext().getString(R.string.ados_server_error, errorCode));
	        		getCallback().onError(withAuthenticatorInfo(error));
	            }
	        });

			break;
		}
	}

	@Override
	protected Bundle buildAuthenticationExtras() throws Exception {
		// The base extras are extended with the DEK when the decChain extension is configured.
		Bundle extras = super.buildAuthenticationExtras();
		addDekToBundle(extras);
		return extras;
	}

	@Override
	protected void proceedAfterFiltering() {
		SdkLogger.debug("Authentication complete. ADoS capture data available.");
		// Any count other than one, zero included, asks the listener to choose an account, and the
		// answer returns through onChooseAccountComplete; exactly one key goes straight to
		// capture.
		if (candidateKeys.size() != 1) {
			getAuthContext().listener.chooseAccount(getAuthContext().authenticatorRepository.toAccountInfos(candidateKeys), this);
		}
		else {
			captureTask = new CaptureDataTask();
			captureTask.execute();
		}
	}

	@Override
	protected AdosAuthenticator getAuthenticatorInstance() {
        // The cast throws ClassCastException if the current slot holds a different authenticator
        // type.
        return (AdosAuthenticator) currentAuthenticatorSlot().context.getData()
                .getAuthenticatorInstance();
	}

	protected void addDekToBundle(Bundle extras) throws Exception {
		// The DEK is added under "dek" only when the extension handler has a non-null value for
		// the decChain key; otherwise the bundle is left unchanged.
		if (ExtensionDispatcher.getHandler().getValue("com.qualevik.sdk.ados.decChain", null) != null) {
			extras.putByteArray("dek", AdosKeyStore.getDek());
		}
	}

	protected void recaptureUserData(String reason) {
		try {
			SdkLogger.debug("Attempt to recapture user data using ADoS authenticator with AAID: " +
					currentModelAuthenticator().getAaid());

			// The extension handler builds the recapture extras from the server's reason and the
			// current AAID.
			Bundle extras = ExtensionDispatcher.getHandler().buildBundle(reason, 
					currentModelAuthenticator().getAaid());

			getAuthenticatorInstance().onUserAuthenticationFailed(
					getAuthRequest().getAuthenticatorRequest(currentAaid()), extras);

		} catch (Exception e) {
			SdkLogger.error("Exception thrown while attempting to perform recapture with AAID: " +
					currentModelAuthenticator().getAaid());
			SdkLogger.error(SdkLogger.stackTraceToString(e));
			// A failed recapture is reported directly to the callback without terminating the
			// authenticator.
			getCallback().onError(withAuthenticatorInfo(Error.UNEXPECTED_ERROR));
		}
	}

	@Override
    protected void failWith(final Error error) {
		// Termination is attempted only when the request carries an entry for the current AAID;
		// the error is reported after termination completes, or immediately otherwise.
		if (getAuthRequest().getAuthenticatorRequest(currentAaid()) != null) {
			SdkLogger.debug("terminateAuthenticatorUI from postAuthenticateFail");
			
			terminateAuthenticator(null, false, new Authenticator.TerminateCallback() {
                @Override
                public void onTerminateComplete() {
					getCallback().onError(error);
                }
            });
		}
		else {
        	getCallback().onError(error);
		}
	}

	/**
	 * This asynchronous task signs the ADoS capture data and
	 * creates the server data JSON.
	 * 
	 */
    protected class CaptureDataTask extends TaskExecutor<Error> {

		@Override
		protected Error doInBackground() {
			// The first candidate key is used, so candidateKeys must already hold the intended
			// key; an empty list throws inside this try and yields UNEXPECTED_ERROR.
			try {
				
				// Sign the ADoS capture data using the authentication key
				
				CandidateKeysProcessor keyProcessor = new SignProcessor(getAuthContext().finalChallenge,
    				UafMessageUtils.uafDecodeKeyId(candidateKeys.get(0).getKeyId()),
				    candidateKeys.get(0).getUsername());

				// The processor works on a list of slots, so the current slot is wrapped in a
				// one-element list.
				List slots = new ArrayList<>(1);
				slots.add(currentAuthenticatorSlot());

				keyProcessor.processCandidateKeys(slots);

			} 
			catch (UafProcessingException error) {
				SdkLogger.error("Send capture data task failed. Error: [" + error.getError() + "]");
				return error.getError();
			} 
			catch (Throwable error) {
				SdkLogger.error("Exception thrown during send capture data task.");
				SdkLogger.error(SdkLogger.stackTraceToString(error));
				return Error.UNEXPECTED_ERROR;
			}

            return Error.NO_ERROR;
		}
		
		protected String createCaptureDataMessage() throws Exception {

			SdkLogger.debug("Create capture data message");

			// Generate the server data JSON

			AuthenticationResponse[] responses = new AuthenticationResponse[1];
			// The slot's assertion is read here, after the signing step in doInBackground has run
			// over that same slot.
			responses[0] = AuthenticationResponseBuilder.buildSingleResponse(getAuthContext().getRequest(),
					getAuthContext().finalChallenge, currentAuthenticatorSlot().assertion);

            // The result is a JSON array holding one response.
            return gson.toJson(responses);
		}
		
		protected void sendCaptureData() {
			try {

				String captureMessage = createCaptureDataMessage();
				
				SdkLogger.debug("**** CAPTURE DATA MESSAGE ****");
				SdkLogger.debug(captureMessage);
	
				// The server's reply to this message comes back through
				// onServerAuthenticateComplete on the outer object.
				getAuthContext().listener.onServerData(captureMessage, AdosAuthentication.this);

			} catch (Exception e) {
				SdkLogger.error("Exception thrown while attempting to create capture data.");
				SdkLogger.error(SdkLogger.stackTraceToString(e));
				failWith(withAuthenticatorInfo(Error.UNEXPECTED_ERROR));
			}
		}

		@Override
        protected void onPostExecute(final Error result) {
			// The reference is cleared here and in onCancelled, so captureTask only refers to a
			// task still running.
			captureTask = null;

			SdkLogger.debug("Send Capture Data post execute");

			// A result code of 0 counts as success and sends the capture data; any other code
			// fails the flow through failWith.
			if (result.getCode() == 0) {
				sendCaptureData();
			} else {
				SdkLogger.error("Send capture data error. Code: " + result.getCode() + ". Message: " + result.getMessage());
				failWith(withAuthenticatorInfo(result));
			}
		}

		@Override
		protected void onCancelled() {
			captureTask = null;
		}
	}
}
