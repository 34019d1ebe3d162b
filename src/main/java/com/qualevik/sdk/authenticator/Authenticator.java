package com.qualevik.sdk.authenticator;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.qualevik.sdk.authenticator.controller.CaptureControllerProtocol;
import com.qualevik.sdk.authenticator.messaging.AuthenticationBroker;
import com.qualevik.sdk.device.IXAAuthenticationHandler;

/**
 * <p>
 * Core Authenticator API.
 * </p>
 * <p>Must be implemented by all authenticators</p>
 *
 * <p>
 * The Authenticator interface exposes the authenticator API, including general authenticator information, enrolment,
 * and authentication features.
 * </p>
 *
 */
public interface Authenticator {

    /**
     * Used to help with capture orchestration.
     * This enumeration must be included in any custom capture Fragment or Activity that is part of the
     * capture Fragment or Activity integration.
     */
    enum Factor {
        /**
         * Facial capture.
         */
        FACE,
        /**
         * Voice capture.
         */
        VOICE,
        /**
         * Passcode capture.
         */
        PASSCODE,
        /**
         * Fingerprint capture.
         */
        FINGERPRINT,
        /**
         * Pattern capture.
         */
        PATTERN,
        /**
         * No capture.
         */
        SILENT,
        /**
         * Location validation.
         */
        LOCATION,
        /**
         * Eye recognition
         */
        EYE,
        /**
         * Hand geometry recognition.
         */
        HAND,
        /**
         * One Time Passcode.
         */
        OTP {
            // OTP overrides next() to return null, so the ordinal walk stops here and never
            // reaches UNSUPPORTED.
            public Factor next() {
                return null;
            }
        },
        /**
         * Unsupported factor
         */
        UNSUPPORTED {
            // UNSUPPORTED is the last constant; without this override the default next() would
            // index past the end of values() and throw ArrayIndexOutOfBoundsException.
            public Factor next() {
                return null;
            }
        };

        /**
         * Returns the constant declared just after this one, so it depends on declaration order.
         * For example, FACE.next() is VOICE and HAND.next() is OTP. Reordering or inserting
         * constants changes this result.
         */
        public Factor next() {
            return values()[ordinal() + 1];
        }
    }

    /**
     * <p>
     * Used to indicate whether the Authenticator provides Hardware level protection.
     * Note that only certain Authenticators provide Hardware level protection.
     * </p>
     */
    enum Protection {
        /**
         * Indicates that the Authenticator provides Hardware level protection.
         */
        HARDWARE,
        /**
         * Indicates that the Authenticator provides software level protection.
         */
        SOFTWARE,
        /**
         * Indicates Trusted Execution Environment (TEE) protection.
         */
        TEE
    }

    /**
     * Used to indicate if the Authenticator is in a permanent, temporary or unlocked state.
     */
    enum Lock {
        /**
         * Temporary lock
         */
        TEMPORARY,
        /**
         * Permanent lock
         */
        PERMANENT,
        /**
         * No lock: this authenticator is unlocked.
         */
        UNLOCKED
    }

    /**
     * The current ADoS authenticator mode
     */
    enum Type {
        /**
         * No WSDK ADoS authenticator
         */
        STANDARD,
        /**
         * WSDK ADoS authenticator in ADoS mode
         */
        ADOS
    }

    /**
     * Returns the authenticator id.<br/>
     *
     * @return An unique authenticator id.
     */
    String getID();

    /**
     * Returns the authenticator name.<br/>
     *
     * @return An unique authenticator name.
     */
    String getName();

    /**
     * Returns the authenticator description.
     *
     * @return The authenticator description.
     */
    String getDescription();

    /**
     * Returns the internal version code of this authenticator.
     * @return The version code
     */
    int getVersionCode();

    /**
     * Returns the external version name of this authenticator.
     * @return The version name
     */
    String getVersionName();

    /**
     * Returns the factor used to provide authentication
     * @return The factor used to provide authentication
     */
    Factor getFactor();

    /**
     * Returns a flag that indicates if the hardware supports the authenticator.<br/>
     * @return true if the hardware supports the authenticator false otherwise
     */
    boolean isSupported();


    /**
     * Returns the protection level that this authenticator delivers
     * @return the level of protection
     */
    Protection getProtection();

    /**
     * Returns the protection level used to protect the key pair used to sign the authentications
     * @return the level of protection
     */
    Protection getKeyProtection();

