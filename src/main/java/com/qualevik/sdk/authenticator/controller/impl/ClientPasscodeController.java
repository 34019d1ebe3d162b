/*
 * Keeps a passcode on the device. Enrolment stores a random 64-byte salt followed by a 32-byte
 * scrypt digest, and verification recomputes the digest from the entered passcode and compares the
 * two. The public entry points check the authentication mode, then start AsyncTask subclasses that
 * do storage and hashing in doInBackground and pass an OpResult to an OpListener in onPostExecute.
 * Those listeners turn the result into completeCapture, a lock notification, a failed attempt or
 * throwCaptureCompleteException. The tasks keep the caller's array, not a copy, and zero it when
 * they finish.
 */
package com.qualevik.sdk.authenticator.controller.impl;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.ErrorCodes;
import com.qualevik.sdk.authenticator.R;
import com.qualevik.sdk.authenticator.controller.AuthenticatorError;
import com.qualevik.sdk.authenticator.controller.BaseClientCaptureController;
import com.qualevik.sdk.authenticator.controller.CaptureCompleteListener;
import com.qualevik.sdk.authenticator.controller.ClientLockingProtocol;
import com.qualevik.sdk.authenticator.controller.ControllerConfiguration;
import com.qualevik.sdk.authenticator.controller.OpListener;
import com.qualevik.sdk.authenticator.controller.OpResult;
import com.qualevik.sdk.authenticator.controller.PasscodeControllerProtocol;
import com.qualevik.sdk.authenticator.data.StorageUtils;
import com.qualevik.sdk.authenticator.passcode.DefaultPasscodeValidator;
import com.qualevik.sdk.authenticator.passcode.PasscodeValidator;
import com.qualevik.sdk.authenticator.util.SharedPreference;
import com.qualevik.sdk.authenticator.util.Strings;
import com.lambdaworks.crypto.SCrypt;

import java.security.SecureRandom;
import java.util.Arrays;

/**
 * Implementation of {@link com.qualevik.sdk.authenticator.controller.PasscodeControllerProtocol}
 * for the Authenticator local mode, i.e., without ADoS.
 *
 */
public class ClientPasscodeController extends BaseClientCaptureController implements PasscodeControllerProtocol {

    /**
     * Both stay null until initialize runs.
     */
    private PatternSettings passcodeFormat;
    private PasscodeValidator validator;

    @Override
    public void authenticatePasscode(char[] passcode, final CaptureCompleteListener listener) {

        try {

            Log.d("DAON", "passcode ctrlr authenticatePasscode");

            if (getAuthenticationMode() != ControllerConfiguration.AuthenticationMode.VERIFY) {
                throw new IllegalStateException("The controller is not in verify mode");
            }

            // On the normal path the task wipes the passcode, not this method; only an exception
            // thrown before the task starts reaches the catch below, which wipes it instead.
            verifyPasscode(passcode, new OpListener<OpResult<PasscodeResult>>() {
                @Override
                public void onOpComplete(OpResult<PasscodeResult> result) {
                    if (result.getException() != null) {
                        throwCaptureCompleteException(result.getException(), getContext().getString(R.string.passcode_authenticate_exception_message), listener);
                    } else {
                        // The task checks the lock before any hashing, so AUTHENTICATOR_LOCKED can
                        // arrive even for a correct passcode.
                        switch (result.getParams().status) {
                            case MATCH:
                                // Removes the preference stored under the same key that
                                // getCounterStorageId returns, so the two strings must stay
                                // identical.
                                SharedPreference.remove(getContext(), "PREFS_DAON_PasscodeCounter");
                                completeCapture(listener);
                                break;
                            case AUTHENTICATOR_LOCKED:
                                notifyListenerThatAuthenticatorIsLocked(result.getParams().lockInfo, listener);
                                break;
                            default:
                                Bundle bundle = new Bundle();
                                // The error code is the enum ordinal: NO_MATCH gives 2 and
                                // EMPTY_PASSCODE gives 1. Reordering or inserting PasscodeStatus
                                // constants therefore changes the codes that are reported.
                                bundle.putInt("errorCode", result.getParams().status.ordinal());
                                onAttemptFailed(bundle, new AuthenticatorError(ErrorCodes.ERROR_MATCH_FAILED, getContext().getString(R.string.passcode_match_failed)), listener);
                                break;
                        }
                    }
                }
            });

        } catch(Exception e) {
            clearPasscode(passcode);
            throw(e);
        }

    }

    @Override
    public String getKeyboardType() {
        return passcodeFormat.getType();
    }

    @Override
    public int getMaxLength() {
        return passcodeFormat.getMaxLength();
    }

    @Override
    public int getMinLength() {
        return passcodeFormat.getMinLength();
    }

    @Override
    public void initialize(Context context, Bundle extensions) {
        super.initialize(context, extensions);
        passcodeFormat = new PatternSettings();
        passcodeFormat.setController(this);
        validator = new DefaultPasscodeValidator(context, this);
    }

