/*
 * Registers each AAID of one authenticator set in turn, with currentIndex choosing both the AAID
 * and its RegistrationEntry. Each step asks the internal authenticator to register, through either
 * a presented URI or a paged UI object. It then waits for an Authenticator callback and runs a
 * FinaliseRegistrationTask that signs the entry. After that it moves to the next index or reports
 * the whole entry list to the callback. The authenticator field, guarded by lock, holds the
 * authenticator whose UI can still be cancelled. On failure the error is tied to the current
 * authenticator model, and abortRegistration deregisters keys for every entry up to currentIndex.
 */
package com.qualevik.fido.client.sdk.reg;

import android.os.Bundle;
import android.util.Base64;

import com.qualevik.fido.client.sdk.authMan.ManagerRequest;
import com.qualevik.fido.client.sdk.authMan.AuthTaskParams;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorData;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorListResult;
import com.qualevik.fido.client.sdk.authMan.callback.AuthFailure;
import com.qualevik.fido.client.sdk.authMan.RegistrationRequestHolder;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IFidoSdk;
import com.qualevik.fido.client.sdk.core.impl.AuthenticatorErrorMapper;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.crypto.CryptoUtils;
import com.qualevik.fido.client.sdk.db.KeyRecord;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.otp.OotpTimeIntervalStorage;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.fido.client.sdk.ui.RegistrationPagedUIAuthenticator;
import com.qualevik.fido.client.sdk.util.TaskExecutor;
import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.exception.AdosModeNotProvidedException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AuthenticatorRegistrationTask extends RegistrationOperation<AuthenticatorData> implements Authenticator.AuthenticatorCallback {

	/**
	 * Authenticator that cancelAuthenticationUI may cancel; it is set only for factors other than
	 * SILENT and OTP and cleared as soon as a register callback arrives; reads and writes go
	 * through lock.
	 */
	private Authenticator authenticator;
	/**
	 * Finalisation task in flight; it is null before startFinalise and again after the task
	 * finishes or is cancelled.
	 */
	private FinaliseRegistrationTask finaliseTask;
	/**
	 * Index into both getAaids() and getAuthenticatorEntries(); it advances only after a
	 * successful finalisation, so it can equal getAaids().length once every AAID is done.
	 */
	private int currentIndex = 0;
	private final Object lock = new Object();

	private Authenticator getAuthenticator() {
		synchronized(lock) {
			return this.authenticator;
		}
	}

	/**
	 * doInBackground turns the signing outcome into an Error: NO_ERROR on success, the exception's
	 * own error for UafProcessingException, and UNEXPECTED_ERROR for anything else. onPostExecute
	 * then picks the next step from that value.
	 */
	protected class FinaliseRegistrationTask extends TaskExecutor<Error> {

		@Override
		protected Error doInBackground() {
			try {
				finaliseRegistration();
			}catch (UafProcessingException ex) {
				SdkLogger.error("Finalise registration failed. Error: [" + ex.getError() + "]");
				return ex.getError();
			} catch (Throwable e) {
				SdkLogger.error("Exception thrown during finalise registration.");
				SdkLogger.error(SdkLogger.stackTraceToString(e));
				return Error.UNEXPECTED_ERROR;
			}
			return Error.NO_ERROR;
		}

		protected void finaliseRegistration() throws Exception {
			// Only the current entry is signed, against the session's final challenge; the step
			// fills entry.fcParams and entry.assertion or throws.
			RegistrationStep<AuthenticatorData> signed = new SignedRegistrationStep(getSession().finalChallenge);
			List<RegistrationEntry<AuthenticatorData>> list = new ArrayList<RegistrationEntry<AuthenticatorData>>(1);
			list.add(getCurrentAuthenticatorEntry());
			signed.execute(list);
		}

		@Override
		protected void onCancelled() {
			finaliseTask = null;
		}

		@Override
		protected void onPostExecute(Error result) {
			AuthenticatorRegistrationTask.this.finaliseTask = null;
			SdkLogger.debug("Finalise Registration post execute");
			// Success moves on; with 3 AAIDs the index goes 0, 1, 2, and on reaching 3 the full
			// entry list is reported under the session index.
			if (result.getCode() == 0) {
				AuthenticatorRegistrationTask.this.currentIndex += 1;
				if (AuthenticatorRegistrationTask.this.currentIndex < getAaids().length) {
					performRegistration();
				} else {
					getCallback().onAuthenticatorComplete(getSession().index, new AuthenticatorListResult<RegistrationEntry>(getAuthenticatorEntries()));
				}
			} else {
				// currentIndex has not moved on failure, so the logged AAID and the model in
				// mapError are those of the entry that failed.
				SdkLogger.error("Finalise registration error. Code: " + result.getCode() + ". Message: " + result.getMessage() + ", AAID: " + AuthenticatorRegistrationTask.this.getCurrentAaid());
				getCallback().onRegistrationError(mapError(result));
			}
		}
	}

	@Override
	public void onAuthenticateComplete(Authenticator authenticator, String[] response) {
		// Only registration is performed here
	}

	@Override
	public void onRegisterComplete(Authenticator authenticator, String response) {
		// Cleared before finalising, so a later cancel no longer reaches an authenticator that has
		// already finished registering.
		setAuthenticator(null);
		startFinalise();
	}

	protected void startFinalise() {
		finaliseTask = new FinaliseRegistrationTask();
		finaliseTask.execute();
	}

	@Override
	public void onFailed(Authenticator authenticator, int errorCode, String errorMessage) {
		// Cleared so cancelAuthenticationUI does nothing after the authenticator has already
		// failed.
		setAuthenticator(null);
		// The mapper turns the authenticator's raw code and message into SDK values, and mapError
		// then attaches the current model.
		AuthenticatorErrorMapper details = new AuthenticatorErrorMapper(errorCode, errorMessage);
		int code = details.getCode();
		String message = details.getMessage();
		SdkLogger.error(code + ": " + message + ", AAID: " + getCurrentAaid());
		reportError(mapError(new Error(code, message)));
	}

	@Override
	public void onVerificationAttemptFailed(Authenticator authenticator, Bundle data) {
		getCallback().onVerificationAttemptFailed(getAuthenticatorModel(), data);
	}

	@Override
	public void cancelAuthenticationUI() {
		Authenticator authenticator = getAuthenticator();
		if (authenticator != null) {
			authenticator.cancel();
		}
	}

	@Override
	public void startAuthentication(ManagerRequest request, RegistrationRequestHolder session, AuthTaskParams.AuthTaskParamsItem auth) {
		super.startAuthentication(request, session, auth);
		// Begins with the entry at currentIndex, which is 0 on a task that has not run before.
		performRegistration();
	}

	protected String getCurrentAaid() {
		return getAaids()[currentIndex];
	}

	protected Authenticator getInternalAuthenticator() {
		return getCurrentAuthenticatorEntry().context.getData().getInternalAuthenticator();
	}

	protected RegistrationEntry<AuthenticatorData> getCurrentAuthenticatorEntry() {
		return getAuthenticatorEntries().get(currentIndex);
	}

	protected com.qualevik.fido.client.sdk.model.Authenticator getAuthenticatorModel() {
		return getCurrentAuthenticatorEntry().context.getData().getAuthenticatorModel();
	}

	protected void setAuthenticator(Authenticator authenticator) {
		synchronized(lock) {
			this.authenticator = authenticator;
		}
	}

	/**
	 * A missing ADOS mode is reported as AUTHENTICATOR_NOT_SUPPORTED_ON_SERVER and any other
	 * exception as UNEXPECTED_ERROR. Both go straight to the callback rather than through
	 * reportError.
	 */
	private void performRegistration() {
		try {
			registerCurrentAuthenticator();
		} catch (AdosModeNotProvidedException ex) {
			SdkLogger.error("Exception thrown while attempting to perform registration of AAID: " + getCurrentAaid() + " as part of registration: " + getAuthRequest().toString());
			SdkLogger.error(SdkLogger.stackTraceToString(ex));
			getCallback().onRegistrationError(mapError(Error.AUTHENTICATOR_NOT_SUPPORTED_ON_SERVER));
		} catch (Exception ex) {
			SdkLogger.error("Exception thrown while attempting to perform registration of AAID: " + getCurrentAaid() + " as part of registration: " + getAuthRequest().toString());
			SdkLogger.error(SdkLogger.stackTraceToString(ex));
			getCallback().onRegistrationError(mapError(Error.UNEXPECTED_ERROR));
		}
	}

	/**
	 * Authenticator extensions for the AAID are merged with the registration extensions derived
	 * from the session options. On a shared key, putAll keeps the registration value. The OTP
	 * time-interval storage, attestation challenge and key store order all work on the merged
	 * bundle.
	 */
	protected Bundle buildRegistrationBundle() throws Exception {
		Bundle extensions = ExtensionDispatcher.getInstance().getAuthenticatorExtensions(getCurrentAaid());
		Bundle regexts = ExtensionDispatcher.getInstance().getRegistrationExtensions(getCurrentAaid(), getSession().options);
		extensions.putAll(regexts);
		OotpTimeIntervalStorage.saveTimeInterval(extensions);
		addAttestationChallenge(extensions);
		putKeyStoreOrder(extensions);
		return extensions;
	}

	protected void putKeyStoreOrder(Bundle extensions) {
		String keyStoreOrder = ExtensionDispatcher.getInstance().getExtensionValue("com.qualevik.sdk.keyStoreOrder", null);
		// When the extension is not configured the key is left out of the bundle altogether.
		if(keyStoreOrder != null) {
			extensions.putString("keyStoreOrder", keyStoreOrder);
		}
	}

	protected void registerCurrentAuthenticator() throws Exception {
		// A random UUID with its dashes removed gives a 32-character hex key id. It is kept as the
		// string's bytes and turned back with new String(keyHandle) when signing and
		// deregistering.
		String keyId = UUID.randomUUID().toString().replaceAll("-", "");
		getCurrentAuthenticatorEntry().keyHandle = keyId.getBytes();

		SdkLogger.debug("Attempt to register user using authenticator with AAID: " + getCurrentAaid());

		// SILENT and OTP authenticators are never stored, so cancelAuthenticationUI has nothing to
		// cancel for them.
		if ((getInternalAuthenticator().getFactor() != Authenticator.Factor.SILENT) && getInternalAuthenticator().getFactor() != Authenticator.Factor.OTP) {
			setAuthenticator(getInternalAuthenticator());
		}

		// In Standard mode register returns a URI that the auth request presents as a fragment.
		// Otherwise a paged UI object built with the session challenge and keyId goes to the
		// callback under the session index.
		if (SdkContext.getInstance().getAuthenticatorChoiceUI() == IFidoSdk.AuthenticatorChoiceUI.Standard) {
			String uri = getInternalAuthenticator().register(keyId, buildRegistrationBundle(), this);
			getAuthRequest().startAuthentication(getAuthenticatorModel().getAaid(), uri, ManagerRequest.PresentationType.FRAGMENT);
			//The flow will continue in onRegisterComplete or one of the failure methods
		} else {
			RegistrationPagedUIAuthenticator pagedUIAuthenticator = new RegistrationPagedUIAuthenticator(getAuthenticatorModel(), getInternalAuthenticator(), buildRegistrationBundle(), this, getAuthRequest(), getSession().getChallenge(), keyId);
			getCallback().onPagedUIAuthenticatorReady(getSession().index, pagedUIAuthenticator);
		}
	}

	/*
		Deregisters the keys created so far by this registration.
	 */
	@Override
	public void abortRegistration(int originalError, String originalMsg, AuthFailure failure) {
		try {
			// Once all AAIDs are done currentIndex equals the length, so it is clamped. With 3
			// AAIDs an index of 3 gives entries 0 to 2, while an index of 1 covers entries 0 and
			// 1, including the one in progress.
			int endIndex = (currentIndex == getAaids().length) ? (getAaids().length - 1) : currentIndex;
			for (int i = 0; i <= endIndex; i++) {
				RegistrationEntry<AuthenticatorData> entry = getAuthenticatorEntries().get(i);
				deregisterAuthenticator(entry);
			}
		} catch (Exception ex) {
			// The first exception ends the loop, so later entries keep their keys; the failure is
			// reported as UNEXPECTED_ERROR.
			SdkLogger.error("Failed to abort registration: " + ex.getMessage());
			SdkLogger.error(SdkLogger.stackTraceToString(ex));
			failure.onFailure(Error.UNEXPECTED_ERROR);
			return;
		}

		// A null error tells the caller the abort finished without problems.
		failure.onFailure(null);
	}

	/**
	 * Deregister the authenticator associated with the RegistrationEntry, deleting key material
	 * according to rules based on the RegistrationEntry, the current RegistrationRequestHolder and the
	 * deleteEnrollmentData extension
	 */
	protected void deregisterAuthenticator(RegistrationEntry<AuthenticatorData> entry) throws Exception {
		//If the key has not been created, there is nothing to deregister
		if (entry.keyHandle == null || entry.fcParams == null) {
			// fcParams is set only by the signing step, so entries that never reached finalisation
			// are skipped.
			return;
		}

		// Enrolment data is kept unless the checks below allow deletion.
		boolean deleteEnrollment = false;

		KeyRecord[] records = SdkContext.getInstance().getStateStore().getKeyRecords(entry.context.getData().getAuthenticatorModel().getAaid(), getSession().appId);
		// Deletion is only considered when every stored record for this AAID and appId has the
		// request's username, or no record exists. The extension defaults to "true", and
		// parseBoolean yields false for any other text.
		if (isUsernameMatching(getSession().getRegistrationRequest().username, records)) {
			String value = ExtensionDispatcher.getInstance().getExtensionValueOrDefault("com.qualevik.sdk.deleteEnrollmentData", "true");
			SdkLogger.debug("Delete enrolment data extension value: " + value);
			//If the username matches, respect the user intention in the deleteEnrollmentData extension
			deleteEnrollment = Boolean.parseBoolean(value);
		}

		SdkLogger.debug("Deregister with internal authenticator. Authenticator keyId: " + UafMessageUtils.uafEncodeKeyId(entry.keyHandle));
		// The authenticator receives the same string key id and keyStoreType that were used when
		// signing.
		entry.context.getData().getInternalAuthenticator().deregister(new String(entry.keyHandle), entry.fcParams, deleteEnrollment);
	}

	/**
	 * Returns true for null or empty records and false at the first record whose username differs.
	 * For example, records "a" and "b" with username "a" give false.
	 */
	protected boolean isUsernameMatching(String username, KeyRecord[] records) {
		if (records != null && records.length != 0) {
			for (KeyRecord record : records) {
				if (record.getUsername().equals(username) == false) {
					return false;
				}
			}
		}

		return true;
	}

	protected void reportError(Error error) {
		getCallback().onRegistrationError(error);
	}

	protected Error mapError(Error error) {
		// Errors are always tied to the model at currentIndex, so they name the authenticator
		// being processed.
		return new Error(error, getAuthenticatorModel());
	}

	protected void addAttestationChallenge(Bundle flags) {
		byte[] fcHash = null;
		try {
			// The final challenge is hashed with the model's authentication algorithm. On any
			// failure the key is omitted, and the log notes that the key attestation check will
			// not be performed.
			fcHash = CryptoUtils.sha256(getAuthenticatorModel().getAuthenticationAlgorithm(), getSession().finalChallenge.getBytes());
		} catch (Exception ex) {
			SdkLogger.error("Error calculating final challenge hash. Android key attestation check will not be performed.");
			SdkLogger.error(SdkLogger.stackTraceToString(ex));
		}
		if (fcHash != null) {
			flags.putString("key.attestation.challenge", Base64.encodeToString(fcHash, Base64.DEFAULT));
		}
	}
}
