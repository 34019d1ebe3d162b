/*
 * Base for passcode capture screens that enrol, re-enrol and verify a passcode in one of two modes
 * chosen by the authenticator type. Enrolment branches on STANDARD against any other type, while
 * matching branches on ADOS against any other type. The local mode stores a salted scrypt hash,
 * compares against it and counts failures. The SRP mode uses an SrpPasscodeClient, created per
 * operation from the authenticator id, to turn the passcode into a challenge sent with the key
 * registration; the same client later checks the server's reply in validateAdosSuccessResponse.
 * Subclasses supply the view through createView, and onCreateView installs the restrictions
 * manager before building it.
 */
package com.qualevik.sdk.authenticator.capture;

import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualevik.sdk.authenticator.ErrorCodes;
import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.R;
import com.qualevik.sdk.authenticator.data.StorageUtils;
import com.qualevik.sdk.authenticator.passcode.PasscodeProtocolFactory;
import com.qualevik.sdk.authenticator.passcode.SrpPasscodeClient;
import com.qualevik.sdk.authenticator.util.SharedPreference;
import com.lambdaworks.crypto.SCrypt;

import java.security.SecureRandom;
import java.util.Arrays;

public abstract class PasscodeFragment extends CaptureFragment {

    /**
     * MATCH_ON_SERVER means the verdict comes later from the server, and MATCH_FAILED means an
     * exception has already failed the capture. NO_MATCH's ordinal, 2, is sent as an error code,
     * so reordering the constants changes that value.
     */
    protected enum MatchResult {
        MATCH_ON_SERVER,
        EMPTY_PASSCODE,
        NO_MATCH,
        MATCH,
        MATCH_FAILED
    }

    private IPasscodeRestrictionsManager passcodeRestrictionsManager;

    private Delay fragmentFinishDelay = Delay.DEFAULT;

    /**
     * Set by the latest SRP enrol, re-enrol or match so validateAdosSuccessResponse can check the
     * server reply against it. It is null until an SRP path runs, and while it is null every
     * server response is accepted.
     */
    private SrpPasscodeClient srpClient;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        readExtensions();
        return createView(inflater, container, savedInstanceState);
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Must equal the preference key that matchPasscode removes after a local match; the two
     * strings must stay the same for a successful match to reset the counter.
     */
    @Override
    protected String getCounterStorageId() {
        return "PREFS_DAON_PasscodeCounter";
    }

    /**
     * Builds the manager from this fragment's extensions; a subclass can override this to install
     * another IPasscodeRestrictionsManager.
     */
    protected void readExtensions() {
        setPasscodeRestrictionsManager(new PasscodeRestrictionsManager(this));
    }

    protected void setPasscodeRestrictionsManager(IPasscodeRestrictionsManager passcodeRestrictionsManager) {
        this.passcodeRestrictionsManager = passcodeRestrictionsManager;
    }

    protected IPasscodeRestrictionsManager getPasscodeRestrictionsManager() {
        return passcodeRestrictionsManager;
    }

    /**
     * Returns false after reporting and failing the capture on any exception. True only means no
     * exception was thrown, because completion is handed off inside enrolPasscode.
     */
    protected boolean registerPasscode(String passcode) {
        try {
            reportRegistrationInProgress();
            enrolPasscode(passcode);
        } catch (Exception e) {
            reportCaptureFailed(e, getRegistrationFailedMessageId());
            captureFailed(ErrorCodes.ERROR_ENROLL_FAILED, e.getLocalizedMessage(), getFragmentFinishDelay());
            return false;
        }
        return true;
    }

    /**
     * Same contract as registerPasscode, for replacing a passcode given the old one.
     */
    protected boolean verifyAndReenrolPasscode(String oldPasscode, String passcode) {
        try {
            reportRegistrationInProgress();
            reenrolPasscode(oldPasscode, passcode);
        } catch (Exception e) {
            reportCaptureFailed(e, getRegistrationFailedMessageId());
            captureFailed(ErrorCodes.ERROR_ENROLL_FAILED, e.getLocalizedMessage(), getFragmentFinishDelay());
            return false;
        }
        return true;
    }

    protected int getRegistrationCompleteMessageId() {
        return R.string.passcode_enroll_complete;
    }

    protected int getRegistrationFailedMessageId() {
        return R.string.passcode_enroll_failed;
    }

    /**
     * STANDARD keeps the verifier on the device and completes registration locally. Every other
     * type sends an SRP challenge computed with the flag true along with the new keys.
     */
    private void enrolPasscode(String passcode) throws Exception {
        if(getType() == Authenticator.Type.STANDARD) {
            storePasscodeVerifier(passcode);
            completeRegistration(getRegistrationCompleteMessageId(), getRegistrationFailedMessageId(), getFragmentFinishDelay());
        } else {
            srpClient  = PasscodeProtocolFactory.create(getAuthenticatorId());
            byte[] modifiedChallenge = srpClient.computeChallenge(passcode, getExtensions(), true);
            completeCaptureAndRegisterKeys(modifiedChallenge, getRegistrationCompleteMessageId(), getRegistrationFailedMessageId(), getFragmentFinishDelay());
        }
    }

    /**
     * The old code's challenge is computed with the flag false, as in verification, and the new
     * code's with true; both go to completeCaptureAndRegisterKeys. STANDARD throws, and
     * verifyAndReenrolPasscode turns that into a failed capture.
     */
    private void reenrolPasscode(String deviceUnlockCode, String passcode) throws Exception {
        if(getType() == Authenticator.Type.STANDARD) {
            throw new UnsupportedOperationException("Standard authenticator does not support verify and reenrol");
        } else {
            srpClient = PasscodeProtocolFactory.create(getAuthenticatorId());
            byte[] preModifiedChallenge = srpClient.computeChallenge(deviceUnlockCode, getExtensions(), false);
            byte[] modifiedChallenge = srpClient.computeChallenge(passcode, getExtensions(), true);
            completeCaptureAndRegisterKeys(modifiedChallenge, preModifiedChallenge, getRegistrationCompleteMessageId(), getRegistrationFailedMessageId(), getFragmentFinishDelay());
        }
    }

