/*
 * Drives FingerprintManager sessions and turns their callbacks into AuthenticatorListener calls.
 * It keeps the base class's authenticating flag in step: set when a session starts, cleared on
 * success or error. The cancellation signal and the authenticated flag are fields of the
 * authenticator, so a callback from an older session reads the state of the newest one.
 * probeFingerprint is a separate static helper that opens a session with no listener and then
 * cancels it.
 */
package com.qualevik.sdk.device.authenticator;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import java.security.Signature;

/**
 * Wrapper around the FingerprintAPI.
 */
public class FingerprintAuthenticator extends Authenticator {
	/** FingerprintManager related to the current authentication session. */
	private FingerprintManager fingerprintManager;
	/** CancellationSignal for determining whether to stop the authentication process. */
	private CancellationSignal cancellationSignal = null;
	/** Whether the biometric was authenticated already. */
	private boolean authenticated = false;
	
	/**
	 * Constructor.
	 * @param context Context related to this authenticator.
	 */
	public FingerprintAuthenticator(Context context) {
		// FingerprintManager exists only from API 23. Below that the manager stays null, and
		// isSupported and isAvailable then return false.
		if (android.os.Build.VERSION.SDK_INT >= 23) {
			// Both checks below also return false if getSystemService returns null.
			fingerprintManager = (FingerprintManager)context.getSystemService(Context.FINGERPRINT_SERVICE);
		}
	}

	/** Checks if the device can authenticate with the specific authenticator. */
	@Override
	public boolean isAvailable() throws SecurityException {
		// isSupported checks only the hardware, so a device with no enrolled fingerprints is
		// supported but not available.
		return fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints();
	}

	/** Checks if the device supports fingerprint authentication. */
	@Override
	public boolean isSupported() throws SecurityException {
		return fingerprintManager != null && fingerprintManager.isHardwareDetected();
	}
	
	/**
	 * Execute the fingerprint authentication process.
	 * @param signature Optional signature object to be signed.
	 * @param params Optional configuration object to set up additional features.
	 * @param listener Listener for authentication events.
	 */
	@Override
	public void authenticate(Signature signature, Bundle params, com.qualevik.sdk.device.authenticator.AuthenticatorListener listener) throws IllegalArgumentException {
		// Each run gets a new signal, because a signal that has been cancelled cannot be reused.
		cancellationSignal = new CancellationSignal();
		// This is reset so that an error after an earlier success does not stay suppressed.
		authenticated = false;
		FingerprintManager.CryptoObject crypto = null;
		if (signature != null) {
			// Wrapping the Signature ties the session to that object's key, so the caller can sign
			// with it after onSucceeded; without one, only the user's presence is checked.
			crypto = new FingerprintManager.CryptoObject(signature);
		}
		// The flag is set before authenticate starts, so a callback that clears it cannot be
		// overwritten afterwards.
		setAuthenticating(true);
		try {
			// On API levels below 23 the manager is null. The resulting NullPointerException is
			// caught below and reported as UNABLE_TO_PROCESS.
			fingerprintManager.authenticate(crypto, cancellationSignal, 0, new FingerprintManagerCallback(listener), null);
		} catch (Exception e) {
			if (listener != null) {
				// The authenticating flag is left true on this path.
				listener.onError(FingerprintManager.FINGERPRINT_ERROR_UNABLE_TO_PROCESS, e.getLocalizedMessage());
			}
		}
	}
	
	/** Cancel the fingerprint authentication process. */
	@Override
	public void cancel() {
		if (cancellationSignal != null) {
			// The platform then reports the cancellation through onAuthenticationError, which
			// reaches the listener's onError unless authentication already succeeded.
			cancellationSignal.cancel();
			// The reference is cleared so that a second cancel does nothing.
			cancellationSignal = null;
		}
	}
	
