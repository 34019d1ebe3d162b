package com.qualevik.fido.client.sdk.reg;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.ados.AdosKeyStore;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IServerDataAuthenticateCallback;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.RegistrationResponse;
import com.qualevik.fido.client.sdk.util.TaskExecutor;
import com.qualevik.fidosdklib.R;
import com.qualevik.sdk.authenticator.AdosAuthenticator;
import com.qualevik.sdk.authenticator.Authenticator;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Registration handler for the ADoS  authenticator.
 * Handles the specific registration functionality for the ADoS authenticator.
 * Extends the AuthenticatorRegistrationTask class.
 */
public class AdosRegistrationHandler extends AuthenticatorRegistrationTask implements IServerDataAuthenticateCallback {

	private Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	private CaptureDataUploadTask captureTask;
	
	/**
	 * Handle registration error.
	 * Terminate the ADoS authenticator (if required).
	 * @param errorObject	the error
	 */
	@Override
	protected void reportError(final Error errorObject) {

		// Only an authenticator with a stored instance id is terminated; the error is reported
		// after termination completes.
		if (getInstanceIds().get(getCurrentAaid()) != null) {
			SdkLogger.debug("terminateAdosAuthenticatorUI from postRegisterFail");
			terminateAuthenticator(null, false, new Authenticator.TerminateCallback() {
				@Override
				public void onTerminateComplete() {
					getCallback().onError(errorObject);
				}
			});
		} else {
			SdkLogger.debug("postRegisterFail instanceID null");
			getCallback().onError(errorObject);
		}

		
	}

	/**
	 * Put DEK in bundle
	 * @param bundle the bundle
	 * @throws Exception if DEK cannot be retrieved from keystore
	 */
    protected void putDekInBundle(Bundle bundle) throws Exception {

        // The DEK is added only when the decChain extension is present; a keystore failure
        // propagates to the caller.
        if (ExtensionDispatcher.getHandler().getExtension("com.qualevik.sdk.ados.decChain", null) != null) {
            final byte[] dek = AdosKeyStore.getDek();
            bundle.putByteArray("dek", dek);
        }
    }

	/**
	 * Callback method on registration complete.
	 * Upload capture data.
	 * @param authenticator	the authenticator
	 * @param data	the data
	 */
	@Override
	public void onRegisterComplete(Authenticator authenticator, String data) {
	
		SdkLogger.debug("Registration complete. ADoS Capture data available.");
		// The final registration step runs off the UI thread; the upload result arrives in
		// onPostExecute.
		captureTask = new CaptureDataUploadTask();
		captureTask.execute();
		
	}

	/**
	 * Callback method on server authenticate complete.
	 * Should be invoked when capture upload is complete.
	 * Perform post register processing.
	 * @param data	the server response
	 * @param errorCode the error code
	 */
	@Override
	public void onServerAuthenticateComplete(String data, final short errorCode) {

		// The server code decides whether the authenticator is terminated with success, asked to
		// recapture, or terminated with an error.
		switch(errorCode) {
			//SUCCESS
			case 1200 :
				SdkLogger.debug("ADoS authentication completed successfully.");
				terminateAuthenticator(data, true, new Authenticator.TerminateCallback() {
					@Override
					public void onTerminateComplete() {
						// Finalisation starts only after the authenticator confirms termination.
						startFinalise();
					}
				});
				break;
			//USER AUTH FAILURE
			case 1501 :
				SdkLogger.debug("ADoS authentication failed with a user auth failure.");
				SdkLogger.debug("ADoS response: " + data);
				// A user auth failure keeps the authenticator alive and asks it to capture again
				// instead of failing.
				recaptureUserData(data);
				break;
			//AUTHENTICATOR LOCKED
			case 1493 :
				//Authenticator locked
				SdkLogger.error("ADoS authentication failed because the authenticator is locked");
				terminateAuthenticator(null, false, new Authenticator.TerminateCallback() {
					@Override
					public void onTerminateComplete() {
						// Lockout maps to USER_LOCKOUT instead of the generic server error.
						getCallback().onError(mapError(Error.USER_LOCKOUT));
					}
				});
				break;
			//ERROR
			default :
				SdkLogger.error("ADoS authentication failed with error code: " + errorCode);
				terminateAuthenticator(null, false, new Authenticator.TerminateCallback() {
					@Override
					public void onTerminateComplete() {
						//Codes outside 1200-1500 are offset by 10000
						int mappedErrorCode = errorCode;
						// Codes 1200 through 1500 are kept; others become e.g. 1600 to 11600, so
						// they do not collide with SDK codes.
						if (mappedErrorCode < 1200 || mappedErrorCode > 1500) {
							mappedErrorCode = errorCode + 10000;
						}
						SdkLogger.error("After mapping ADoS authentication failed with error code: " + mappedErrorCode);
						// The message carries the original code, not the mapped one.
						Error error = new Error(mappedErrorCode, SdkContext.getInstance().getContext().getString(R.string.ados_server_error, errorCode));
						getCallback().onError(mapError(error));
					}
				});
		}

	}

