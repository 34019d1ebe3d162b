/*
 * Verifies a drawn pattern against the one stored at enrolment. onCreateView builds a
 * PatternCollect view and parameters from the extensions. start then launches capture in
 * authenticate mode, with this fragment as both result receiver and passcode manager.
 * PatternCollect calls validate, which compares against a plain stored pattern or a salted scrypt
 * hash. Results then clear the failure counter and complete the capture, show a cancel message, or
 * count a failure toward a lock.
 */
package com.qualevik.sdk.authenticator.capture;

import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualevik.sdk.authenticator.R;
import com.qualevik.sdk.authenticator.data.StorageUtils;
import com.qualevik.sdk.authenticator.pattern.IPasscodeManager;
import com.qualevik.sdk.authenticator.pattern.PatternCollect;
import com.qualevik.sdk.authenticator.pattern.PatternParameters;
import com.qualevik.sdk.authenticator.util.SharedPreference;
import com.lambdaworks.crypto.SCrypt;

import java.util.Arrays;

public class AuthenticatePatternFragment extends CaptureFragment
        implements PatternCollect.PatternCollectResultReceiver,
        IPasscodeManager {

  private PatternCollect patternCollect;
  private PatternParameters parameters = new PatternParameters();
  private CaptureFragment.Delay fragmentFinishDelay = CaptureFragment.Delay.DEFAULT;

  //IPassCodeManager implementation
  @Override
  public void store(String flattenedPattern) {
    // Authentication only validates; a store call during this flow throws.
    throw new RuntimeException("This pattern cannot be stored during authentication");
  }

  private boolean matchesStoredPattern(String flattenedPattern) {
    boolean matchesPattern = false;
    try {
      // The plain daon.pattern entry is tried first. The hashed daon.pattern2 entry is read only
      // when the plain one is missing or differs.
      String storedPattern = StorageUtils.getEnrolmentStorage(getContext(), getAuthenticatorId()).read("daon.pattern");
      if (storedPattern != null && storedPattern.equals(flattenedPattern)) {
        matchesPattern = true;
      } else {
        String storedSCryptWithSalt = StorageUtils.getEnrolmentStorage(getContext(), getAuthenticatorId()).read("daon.pattern2");

        if (storedSCryptWithSalt != null) {
          // In the decoded value, bytes 0 to 63 are the salt and bytes 64 to 95 are the 32-byte
          // hash. A value shorter than 96 bytes makes arraycopy throw, and the catch turns that
          // into a message and a false result.
          byte[] storedHashedPasscodeWithSalt = Base64.decode(storedSCryptWithSalt, Base64.DEFAULT);
          byte[] salt = new byte[64];
          byte[] hashedPasscodeMasked = new byte[32];

          //Get stored key
          System.arraycopy(storedHashedPasscodeWithSalt, 0, salt, 0, 64);
          System.arraycopy(storedHashedPasscodeWithSalt, 64, hashedPasscodeMasked, 0, 32);

          // Runs scrypt with N 64, r 4, p 1 and a 32-byte output. These must equal the enrolment
          // values, or a correct pattern never matches.
          byte[] hashedPasscode = SCrypt.scrypt(flattenedPattern.getBytes(), salt, 64, 4, 1, 32);

          if (Arrays.equals(hashedPasscodeMasked, hashedPasscode)) {
            matchesPattern = true;
          }
        }
      }
    } catch (Exception e) {
      // Any failure shows the localized error and leaves the result false.
      showMessage(String.format(getResources().getString(R.string.pattern_validate_exception), e.getLocalizedMessage()), false);
    }

    return matchesPattern;
  }

  @Override
  public boolean validate(String flattenedPattern) {
    return matchesStoredPattern(flattenedPattern);
  }

  @Override
  protected String getCounterStorageId() {
    return "PREFS_DAON_PatternCounter";
  }

  protected PatternParameters getParameters() {
    return parameters;
  }

  protected PatternCollect getPatternCollect() {
    return patternCollect;
  }

  @Override
  protected void onAttempt(int attempt, boolean warning) {
    if (warning) {
      showMessage(R.string.pattern_verify_warning, false);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // patternCollect must exist before createView, which adds it to the layout, and before start
    // uses it.
    patternCollect = new PatternCollect(getContext(), null);

    Bundle extensions = getExtensions();

    parameters = new PatternParameters(extensions);

    ViewGroup patternHolder = createView(inflater, container, savedInstanceState);

    patternCollect.setParameters(parameters);

    return patternHolder;
  }

  protected ViewGroup createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ViewGroup patternHolder = (ViewGroup) inflater.inflate(R.layout.daon_authenticate_pattern, container, false);
    ViewGroup  patternLayout = patternHolder.findViewById(R.id.layout);
    if (patternLayout != null) {
      patternLayout.addView(patternCollect);
    }
    return patternHolder;
  }

  @Override
  public void onPatternCollectResult(PatternCollect.PatternCollectResult result) {
    if (result.getMode() == PatternCollect.Mode.AUTHENTICATE) {
      switch (result.getStatus()) {
        case VERIFIED:
          // Uses the same key as getCounterStorageId, so the failure count resets on success.
          SharedPreference.remove(getContext(), "PREFS_DAON_PatternCounter");
          completeCaptureAndRegisterKeys(R.string.pattern_verify_complete, R.string.pattern_verify_failed, getFragmentFinishDelay());
          break;
        case CANCELLED:
          showMessage(R.string.pattern_verify_user_cancelled, false);
          break;
        case NOT_VERIFIED:
          showMessage(R.string.pattern_verify_failed, false);
          Bundle extras = new Bundle();
          // The error code is the ordinal of NOT_VERIFIED in the status enum, so reordering that
          // enum changes the code.
          extras.putInt("errorCode", result.getStatus().ordinal());
          incrementFailuresAndCheckForLock(extras, getFragmentFinishDelay());
          break;
      }
    }
  }

  public void setFragmentFinishDelay(CaptureFragment.Delay fragmentFinishDelay) {
    this.fragmentFinishDelay = fragmentFinishDelay;
  }

  public CaptureFragment.Delay getFragmentFinishDelay() {
    return fragmentFinishDelay;
  }

  @Override
  protected void start() {
    patternCollect.startCapture(PatternCollect.Mode.AUTHENTICATE, this, parameters, this);
  }
}
