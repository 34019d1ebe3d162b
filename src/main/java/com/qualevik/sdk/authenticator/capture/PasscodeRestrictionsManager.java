/*
 * Reads passcode rules from the capture fragment's extensions and applies them both to the entry
 * field and to validation. The constructor fixes the minimum and maximum length, the keyboard type
 * and a weak-code list once. The list is also kept in enrolment storage, so it is still available
 * when a later session omits the extension. setPasscodeEditTextRestrictions limits what can be
 * typed, and validatePasscode checks the result against the same values.
 */
package com.qualevik.sdk.authenticator.capture;

import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

import com.qualevik.sdk.authenticator.R;
import com.qualevik.sdk.authenticator.data.StorageUtils;
import com.qualevik.sdk.authenticator.util.Strings;

public class PasscodeRestrictionsManager extends AbstractPasscodeRestrictionsManager {

    private int minLength;
    private int maxLength;
    private String keyboardType;
    private String weakCodes;


    /**
     * These instance fields are initialised before the constructor body runs, so the extension
     * lookups below use them as defaults.
     */
    public int DEFAULT_MIN_LENGTH = 4;
    public int DEFAULT_MAX_LENGTH = 8;
    public String DEFAULT_KEYBOARD_TYPE = "NUMERIC";
    public String DEFAULT_WEAK_CODES = "";

    private static final String WEAK_CODES = "weak.codes";

    public PasscodeRestrictionsManager(CaptureFragment captureFragment) {
        super(captureFragment);
        minLength = getCaptureFragment().getIntegerExtension("length.min", DEFAULT_MIN_LENGTH);
        maxLength = getCaptureFragment().getIntegerExtension("length.max", DEFAULT_MAX_LENGTH);
        keyboardType = getCaptureFragment().getExtension("type", DEFAULT_KEYBOARD_TYPE);
        // A non-empty weakcodes extension is saved for later sessions, and an empty one falls back
        // to the saved list. Storage errors are swallowed, leaving weakCodes at whatever was
        // assigned before the failure.
        try {
            weakCodes = getCaptureFragment().getExtension("weakcodes", DEFAULT_WEAK_CODES);
            if(weakCodes.length() == 0) {
                weakCodes = StorageUtils.getEnrolmentStorage(getCaptureFragment().getContext(), getCaptureFragment().getAuthenticatorId()).read(WEAK_CODES);
            } else {
                StorageUtils.getEnrolmentStorage(getCaptureFragment().getContext(), getCaptureFragment().getAuthenticatorId()).write(WEAK_CODES, weakCodes);
            }
        } catch (Exception e) {
            //Ignore
        }
    }

    public int getMinLength() {
        return minLength;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public String getKeyboardType() {
        return keyboardType;
    }

    public String getWeakcodes() {
        return weakCodes;
    }

    @Override
    public void setPasscodeEditTextRestrictions(EditText passcodeEditText) {
        // The numeric type is set first and replaced only for ALPHANUMERIC, so any other
        // keyboardType value behaves as numeric. The single length filter replaces any filters
        // already on the field; with the default of 8, a ninth character is rejected.
        passcodeEditText.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxLength);
        passcodeEditText.setFilters(filterArray);
        if ("ALPHANUMERIC".equals(keyboardType)) {
            passcodeEditText.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        }
    }

    @Override
    public IPasscodeRestrictionsManager.PasscodeValidationError validatePasscode(String passcode) {
        // Checks run in order and stop at the first hit: with the default minimum of 4, "" reports
        // empty and "123" too short before the weak list is consulted. Null means valid; the
        // maximum is not checked here and is enforced only by the input filter.
        PasscodeValidationError error = null;
        if (passcode.length() == 0) {
            error = new PasscodeValidationError();
            error.setMessage(getCaptureFragment().getString(R.string.passcode_empty));
        } else if (passcode.length() < minLength) {
            error = new PasscodeValidationError();
            error.setMessage(getCaptureFragment().getString(R.string.passcode_too_short));
        } else if(Strings.isTokenInList(weakCodes, passcode)) {
            error = new PasscodeValidationError();
            error.setMessage(getCaptureFragment().getString(R.string.passcode_too_weak));
        }
        return error;
    }
}
