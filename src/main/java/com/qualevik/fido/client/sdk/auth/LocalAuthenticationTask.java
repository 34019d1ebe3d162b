package com.qualevik.fido.client.sdk.auth;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.auth.tx.TransactionHandler;
import com.qualevik.fido.client.sdk.auth.tx.TransactionHandlerImpl;
import com.qualevik.fido.client.sdk.authMan.ManagerRequest;
import com.qualevik.fido.client.sdk.authMan.AuthStatus;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorData;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorListResult;
import com.qualevik.fido.client.sdk.authMan.AuthenticationProcessor.AuthenticationListener;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IChooseAccountCallback;
import com.qualevik.fido.client.sdk.core.IDisplayTransactionCallback;
import com.qualevik.fido.client.sdk.core.IFidoSdk;
import com.qualevik.fido.client.sdk.core.impl.AuthenticatorErrorMapper;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.db.KeyRecord;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.AccountInfo;
import com.qualevik.fido.client.sdk.model.Transaction;
import com.qualevik.fido.client.sdk.otp.OotpTimeIntervalStorage;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.fido.client.sdk.ui.AuthenticationPagedUIAuthenticator;
import com.qualevik.fido.client.sdk.util.TaskExecutor;
import com.qualevik.sdk.authenticator.Authenticator;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Implementation of an asynchronous task that authenticates using registered authenticators within the SDK.
 *
 */
public class LocalAuthenticationTask extends AbstractAuthenticationBase<AuthenticatorData> implements Authenticator.AuthenticatorCallback, IChooseAccountCallback, IDisplayTransactionCallback {

	/**
	 * Collects the candidate signing keys and then asks the authenticator to verify the user.
	 */
	private UserVerificationTask verificationTask;

	/**
	 * Finalises the authentication by signing with the selected key.
	 */
	private FinaliseAuthenticationTask finaliseTask;

	/**
	 * Guarded by authenticatorLock because cancelAuthenticationUI may be called from another
	 * thread.
	 */
	private Authenticator currentAuthenticator;
	protected List<KeyRecord> candidateKeys;
	/**
	 * Index into getAaids() and getEntries(); the two must stay in step, and each finished AAID
	 * moves it on by one.
	 */
	private int aaidIndex = 0;
	private final Object authenticatorLock = new Object();
	private TransactionHandler transactionHandler = new TransactionHandlerImpl();
	/**
	 * Set once terminateAuthenticator runs so that a second terminate for the same AAID is
	 * ignored; reset when each AAID starts.
	 */
	private boolean terminated = false;

	private Authenticator getCurrentAuthenticator() {
		synchronized (authenticatorLock) {
			return currentAuthenticator;
		}
	}

	private void runAuthentication() {
		terminated = false;
		try {
			// Perform user verification
			startUserVerification();
		} catch (Exception e) {
			SdkLogger.error("Exception thrown while attempting to perform authentication of AAID: " + currentAaid() + " as part of authentication: " + getAuthRequest().toString());
			SdkLogger.error(SdkLogger.stackTraceToString(e));
			getCallback().onAuthenticationFailed(withAuthenticatorInfo(Error.UNEXPECTED_ERROR));
		}
	}

	@Override
	public void cancelAuthenticationUI() {
		Authenticator authenticator = getCurrentAuthenticator();
		if (authenticator != null) {
			authenticator.cancel();
		}
	}

	/**
	 * \~english
	 *
	 * If the user verification failed due to too many attempts then this will terminate
	 * the current authenticator and return the error <code>USER_LOCKED_ON_SERVER</code>
	 * back via the callback handler.  Note: The class needs to have been supplied with the
	 * number of remaining user verification attempts for this to work.
	 *
	 * @return <code>TRUE</code> if the user verification has failed due to running out
	 *     of attempts, <code>FALSE</code> if the authenticator can continue to be used
	 */
	protected boolean terminateIfLocked() {
		// Locks only when the count is exactly zero; a negative count would not be treated as
		// locked.
		if (getAuthContext().retryCounter.getUserRetryAttempts() == 0) {
			terminateAuthenticator(null, false, new Authenticator.TerminateCallback() {
				/**
				 * terminate authenticator UI completed
				 */
				@Override
				public void onTerminateComplete() {
					// inform the caller that the user is now locked on the server
					getCallback().onAuthenticationFailed(withAuthenticatorInfo(Error.USER_LOCKED_ON_SERVER));
				}
			});
			return true;
		} else {
			return false;
		}
	}