    /**
     * Returns a set of values that identify the capabilities or current state of this authenticator.<br/>
     * The following values may be returned:<br/>
     * <ul>
     *  <li>Current lock state - Identified by <i>Lock</i> enumeration. The following parameters are included:
     *      <ul>
     *          <li><b>LockState</b> - Namespace "access.biometry</li>
     *      </ul>
     *   </li>
     *   <li>Enrolment enforcement. The following parameters are included.
     *      <ul>
     *          <li><b>denyConsecutive</b> - Namespace "passcode". If set to "true" consecutive numbers are not allowed in the passcode.
     *                                        If set to "false" consecutive numbers are allowed.</li>
     *          <li><b>keyboardType</b> - Namespace "passcode". Indicates the type of keyboard that may be used. Values can be "NUMERIC", "ALPHANUMERIC" or "ALPHANUMERIC_EXT".</li>
     *          <li><b>requiredSymbolCount</b> - Namespace "passcode". The number of required symbols in the passcode.</li>
     *          <li><b>requiredLowerCaseCount</b> - Namespace "passcode". The number of required lower case characters in the passcode.</li>
     *          <li><b>requiredUpperCaseCount</b> - Namespace "passcode". The number of required upper case characters in the passcode.</li>
     *          <li><b>requiredDigitCount</b> - Namespace "passcode". The number of required digits in the passcode.</li>
     *          <li><b>length.min</b> - Namespace "passcode". The minimum length of the passcode.</li>
     *          <li><b>length.max</b> - Namespace "passcode". The maximum length of the passcode.</li>
     *          <li><b>requiredVarietyCount</b> - Namespace "passcode". The minimum number of sets of required characters in the passcode.</li>
     *          <li><b>requiredRegEx</b> - Namespace "passcode". A regular expression that must be satisfied by the passcode.</li>
     *          <li><b>disallowedRegEx</b> - Namespace "passcode". A regular expression that must not be satisfied by the passcode.</li>
     *      </ul>
     *   </li>
     *   <li>Access to the raw biometric data has been attempted . The following parameters are included.
     *      <ul>
     *          <li><b>access.biometry</b> - If set to "true" access to the raw biometric data has been attempted.</li>
     *      </ul>
     *   </li>
     *   <li>An OTP transaction UI. The following parameters are included.
     *       <ul>
     *          <li><b>otpTransactionUI</b> - A http url which refers to the transaction data page hosted by the OTP server that must be updated with the OTP value</li>
     *      </ul>
     *   </li>
     *   <li>Root Certificate for OOTP. This is the root cert of the server that generated the OOTP provisioning QR Code.</li>
     *      <ul>
     *          <li><b>com.qualevik.sdk.ootp.rootCert</b> - The root cert</li>
     *      </ul>
     * </ul>
     *
     * This data is returned in an Android Bundle.
     * @return A bundle containing the set of values
     */
    Bundle getExtensions();

    /**
     * Returns a flag indicating whether this Authenticator is local or a proxy to an external Authenticator
     * @return an enumeration that indicates whether the authenticator is local (STANDARD) or a proxy to an ADoS authenticator
     */
    Type getType();

    /**
     * Returns the current lock state of the authenticator.
     * @return the lock state
     */
    Lock getLockState();

    /**
     * Indicates whether the authenticator is currently locked.<br/>
     * @return true if currently locked, false otherwise
     */
    boolean isLocked();

    /**
     * Indicates whether the authenticator is locked and if so, the time from which it is locked until.
     * @return 0 if the authenticator is not locked, -1 if the authenticator is locked for an undetermined time, otherwise the time in milliseconds after which the lock expires
     */
    long isLockedUntil();

    /**
     * Indicates whether a given user is registered
     * @param account an optional identifier that identifies entities within the registration application.
     * @param keyStoreId the optional identifier of the key store instance to be checked for registration
     * @return true if the user is registered, false otherwise
     */
    boolean isRegistered(String account, String keyStoreId);

    /**
     * Indicates whether a given user is registered
     * @param account an optional identifier that identifies entities within the registration application.
     * @return true if the user is registered, false otherwise
     */
    boolean isRegistered(String account);

    /**
     * Retrieves the authenticator provided attestation data
     * @return Authenticator provided attestation data
     */
    String getAttestationData();

    /**
     * Retrieves the type of attestation that the authenticator will return
     *
     * @return the attestation type expressed as a string.
     */
    String getAttestationType();

    /**
     * Retrieves the algorithm used to sign authentications
     * @return the algorithm used to sign authentications expressed as a string
     */
    String getAlgorithm();

    /**
     * Retrieves the format used to represent the public key
     * @return the format used to represent the public key expressed as a string
     */
    String getPublicKeyFormat();

    /**
     * Retrieves the type of public key that will be returned
     *
     * @return the type of public key expressed as a string.
     */
    String getPublicKeyType();

