/*
 * Registration flow used when the choice UI is not Standard. It asks the app to choose
 * authenticator sets, generates extensions, and then starts a RegistrationRequestHolder for every
 * chosen set, with each set's requests run one after another. Paged UI authenticators from all
 * sets are first handed over together and later one at a time. The first set whose requests all
 * complete sets cancelled and completes the registration with its results, read through
 * currentSetIndex. An error also sets cancelled unless it is a user cancel. It then aborts each
 * set in order by index before reporting the failure.
 */
package com.qualevik.fido.client.sdk.reg;

import com.qualevik.fido.client.sdk.authMan.ManagerRequest;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorListResult;
import com.qualevik.fido.client.sdk.authMan.callback.AuthFailure;
import com.qualevik.fido.client.sdk.authMan.RegistrationRequestHolder;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.exts.ErrorCallback;
import com.qualevik.fido.client.sdk.exts.ExtensionRegistry;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.AuthenticatorRegistrationAssertion;
import com.qualevik.fido.client.sdk.model.RegistrationResponse;
import com.qualevik.fido.client.sdk.pagedui.PagedUiValidator;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.fido.client.sdk.ui.PagedUIAuthenticator;
import com.qualevik.fido.client.sdk.ui.PagedUIAuthenticators;
import com.qualevik.fido.client.sdk.ui.RegistrationPagedUIAuthenticator;

import java.util.ArrayList;
import java.util.List;

class PolicyRegistrationOperation extends RegistrationFlow {
	private Authenticator[][] authenticatorSets;
	private RegistrationRequestHolder setStates[];
	private RegistrationPagedUIAuthenticator[] pagedAuthenticators;
	/**
	 * Counts paged UI authenticators collected at startup, not finished sets; each holder keeps
	 * its own completedCount.
	 */
	private volatile int completedCount;
	/**
	 * Once true, later onAuthenticatorComplete and onRegistrationError calls are ignored. It is
	 * set when a set finishes or on any error other than a user cancel.
	 */
	private volatile boolean cancelled;
	/**
	 * Taken from the requestId of the latest completion; the response JSON and stored keys are
	 * both read from this set.
	 */
	private int currentSetIndex;
	private Error error;
	/**
	 * Set being aborted; it walks from 0 up to the number of sets minus one through the abort
	 * callbacks.
	 */
	private int abortIndex;


	private RegistrationRequestHolder getCurrentSet() {
		return setStates[currentSetIndex];
	}

	private void initialiseSets() {
		try {
			completedCount = 0;
			cancelled = false;
			int setCount = authenticatorSets.length;
			setStates = new RegistrationRequestHolder[setCount];
			pagedAuthenticators = new RegistrationPagedUIAuthenticator[setCount];
			for (int i = 0; i < setCount; i++) {
				// The holder's index is used as the requestId in later callbacks, so it must match
				// its position in setStates.
				setStates[i] = new RegistrationRequestHolder(registrationSession);
				setStates[i].index = i;
				setStates[i].requests = ManagerRequest.create(authenticatorSets[i], ManagerRequest.OperationType.NonTransactionOperation);
				setStates[i].results = new ArrayList<AuthenticatorListResult<RegistrationEntry>>(setStates[i].requests.size());
				// Each set is started as soon as it is built, so an exception here leaves later
				// sets unbuilt and reports the failure.
				startSet(i);
			}
		} catch (UafProcessingException ex) {
			SdkLogger.error("Exception thrown while attempting to initialise registration. Error: [" + ex.getError() + "]");
			reportFailure(ex.getError(), callback);
		} catch (Exception ex) {
			SdkLogger.error("Exception thrown while attempting to initialise registration.");
			SdkLogger.error(SdkLogger.stackTraceToString(ex));
			reportFailure(Error.UNEXPECTED_ERROR, callback);
		}
	}

