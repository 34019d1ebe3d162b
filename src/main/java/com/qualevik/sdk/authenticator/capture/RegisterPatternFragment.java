/*
 * Collects a new unlock pattern and stores a salted scrypt hash of it. onCreateView builds the
 * PatternCollect view from the extensions and places it in the layout. start() begins an ENROLL
 * capture with this fragment as both result receiver and passcode manager. onPatternCollectResult
 * turns each enrolment status into a message, and store() saves the hash and completes
 * registration. validate() is not supported here and always throws.
 */
package com.qualevik.sdk.authenticator.capture;

import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualevik.sdk.authenticator.ErrorCodes;
import com.qualevik.sdk.authenticator.R;
import com.qualevik.sdk.authenticator.data.StorageUtils;
import com.qualevik.sdk.authenticator.pattern.IPasscodeManager;
import com.qualevik.sdk.authenticator.pattern.PatternCollect;
import com.qualevik.sdk.authenticator.pattern.PatternParameters;
import com.lambdaworks.crypto.SCrypt;

import java.security.SecureRandom;

public class RegisterPatternFragment extends CaptureFragment implements PatternCollect.PatternCollectResultReceiver, IPasscodeManager {

    private PatternCollect patternCollect;

    private PatternParameters patternParameters;

    private CaptureFragment.Delay fragmentFinishDelay = CaptureFragment.Delay.DEFAULT;


    /**
     * Needs patternCollect to exist already; if the layout has no R.id.layout view, the collector
     * is never added.
     */
    protected ViewGroup createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.daon_register_pattern, container, false);

        ViewGroup layout = (ViewGroup) view.findViewById(R.id.layout);

        if (layout != null) {
            layout.addView(patternCollect);
        }

        return view;
    }

    public Delay getFragmentFinishDelay() {
        return fragmentFinishDelay;
    }

    public void setFragmentFinishDelay(Delay fragmentFinishDelay) {
        this.fragmentFinishDelay = fragmentFinishDelay;
    }

    protected PatternParameters getParameters() {
        return patternParameters;
    }

    protected PatternCollect getPatternCollect() {
        return patternCollect;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Created before createView because createView adds it to the layout.
        patternCollect = new PatternCollect(getContext(), null);

        // Prepare the parameter set
        Bundle params = getExtensions();
        // The same parameters go to the collector and set the size limits quoted in the messages.
        patternParameters = new PatternParameters(params);

        ViewGroup view = createView(inflater, container, savedInstanceState);

        patternCollect.setParameters(patternParameters);
        patternCollect.setEnabled(true);

        return view;
    }

    @Override
    public void onPatternCollectResult(PatternCollect.PatternCollectResult result) {

        // Only ENROLL results show messages; results in any other mode are ignored.
        if (result.getMode() == PatternCollect.Mode.ENROLL) {

            switch (result.getStatus()){

                case ERROR:
                    showMessage(R.string.pattern_enroll_failed, false);
                    break;
                case INVALID_ENROLMENT_WEAK_PATTERN:
                    showMessage(R.string.pattern_enroll_weak_pattern, false);
                    break;
                case INVALID_ENROLMENT_MAX_SIZE:
                    // The limit is formatted as text into the message, for example a maximum of 9
                    // fills in "9".
                    showMessage(String.format(getResources().getString(R.string.pattern_enroll_more_than_max),
                            new Integer(patternParameters.getMaxNumberOfTouchPoints()).toString()), false);
                    break;
                case INVALID_ENROLMENT_MIN_SIZE:
                    showMessage(String.format(getResources().getString(R.string.pattern_enroll_less_than_min),
                            new Integer(patternParameters.getMinNumberOfTouchPoints()).toString()), false);
                    break;
                case CANCELLED:
                    showMessage(R.string.pattern_enroll_user_cancelled, false);
                    break;
                case INVALID_CONFIRMATION_ENROLLMENT:
                    showMessage(R.string.pattern_reenetry_invalid, false);
                    break;
                case ENROLLED:
                    showMessage(R.string.pattern_enroll_complete, false);
                    break;
                case FIRST_ENROLLMENT_COMPLETE:
                    showMessage(R.string.pattern_reentry, false);
                    break;
            }
        }
    }

    @Override
    public void start() {
        // This fragment is passed both as the receiver and as the IPasscodeManager whose store()
        // saves the result.
        patternCollect.startCapture(PatternCollect.Mode.ENROLL, getReceiver(), patternParameters, this);
    }

    // IPasscodeManager

    @Override
    public void store(String pin) {
        try {
            // Any failure while hashing or writing ends the capture with ERROR_ENROLL_FAILED and
            // the exception's message, using the same finish delay.
            saveEncryptedPattern(pin);
            completeRegistration(R.string.pattern_enroll_complete, R.string.pattern_enroll_failed, getFragmentFinishDelay());
        } catch (Exception ffe) {
            showMessage(R.string.pattern_enroll_failed, false);
            captureFailed(ErrorCodes.ERROR_ENROLL_FAILED, ffe.getLocalizedMessage(), getFragmentFinishDelay());
        }
    }

    @Override
    public boolean validate(String pin) {

        // Registration only stores patterns, so every call throws.
        throw new RuntimeException("The pattern cannot be validated in the case of registration");

    }

    public PatternCollect.PatternCollectResultReceiver getReceiver() {
        return this;
    }

    // Store the salt followed by the scrypt hash of the pattern in the enrolment storage

    private void saveEncryptedPattern(String pattern) throws Exception {

        // Generate a 512 bit salt value
        int saltBytes = 64;

        // Matches the scrypt output length of 32 passed below.
        int hashBytes = 32;

        byte[] saltData = new byte[saltBytes];
        // A new random salt is made on every save, so the same pattern stores different data each
        // time.
        new SecureRandom().nextBytes(saltData);

        // scrypt cost parameters: N = 64, r = 4, p = 1
        int cpu = 64;

        int mem = 4;
        // pattern.getBytes() uses the platform default charset.
        byte[] hashData = SCrypt.scrypt(pattern.getBytes(), saltData, cpu, mem, 1, 32);

        // 96 bytes in all: bytes 0 to 63 hold the salt and bytes 64 to 95 the hash.
        byte[] data = new byte[saltBytes + hashBytes];

        System.arraycopy(saltData, 0, data, 0, saltBytes);
        System.arraycopy(hashData, 0, data, saltBytes, hashBytes);

        // Base64.DEFAULT wraps lines, so the 128-character encoding of 96 bytes contains line
        // breaks.
        StorageUtils.getEnrolmentStorage(getContext(), getAuthenticatorId())
                .write("daon.pattern2", Base64.encodeToString(data, Base64.DEFAULT));

    }
}
