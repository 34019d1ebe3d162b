/*
 * Contract for passcode rules: one method puts input restrictions on an EditText, and the other
 * checks a passcode and returns an error object carrying a message.
 */
package com.qualevik.sdk.authenticator.capture;

import android.widget.EditText;

public interface IPasscodeRestrictionsManager {

    public class PasscodeValidationError {
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    void setPasscodeEditTextRestrictions(EditText editText);

    PasscodeValidationError validatePasscode(String passcode);
}