    @Override
    public AuthenticatorError registerPasscode(char[] passcode, final CaptureCompleteListener listener) {

        try {

            if (getAuthenticationMode() != ControllerConfiguration.AuthenticationMode.ENROL) {
                throw new IllegalStateException("The controller is not in enrol mode");
            }

            // On a validation error the array is wiped here, because no task will be started to
            // wipe it.
            AuthenticatorError errObj = validator.validatePasscode(passcode);

            if (errObj != null) {
                clearPasscode(passcode);
                return errObj;
            }

            // The store task takes over the array and wipes it when done; its exception result is
            // reported as a store failure, not as a match failure.
            storePasscode(passcode, new OpListener<OpResult<Void>>() {
                @Override
                public void onOpComplete(OpResult result) {
                    if (result.getException() != null) {
                        throwCaptureCompleteException(result.getException(), getContext().getString(R.string.passcode_store_exception_message), listener);
                    } else {
                        completeCapture(listener);
                    }
                }
            });

            // null only means the task was started; the stored-or-failed outcome reaches the
            // listener later on the main thread.
            return null;

        } catch (Exception e) {
            clearPasscode(passcode);
            throw(e);
        }

    }

    @Override
    public AuthenticatorError validatePasscode(char[] passcode) {

        try {
            if (getAuthenticationMode() != ControllerConfiguration.AuthenticationMode.ENROL) {
                throw new IllegalStateException("The controller is not in enrol mode");
            }
            return validator.validatePasscode(passcode);
        } catch(Exception e) {
            throw(e);
        }

    }

    @Override
    public AuthenticatorError verifyAndReenrolPasscode(char[] passcode, char[] newPasscode, CaptureCompleteListener listener) {

        // Throws before any mode check and leaves both passcode arrays untouched.
        throw new UnsupportedOperationException("Verify and reenroll only supported for ADoS");

    }

    @Override
    protected String getCounterStorageId() {
        return "PREFS_DAON_PasscodeCounter";
    }

    /**
     * Stores a salted scrypt digest of the passcode in the enrolment storage.
     *
     * @param passcode the passcode entered.
     * @param listener a listener.
     */
    protected void storePasscode(char[] passcode, OpListener<OpResult<Void>> listener) {
        // AsyncTask.execute returns at once, so nothing has been written when this method returns.
        new StorePasscodeTask(passcode, listener).execute();
    }

    /**
     * Verifies the passcode against the data stored by {@link StorePasscodeTask}.
     *
     * @param passcode the passcode entered.
     * @param listener a listener.
     */
    protected void verifyPasscode(char[] passcode, OpListener<OpResult<PasscodeResult>> listener) {
        new ValidatePasscodeTask(passcode, listener).execute();
    }


    /**
     * Function designed to zeroize (or wipe) the passcode array so that it is no longer accessible
     * in memory.
     *
     * @param passcode the passcode entered.
     */
    private void clearPasscode(char[] passcode) {
        if (passcode != null) {
            Arrays.fill(passcode, '\0');
        }
    }

    /**
     * Declaration order fixes each constant's ordinal, which authenticatePasscode reports as the
     * error code for non-match statuses.
     */
    private enum PasscodeStatus {
        MATCH_ON_SERVER,

        /**
         * The passcode was blank
         */
        EMPTY_PASSCODE,

        /**
         * The passcode does not match the stored one
         */
        NO_MATCH,

        /**
         * The passcode matches
         */
        MATCH,

        MATCH_FAILED,

        /**
         * The authenticator is locked
         */
        AUTHENTICATOR_LOCKED
    }

    /**
     * Carries a status and, only for AUTHENTICATOR_LOCKED, the lock information; lockInfo stays
     * null for every other status.
     */
    private class PasscodeResult {
        private PasscodeStatus status;
        private ClientLockingProtocol.LockInfo lockInfo;

        private PasscodeResult(PasscodeStatus status) {
            this.status = status;
        }

        private PasscodeResult(PasscodeStatus status, ClientLockingProtocol.LockInfo lockInfo) {
            this.status = status;
            this.lockInfo = lockInfo;
        }
    }

    /**
     * Holds the caller's array and zeroes it in the finally of doInBackground, whatever the
     * outcome.
     */
    protected class ValidatePasscodeTask extends AsyncTask<Void, Void, OpResult<PasscodeResult>> {

        private final char[] passcode;
        private final OpListener<OpResult<PasscodeResult>> listener;

        public ValidatePasscodeTask(char[] passcode, OpListener<OpResult<PasscodeResult>> listener) {
            this.passcode = passcode;
            this.listener = listener;
        }