	@Override
	public void cancelAuthenticationUI() {
		// Every set's holder is cancelled before the app hears of the cancellation.
		releaseSession();
		callback.onCancelled();
	}

	@Override
	protected String createRegistrationResponseJson() {
		SdkLogger.debug("Create registration response message");
		List<AuthenticatorRegistrationAssertion> assertions = new ArrayList<AuthenticatorRegistrationAssertion>();
		// Assertions are gathered from every result list of the winning set, in the order the
		// results arrived.
		for (AuthenticatorListResult<RegistrationEntry> list : getCurrentSet().results) {
			for (RegistrationEntry item : list.getResults()) {
				assertions.add(item.assertion);
			}
		}
		RegistrationResponse[] response = {RegistrationResponseFactory.create(getCurrentSet().getRegistrationRequest(), getCurrentSet().finalChallenge, assertions)};
		return gson.toJson(response);
	}

	@Override
	protected void releaseSession() {
		if (setStates != null) {
			for (RegistrationRequestHolder holder : setStates) {
				holder.cancel();
			}
		}
	}

	@Override
	protected void chooseAuthenticatorSet() {
		// Compatibility is validated before the app is asked to choose.
		PagedUiValidator.validateNativeCompatibility(authenticatorPolicy);
		registrationSession.callbacks.chooseAuthenticator(authenticatorPolicy.getAuthenticatorSets(), this);
	}

	@Override
	protected void storeRegisteredKeys() {
		for (AuthenticatorListResult<RegistrationEntry> resultList : getCurrentSet().results) {
			for (RegistrationEntry entry : resultList.getResults()) {
				storeKey(getCurrentSet().appId, entry.keyHandle, getCurrentSet().getRegistrationRequest().username, entry.context.getData().getAuthenticatorModel().getAaid(), entry.fcParams);
			}
		}
	}

	@Override
	public void onChooseAuthenticatorComplete(Authenticator[] chosen) {
		// A non-null flat selection is rejected; null means every policy set is used without the
		// duplicate check.
		if (chosen != null) {
			throw new IllegalArgumentException("To restrict the choice of authenticator sets, call onChooseAuthenticatorComplete(Authenticator[][])");
		}
		startWithSets(authenticatorPolicy.getAuthenticatorSets(), false);
	}

	protected void startWithSets(Authenticator[][] chosenSets, boolean checkForDuplicates) {
		try {
			if (checkForDuplicates) {
				// Only app-restricted choices are validated against the policy's own sets.
				UafMessageUtils.validateAuthenticatorSets(chosenSets, authenticatorPolicy.getAuthenticatorSets());
			}
			this.authenticatorSets = chosenSets;

			// Extension generation reports back through the callback; a null exception means
			// success and is the only path to initialiseSets.
			ExtensionRegistry.getManager().generateExtensions(registrationSession, new ErrorCallback() {

				@Override
				public void onError(Exception ex) {
					if (ex != null) {
						SdkLogger.error("Exception thrown while generating SDK extensions.");
						SdkLogger.error(SdkLogger.stackTraceToString(ex));
						reportFailure(Error.UNEXPECTED_ERROR, callback);
					} else {
						initialiseSets();
					}
				}
			});
		} catch (UafProcessingException ex) {
			SdkLogger.error("Exception thrown while attempting to process policy filter result. Error: [" + ex.getError() + "]");
			reportFailure(ex.getError(), callback);
		} catch (Exception ex) {
			SdkLogger.error("Exception thrown while attempting to process policy filter result.");
			SdkLogger.error(SdkLogger.stackTraceToString(ex));
			reportFailure(Error.UNEXPECTED_ERROR, callback);
		}
	}

	@Override
	public void onChooseAuthenticatorComplete(Authenticator[][] selectedAuthenticators) {
		startWithSets(selectedAuthenticators, true);
	}

