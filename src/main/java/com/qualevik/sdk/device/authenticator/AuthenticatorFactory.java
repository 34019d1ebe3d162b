/*
 * Chooses an authenticator implementation from DeviceInfo.getAPI and, when the platform one
 * reports no hardware support, tries SamsungAuthenticator instead. The try spans the whole
 * selection, so the method returns whatever was assigned before any exception. A non-null result
 * may still be unsupported, so callers check isSupported before using it.
 */
package com.qualevik.sdk.device.authenticator;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.qualevik.sdk.device.util.DeviceInfo;

public class AuthenticatorFactory {
	
	/**
	 * Creates an authenticator object, depending on the device capabilities.
	 * @param owner Context related to thread/application.
	 * @return Authenticator object.
	 */
	public static Authenticator createAuthenticator(FragmentActivity owner) {
		// The activity serves as both the context and the lifecycle owner, so BiometricPrompt can
		// attach to it.
		return createAuthenticatorWithOwner(owner, owner);
	}

	/**
	 * Creates an authenticator object, depending on the device capabilities.
	 * @param context Context related to thread/application.
	 * @param owner Owner requiring authenticator.
	 * @return Authenticator object.
	 */
	public static Authenticator createAuthenticatorWithOwner(Context context, LifecycleOwner owner) {
		// This stays null when the context is null or the API value is neither 1 nor 2, and
		// callers must handle a null result.
		Authenticator authenticator = null;
		try {
			if (context != null) {
				// The API reported by DeviceInfo selects the implementation
				int api = DeviceInfo.getAPI();
				if (api == 2) {
					// Only BiometricAuthenticator receives the lifecycle owner;
					// FingerprintAuthenticator needs just the context.
					authenticator = new BiometricAuthenticator(context, owner);
				} else if (api == 1) {
					authenticator = new FingerprintAuthenticator(context);
				}
				if (authenticator != null) {
					// If the platform authenticator is unsupported, this probes for the Samsung
					// Pass classes. When they are absent, Class.forName throws, the catch below
					// logs it, and the unsupported authenticator is returned.
					if (authenticator.isSupported() == false) {
						Class.forName("com.samsung.android.sdk.pass.SpassFingerprint");
						// The assignment happens after construction, so if the constructor throws,
						// the unsupported platform authenticator is what gets returned.
						authenticator = new SamsungAuthenticator(context);
					}
					// When the Samsung authenticator is unsupported too, it is still returned by
					// the final line, not null.
					if (authenticator.isSupported()) {
						// This early return is the only path that guarantees a supported result.
						return authenticator;
					}
				}
			}
		} catch (Exception e) {
			// Any failure, including SsdkUnsupportedException from the Samsung constructor, is
			// logged and swallowed here.
			DeviceInfo.log(e.getMessage());
		}
		return authenticator;
	}
}
