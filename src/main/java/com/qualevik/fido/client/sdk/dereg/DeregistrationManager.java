/*
 * Resets the SDK's stored state, either fully (hard reset) or for one facet and app context,
 * through a chain of background tasks that reports once to the caller's callback. ResetTask first
 * clears ADoS keys, four shared preferences, MIDs and the OTP policy. For a soft reset it also
 * gathers the matching key records into a deregistration JSON, plus the embedded or ADoS
 * authenticators to unlock. Its onPostExecute then picks the next stage: a DeregistrationProcessor
 * run, followed by UnlockTask when authenticators were collected, or HardResetTask for a hard
 * reset. The fields deregRequest, authenticators and inProgress are shared across these tasks, and
 * once a task has started inProgress is cleared wherever the chain ends.
 */
package com.qualevik.fido.client.sdk.dereg;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.ados.AdosKeyStore;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorContext;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorData;
import com.qualevik.fido.client.sdk.authMan.MidStore;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IUafDeregistrationCallback;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.db.KeyRecord;
import com.qualevik.fido.client.sdk.db.KeyRepository;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.DeregisterAuthenticator;
import com.qualevik.fido.client.sdk.otp.OotpPolicyStorage;
import com.qualevik.fido.client.sdk.otp.OotpTimeIntervalStorage;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.fido.client.sdk.util.SharedPreference;
import com.qualevik.fido.client.sdk.util.TaskExecutor;
import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.AuthenticatorFactory;
import com.qualevik.sdk.crypto.CryptoSdk;
import com.qualevik.sdk.crypto.SecureKeyStore;
import com.qualevik.sdk.crypto.SecureStorageFactory;
import com.qualevik.sdk.crypto.exception.SecurityFactoryException;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * Performs reset of the SDK.
 */
public class DeregistrationManager implements DeregistrationResetter {

    /**
     * JSON built by collectDeregistrations for the soft-reset path; null means there is nothing to
     * deregister. It is always null during a hard reset, because doReset nulls it and ResetTask
     * never calls collectDeregistrations then.
     */
    private String deregRequest;
    /**
     * Internal authenticators gathered by collectAuthenticator for UnlockTask. The list is created
     * lazily, so null means none were found and the unlock stage is skipped.
     */
    private List<Authenticator> authenticators;
    /**
     * Guards against overlapping resets: it is set in doReset before ResetTask starts and cleared
     * only on a task's completion, failure or cancellation, so calls arriving in between are
     * dropped.
     */
    private boolean inProgress = false;

    // Default constructor.
    public DeregistrationManager() {
    }

    /**
     * This method performs reset with hardReset option.
     *
     * @param callback Callback to notify completion or failure status
     */
    @Override
    public void reset(IUafDeregistrationCallback callback) {
        // Null facet and app IDs with hardReset true: ResetTask defaults the facet ID, skips
        // collecting deregistrations and, since deregRequest stays null, goes on to HardResetTask.
        doReset(null, null, true, callback);
    }

    /**
     * This method performs reset with facetId or appId.
     *
     * @param facetId optional facetId
     * @param appId optional appId
     * @param callback Callback to notify completion or failure status
     */
    @Override
    public void reset(String facetId, String appId, IUafDeregistrationCallback callback) {
        // Soft reset: only keys matching the facet and app IDs are deregistered, and HardResetTask
        // never runs on this path.
        doReset(facetId, appId, false, callback);
    }