	/**
	 * Build registration bundle.
	 * Put the DEK bundle item
	 * @return bundle	the registration bundle
	 * @throws Exception if cannot build bundle.
	 */
	@Override
	protected Bundle buildRegistrationBundle() throws Exception {
		
		// Parent bundle is built first and only extended with the DEK here.
		Bundle registrationBundle = super.buildRegistrationBundle();
		
        //Put the DEK into the extras bundle
        putDekInBundle(registrationBundle);

        return registrationBundle;
    }
	
	/**
	 * Get the ADoS authenticator
	 * @return the authenticator
	 */
	@Override
	protected AdosAuthenticator getInternalAuthenticator() {
		
		// Assumes the current entry's authenticator is an AdosAuthenticator; another type throws
		// ClassCastException.
		AdosAuthenticator adosAuthenticator = (AdosAuthenticator) getCurrentAuthenticatorEntry().context.getData().getInternalAuthenticator();
		
		return adosAuthenticator;
	}
	
	/**
	 * Terminate the ADoS authenticator.
	 * @param data	the authentication data
	 * @param errorCode true if the operation succeeded, otherwise false
	 * @param callback	the callback
	 * @return true if terminated successfully, otherwise false
	 */
	protected boolean terminateAuthenticator(final String data, final boolean errorCode, final Authenticator.TerminateCallback callback) {

		try {
		
			// The current authenticator reference is cleared before terminating so no further
			// calls reach it.
			setAuthenticator((Authenticator) null);
			
		    Bundle extras = null;
		    
		    // Extension data is built only when server data is present, as on success; error paths
		    // pass null extras.
		    if (data != null) {
		    	extras = ExtensionDispatcher.getHandler().buildExtensionsBundle(data, getAuthenticatorModel().getAaid());
			}
		    
		    // errorCode is a success flag passed straight to the authenticator.
		    getInternalAuthenticator().terminate(getInstanceIds().get(getCurrentAaid()), errorCode, extras, callback);
		    
		    return true;
			
		} catch (Exception e) {
			SdkLogger.error("Exception thrown while attempting to terminate ADOS authenticator with AAID: " + getAuthenticatorModel().getAaid());
			SdkLogger.error(SdkLogger.stackTraceToString(e));
			// On exception the callback gets UNEXPECTED_ERROR directly, since the terminate
			// callback will never run.
			getCallback().onError(mapError(Error.UNEXPECTED_ERROR));
		}
		
		return false;
	}
	