    /**
     * Retrieves the public key associated with the given user account and key store id.<br/>
     * @param account an optional identifier that identifies entities within the registration application.
     * @param keyStoreId the optional identifier of the key store instance used to sign the authentication
     * @return the public key associated with the given user account
     * @throws Exception key cannot be returned
     */
    byte[] getPublicKey(String account, String keyStoreId) throws Exception;

    /**
     * Retrieves the public key associated with the given user account.<br/>
     * @param account an optional identifier that identifies entities within the registration application.
     * @return the public key associated with the given user account
     * @throws Exception key cannot be returned
     */
    byte[] getPublicKey(String account) throws Exception;

    /**
     * Initiates registration of the user with the given account.
     * @param account an optional identifier that identifies entities within the registration application.
     * @param params used to pass additional information to the controller.
     * @param callback receives notification of the outcome of the operation
     * @return a query id that identifies the instance of the controller used to obtain the capture
     * @throws Exception if the registration cannot be initiated
     */
    String register(String account, Bundle params, AuthenticatorCallback callback) throws Exception;

    /**
     * Used by WSDK to request the authenticator to initiate a registration session.
     * This interface is not used directly by the application.
     * @param account an optional identifier that identifies entities within the registration application.
     * @param parameters used to pass additional information to the the controller
     * @param callback receives notification of the outcome of the operation
     * @throws Exception if the registration cannot be initiated
     * @return the controller
     */
    CaptureControllerProtocol getRegistrationController(String account, Bundle parameters, AuthenticatorCallback callback) throws Exception;

    /**
     * Initiates the authentication of the user
     * @param messages one or more messages to be signed.
     * @param parameters optional parameters. May be null if not required.
     * @param callback receives notification of the outcome of the operation
     * @return a query id that identifies the instance of the controller used to obtain the capture
     * @throws Exception if Authenticator is not registered or locked or cannot be initiated
     */
    String authenticate(KeyInfo[] messages, Bundle parameters, AuthenticatorCallback callback) throws Exception;

    /**
     * Used by WSDK to request the authenticator to initiate an authentication session.
     * This interface is not used directly by the application.
     * @param messages one or more messages to sign. May be null if no message to sign is provided.
     * @param param used to pass additional information to the controller.
     * @param callback receives notification of the outcome of the operation.
     * @return the controller.
     * @throws Exception if Authenticator is not registered or locked or cannot be initiated.
     */
    CaptureControllerProtocol getAuthenticationController(KeyInfo[] messages, Bundle param, AuthenticatorCallback callback) throws Exception;

    /**
     * Signs the given data with the key of the given account, bound to the given lifecycle owner.
     * @param lifecycleOwner the lifecycle owner of the signing operation
     * @param account an optional identifier that identifies entities within the registration application.
     * @param keyStoreId the optional identifier of the key store instance used to sign
     * @param data the data to sign
     * @param handler receives the outcome of the operation
     * @throws Exception if the data cannot be signed
     */
    void sign(LifecycleOwner lifecycleOwner, String account, String keyStoreId, byte[] data, IXAAuthenticationHandler handler) throws Exception;

    /**
     * Signs the given data with the key of the given account.
     * @param account an optional identifier that identifies entities within the registration application.
     * @param keyStoreId the optional identifier of the key store instance used to sign
     * @param data the data to sign
     * @param handler receives the outcome of the operation
     * @throws Exception if the data cannot be signed
     */
    void sign(String account, String keyStoreId, byte[] data, IXAAuthenticationHandler handler) throws Exception;

    /**
     * Cancels a pre-existing registration or authentication operation
     */
    void cancel();

    /**
     * Terminates a transaction without requiring that the transaction was originated from this
     * SDK process.
     * @param failed true if the transaction should be recorded as failed, false if it
     *               should be recorded as a successful transaction.
     * @param parameters a bundle of parameters to condition the 'terminate' operation
     * @param callback a callback to notify the application that the terminate has completed.
     */
    void terminate(boolean failed, Bundle parameters, TerminateCallback callback);

    /**
     * Terminates the operation identified by handlerId.
     * @param handlerId identifies the operation to terminate
     * @param failed indicates whether this operation should fail or not
     * @param parameters used to pass additional information to the the controller
     * @param callback used to notify the calling layer upon completion of the termination request.
     */
    void terminate(String handlerId, boolean failed, Bundle parameters, TerminateCallback callback);

    /**
     * Removes all biometric registration data, keys and data associated with the given account.
     * @param account an optional identifier that identifies entities within the registration application.
     * @param force forces the key will be deleted if possible
     * @throws Exception keys and associated data cannot be deleted
     * @return Flag indicating whether deregistration completed successfully
     */
    boolean deregister(String account, boolean force) throws Exception;