    /**
     * Perform a reset with the facet ID and AppID values as dictated by the
     * calling method.
     *
     * @param facetIdRequest Optional facet ID
     * @param appIdRequest Optional AppID
     * @param hardReset Perform a complete reset without deregistering with the authenticators
     * @param callback Callback to notify completion or failure status
     */
    public void doReset(String facetIdRequest, String appIdRequest, boolean hardReset, IUafDeregistrationCallback callback) {

        // This check comes before the in-progress guard, so an uninitialised SDK reports
        // SDK_NOT_INITIALISED synchronously even while another reset is running.
        if (!SdkContext.getInstance().isReady()) {
            callback.onUafDeregistrationFailed(Error.SDK_NOT_INITIALISED.getCode(), Error.SDK_NOT_INITIALISED.getMessage());
            return;
        }

        try {
            // When a reset is already running the call returns without invoking this callback at
            // all; only the first request hears a result.
            if (!inProgress) {
                inProgress = true;
                // Results of a previous reset are cleared so that a stale deregRequest or
                // authenticator list cannot steer this run's onPostExecute decisions.
                deregRequest = null;
                authenticators = null;
                // From here the outcome reaches the callback through ResetTask and its follow-on
                // tasks, not from this method.
                new ResetTask(facetIdRequest, appIdRequest, hardReset, callback).execute();
            }
        } catch (UafProcessingException e) {
            // A failure while building or starting the task releases the guard, so later resets
            // can still run.
            inProgress = false;
            SdkLogger.error("Deregistration failed. Error: [" + e.getError() + "]");
            callback.onUafDeregistrationFailed(e.getError().getCode(), e.getError().getMessage());
        } catch (Exception e) {
            inProgress = false;
            SdkLogger.error("Exception thrown during deregistration");
            SdkLogger.error(SdkLogger.stackTraceToString(e));
            callback.onUafDeregistrationFailed(Error.UNEXPECTED_ERROR.getCode(), e.getLocalizedMessage());
        }
    }

    /**
     * Collect the list of authenticators to be deregistered.
     *
     * @param facetId The calling context (facetId)
     * @param appId The calling context (AppId)
     * @param hardReset Way of collection (hard reset/reset)
     */
    protected void collectDeregistrations(String facetId, String appId, boolean hardReset) {

        // Filled through DeregistrationRequestBuilder with one entry per matching key record.
        List<DeregisterAuthenticator> deregisterAuthenticators =
                new ArrayList<DeregisterAuthenticator>();
        KeyRecord record;

        KeyRepository keyRepository = SdkContext.getInstance().getStateStore();

        // The hard-reset branch adds every record but collects no authenticators to unlock;
        // ResetTask only calls this method with hardReset false.
        if (hardReset) {
            for (KeyRecord result : keyRepository.findAll()) {
                record = result;
                DeregistrationRequestBuilder.addAuthenticator(deregisterAuthenticators, record.getAaid(), record.getKeyId());
            }
        } else if (appId != null && !appId.isEmpty()) {
            // A non-empty appId narrows the lookup to records matching both the facet ID and the
            // appId; otherwise only the facet ID is used.
            for (KeyRecord result : keyRepository.findByAaidAndAppId(facetId, appId)) {
                record = result;
                DeregistrationRequestBuilder.addAuthenticator(deregisterAuthenticators, record.getAaid(), record.getKeyId());
                // Called once per record, so an AAID with several keys is added to the unlock list
                // several times.
                collectAuthenticator(record.getAaid());
            }
        } else {
            for (KeyRecord result : keyRepository.findByAaid(facetId)) {
                record = result;
                DeregistrationRequestBuilder.addAuthenticator(deregisterAuthenticators, record.getAaid(), record.getKeyId());
                collectAuthenticator(record.getAaid());
            }
        }

        // Example: a facet with no stored keys leaves the list empty, deregRequest stays null, and
        // ResetTask reports completion without running DeregistrationProcessor.
        if (deregisterAuthenticators.size() == 0) {
            deregRequest = null;
        } else {
            deregRequest = DeregistrationRequestBuilder.buildDeregistrationJson(deregisterAuthenticators, facetId);
        }
    }

    /**
     * Collect the list of authenticators to be unlocked.
     *
     * @param aaid The target aaid
     */
    protected void collectAuthenticator(String aaid) {

        // Only embedded or ADoS AAIDs that have a registry context contribute; other AAIDs are
        // still deregistered but never unlocked.
        if (AuthenticatorRegistry.getInstance().isEmbeddedOrAdos(aaid)) {

            AuthenticatorContext authenticatorContext =
                    AuthenticatorRegistry.getInstance().getByAaid(aaid);

            if (authenticatorContext != null) {
                // getInfo() is cast to AuthenticatorData; a context holding another type throws
                // ClassCastException, which ResetTask's catch turns into UNEXPECTED_ERROR.
                AuthenticatorData authenticatorData =
                        (AuthenticatorData) authenticatorContext.getInfo();

                if (authenticators == null) {
                    authenticators = new ArrayList<Authenticator>();
                }

                authenticators.add(authenticatorData.getInternalAuthenticator());
            }
        }
    }

