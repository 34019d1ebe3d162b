/*
 * Deletes registered UAF keys for authenticators handled inside the SDK, doing the work off the
 * caller's thread in a DeregistrationTask. deregister starts the task. Its background step walks
 * each authenticator entry in the request and picks one of three deletion paths, depending on
 * whether the AAID and keyID are empty. Each path reads key records from the SDK state store and
 * passes them to KeyDeleter. The post-execute step maps the resulting Error onto the AuthCallback,
 * and the task field is cleared when the task completes or is cancelled.
 */
package com.qualevik.fido.client.sdk.dereg;

import com.qualevik.fido.client.sdk.authMan.callback.AuthFailure;
import com.qualevik.fido.client.sdk.authMan.DeregistrationAuthRequest;
import com.qualevik.fido.client.sdk.authMan.SessionAware.AuthCallback;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.db.KeyRecord;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.DeregisterAuthenticator;
import com.qualevik.fido.client.sdk.util.TaskExecutor;

/**
 * Called by the SDK to perform deregistration for internal authenticators.
 */

public class AuthenticatorDeregistration extends BaseDeregistration {

	/**
	 * Empty: this deregistration path reports no authentication status and drives no UI, so
	 * neither hook does anything.
	 */
	@Override
    public void onAuthenticationStatus(int accessorySpecificCode, String accessorySpecificMessage, AuthFailure authFailure) {
    }

    @Override
    public void cancelAuthenticationUI() {
    }

	/**
	 * Called by the SDK to perform deregistrations which partially or fully referenced internal authenticators.
     * @param authRequest The {@link DeregistrationAuthRequest} that will be used for the deregistration request.
     * @param authCallback The {@link AuthCallback} that will be called once the deregistration operation has completed.
	 */
	@Override
	public void deregister(DeregistrationAuthRequest authRequest, AuthCallback authCallback) {
		// Each call stores a new task in the shared field, replacing any previous reference.
		deregistrationTask = new DeregistrationTask(authRequest, authCallback);
		deregistrationTask.execute();
	}