	protected void selectAccountOrProceed() {
		//if a single candidate key exists, then proceed to the transaction
		if (candidateKeys.size() == 1) {
			proceedToTransaction();
		} else { //let the user choose the account
			AccountInfo[] accountsInfo = getAuthContext().authenticatorRepository.toAccountInfos(candidateKeys);
			getAuthContext().listener.chooseAccount(accountsInfo, this);
		}
	}

	protected String currentAaid() {
		return getAaids()[aaidIndex];
	}

	protected Authenticator getAuthenticatorInstance() {
		return currentAuthenticatorSlot().context.getAuthenticatorData().getInternalAuthenticator();
	}

	@SuppressWarnings("unchecked")
	protected AuthenticatorSession<AuthenticatorData> currentAuthenticatorSlot() {
		return getEntries().get(aaidIndex);
	}

	@Override
	public void onAuthenticateComplete(Authenticator authenticator, String[] matchedKeyIds) {
		try {
			if ((matchedKeyIds == null) || (matchedKeyIds.length == 0)) {
				SdkLogger.error("Authentication failed. The authenticator does not contain any of the candidate keys.");
				failWith(withAuthenticatorInfo(Error.KEY_DISAPPEARED_PERMANENTLY));
			} else {
				// Filtering only when fewer keys matched keeps the list unchanged when every
				// candidate key matched.
				if (matchedKeyIds.length < candidateKeys.size()) {
					candidateKeys = getAuthContext().authenticatorRepository.filterByAaids(candidateKeys, matchedKeyIds);
				}
				// Authentication has passed and we have our list of matching key Ids
				proceedAfterFiltering();
			}
		} catch (UafProcessingException pe) {
			SdkLogger.error("Authenticate complete failed. Error: [" + pe.getError() + "]");
			failWith(withAuthenticatorInfo(pe.getError()));
		} catch (Exception e) {
			SdkLogger.error("Authenticate complete exception.");
			SdkLogger.error(SdkLogger.stackTraceToString(e));
			failWith(withAuthenticatorInfo(Error.UNEXPECTED_ERROR));
		}
	}

	@Override
	public void onChooseAccountComplete(AccountInfo accountInfo) {
		if (accountInfo == null) {
			SdkLogger.error("User cancelled account selection");
			getCallback().onAuthenticationFailed(withAuthenticatorInfo(Error.USER_CANCELLED));
		} else {
			try {
				SdkLogger.debug("User selected account: " + accountInfo.getUserName());
				candidateKeys = getAuthContext().authenticatorRepository.filterByAccount(candidateKeys, accountInfo);
				proceedToTransaction();
			} catch (UafProcessingException pe) {
				SdkLogger.error("Choose account complete failed. Error: [" + pe.getError() + "]");
				getCallback().onAuthenticationFailed(withAuthenticatorInfo(pe.getError()));
			} catch (Exception e) {
				SdkLogger.error("Choose account complete exception.");
				SdkLogger.error(SdkLogger.stackTraceToString(e));
				getCallback().onAuthenticationFailed(withAuthenticatorInfo(Error.UNEXPECTED_ERROR));
			}
		}
	}

	@Override
	public void onRegisterComplete(Authenticator authenticator, String s) {
		// No-op
	}

	@Override
	public void onDisplayTransactionComplete(Transaction message) {
		if (message != null) {
			//proceed with the current transaction
			startTransactionFinalise(message);
		} else {
			SdkLogger.error("User cancelled transaction.");
			getCallback().onAuthenticationFailed(withAuthenticatorInfo(Error.USER_CANCELLED));
		}
	}

	@Override
	public void onFailed(Authenticator authenticator, int errorCode, String errorMessage) {
		// The authenticator has failed, so it is no longer kept as the one to cancel.
		setCurrentAuthenticator((Authenticator) null);
		AuthenticatorErrorMapper errInfo = new AuthenticatorErrorMapper(errorCode, errorMessage);
		errorCode = errInfo.getCode();
		errorMessage = errInfo.getMessage();
		SdkLogger.error(errorCode + ": " + errorMessage);

		// Error code 16 after mapping is reported without authenticator info and without going
		// through failWith.
		if (errorCode == 16) {
			getCallback().onAuthenticationFailed(new Error(errorCode, errorMessage));
		} else {
			failWith(withAuthenticatorInfo(new Error(errorCode, errorMessage)));
		}
	}