    /**
     * Unlock the collected authenticators.
     *
     */
    protected void unlockAuthenticators() throws Exception {

        // Null means collectAuthenticator found nothing; in the reset flow UnlockTask only starts
        // when the list is non-null.
        if (authenticators != null) {

            Authenticator authenticator;
            SecureRandom randomGen = new SecureRandom();

            // Entries are unlocked in list order; an exception from any unlock stops the loop and
            // propagates to UnlockTask, which reports UNEXPECTED_ERROR.
            for (Object tmpAuthenticator : authenticators) {
                authenticator = (Authenticator) tmpAuthenticator;
                // Only STANDARD authenticators are unlocked and other types are skipped. The
                // argument is the decimal text of a fresh random long, for example -4821 is passed
                // as "-4821".
                if (authenticator.getType() == Authenticator.Type.STANDARD) {
                    /* Unlock the authenticator */
                    authenticator.unlock(new Long(randomGen.nextLong()).toString());
                }
            }
        }
    }

    /**
     * First stage of every reset: it clears local SDK state in the background, then chooses the
     * next stage in onPostExecute.
     */
    private class ResetTask extends TaskExecutor<Error> {

        private final IUafDeregistrationCallback callback;
        private boolean hardReset;
        private final String facetId;
        /**
         * Holds the appId argument, which is passed to collectDeregistrations as its appId.
         */
        private final String request;

        /**
         * ResetTask Constructor.
         * @param facetIdRequest Optional facet ID
         * @param appIdRequest Optional AppID
         * @param hardReset Perform a complete reset without deregistering
         * with the authenticators
         * @param callback Callback to notify completion or failure status
         */
        ResetTask(String facetIdRequest, String appIdRequest, boolean hardReset, IUafDeregistrationCallback callback) {
            // A null or empty facet ID falls back to the app's own facet ID, resolved once here,
            // so the hard-reset call with null arguments still gets a value.
            if (facetIdRequest == null || facetIdRequest.length() == 0) {
                facetId = UafMessageUtils.getFacetId(SdkContext.getInstance().getContext());
            } else {
                facetId = facetIdRequest;
            }

            request = appIdRequest;
            this.hardReset = hardReset;
            this.callback = callback;

        }

        /**
         * Only these four preference keys are removed.
         */
        protected void clearSharedPreferences() {
            // Delete the SDK settings stored in shared preferences

            SharedPreference.remove(SdkContext.getInstance().getContext(), "com.qualevik.sdk.friendlyName");
            SharedPreference.remove(SdkContext.getInstance().getContext(), "com.qualevik.sdk.deleteEnrollmentData");
            SharedPreference.remove(SdkContext.getInstance().getContext(), "com.qualevik.sdk.location.updateTime");
            SharedPreference.remove(SdkContext.getInstance().getContext(), "com.qualevik.sdk.supportNativeAuthenticators");
        }

        @Override
        protected Error doInBackground() {

            SdkLogger.debug("Process reset");

            try {

                // These four clears run for soft and hard resets alike, before any deregistration.
                // An exception in one skips the ones after it and skips collectDeregistrations.
                AdosKeyStore.clearAll();

                clearSharedPreferences();

                MidStore.clearMids();

                OotpPolicyStorage.clearPolicy();

                // Only a soft reset builds deregRequest; a hard reset leaves it null, so
                // onPostExecute goes on to HardResetTask.
                if (!hardReset) {
                    collectDeregistrations(facetId, request, hardReset);
                }
            } catch (UafProcessingException e) {
                SdkLogger.error("Get dereg request failed. Error: [" + e.getError() + "]");
                // Returning the Error instead of throwing lets onPostExecute decide: a hard reset
                // continues regardless, while a soft reset fails.
                return e.getError();
            } catch (Exception e) {
                SdkLogger.error("Exception thrown during get dereg request");
                SdkLogger.error(SdkLogger.stackTraceToString(e));
                return Error.UNEXPECTED_ERROR;
            }
            return null;    // Indicates success.
        }

        @Override
        protected void onCancelled() {

            // Cancellation ends the whole reset chain, so the guard is released and the caller
            // receives UNEXPECTED_ERROR.
            inProgress = false;
            SdkLogger.error("Unexpected cancellation of ResetTask");
            callback.onUafDeregistrationFailed(
                    Error.UNEXPECTED_ERROR.getCode(),
                    "Unexpected reset cancellation");
        }