	@Override
	public void onAuthenticatorComplete(int requestId, AuthenticatorListResult<RegistrationEntry> result) {
		if (cancelled == false) {
			try {
				currentSetIndex = requestId;
				getCurrentSet().results.add(result);
				// For example, a set with 2 requests starts the set again after its first
				// completion, and completes the registration after its second.
				getCurrentSet().completedCount++;
				if (getCurrentSet().completedCount < getCurrentSet().requests.size()) {
					startSet(requestId);
				} else {
					// Set before completing, so results or errors from the other sets arriving
					// later are ignored.
					cancelled = true;
					completeRegistration();
				}
			} catch (Exception ex) {
				SdkLogger.error("Exception thrown while attempting to complete registration.");
				SdkLogger.error(SdkLogger.stackTraceToString(ex));
				// If the failing set had already finished, cancelled was set above and is reset so
				// that onRegistrationError is not ignored.
				if (setStates[requestId].completedCount >= setStates[requestId].requests.size()) {
					// This set had finished and closed the operation itself, so let the error through
					cancelled = false;
				}
				onRegistrationError(Error.UNEXPECTED_ERROR);
			}
		}
	}

	@Override
	public void onRegistrationError(Error error) {
		if (cancelled == false) {
			// A user cancel leaves cancelled false, so later completions and errors are still
			// handled even though an abort has started.
			if(error.getCode() != Error.USER_CANCELLED.getCode()) {
				cancelled = true;
			}
			this.error = error;
			abortIndex = 0;
			abortRegistration();
		}
	}

	@Override
	public void onPagedUIAuthenticatorReady(int requestId, RegistrationPagedUIAuthenticator pagedUIAuthenticator) {
		// Collect one paged authenticator per set and hand them over together
		if (completedCount < authenticatorSets.length) {
			// A requestId of -1 stores nothing but still checks whether every set has already
			// supplied one.
			if (requestId != -1) {
				pagedAuthenticators[requestId] = pagedUIAuthenticator;
				completedCount++;
			}
			if (completedCount == authenticatorSets.length) {
				registrationSession.callbacks.onPagedUIAuthenticatorsReady(new PagedUIAuthenticators(pagedAuthenticators, false));
			}
		} else { // Afterwards hand them over one at a time
			PagedUIAuthenticator[] list = new PagedUIAuthenticator[1];
			list[0] = pagedUIAuthenticator;
			// Authenticators arriving after the first batch are sent singly, tagged with their
			// requestId.
			registrationSession.callbacks.onPagedUIAuthenticatorsReady(new PagedUIAuthenticators(list, false, true, requestId));
		}
	}

	@Override
	protected void abortRegistration() {
		// Each set is aborted through its first request's operation, which deregisters that set's
		// keys. The next set follows whether or not the abort failed, and the stored error is
		// reported after the last one.
		final ManagerRequest request = setStates[abortIndex].requests.get(0);
		request.getOperation().abortRegistration(error.getCode(), error.getMessage(), new AuthFailure() {

			@Override
			public void onFailure(Error e) {
				if (e != null) {
					SdkLogger.error("Failed to abort registration: " + request.toString() + "with error code: " + e.getCode() + " and message: " + e.getMessage());
				}
				abortIndex += 1;
				if (abortIndex < authenticatorSets.length) {
					abortRegistration();
				} else {
					SdkLogger.debug("***********************");
					SdkLogger.debug("SDK UAF REGISTER FAILED");
					SdkLogger.debug("***********************");
					reportFailure(error, callback);
				}
			}
		});
	}

	@Override
	protected void reportFailure(Error error, RegistrationCallback callback) {
		callback.onUafRegistrationFailed(error);
	}

	private void startSet(int setIndex) {
		// The holder is passed as both session and listener target, so its callbacks come back
		// here with its index.
		setStates[setIndex].getAuthRequest().getOperation().startAuthentication(setStates[setIndex].getAuthRequest(), setStates[setIndex], this);
	}
}