    /**
     * Removes all biometric registration data, keys and data associated with the given account.
     * @param account an optional identifier that identifies entities within the registration application.
     * @param keyStoreId the optional identifier of the key store instance used to associated with the public key to be deregistered
     * @param force forces the key will be deleted if possible
     * @throws Exception keys and associated data cannot be deleted
     * @return Flag indicating whether deregistration completed successfully
     */
    boolean deregister(String account, String keyStoreId, boolean force) throws Exception;

    /**
     * Unlocks the authenticator.
     * @param account an optional identifier that identifies entities within the registration application.
     * @return true if successful
     * @throws Exception if the authenticator cannot be unlocked
     */
    boolean unlock(String account) throws Exception;

    /**
     * Re-enrolls the given account.<br/>
     * @param account an optional identifier that identifies entities within the registration application.
     * @return true if successful
     * @throws Exception if the user cannot re-enroll
     */
    boolean reenroll(String account) throws Exception;

    /**
     * Resets the authenticator, removing any keys or data.
     * @throws Exception if authenticator cannot be reset
     */
    void reset() throws Exception;

    /**
     * Defines an object that will be notified of the outcome of the capture operation.
     */
    interface AuthenticatorCallback {
        /**
         * Called if capturing registration data succeeded.
         * @param authenticator A reference to the authenticator which has completed the capture operation.
         * @param queryId Unique ID used to identify the transaction
         */
        void onRegisterComplete(Authenticator authenticator, String queryId);

        /**
         * Called if a verification attempt failed but the maximum number of attempts has not yet been exceeded.<br/>
         * Information about the verification attempt is included in the extensions Bundle.
         * @param authenticator A reference to the authenticator which has completed the capture operation.
         * @param extensions A bundle containing information about attempt and latest error received.
         */
        void onVerificationAttemptFailed(Authenticator authenticator, Bundle extensions);

        /**
         * Called if capturing authentication data succeeded. Note that this callback may not be made from the UI thread.
         * @param authenticator A reference to the authenticator which has completed the capture operation
         * @param queryIds Array of transaction ids used to reference the transactions
         */
        void onAuthenticateComplete(Authenticator authenticator, String[] queryIds);

        /**
         * Indicates that an operation has failed.<br/>
         * @param authenticator A reference to the authenticator involved in the capture operation.
         * @param failureReason Reason why the capturing failed.
         * @param queryId Unique transaction id used to reference the transaction
         */
        void onFailed(Authenticator authenticator, int failureReason, String queryId);
    }

    /**
     * One data item used to sign a authentication
     */
    class KeyInfo {
        /**
         * Application defined key to be signed
         */
        private String key;
        /**
         * Used to support multiple keys within a principal Authenticator
         */
        private String keyStoreType;

        /**
         * Create KeyInfo
         * @param key
         * @param keyStoreType
         */
        public KeyInfo(String key, String keyStoreType) {
            this.key = key;
            this.keyStoreType = keyStoreType;
        }

        /**
         * Create KeyInfo
         * @param key
         */
        public KeyInfo(String key) {
            // The key store type is left null when only a key is given.
            this.key = key;
        }

        /**
         * Set the key
         * @param key
         */
        public void setKey(String key) {
            this.key = key;
        }

        /**
         * Set the key store type
         * @param keyStoreType
         */
        public void setKeyStoreType(String keyStoreType) {
            this.keyStoreType = keyStoreType;
        }

        /**
         * Get the key
         * @return The key
         */
        public String getKey() {
            return key;
        }

        /**
         * Get the key store type
         * @return The key store type
         */
        public String getKeyStoreType() {
            return keyStoreType;
        }

    }

    /**
     * Defines an object that will be notified of terminate() operation completion
     */
    interface TerminateCallback {
        /**
         * Called when terminate operation completes
         */
        void onTerminateComplete();
    }

    /**
     * Used to return icon
     * @return authenticator icon
     */
    Bitmap getIcon();

    /**
     * Used to release the controller instance from the authentication broker and to look up the active controller.
     */
    class Instance {

        /** Release controller instance */
        public static void destroyAuthenticatorInstance(final String handlerId) {
            // A null handlerId is ignored, and the broker is not called.
            if (null != handlerId) {
                Log.d("sttt", "destroyAuthenticatorInstance. Instance ID: " + handlerId);
                AuthenticationBroker.getInstance().destroyAuthenticationInstance(handlerId);
            }
        }

        /** Get the controller from the instance ID associated with an authentication */
        public static CaptureControllerProtocol getActiveController(final String instanceID ) {
            // A null instanceID gives null without calling the broker; the broker may also return
            // null for an unknown id.
            if (null != instanceID) {
                Log.d("sttt", "getActiveController. Instance ID: " + instanceID);
                return AuthenticationBroker.getInstance().getActiveController(instanceID);
            }

            return null;
        }

    }

}