    /**
     * Stores 96 bytes as Base64: a fresh 64-byte random salt followed by a 32-byte scrypt output.
     * matchesStoredPasscode splits the value at byte 64 and repeats scrypt with the same cost
     * arguments, so changing them in one place and not the other breaks matching of stored
     * verifiers.
     */
    private void storePasscodeVerifier(String passcode) throws Exception {
        byte[] salt = new byte[64];
        new SecureRandom().nextBytes(salt);
        byte[] hash = SCrypt.scrypt(passcode.getBytes(), salt, 64, 4, 1, 32);
        byte[] data = new byte[96];
        System.arraycopy(salt,0, data, 0, 64);
        System.arraycopy(hash, 0, data, 64, 32);
        StorageUtils.getEnrolmentStorage(getContext(), getAuthenticatorId()).write("daon.passcode2", Base64.encodeToString(data, Base64.DEFAULT));
    }

    protected void reportRegistrationInProgress() {
        showMessage(R.string.passcode_enroll, false);
    }

    protected void reportAuthenticationInProgress() {
        showMessage(R.string.passcode_verify, false);
    }

    public Delay getFragmentFinishDelay() {
        return fragmentFinishDelay;
    }

    public void setFragmentFinishDelay(Delay fragmentFinishDelay) {
        this.fragmentFinishDelay = fragmentFinishDelay;
    }

    protected int getAuthenticationCompleteMessageId() {
        return R.string.passcode_verify_complete;
    }

    protected int getAuthenticationFailedMessageId() {
        return R.string.passcode_verify_failed;
    }

    /**
     * Any exception, including from storage or scrypt, fails the capture and returns MATCH_FAILED,
     * so the failure is already reported when this returns.
     */
    protected MatchResult authenticatePasscode(String passcode) {
        try {
            return matchPasscode(passcode);
        } catch (Exception e) {
            reportCaptureFailed(e, getAuthenticationFailedMessageId());
            captureFailed(ErrorCodes.ERROR_VERIFY_FAILED, e.getLocalizedMessage(), getFragmentFinishDelay());
            return MatchResult.MATCH_FAILED;
        }
    }

    private MatchResult matchPasscode(String passcode) throws Exception {
        // Empty input returns before any counting, so it never adds to the failure count.
        if (passcode == null || passcode.length() == 0) {
            return MatchResult.EMPTY_PASSCODE;
        }

        if(getType() == Authenticator.Type.ADOS) {

            // The server decides the match: MATCH_ON_SERVER is returned once the challenge is
            // handed off, and no local counter changes here.
            reportAuthenticationInProgress();

            srpClient = PasscodeProtocolFactory.create(getAuthenticatorId());
            byte[] modifiedChallenge = srpClient.computeChallenge(passcode, getExtensions(), false);
            completeCaptureAndRegisterKeys(modifiedChallenge, getAuthenticationCompleteMessageId(), getAuthenticationFailedMessageId(), getFragmentFinishDelay());

            return MatchResult.MATCH_ON_SERVER;

        } else {

            // A match clears the stored failure counter before completing. A miss passes errorCode
            // 2, NO_MATCH's ordinal, together with the finish delay to
            // incrementFailuresAndCheckForLock.
            if (matchesStoredPasscode(passcode)) {
                SharedPreference.remove(getContext(), "PREFS_DAON_PasscodeCounter");
                completeCaptureAndRegisterKeys(getAuthenticationCompleteMessageId(), getAuthenticationFailedMessageId(), getFragmentFinishDelay());
                return MatchResult.MATCH;
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("errorCode", MatchResult.NO_MATCH.ordinal());
                incrementFailuresAndCheckForLock(bundle, getFragmentFinishDelay());
            }

            return MatchResult.NO_MATCH;

        }
    }

    /**
     * Checks two stored forms: a value under daon.passcode compared as plain text, then the salted
     * hash under daon.passcode2 written by storePasscodeVerifier. If the plain text does not
     * match, the result depends only on the hash entry, and it is false when neither entry exists.
     */
    private boolean matchesStoredPasscode(String passcode) throws Exception {
        String storedPasscode = StorageUtils.getEnrolmentStorage(getContext(), getAuthenticatorId()).read("daon.passcode");
        if (storedPasscode != null && passcode.equals(storedPasscode)) {
            return true;
        }
        String storedPasscode2 = StorageUtils.getEnrolmentStorage(getContext(), getAuthenticatorId()).read("daon.passcode2");
        if (storedPasscode2 != null) {
            byte[] data = Base64.decode(storedPasscode2, Base64.DEFAULT);
            byte[] salt = new byte[64];
            byte[] hash = new byte[32];
            System.arraycopy(data, 0, salt, 0, 64);
            System.arraycopy(data, 64, hash, 0, 32);
            return Arrays.equals(hash, SCrypt.scrypt(passcode.getBytes(), salt, 64, 4, 1, 32));
        }
        return false;
    }

    @Override
    protected boolean validateAdosSuccessResponse(Bundle adosResponse) {
        // When SRP was used and the server reply fails its check, the response is marked with
        // status 1004 and rejected; with no SRP client every response passes.
        if (srpClient != null && !srpClient.validateServerResponse(getExtensions(), adosResponse)) {
            Log.e("DAON", "SRP passcode mutual authentication failed");
            adosResponse.putString("authStatusCode","1004");
            return false;
        }
        return true;
    }
}