	/**
	 * Perform user data capture.
	 * Build and send message to ADoS authenticator to initiate user data capture.
	 * @param data	the message data
	 */
	protected void recaptureUserData(String data) {
		
		try {
			
			SdkLogger.debug("Attempt to recapture user data using ADoS authenticator with AAID: " + getAuthenticatorModel().getAaid());
			// The server response is passed to the authenticator as extras so it can drive the
			// recapture.
			Bundle authExtras = ExtensionDispatcher.getHandler().buildExtensionsBundle(data, getAuthenticatorModel().getAaid());
			getInternalAuthenticator().onUserAuthenticationFailed(getInstanceIds().get(getCurrentAaid()), authExtras);
			
		} catch (Exception e) {
			
			SdkLogger.error("Exception thrown while attempting to perform recapture with AAID: " + getAuthenticatorModel().getAaid());
			SdkLogger.error(SdkLogger.stackTraceToString(e));
			// Recapture failure ends the registration with UNEXPECTED_ERROR.
			getCallback().onError(mapError(Error.UNEXPECTED_ERROR));
		}
	}

	/************************************ INNER CLASSES ************************************/	

	/**
	 * Handles the upload of capture data to the server.
	 *
	 */
	protected class CaptureDataUploadTask extends TaskExecutor<Error>
	{
	
		/**
		 * Send the capture data to the server when task postExecute has processed successfully
		 */
		@Override
		protected void onPostExecute(Error result) {
			
			// Clearing the reference first lets a new capture task be created later.
			captureTask = null;
			SdkLogger.debug("Send Capture Data post execute");
			
			// Code 0 is taken as success, i.e. the background step completed.
			if (result.getCode() == 0) {
				sendCaptureData();
			} else {
				SdkLogger.error("Send capture data error. Code: " + result.getCode() + ". Message: " + result.getMessage());
				reportError(mapError(result));
			}
			
		}
		
		/**
		 * Build the capture data message.
		 * @return	the capture data message
		 * @throws Exception if cannot build capture data
		 */
		protected String buildCaptureDataMessage() throws Exception {

			SdkLogger.debug("Create capture data message");

	    	// Builds a one-element response array from the session header, final challenge and the
	    	// current entry's assertion.
	    	RegistrationResponse registrationResponse = RegistrationResponseFactory.create(getSession().getRequest(), getSession().finalChallenge, getCurrentAuthenticatorEntry().assertion);
        	
        	RegistrationResponse[] responses = new RegistrationResponse[]{registrationResponse};
        	
        	return gson.toJson(responses);
        }

		/**
		 * Do in background
		 * @return Error
		 */
		@Override
		protected Error doInBackground() {

			try {

				// Only the current entry is processed, wrapped in a one-item list for the step.
				RegistrationStep finalRegistrationStep = new SignedRegistrationStep(getSession().finalChallenge);

				final List authenticatorEntries = new ArrayList<>(1);
				authenticatorEntries.add(getCurrentAuthenticatorEntry());
				finalRegistrationStep.process(authenticatorEntries);

			} catch (final UafProcessingException e) {
				SdkLogger.error("Send capture data task failed. Error: [" + e.getError() + "]");
				// Errors are returned rather than thrown so onPostExecute can report them.
				return e.getError();
			} catch (final Throwable e) {
				SdkLogger.error("Exception thrown during send capture data task.");
				SdkLogger.error(SdkLogger.stackTraceToString(e));
				return Error.UNEXPECTED_ERROR;
			}

			return Error.NO_ERROR;
		}
		
		/**
		 * Create and send the capture data message (if all has gone well).
		 */
		protected void sendCaptureData() {
    		
			try {

				final String captureDataMsg = buildCaptureDataMessage();
				
				SdkLogger.debug("**** CAPTURE DATA MESSAGE ****");
				SdkLogger.debug(captureDataMsg);
				
				// The server reply comes back through onServerAuthenticateComplete on this
				// handler.
				getSession().callbacks.onServerData(captureDataMsg, AdosRegistrationHandler.this);

			} catch (Exception e) {
				SdkLogger.error("Exception thrown while attempting to create capture data.");
				SdkLogger.error(SdkLogger.stackTraceToString(e));
				reportError(mapError(Error.UNEXPECTED_ERROR));
			}
        }

		/**
		 * Called when the task is cancelled.
		 * Cleans up resources.
		 */
		@Override
		protected void onCancelled() {
			// A cancelled task only drops its reference; no error is reported.
			captureTask = null;
		}
		
	}
}
