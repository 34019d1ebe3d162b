package com.qualevik.sdk.device.authenticator;

import android.content.Context;
import android.os.Bundle;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.qualevik.sdk.device.R;

import java.security.Signature;
import java.util.concurrent.Executor;

/**
 * Wrapper around the Biometric API.
 */
public class BiometricAuthenticator extends Authenticator {

	/** The context related to this object. */
	private Context context;
	/** The owner Activity requiring this authenticator. */
	private final LifecycleOwner owner;

	/** Biometric Prompt related to the current authentication session. */
	private BiometricPrompt prompt;

	/** Indicates whether to mute failing attempts (Android Q and later). */
	private boolean suppressFailure;

	/**Constructor
	 * @param context Context for the authenticator.
	 * @param owner Owner requiring authenticator.
	 */
	BiometricAuthenticator(Context context, LifecycleOwner owner) {
		this.owner = owner;
		this.context = context;
	}

	/**
	 * Checks if the device can authenticate with the specific authenticator.
	 * Returns false if there are no enrolled biometrics.
	 */
	@Override
	public boolean isAvailable() throws SecurityException {
		// Any result other than "none enrolled" counts as available, including
		// hardware-unavailable and unsupported.
		return BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) != BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;
	}

	/**
	 * Checks if the device supports biometric authentication.
	 */
	@Override
	public boolean isSupported() throws SecurityException {
		int can = BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);
		// Only missing hardware or an unsupported configuration makes this false. A device with no
		// enrolled biometrics still counts as supported.
		return can != BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED &&
			can != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
	}

	/**
	 * Returns a string from the Bundle object if present, default otherwise.
	 * @param params Configuration object.
	 * @param key Key value for the Bundle.
	 * @param defaultValue Default value.
	 * @return String value, either from the Bundle object or default value.
	 */
	private String getStringOrDefault(Bundle params, String key, int defaultValue) {
		// The default string is used only when the key is absent or the Bundle is null. A key
		// explicitly set to null also falls back to the default.
		return params != null ? params.getString(key, context.getString(defaultValue)) : context.getString(defaultValue);
	}

	/**
	 * Returns an integer from the Bundle object if present, default otherwise.
	 * @param params Configuration object.
	 * @param key Key value for the Bundle.
	 * @param defaultValue Default value.
	 * @return Integer value, either from the Bundle object or default value.
	 */
	private int getIntOrDefault(Bundle params, String key, int defaultValue) {
		return params != null ? params.getInt(key, defaultValue) : defaultValue;
	}

	/**
	 * Execute the biometric authentication process.
	 * 
	 * The following params can be set:
	 * 
	 * <ul>
	 * <li>"confirmation": Set to true to require explicit confirmation after a passive biometric scan like 'Face'.</li>
	 * <li>"title": Title string for the authentication dialog.</li>
	 * <li>"subtitle": Subtitle for the authentication dialog (optional).</li>
	 * <li>"description": Description string for the authentication dialog (optional).</li>
	 * <li>"negative": Button string for the negative option/cancel of the dialog.</li>
	 * <li>"allowed": BiometricManager.Authenticators flag(s) to set, default is BIOMETRIC_STRONG to allow only Class 3 biometrics.</li>
	 * </ul>
	 */
	@Override
	public void authenticate(Signature signature, Bundle params, AuthenticatorListener listener) throws IllegalArgumentException {
		if (listener == null) {
			throw new IllegalArgumentException();
		}
		// This is reset on each run so a lockout from an earlier session does not mute failures in
		// this one.
		suppressFailure = false;

		Executor executor = ContextCompat.getMainExecutor(context);
		if (owner == null) {
			// This check comes after the listener check, so a null listener is always reported
			// first.
			throw new IllegalArgumentException("No Fragment or FragmentActivity provided");
		}
		// If the owner is neither a Fragment nor a FragmentActivity, prompt keeps any earlier
		// instance or stays null, and the authenticate call at the end would then fail.
		if (owner instanceof Fragment) {
			prompt = new BiometricPrompt((Fragment)owner, executor, new BiometricPromptCallback(listener));
		} else if (owner instanceof FragmentActivity) {
			prompt = new BiometricPrompt((FragmentActivity)owner, executor, new BiometricPromptCallback(listener));
		}
		BiometricPrompt.CryptoObject crypto = null;
		if (signature != null) {
			crypto = new BiometricPrompt.CryptoObject(signature);
		}
		setAuthenticating(true);

		BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
		if (params != null) {
			// If the key is absent, this passes false and turns off confirmation, where an absent
			// Bundle keeps the builder's default.
			builder.setConfirmationRequired(params.getBoolean("confirmation"));
		}
		builder.setTitle(getStringOrDefault(params, "title", R.string.biometric_title));
		builder.setNegativeButtonText(getStringOrDefault(params, "negative", R.string.biometric_negative_button));
		String description = getStringOrDefault(params, "description", R.string.biometric_description);
		if (description != null && description.isEmpty() == false) {
			builder.setDescription(description);
		}
		String subtitle = getStringOrDefault(params, "subtitle", R.string.biometric_subtitle);
		if (subtitle != null && subtitle.isEmpty() == false) {
			builder.setSubtitle(subtitle);
		}
		// BIOMETRIC_STRONG is used unless the caller overrides it. A crypto-backed authenticate
		// generally needs Class 3 biometrics, so weaker flags can be rejected when a signature is
		// given.
		builder.setAllowedAuthenticators(getIntOrDefault(params, "allowed", BiometricManager.Authenticators.BIOMETRIC_STRONG));
		BiometricPrompt.PromptInfo info = builder.build();
		if (crypto != null) {
			prompt.authenticate(info, crypto);
		} else {
			prompt.authenticate(info);
		}
	}

	/** Cancels the current authentication process. */
	@Override
	public void cancel() {
		if (prompt != null) {
			prompt.cancelAuthentication();
		}
	}

	/**
	 * Implementation of the Biometric authentication callbacks.
	 */
	private class BiometricPromptCallback extends BiometricPrompt.AuthenticationCallback {

		private final AuthenticatorListener listener;
		BiometricPromptCallback(AuthenticatorListener listener) {
			this.listener = listener;
		}

		/** Reports the error, notifies a failed attempt on lockout (Android Q and later) and cancels authentication. */
		@Override
		public void onAuthenticationError(int errorCode, CharSequence errString) {
			super.onAuthenticationError(errorCode, errString);
			setAuthenticating(false);

			// The negative button is reported as a user cancel, so listeners see one code for
			// both.
			if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
				errorCode = BiometricPrompt.ERROR_USER_CANCELED;
			}
            listener.onError(errorCode, errString);
            
			// On API 29 and above a lockout is also reported as a failed attempt, and later
			// failure callbacks are muted for this session.
			if (android.os.Build.VERSION.SDK_INT >= 29) {
				if (errorCode == BiometricPrompt.ERROR_LOCKOUT || errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT) {
					suppressFailure = true;
					listener.onFailed();
				}
			}
			// This runs after the listener has already been told about the error, so a listener
			// that cancels has nothing left to stop.
			prompt.cancelAuthentication();
		}

		/** Authentication failed due to an unrecognized biometric. */
		@Override
		public void onAuthenticationFailed() {
			super.onAuthenticationFailed();
			// Failures that arrive after a lockout on API 29 and above are dropped so onFailed is
			// not reported twice.
			if (!suppressFailure) {
				listener.onFailed();
			}
		}

		/** Authentication succeeded, biometric was recognised. */
		@Override
		public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
			super.onAuthenticationSucceeded(result);
			setAuthenticating(false);
			listener.onSucceeded();
		}
	}
}