        @Override
        protected OpResult<PasscodeResult> doInBackground(Void... params) {
            try {

                // The lock is checked before the length or any storage read, so a locked
                // authenticator never runs scrypt.
                ClientLockingProtocol.LockInfo lockInfo = getLockInfo();

                if (lockInfo.getState() != Authenticator.Lock.UNLOCKED) {
                    return new OpResult<>(new PasscodeResult(PasscodeStatus.AUTHENTICATOR_LOCKED, lockInfo));
                }

                // An empty array is reported as its own status rather than as a failed match; a
                // null array would throw here and come back as an exception result.
                if (passcode.length == 0) {
                    return new OpResult<>(new PasscodeResult(PasscodeStatus.EMPTY_PASSCODE));
                }

                String storedHash = StorageUtils.getEnrolmentStorage(getContext(), getAuthenticatorId()).read("daon.passcode");

                if (storedHash != null && String.valueOf(passcode).equals(storedHash)) {
                    return new OpResult<>(new PasscodeResult(PasscodeStatus.MATCH));
                }

                // This is the salted record written by StorePasscodeTask; if the key holds
                // nothing, the result is NO_MATCH.
                storedHash = StorageUtils.getEnrolmentStorage(getContext(), getAuthenticatorId()).read("daon.passcode2");

                if (storedHash != null) {

                    // A decoded value shorter than 96 bytes makes arraycopy throw, and the catch
                    // returns that as an exception result rather than NO_MATCH.
                    byte[] cred = Base64.decode(storedHash, Base64.DEFAULT);
                    byte[] salt = new byte[64];
                    byte[] hash = new byte[32];
                    byte[] data;
                    byte[] result;

                    // Format of stored data is a 64 byte salt followed by a 32 byte hash
                    System.arraycopy(cred, 0, salt, 0, 64);
                    System.arraycopy(cred, 64, hash, 0, 32);

                    // Copy input password to byte array
                    data = Strings.encodeUtf8(passcode);

                    // Generate digest from salt and input password
                    result = SCrypt.scrypt(data, salt, 64, 4, 1, 32);

                    // Delete input password byte array
                    Arrays.fill(data, (byte) 0);

                    // The digest must use exactly the salt length, cost parameters (N=64, r=4,
                    // p=1) and 32-byte output used in StorePasscodeTask; a change on either side
                    // makes every existing record compare as NO_MATCH.
                    if (Arrays.equals(hash, result)) {
                        // Passcode matches
                        return new OpResult<>(new PasscodeResult(PasscodeStatus.MATCH));
                    } else {
                        return new OpResult<>(new PasscodeResult(PasscodeStatus.NO_MATCH));
                    }

                } else {
                    return new OpResult<>(new PasscodeResult(PasscodeStatus.NO_MATCH));
                }

            } catch (Exception e) {
                // Storage, decoding and hashing failures all become an exception result, which
                // authenticatePasscode turns into throwCaptureCompleteException rather than a
                // failed attempt.
                return new OpResult<>(e);
            } finally {
                clearPasscode(passcode);
            }
        }

        @Override
        protected void onPostExecute(OpResult<PasscodeResult> result) {
            // onPostExecute runs on the main thread, so listeners run there; a null listener just
            // drops the result.
            if(listener!=null){
                listener.onOpComplete(result);
            }
        }
    }

    /**
     * Like ValidatePasscodeTask, it keeps the caller's array and zeroes it when doInBackground
     * ends, on success or failure.
     */
    protected class StorePasscodeTask extends AsyncTask<Void, Void, OpResult<Void>> {

        private final char[] passcode;
        private final OpListener<OpResult<Void>> listener;

        public StorePasscodeTask(char[] passcode, OpListener<OpResult<Void>> listener) {
            this.passcode = passcode;
            this.listener = listener;
        }

        @Override
        protected OpResult<Void> doInBackground(Void... params) {
            try {

                // An empty passcode becomes an exception result instead of a stored digest.
                if (passcode.length == 0) {
                    throw new RuntimeException("Passcode is empty");
                }

                // A fresh random salt per enrolment means the same passcode stored twice gives
                // different records; verification reads the salt back from the first 64 bytes.
                byte[] salt = new byte[64];
                new SecureRandom().nextBytes(salt);

                byte[] data;

                // Copy input password to byte array
                data = Strings.encodeUtf8(passcode);

                // Generate digest from salt and input password
                byte[] result = SCrypt.scrypt(data, salt, 64, 4, 1, 32);

                // Delete input password byte array
                Arrays.fill(data, (byte) 0);

                // Concatenate salt and digest
                byte[] cred = new byte[96];
                // The layout must match the reader: bytes 0 to 63 hold the salt and bytes 64 to 95
                // the digest, and the 96 bytes encode to 128 Base64 characters.
                System.arraycopy(salt, 0, cred, 0, 64);
                System.arraycopy(result, 0, cred, 64, 32);

                // Written under the key that ValidatePasscodeTask reads second, using the same
                // Base64.DEFAULT flag it decodes with.
                StorageUtils.getEnrolmentStorage(getContext(), getAuthenticatorId()).write("daon.passcode2", Base64.encodeToString(cred, Base64.DEFAULT));

                return new OpResult<>();

            } catch (Exception e) {
                return new OpResult<>(e);
            } finally {
                clearPasscode(passcode);
            }
        }

        @Override
        protected void onPostExecute(OpResult<Void> result) {
            if(listener!=null){
                listener.onOpComplete(result);
            }
        }
    }

}
