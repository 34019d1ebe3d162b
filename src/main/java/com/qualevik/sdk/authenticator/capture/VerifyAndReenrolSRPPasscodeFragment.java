/*
 * Captures the current passcode and a new passcode typed twice, in three fields restricted by the
 * SRPPasscodeRestrictionsManager installed in readExtensions. Pressing Enter on the confirmation
 * field runs verifyAndReenroll. That method disables the fields, validates the new passcode, and
 * checks it equals the confirmation; only then does it show the enrol message and pass both
 * passcodes to verifyAndReenrolPasscode. A validation failure or mismatch clears just the
 * new-passcode fields, while a server authentication failure clears all three.
 */
package com.qualevik.sdk.authenticator.capture;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.qualevik.sdk.authenticator.R;
import com.qualevik.sdk.authenticator.util.Keypad;

/**
 * <p>Provides the functionality required to capture:</p>
 * <ul>
 *     <li>an existing passcode</li>
 *     <li>a new passcode (twice for verification)</li>
 * </ul>
 * <p>The new passcode is validated by the {@link SRPPasscodeRestrictionsManager} and must match its
 * confirmation before the existing passcode is verified and the new passcode is re-enrolled.</p>
 */
public class VerifyAndReenrolSRPPasscodeFragment extends PasscodeFragment {

    /**
     * Null until createView inflates the layout; every method checks them for null before use.
     */
    private EditText verifyPinField;
    private EditText reenrolPinField;
    private EditText confirmPinField;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.daon_verify_and_reenrol_passcode, container, false);

        if (rootView != null) {
            verifyPinField = (EditText) rootView.findViewById(R.id.verifyPin);
            reenrolPinField = (EditText) rootView.findViewById(R.id.reenrolPin);
            confirmPinField = (EditText) rootView.findViewById(R.id.confirm);
            // Only the release of Enter triggers, so one press submits once. Returning false lets
            // the key event continue to other handlers.
            confirmPinField.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if( (keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                        verifyAndReenroll();
                    }
                    return false;
                }
            });

            // The same manager restricts all three fields, so the current passcode gets the same
            // length filter and input type as the new one.
            getPasscodeRestrictionsManager().setPasscodeEditTextRestrictions(verifyPinField);
            getPasscodeRestrictionsManager().setPasscodeEditTextRestrictions(reenrolPinField);
            getPasscodeRestrictionsManager().setPasscodeEditTextRestrictions(confirmPinField);
        }
        return rootView;
    }

    /**
     * Clears every field so the user must re-enter the current passcode as well.
     */
    @Override
    protected void onServerAuthenticationFailed(int code, String message) {
        super.onServerAuthenticationFailed(code, message);
        reset();
    }

    @Override
    protected void onVisible(boolean activate){
        // Hides the keypad only when the fragment is being deactivated.
        if( (verifyPinField != null) && (!activate == true)) {
            Keypad.hide(getActivity(), verifyPinField);
        }
    }

    @Override
    protected void readExtensions(){
        // The manager reads its extensions in its constructor, so it is built here with this
        // fragment.
        setPasscodeRestrictionsManager(new SRPPasscodeRestrictionsManager(this));
    }

    /**
     * Re-enables the fields disabled by verifyAndReenroll and returns focus to the
     * current-passcode field.
     */
    protected void reset(){

        if((verifyPinField != null) && (reenrolPinField != null) && (confirmPinField != null)) {
            verifyPinField.setEnabled(true);
            verifyPinField.setText("");
            reenrolPinField.setEnabled(true);
            reenrolPinField.setText("");
            confirmPinField.setEnabled(true);
            confirmPinField.setText("");
            verifyPinField.requestFocus();
        }
    }

    /**
     * Keeps the current passcode as typed and moves focus to the new-passcode field.
     */
    protected void resetNewPasscode(){
        if((reenrolPinField != null) && (confirmPinField != null)) {
            reenrolPinField.setEnabled(true);
            reenrolPinField.setText("");
            confirmPinField.setEnabled(true);
            confirmPinField.setText("");
            reenrolPinField.requestFocus();
        }
    }

    @Override
    protected void start() {
        if (verifyPinField != null) {
            verifyPinField.requestFocus();
            if(!isManaged()) {
                // When not managed, the keypad is shown after a 100 ms delay through a Handler;
                // when managed, it is shown at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Keypad.show(VerifyAndReenrolSRPPasscodeFragment.this.getActivity(), verifyPinField);
                    }
                }, 100);
            } else {
                Keypad.show(this.getActivity(), verifyPinField);
            }
        }
    }

    protected void verifyAndReenroll() {

        if((verifyPinField != null) && (reenrolPinField != null) && (confirmPinField != null)) {

            // On the success path the method returns with the fields still disabled; only reset or
            // resetNewPasscode re-enable them.
            verifyPinField.setEnabled(false);
            reenrolPinField.setEnabled(false);
            confirmPinField.setEnabled(false);

            String verifyPasscode = verifyPinField.getText().toString();
            String passcode = reenrolPinField.getText().toString();
            String confirmPasscode = confirmPinField.getText().toString();

            // Only the new passcode is validated; the current one is passed on as entered.
            IPasscodeRestrictionsManager.PasscodeValidationError error = getPasscodeRestrictionsManager().validatePasscode(passcode);

            if (error != null) {
                showMessage(error.getMessage(), false);
            } else {
                // The confirmation is compared only after validation passes, so an invalid
                // passcode reports its rule message rather than a mismatch.
                if (passcode.equals(confirmPasscode)) {
                    showMessage(R.string.passcode_enroll, false);
                    verifyAndReenrolPasscode(verifyPasscode, passcode);
                    return;
                } else {
                    showMessage(getString(R.string.passcode_mismatch), false);
                }
            }

            // Reached after either a validation failure or a mismatch.
            resetNewPasscode();
        }
    }
}
