/*
 * Registers a passcode that is typed twice. Pressing enter in the confirm field runs enroll(),
 * which locks both fields, checks the first entry against the restrictions manager and then
 * against the confirmation. A match goes to registerPasscode and leaves the fields locked, while a
 * failure, or a later server failure, calls reset() to clear and reopen them. start() focuses the
 * first field and raises the keypad.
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

public class RegisterPasscodeFragment extends PasscodeFragment {

    private EditText pinField;
    private EditText confirmField;

    protected void enroll() {

        if (pinField != null && confirmField != null) {

            pinField.setEnabled(false);
            confirmField.setEnabled(false);

            String pin = pinField.getText().toString();
            String confirm = confirmField.getText().toString();

            // Restriction errors are checked first, so a disallowed pin is reported even if the
            // confirmation differs.
            IPasscodeRestrictionsManager.PasscodeValidationError error = getPasscodeRestrictionsManager().validatePasscode(pin);

            if (error != null) {

                showMessage(error.getMessage(), false);

            } else if (pin.equals(confirm)) {

                showMessage(R.string.passcode_enroll, false);
                // Returns without reset(), so the fields stay disabled while registration runs.
                registerPasscode(pin);
                return;

            } else {

                showMessage(getString(R.string.passcode_mismatch), false);
            }

            reset();
        }
    }

    @Override
    protected void onServerAuthenticationFailed(int code, String msg) {
        super.onServerAuthenticationFailed(code, msg);

        // Clears and re-enables both fields so that the user can type the passcode again.
        reset();
    }

    @Override
    protected void onVisible(boolean visible) {
        // Only hides the keypad when the fragment is hidden; becoming visible does nothing here.
        if (pinField != null && !visible) {
            Keypad.hide(getActivity(), pinField);
        }
    }

    protected void reset() {

        if (pinField != null && confirmField != null) {
            pinField.setEnabled(true);
            pinField.setText("");

            confirmField.setEnabled(true);
            confirmField.setText("");

            pinField.requestFocus();
        }
    }

    @Override
    protected ViewGroup createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.daon_register_passcode, container, false);


        if (view != null) {

            pinField = view.findViewById(R.id.pin);
            confirmField = view.findViewById(R.id.confirm);

            confirmField.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent event) {
                    // Only the release of enter triggers enroll(), so one press enrolls once;
                    // returning false leaves the event to the field's own handling.
                    if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                        enroll();
                    }
                    return false;
                }
            });

            // Both fields get the same restrictions so that the two entries can match.
            getPasscodeRestrictionsManager().setPasscodeEditTextRestrictions(pinField);
            getPasscodeRestrictionsManager().setPasscodeEditTextRestrictions(confirmField);
        }

        return view;
    }

    @Override
    protected void start() {

        if (pinField != null) {

            pinField.requestFocus();

            // An unmanaged fragment waits 100 ms before showing the keypad; a managed one shows it
            // at once.
            if (!isManaged()) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        Keypad.show(getActivity(), pinField);
                    }
                }, 100);
            } else {
                Keypad.show(getActivity(), pinField);
            }
        }
    }



}
