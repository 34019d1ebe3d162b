/*
 * Authenticates with a fingerprint, using either the inherited registration-fragment flow or a
 * local flow built on IXABiometricFactor. The local flow checks enrolment and builds key
 * properties from extensions. For silent registration it then records key information and
 * completes at once. Otherwise it starts a biometric prompt whose callbacks report attempts,
 * success or failure through the inherited capture methods. Key store, data store and attestation
 * values go into getInfoExtensions, and onAuthenticationResult turns the result code into a
 * message.
 */
package com.qualevik.sdk.authenticator.capture;

import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.qualevik.sdk.authenticator.R;
import com.qualevik.sdk.authenticator.util.SharedPreference;
import com.qualevik.sdk.device.IXAAuthenticationHandler;
import com.qualevik.sdk.device.IXABiometricFactor;
import com.qualevik.sdk.device.IXAFactor;

import java.security.UnrecoverableKeyException;

public class AuthenticateFingerprintFragment extends RegisterFingerprintFragment {

  /**
   * Records the key store type, the data storage type and, when a challenge was given, attestation
   * data, all without prompting the user. The protection type has 4 OR-ed in, so 16 becomes 20 and
   * 88 becomes 92. Missing attestation data is stored as the string p, so the key.attestation
   * entry exists whenever a challenge was supplied.
   */
  private void recordFactorInfo(String keyId, int protectionType, Bundle properties, String attestationChallenge) throws Exception {
    IXAFactor factor = new IXAFactor(getActivity(), keyId,
            protectionType | 4, properties);
    getInfoExtensions().putString("keyStoreType", factor.getKeyStoreType());
    getInfoExtensions().putString("dataStoreType", factor.getDataStorageType());
    if(attestationChallenge != null) {
      //get key attestation data
      String keyAttestationData = factor.getKeyAttestationData(keyId);
      if(keyAttestationData != null) {
        getInfoExtensions().putString("key.attestation", keyAttestationData);
      }else {
        getInfoExtensions().putString("key.attestation", "p");
      }
    }
  }

  /**
   * If a key or a fingerprint auth key is present, the inherited flow is used (no FLAM).
   * Otherwise the FLAM flow authenticates with a new biometric factor.
   */
  @Override
  protected void authenticate() {
    boolean noFingerprintLogin = false;

    setMessagingEnabled(true);
    try {

      if (getKey() != null || isFingerprintAuthKeyPresent()) { //if there is a key or if there is fprint auth key
        noFingerprintLogin = true; //there is no FLAM
      } else { //there's no key, and there's no fprint auth key
        noFingerprintLogin = false;
      }
    } catch (UnrecoverableKeyException e) {
      // Raised when the stored key can no longer be used; reported as code 1007 rather than the
      // generic code 2.
      endCaptureWithError(1007, getString(R.string.error_keys_invalidated));
      return;
    } catch (Exception e) {
      endCaptureWithError(2, "");
      return;
    }

    if (noFingerprintLogin) {
      // NO FLAM
      Log.d("DAON","noFLAM");
      super.authenticate();
    } else {
      //FLAM
      try {
        Log.d("DAON","FLAM");
        if(!IXABiometricFactor.isEnrolled(getContext())) {
          endCaptureWithError(1001, getString(R.string.error_no_prints));
          return;
        }

        // Falls back to the fixed id daon.fingerprint when no key name is set.
        String keyId = (getKey() == null) ? "daon.fingerprint" : getKey();
        final Bundle properties = new Bundle();
        String attestationChallenge = getExtension("key.attestation.challenge", null);
        if (attestationChallenge != null) {
          // The extension is Base64 text. A malformed value throws and is reported through the
          // generic catch as code 2.
          byte[] kac = Base64.decode(attestationChallenge, Base64.DEFAULT);
          properties.putByteArray("key.property.attestation.challenge", kac);
        }
        String keyStoreOrder = getExtension("keyStoreOrder", null);
        if(keyStoreOrder != null){
          properties.putString("keyStoreOrder", keyStoreOrder);
        }
        int protectionType = 16;
        // Protection type is 16 by default and 88 when enrollment.invalidate is set. Only the
        // silent path, through recordFactorInfo, adds 4 to it.
        if (getBooleanExtension("enrollment.invalidate", false)) {
          protectionType = 88;

        }

        if(isSilentRegistration()){
          recordFactorInfo(keyId, protectionType, properties, attestationChallenge);
          captureComplete(0L);
          return;
        }

        fp = new IXABiometricFactor(this, keyId,
                protectionType, properties);
        if(getKey() != null) {
          getInfoExtensions().putString("keyStoreType", fp.getKeyStoreType());
          getInfoExtensions().putString("dataStoreType", fp.getDataStorageType());
          if(attestationChallenge != null) {
            //get key attestation data
            String keyAttestationData = fp.getKeyAttestationData(getKey());
            if(keyAttestationData != null) {
              getInfoExtensions().putString("key.attestation", keyAttestationData);
            }else {
              getInfoExtensions().putString("key.attestation", "p");
            }
          }
        }

        fp.setChallenge("challenge".getBytes());

        // These callbacks run after authenticate returns. They update the inherited attempt and
        // isAuthenticationComplete fields through the outer instance.
        fp.authenticate(new IXAAuthenticationHandler() {

          @Override
          public void onAuthenticationAttempt(int attempt) {
            AuthenticateFingerprintFragment.this.attempt = attempt;
            notifyVerificationAttemptFailed();
          }

          @Override
          public void onAuthenticationComplete(byte[] fingerprintData) {
            AuthenticateFingerprintFragment.this.isAuthenticationComplete = true;
            // Removes the stored failure counter, so failures before this success no longer count.
            SharedPreference.remove(getContext(), "PREFS_DAON_FingerprintCounter");
            if (getBooleanExtension("cancelFragmentOnAuthComplete", false)) {
              fp.cancel();
            }
            onAuthenticationResult(new AuthenticationResult(0));
            captureComplete(getFragmentFinishDelay());
          }

          @Override
          public void onAuthenticationFailed(int errorCode, CharSequence errString) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
              // Before Lollipop a failure is reported only while the fragment is showing; on later
              // versions it is always reported.
              if (isShowing()) {
                endCaptureWithAuthenticationFailure(errorCode);
              }
            } else {
              endCaptureWithAuthenticationFailure(errorCode);
            }
          }
        });
      } catch (IllegalStateException e) {
        // IllegalStateException from the biometric factor maps to 1002 with the device-lock
        // message. Its catch must stay ahead of the generic Exception catch.
        endCaptureWithError(1002,
                getString(R.string.error_device_lock_disabled));
      } catch (Exception e) {
        Log.e("DAON", "Finger authenticate exception: " + e.getMessage(), e);
        endCaptureWithError(2, "");
      }
    }
  }

  @Override
  protected void onAuthenticationResult(AuthenticationResult result) {
    if (result.getCode() == 0) {
      showMessage(R.string.fingerprint_verify_complete, false);
    } else {
      onAuthenticationError();
      // Any non-zero code calls onAuthenticationError, but code 5 shows no status message.
      if (result.getCode() != 5) {
        showMessage(getStatusMessage(result.getCode()), false);
      }
    }
  }
}