	@Override
	public void onVerificationAttemptFailed(Authenticator authenticator, Bundle extras) {
		decrementRetries(authenticator, extras);

		// set the selected account in the extras
		if (candidateKeys.size() == 1) {
			extras.putString("userAccount", candidateKeys.get(0).getAaid());
			extras.putString("userAuthKeyId", candidateKeys.get(0).getKeyId());
		}

		getCallback().onVerificationFailed(currentModelAuthenticator(), extras);

		// Called after the verification-failed callback so the caller sees the failed attempt
		// before any lock error.
		terminateIfLocked();
	}

	protected com.qualevik.fido.client.sdk.model.Authenticator currentModelAuthenticator() {
		return currentAuthenticatorSlot().context.getAuthenticatorData().getModelAuthenticator();
	}

	protected void proceedToTransaction() throws UafProcessingException {
		//if a single candidate key exists then proceed. Otherwise raise an error
		if (candidateKeys.size() == 1) {
			// A transaction is shown only for the AAID named as the transaction AAID; other AAIDs
			// sign without it.
			if (currentAaid().equals(getAuthRequest().getTransactionAaid())) { //verify with transaction display
				Transaction transaction = transactionHandler.createTransaction(getAuthContext().getCurrentRequest());
				getAuthContext().listener.displayTransaction(transaction, this);
			} else { //verify without transaction display
				//proceed to finalise without a transaction
				startTransactionFinalise(null);
			}
		} else {
			SdkLogger.error("Logic error. One candidate signing key does not remain after all key filtering is complete.");
			getCallback().onAuthenticationFailed(withAuthenticatorInfo(Error.UNEXPECTED_ERROR));
		}
	}

	protected void startUserVerification() {
		verificationTask = new UserVerificationTask(currentAuthenticatorSlot().context.getAuthenticatorData());
		verificationTask.execute();
	}

	protected Bundle buildAuthenticationExtras() throws Exception {
		Bundle extras = ExtensionDispatcher.getHandler().getAuthenticatorExtensions(currentAaid());
		// Authenticate extensions are put over the authenticator extensions, so a shared key takes
		// the authenticate value.
		extras.putAll(ExtensionDispatcher.getHandler().getAuthenticateExtensions(currentAaid(), getAuthContext().options));

		// Add OOTP time interval to extension Bundle.
		OotpTimeIntervalStorage.saveTimeInterval(extras);

		return extras;
	}

	protected void proceedAfterFiltering() {
		setCurrentAuthenticator((Authenticator) null);
		selectAccountOrProceed();
	}

	protected void failWith(Error error) {
		getCallback().onAuthenticationFailed(error);
	}

	@Override
	public void beginAuthentication(ManagerRequest authRequest, AuthStatus authStatus, final AuthenticationListener notifier) {
		super.beginAuthentication(authRequest, authStatus, notifier);
		terminated = false;
		runAuthentication();
	}

	@Override
	public void onChooseAccountFailed(String serializedError) {
		SdkLogger.error("Unexpected error choosing user account. Message: " + ((serializedError == null) ? "" : serializedError));
		getCallback().onAuthenticationFailed(withAuthenticatorInfo(Error.UNEXPECTED_ERROR));
	}

	@Override
	public void onDisplayTransactionFailed(String serializedError) {
		SdkLogger.error("Unexpected error displaying transaction. Message: " + ((serializedError == null) ? "" : serializedError));
		getCallback().onAuthenticationFailed(withAuthenticatorInfo(Error.UNEXPECTED_ERROR));
	}

	/**
	 * @param authenticator the authenticator that the user has failed to verify with
	 * @param extras The authenticator extensions Bundle
	 */
	protected void decrementRetries(Authenticator authenticator, Bundle extras) {
		// With null extras the retry count is always decremented.
		boolean decrementRetries = true;
		if (extras != null) {
			// Decrement retries unless a fingerprint authenticator reported an error code.
			if ((authenticator.getFactor() != Authenticator.Factor.FINGERPRINT)
					|| extras.getInt("errorCode", Integer.MIN_VALUE) == Integer.MIN_VALUE) {
				decrementRetries = true;
			} else {
				decrementRetries = false;
			}
		}
		if (decrementRetries) {
			getAuthContext().retryCounter.decrementUserRetryAttempts();
			// The warning fires when one attempt is left, e.g. going from 2 down to 1.
			if (getAuthContext().retryCounter.getUserRetryAttempts() == 1) {
				getCallback().onUserLockWarning();
			}
		}
	}