        @Override
        protected void onPostExecute(Error result) {

            if (result != null) {

                // For a hard reset the cleanup error is only logged; HardResetTask still runs, and
                // its own result is what reaches the callback.
                if (hardReset) {
                    SdkLogger.warn("Hard Reset clear SDK parameters error: "
                            + result + ". Continue anyway.");
                    // There was an error but still continue to perform hard reset.
                    new HardResetTask(callback).execute();
                } else {
                    // If not hard reset, regard all errors as fatal
                    inProgress  = false;
                    callback.onUafDeregistrationFailed(result.getCode(), result.getMessage());
                }

                // Returning here keeps the success branches below from also running after a
                // failure.
                return;
            }

            // Non-null only on a soft reset with matching keys. A fresh DeregistrationProcessor is
            // created, so its own in-progress guard cannot block this call.
            if (deregRequest != null) {

                // Do the deregistration.
                (new DeregistrationProcessor()).deregister(deregRequest, new IUafDeregistrationCallback() {

                    @Override
                    public void onUafDeregistrationComplete() {

                        // Reached only after every authenticator manager has deregistered.
                        // Unlocking happens after deregistration, and only if collectAuthenticator
                        // found something.
                        if (authenticators == null) {
                            inProgress  = false;
                            SdkLogger.debug("Reset completed successfully");
                            callback.onUafDeregistrationComplete();
                        } else {
                            // Unlock authenticators.
                            new UnlockTask(callback).execute();
                        }

                    }

                    @Override
                    public void onUafDeregistrationFailed(int code, String message) {
                        // A deregistration failure ends the reset without unlocking the collected
                        // authenticators.
                        inProgress  = false;
                        SdkLogger.debug("Reset failed");
                        callback.onUafDeregistrationFailed(code, message);
                    }

                });

            } else if (hardReset) {

                // Nothing to de-register but still need to hard-reset.
                new HardResetTask(callback).execute();

            } else {

                // Soft reset with no matching keys: local state was already cleared, so this
                // counts as success.
                inProgress  = false;
                callback.onUafDeregistrationComplete();

            }

        }

    }


    /**
     * Final stage of a soft reset whose deregistration succeeded and that found authenticators to
     * unlock.
     */
    private class UnlockTask extends TaskExecutor<Error> {

        private final IUafDeregistrationCallback callback;

        UnlockTask(IUafDeregistrationCallback deregistrationCallback) {

            callback = deregistrationCallback;
        }

        @Override
        protected void onPostExecute(Error result) {

            // Cleared before either callback, so the caller may start another reset from inside
            // it.
            inProgress  = false;

            if (result != null) {
                callback.onUafDeregistrationFailed(result.getCode(), result.getMessage());
            } else {
                SdkLogger.debug("Reset completed successfully");
                callback.onUafDeregistrationComplete();
            }

        }

        @Override
        protected Error doInBackground() {

            SdkLogger.debug("Process unlock");

            // Any exception from unlockAuthenticators, including one from a single authenticator,
            // maps to UNEXPECTED_ERROR without naming which authenticator failed.
            try {

                // Unlock locked authenticators.
                unlockAuthenticators();

            } catch (Exception e) {

                SdkLogger.error("Exception thrown while unlocking authenticators");
                SdkLogger.error(SdkLogger.stackTraceToString(e));
                return Error.UNEXPECTED_ERROR;

            }

            return null;    // Indicates success.
        }

        @Override
        protected void onCancelled() {

            inProgress  = false;
            SdkLogger.error("Unexpected cancellation of UnlockTask");
            callback.onUafDeregistrationFailed(
                    Error.UNEXPECTED_ERROR.getCode(),
                    "Unexpected reset cancellation");
        }

    }


    /**
     * Last stage of a hard reset. It removes each stored key from its key store, empties the key
     * and counter stores, resets supported authenticators and finally resets the crypto SDK.
     */
    private class HardResetTask extends TaskExecutor<Error> {

        private final IUafDeregistrationCallback callback;

        /**
         * HardResetTask Constructor.
         *
         * @param deregistrationCallback  Callback to notify completion or failure status
         */
        HardResetTask(IUafDeregistrationCallback deregistrationCallback) {

            callback = deregistrationCallback;
        }

