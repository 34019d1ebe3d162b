/*
 * Verifies a typed passcode. The field is disabled while authenticatePasscode checks the text, and
 * local failures show a message and reset the field for another try. A server-side failure
 * re-enables, clears and refocuses the field. Pressing Enter triggers the check, and start focuses
 * the field and opens the keypad.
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

public class AuthenticatePasscodeFragment extends PasscodeFragment {

  private EditText passcodeField;

  protected void authenticate() {
    if (passcodeField != null) {
      passcodeField.setEnabled(false);
      String passcode = passcodeField.getText().toString();
      // Fall-through is deliberate. An empty passcode shows the empty message, then the failed
      // message, then resets. Any other result returns with the field still disabled until
      // onServerAuthenticationFailed or reset enables it.
      switch(authenticatePasscode(passcode)) {
        case EMPTY_PASSCODE:
          showMessage(getString(R.string.passcode_empty), false);
          //drop through
        case NO_MATCH:
        case MATCH_FAILED:
          showMessage(R.string.passcode_verify_failed, false);
          reset();
        default: return;
      }

    }
  }

  @Override
  protected void onAttempt(int attempt, boolean warning) {
    if (warning) {
      showMessage(R.string.passcode_verify_warning, false);
    }
  }

  @Override
  protected void onServerAuthenticationFailed(int code, String message) {
    super.onServerAuthenticationFailed(code, message);

    if (passcodeField != null) {
      passcodeField.setEnabled(true);
      passcodeField.setText("");
      passcodeField.requestFocus();
    }
  }

  @Override
  protected void onVisible(boolean visible){
    if(passcodeField != null) {
      if (!visible){
        Keypad.hide(getActivity(), passcodeField);
      }
    }
  }

  /**
   * Unlike onServerAuthenticationFailed, this does not request focus.
   */
  protected void reset() {
    if (passcodeField != null) {
      passcodeField.setEnabled(true);
      passcodeField.setText("");
    }
  }

  @Override
  public void start() {
    if (passcodeField != null) {
      passcodeField.requestFocus();
      // When unmanaged, a Handler is created on the calling thread's looper. start must then run
      // on a thread that has a looper, normally the main thread.
      if(!isManaged()) {
        //Not managed, so show the keypad after a short delay.
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            Keypad.show(getActivity(), passcodeField);
          }
        }, 100);
      }else{
        Keypad.show(getActivity(),passcodeField);
      }
    }
  }

  @Override
  protected ViewGroup createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ViewGroup passcodeLayout = (ViewGroup)inflater.inflate(
            R.layout.daon_authenticate_passcode, container, false);
    if (passcodeLayout != null) {
      passcodeField = passcodeLayout.findViewById(R.id.pin);
      passcodeField.setOnKeyListener(new View.OnKeyListener() {

        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
          if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            authenticate();
          }
          // Returning false lets the EditText still process the key after the check starts.
          return false;
        }
      });

      getPasscodeRestrictionsManager().setPasscodeEditTextRestrictions(passcodeField);
    }
    return passcodeLayout;
  }
}