	/**
	 * \~english
	 *
	 * Terminate current authenticator UI
	 *
	 * @param alg optional value used to build the terminate extensions, may be null
	 * @param removeKey if true the authentication key should be deleted.  If false the key should not be deleted.
	 * @param callback callback to indicate when the termination process has completed
	 */
	protected void terminateAuthenticator(String alg, boolean removeKey, Authenticator.TerminateCallback callback) {
		if (terminated) {
			SdkLogger.debug("alreadyTerminated terminateAuthenticatorUI returning");
			return;
		}

		terminated = true;
		Bundle extras = null;

		try {
			setCurrentAuthenticator((Authenticator) null);
			if (alg != null) {
				extras = ExtensionDispatcher.getHandler().getTerminateExtensions(alg, currentModelAuthenticator().getAaid());
			}
			// With no authenticator request for this AAID there is nothing to terminate, so the
			// lock error is reported at once and the callback is never called.
			if (getAuthRequest().getAuthenticatorRequest(currentAaid()) != null) {
				getAuthenticatorInstance().terminate(getAuthRequest().getAuthenticatorRequest(currentAaid()), removeKey, extras, callback);
			} else {
				getCallback().onAuthenticationFailed(withAuthenticatorInfo(Error.USER_LOCKED_ON_SERVER));
			}
		} catch (Exception e) {
			SdkLogger.error("Exception thrown while attempting to terminate authenticator with AAID: " + currentModelAuthenticator().getAaid());
			SdkLogger.error(SdkLogger.stackTraceToString(e));
			getCallback().onAuthenticationFailed(withAuthenticatorInfo(Error.UNEXPECTED_ERROR));
		}
	}

	protected Error withAuthenticatorInfo(Error error) {
		// Always attaches the authenticator for the current aaidIndex, so the index must still
		// point at the failing AAID.
		return new Error(error, currentModelAuthenticator());
	}

	protected void startTransactionFinalise(final Transaction txConfirmMessage) {
		// Signing uses the first candidate key; by now the list holds exactly one key.
		finaliseTask = new FinaliseAuthenticationTask(UafMessageUtils.uafDecodeKeyId(candidateKeys.get(0).getKeyId()), candidateKeys.get(0).getKeyStoreType(), txConfirmMessage);
		finaliseTask.execute();
	}

	protected void setCurrentAuthenticator(Authenticator currentAuthenticator) {
		synchronized (authenticatorLock) {
			this.currentAuthenticator = currentAuthenticator;
		}
	}

	/**
	 *
	 * This asynchronous task collects the candidate signing keys in the background and then
	 * asks the authenticator to verify the user and sign with one of those keys.
	 *
	 */
	protected class UserVerificationTask extends TaskExecutor<Error> {
		/**
		 * \~english The AuthenticatorData to complete user verification.
		 */
		private AuthenticatorData authenticatorEntry;

		/**
		 * Creates an asynchronous task for user verification.
		 *
		 * @param entry      contains the authenticator to complete user verification
		 */
		UserVerificationTask(AuthenticatorData entry) {
			authenticatorEntry = entry;
		}

		@Override
		protected void onPostExecute(Error error) {

			verificationTask = null;

			SdkLogger.debug("User verification post execute");
			if (error.getCode() == 0) { //proceed with signing

				SdkLogger.debug("Attempt to authenticate user using authenticator with AAID: " + authenticatorEntry.getModelAuthenticator().getAaid());

				try {
					// get the key Ids from the candidate keys for signing
					Authenticator.KeyInfo[] keyIds = new Authenticator.KeyInfo[candidateKeys.size()];
					int i = 0;
					for (KeyRecord k : candidateKeys) {
						keyIds[i] = new Authenticator.KeyInfo(UafMessageUtils.uafDecodeKeyId(k.getKeyId()), k.getKeyStoreType());
						i++;
					}

					// Silent and OTP authenticators are not kept as the cancellable current authenticator
					if ((getAuthenticatorInstance().getFactor() == Authenticator.Factor.SILENT)
							|| (getAuthenticatorInstance().getFactor() == Authenticator.Factor.OTP)) {
						//pass
					} else {
						setCurrentAuthenticator(getAuthenticatorInstance());
					}

					// With the Standard choice UI the assertion is returned directly and stored;
					// otherwise the paged UI is handed to the caller and the result comes later.
					if (SdkContext.getInstance().getAuthenticatorChoiceUI() == IFidoSdk.AuthenticatorChoiceUI.Standard) {
						String assertion = getAuthenticatorInstance().authenticate(keyIds, buildAuthenticationExtras(), LocalAuthenticationTask.this);
						getAuthRequest().setAssertion(currentModelAuthenticator().getAaid(), assertion, ManagerRequest.AssertionSource.FRAGMENT);
					} else {
						AuthenticationPagedUIAuthenticator authenticator = new AuthenticationPagedUIAuthenticator(currentModelAuthenticator(),
								getAuthenticatorInstance(), buildAuthenticationExtras(), LocalAuthenticationTask.this, getAuthRequest(), getAuthContext().getAuthenticationOptions(), keyIds);
						getCallback().onShowAuthenticatorUi(getAuthContext().index, authenticator);
					}
				} catch (Exception e) {
					SdkLogger.error("Authenticator authenticate exception.");
					SdkLogger.error(SdkLogger.stackTraceToString(e));
					getCallback().onAuthenticationFailed(withAuthenticatorInfo(Error.UNEXPECTED_ERROR));
				}
			} else {
				SdkLogger.error("User verification task error. Code: " + error.getCode() + ". Message: " + error.getMessage());
				getCallback().onAuthenticationFailed(withAuthenticatorInfo(new Error(error.getCode(), error.getMessage())));
			}
		}