	/**
	 * Linear scan that returns true at the first record whose keyId equals the requested keyID,
	 * and false for an empty array; equals is called on the record's keyId.
	 */
	private boolean containsKeyId(DeregisterAuthenticator deregisterAuthenticator, KeyRecord[] keyRecords) {
		boolean result = false;
		for (KeyRecord keyRecord : keyRecords) {
			if (keyRecord.getKeyId().equals(deregisterAuthenticator.keyID)) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * Used when the request's AAID is empty: removes every key the state store holds for the app
	 * across all AAIDs, using each record's own AAID and key store type, always with COULD_DELETE.
	 */
	private void deleteAllKeysForApp(DeregistrationAuthRequest authRequest, DeregisterAuthenticator deregisterAuthenticator) throws Exception {
		SdkLogger.debug("Attempt to delete all keys on all authenticators mapped to appID: " + authRequest.appId);
		KeyRecord[] keyRecords = SdkContext.getInstance().getStateStore().getKeyRecordsForApp(authRequest.appId);
		for (KeyRecord keyRecord : keyRecords) {
			KeyDeleter.deleteKey(keyRecord.getAaid(), keyRecord.getKeyId(), keyRecord.getKeyStoreType(), KeyDeletionMode.COULD_DELETE);
		}
	}

	/**
	 * Used for a known AAID with an empty keyID: deletes every key stored for that AAID and app
	 * pair, each with COULD_DELETE.
	 */
	private void deleteAllKeysForAaid(DeregistrationAuthRequest authRequest, DeregisterAuthenticator deregisterAuthenticator) throws Exception {
		SdkLogger.debug("Attempt to delete all keys associated with AAID: " + deregisterAuthenticator.aaid + " and App ID: " + authRequest.appId);
		KeyRecord[] keyRecords = SdkContext.getInstance().getStateStore().getKeyRecords(deregisterAuthenticator.aaid, authRequest.appId);
		for (KeyRecord keyRecord : keyRecords) {
			KeyDeleter.deleteKey(deregisterAuthenticator.aaid, keyRecord.getKeyId(), keyRecord.getKeyStoreType(), KeyDeletionMode.COULD_DELETE);
		}
	}

	/**
	 * Deletes one key only if the state store holds it for this AAID and app; a keyID with no
	 * matching record is skipped without error.
	 */
	private void deleteMatchingKey(DeregistrationAuthRequest authRequest, DeregisterAuthenticator deregisterAuthenticator) throws Exception {
		KeyRecord[] keyRecords = SdkContext.getInstance().getStateStore().getKeyRecords(deregisterAuthenticator.aaid, authRequest.appId);
		if (containsKeyId(deregisterAuthenticator, keyRecords)) {
			KeyDeletionMode deletionMode = KeyDeletionMode.KEEP;
			// While other keys remain for this AAID and app, the mode stays KEEP so key storage is
			// not removed. For example, with 3 records the mode is KEEP, while with 1 record (the
			// key being deleted) it is COULD_DELETE.
			if (keyRecords.length <= 1) {
				deletionMode = KeyDeletionMode.COULD_DELETE;
			}
			KeyDeleter.deleteKey(deregisterAuthenticator.aaid, deregisterAuthenticator.keyID,
					findAuthenticatorType(keyRecords, deregisterAuthenticator.keyID), deletionMode);
		}
	}

	/**
	 * Returns the key store type of the first record with the given keyId, falling back to
	 * "Software" when none matches.
	 */
	protected String findAuthenticatorType(KeyRecord[] keyRecords, String keyId) {
		String result = "Software";
		for (KeyRecord keyRecord : keyRecords) {
			if (keyRecord.getKeyId().equals(keyId)) {
				result = keyRecord.getKeyStoreType();
				break;
			}
		}
		return result;
	}

	/**
	 * Set in deregister and reset to null by onPostExecute or onCancelled.
	 */
	private DeregistrationTask deregistrationTask;

	/**
	 * Background task whose result is an Error; onPostExecute treats a code of 0 as success.
	 */
	private class DeregistrationTask extends TaskExecutor<Error> {

		private DeregistrationAuthRequest authRequest;
		private AuthCallback callback;

		DeregistrationTask(DeregistrationAuthRequest authRequest, AuthCallback callback) {
			this.authRequest = authRequest;
			this.callback = callback;
		}

		@Override
		protected void onPostExecute(Error error) {
			// Cleared before the callback runs, so a new deregistration started from inside the
			// callback is not wiped out by this assignment.
			deregistrationTask = null;
			if (error.getCode() == 0) {
				callback.onSuccess();
			}
			else {
				callback.onFailure(error);
			}
		}

		@Override
		protected Error doInBackground() {
			// Stays NO_ERROR unless an exception leaves the loop; the first failure stops
			// processing of the remaining authenticators, and deletions already made stay in
			// place.
			Error result = Error.NO_ERROR;
            try {
                for (DeregisterAuthenticator deregisterAuthenticator : authRequest.request.authenticators) {
                    // An empty AAID means delete all keys for the app. Otherwise only AAIDs found
                    // in AuthenticatorRegistry are handled, and unknown ones are skipped silently.
                    // For a known AAID, an empty keyID deletes all of its keys; any other keyID
                    // deletes only the matching key.
                    if (deregisterAuthenticator.aaid.equals("")) {
						deleteAllKeysForApp(authRequest, deregisterAuthenticator);
                    }
                    else {
                        if (AuthenticatorRegistry.getInstance().getByAaid(deregisterAuthenticator.aaid) != null) {
                            if (deregisterAuthenticator.keyID.equals("")) {
								deleteAllKeysForAaid(authRequest, deregisterAuthenticator);
                            } else {
								deleteMatchingKey(authRequest, deregisterAuthenticator);
                            }
                        }
                    }
                }
            } catch (UafProcessingException e) {
                // A UafProcessingException carries its own Error, which is returned unchanged; any
                // other Throwable below becomes UNEXPECTED_ERROR.
                SdkLogger.error("Deregistration failed. Error: [" + e.getError() + "]");
				result = e.getError();
            } catch (Throwable e) {
                SdkLogger.error("Exception thrown while performing deregistration");
                SdkLogger.error(SdkLogger.stackTraceToString(e));
				result = Error.UNEXPECTED_ERROR;
            }
			return result;
		}

		@Override
		protected void onCancelled() {
			deregistrationTask = null;
		}
	} // class DeregistrationTask
}