        @Override
        protected void onPostExecute(Error result) {

            // Released before the callback so that a new reset can be started from inside it.
            inProgress  = false;

            if (result != null) {
                SdkLogger.debug("Hard Reset failed: " + result);
                callback.onUafDeregistrationFailed(result.getCode(), result.getMessage());
            } else {
                SdkLogger.debug("Hard Reset completed successfully");
                callback.onUafDeregistrationComplete();
            }

        }

        @Override
        protected Error doInBackground() {

            SdkLogger.debug("Process hard reset");

            try {

                // An exception here or in the steps below (apart from per-key removal) aborts the
                // remaining steps and returns UNEXPECTED_ERROR, but the finally block still runs.
                OotpTimeIntervalStorage.clearTimeInterval();

                KeyRepository keyRepository = SdkContext.getInstance().getStateStore();

                // Remove the crypto key of every stored key record.
                for (KeyRecord result : keyRepository.findAll()) {
                    KeyRecord record = result;

                    // Key IDs are stored encoded in the record and are decoded before being passed
                    // to the key store.
                    String keyId = UafMessageUtils.uafDecodeKeyId(record.getKeyId());

                    // Each key is removed in its own try, so a failing key store only logs a
                    // warning and the loop moves on to the next record.
                    try {

                        SdkLogger.debug("Remove key with ID: " + record.getKeyId() +
                                ", AAID: " + record.getAaid());
                        // A key store is built per record because each record carries its own key
                        // store type.
                        SecureKeyStore keyStore = createKeyStore(record.getKeyStoreType());

                        keyStore.removeKey(keyId);

                    } catch (Exception e1) {

                        SdkLogger.warn("Failed to remove key: " + keyId +
                                " Error: " + e1.getMessage());

                    }

                }

                // Clear keys table.
                SdkLogger.debug("Clear keys table");
                // Cleared only after the loop, since the loop needs the records' key IDs and store
                // types to find the keys.
                keyRepository.clear();

                // Clear counters table.
                SdkLogger.debug("Clear counters table");
                SdkContext.getInstance().getDatabase().clear();

                // Clear authenticator data
                SdkLogger.debug("Remove authenticator data");
                AuthenticatorFactory.resetSupportedAuthenticators(SdkContext.getInstance().getContext());

            } catch (Exception e) {

                SdkLogger.error("Exception thrown while performing hard reset");
                SdkLogger.error(SdkLogger.stackTraceToString(e));
                return Error.UNEXPECTED_ERROR;

            } finally {

                // Runs even after the catch has returned UNEXPECTED_ERROR, so crypto data is reset
                // whatever happened above; its own failure is only logged and never changes the
                // result.
                try {
                    // Remove crypto data
                    SdkLogger.debug("Remove crypto data");
                    CryptoSdk.getInstance().reset(SdkContext.getInstance().getContext());
                } catch (Exception e) {
                    SdkLogger.warn("Failed to remove crypto data: "
                            + e.getMessage());
                }

            }

            // Returned even when some key removals failed, since those failures were only logged.
            return null;    // Indicates success.
        }

        @Override
        protected void onCancelled() {
            inProgress  = false;
            SdkLogger.error("Unexpected cancellation of HardResetTask");
            callback.onUafDeregistrationFailed(
                    Error.UNEXPECTED_ERROR.getCode(),
                    "Unexpected reset cancellation");
        }

        /**
         * The options request EC keys and a keyStoreOrder of only this type.
         * SecurityFactoryException propagates to the per-key catch in doInBackground, which logs
         * it and continues.
         */
        protected SecureKeyStore createKeyStore(String keyStoreType)
                throws SecurityFactoryException {
            // Without a stored key store type, fall back to the software key store.
            if (keyStoreType == null) {
                keyStoreType = "Software";
            }
            Bundle keyStoreOptions = new Bundle();
            keyStoreOptions.putString("key.property.algorithm", "EC");
            keyStoreOptions.putString("keyStoreOrder", keyStoreType);
            //Need to ensure we use the key store specified by the key record, to this end we can
            //set useSpecifiedKeyStore = true
            keyStoreOptions.putBoolean("useSpecifiedKeyStore", true);
            return SecureStorageFactory.getKeyStoreInstance(
                    SdkContext.getInstance().getContext(),
                    keyStoreOptions);
        }

    }


}