		@Override
		protected void onCancelled() {
			verificationTask = null;
		}

		@Override
		protected Error doInBackground() {
			Error status = Error.NO_ERROR;

			try {
				SdkLogger.debug("Get candidate signing keys.");
				// Runs in the background because key selection may read the key store; the keys
				// are used in onPostExecute.
				candidateKeys = getAuthContext().authenticatorRepository.selectAuthenticators(authenticatorEntry, getAuthContext().getCurrentRequest().policy, getAuthContext().keyFilter);
			} catch (UafProcessingException pe) {
				SdkLogger.error("Authentication failed. Error: [" + pe.getError() + "]");
				status = pe.getError();
			} catch (Throwable t) {
				SdkLogger.error("Exception thrown while getting candidate signing keys");
				SdkLogger.error(SdkLogger.stackTraceToString(t));
				status = Error.UNEXPECTED_ERROR;
			}
			return status;
		}
	}

	protected class FinaliseAuthenticationTask extends TaskExecutor<Error> {

		private String keyId;
		private String keyData;
		private Transaction transaction;

		FinaliseAuthenticationTask(String keyId, String keyData, Transaction transaction) {
			this.keyId = keyId;
			this.keyData = keyData;
			this.transaction = transaction;
		}

		@Override
		protected void onPostExecute(Error error) {

			finaliseTask = null;

			SdkLogger.debug("Finalise Authentication post execute");
			if (error.getCode() == 0) {
				// Each AAID is authenticated in turn; the operation completes only after the last
				// one signs.
				aaidIndex++;
				if (aaidIndex < getAaids().length) {
					runAuthentication();
				} else {
					getCallback().onAuthenticationComplete(getAuthContext().index, new AuthenticatorListResult<AuthenticatorSession>(getEntries()));
				}
			} else {
				SdkLogger.error("Final authentication error. Code: " + error.getCode() + ". Message: " + error.getMessage());
				getCallback().onAuthenticationFailed(withAuthenticatorInfo(error));
			}
		}

		@Override
		protected void onCancelled() {
			finaliseTask = null;
		}

		@Override
		protected Error doInBackground() {
			Error status = Error.NO_ERROR;
			try {
				finaliseAuthentication();
			} catch (UafProcessingException pe) {
				SdkLogger.error("Finalise authentication failed. Error: [" + pe.getError() + "]");
				status = pe.getError();
			} catch (Throwable t) {
				SdkLogger.error("Exception thrown during finalise authentication.");
				SdkLogger.error(SdkLogger.stackTraceToString(t));
				status = Error.UNEXPECTED_ERROR;
			}

			return status;
		}

		protected void finaliseAuthentication() throws Exception {
			// remember the selected key's account when the last AAID is reached
			if (aaidIndex == getAaids().length - 1) {
				getAuthContext().lastAccount = candidateKeys.get(0).getAaid();
			}

			CandidateKeysProcessor processor = new SignProcessor(getAuthContext().finalChallenge, keyId, keyData, transaction);
			// Only the current AAID's session is signed, not all entries.
			List<AuthenticatorSession<AuthenticatorData>> keys = new ArrayList<>(1);
			keys.add(currentAuthenticatorSlot());
			processor.processCandidateKeys(keys);
		}
	}
}