	/**
	 * Implementation of the Fingerprint authentication callbacks.
	 */
	private class FingerprintManagerCallback extends FingerprintManager.AuthenticationCallback {
		/** Callback for authentication results. */
		private com.qualevik.sdk.device.authenticator.AuthenticatorListener listener;

		/**
		 * Constructor.
		 * @param listener Listener for authentication events.
		 */
		FingerprintManagerCallback(com.qualevik.sdk.device.authenticator.AuthenticatorListener listener) {
			this.listener = listener;
		}

		/** Authentication encountered an error.
		 * @param errString Error string.
		 * @param errCode Code of the occurred error.
		 */
		@Override
		public void onAuthenticationError(int errCode, CharSequence errString) {
			// Errors reported after a successful authentication are ignored
			if (authenticated) {
				return;
			}
			// An error ends the session, so the flag is cleared before the listener runs, and the
			// listener may start a new authentication.
			setAuthenticating(false);
			if (listener != null) {
				listener.onError(errCode, errString);
			}
		}
		
		/** The biometric presented was not recognized. */
		@Override
		public void onAuthenticationFailed() {
			// A rejected finger does not end the session: the flag stays set and the sensor keeps
			// listening, so onFailed can fire several times before success or an error.
			if (listener != null) {
				listener.onFailed();
			}
		}
		
		/** Authentication succeeded. */
		@Override
		public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
			// The flag is set before the listener runs, so a cancel triggered from the listener
			// does not turn into an onError.
			authenticated = true;
			setAuthenticating(false);
			if (listener != null) {
				listener.onSucceeded();
			}
		}
	}

	/**
	 * Starts a fingerprint authentication without a listener and cancels it after a short delay.
	 * @param context The context to use.
	 * @param signature Optional signature object.
	 * @exception Exception is thrown if there is a exception.
	 */
	public static void probeFingerprint(Context context, Signature signature) throws Exception {
		// Unlike the constructor, this does not check the API level.
		FingerprintManager fm = (FingerprintManager)context.getSystemService(Context.FINGERPRINT_SERVICE);
		// With no fingerprint service there is nothing to probe, so the method returns without
		// starting a thread.
		if (fm == null) {
			return;
		}
		FingerprintManager.CryptoObject crypto = null;
		if (signature != null) {
			crypto = new FingerprintManager.CryptoObject(signature);
		}
		final CancellationSignal cancel = new CancellationSignal();
		final Object lock = new Object();
		// A final copy is needed because crypto is assigned twice and so cannot be captured by the
		// lambda.
		final FingerprintManager.CryptoObject c = crypto;
		// A one-element array gives the thread a flag it can change; it is read and written only
		// while holding lock.
		final boolean[] issued = new boolean[] { false };
		// A new thread with its own Looper is used, because the Handler passed to authenticate
		// must be created on a thread that has a looper.
		new Thread(()-> {
			Looper.prepare();
			try {
			// If authenticate throws, the exception ends the probe thread, not this method, and
			// the finally still wakes the caller, which then sleeps and cancels as usual.
			fm.authenticate(c, cancel, 0, new FingerprintManager.AuthenticationCallback() {
				public void onAuthenticationError(int errCode, CharSequence errString) {
				}
				public void onAuthenticationFailed() {
				}
				public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
				}
				public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
				}
			}, new Handler());
			} finally {
			// This wakes the caller only after authenticate has been issued or has thrown, so the
			// cancel below never precedes the start of the session.
			synchronized(lock) {
				issued[0] = true;
				lock.notifyAll();
			}
			}
		}).start();
		synchronized(lock) {
			// The flag is checked in a loop, so a notify that happens before the wait begins is not missed.
			while (!issued[0]) {
				// An interrupt here throws InterruptedException out of the method before the
				// cancel is reached.
				lock.wait();
			}
		}
		// The session stays open for 500 ms before it is cancelled. The thread's Looper.loop is
		// never called, so the callbacks do not run.
		Thread.sleep(500);
		// In all, the caller stays blocked for at least 500 ms.
		cancel.cancel();
	}

}
