package com.qualevik.sdk.device;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.qualevik.sdk.device.authenticator.Authenticator;
import com.qualevik.sdk.device.authenticator.AuthenticatorFactory;
import com.qualevik.sdk.device.authenticator.AuthenticatorListener;
import com.qualevik.sdk.device.authenticator.SamsungAuthenticator;

import java.security.Signature;

/**
 * <code>IXABiometricFactor</code> class signs challenges with a key pair once the user
 * has passed a biometric authentication.
 */
public class IXABiometricFactor extends IXAFactor {

	private Bundle extras = new Bundle();

	private Authenticator authenticator;
	private int attemptCount = 0;

    /**
     * Constructs a biometric factor that is associated with a named keypair.
     *
     * @param context the activity.
     * @param keyName the name of the keypair.
     * @param options
	 *    <ul>
	 *        <li>{@link IXAFactor#OPTION_ONLY_USE_EXISTING_KEYS} The factor will only use existing keys. If no keys exist, no keys
	 *        will be created.</li>
	 *        <li>{@link IXAFactor#OPTION_USER_AUTHENTICATION_REQUIRED} User authentication is required.
	 *          This is set internally unless the device needs the Samsung or Asus patch.</li>
	 *        <li>{@link IXAFactor#OPTION_AUTHENTICATION_PER_USE} User authentication is required for every use of the factor.</li>
	 *        <li>{@link IXAFactor#OPTION_INVALIDATE_BY_ENROLLMENT} The key is required to be invalidated if new
	 *          biometrics are enrolled.</li>
	 *        <li>{@link IXAFactor#OPTION_ALGORITHM_ECDSA} This factor will generate an ECDSA key pair.
	 *          Defaults to RSA when this option is not supplied.</li>
	 *    </ul>
     * @param params  additional key properties, added to the ones derived from the options.
     * @throws UnsupportedOperationException Biometric authentication is not supported.
     * @throws Exception General Exception
     */
    public IXABiometricFactor(FragmentActivity context, String keyName, int options, Bundle params) throws Exception {
        // The activity serves as both the context and the lifecycle owner, and the authenticator
        // built by that delegated constructor is replaced here with one created from the activity
        // alone.
        this(context, (LifecycleOwner) context, keyName, options, params);
        this.authenticator = AuthenticatorFactory.createAuthenticator(context);
        if (this.authenticator == null) {
            throw new UnsupportedOperationException("No biometrics support");
        }
    }

    /**
     * Constructs a biometric factor that is associated with a named keypair.
     *
     * @param context The Fragment.
     * @param keyName The name of the keypair.
     * @param options
     *    <ul>
     *        <li>{@link IXAFactor#OPTION_ONLY_USE_EXISTING_KEYS} The factor will only use existing keys. If no keys exist, no keys
     *          will be created.</li>
     *        <li>{@link IXAFactor#OPTION_USER_AUTHENTICATION_REQUIRED} User authentication is required.
     *          This is set internally unless the device needs the Samsung or Asus patch.</li>
     *        <li>{@link IXAFactor#OPTION_AUTHENTICATION_PER_USE} User authentication is required for every use of the factor.</li>
     *        <li>{@link IXAFactor#OPTION_INVALIDATE_BY_ENROLLMENT} The key is required to be invalidated if new
     *          biometrics are enrolled.</li>
     *        <li>{@link IXAFactor#OPTION_ALGORITHM_ECDSA} This factor will generate an ECDSA key pair.
     *          Defaults to RSA when this option is not supplied.</li>
     *    </ul>
     * @param params  Additional key properties, added to the ones derived from the options.
     * @throws UnsupportedOperationException Biometric authentication is not supported.
     * @throws Exception General Exception
     */
    public IXABiometricFactor(Fragment context, String keyName, int options, Bundle params) throws Exception {
        // Fragment.getContext() is null while the fragment is not attached, so the factor should
        // be built only from an attached fragment.
        this(context.getContext(), context, keyName, options, params);
    }

    /**
     * General purpose constructor taking a LifecycleOwner instead of an Activity/Fragment.
     */
    public IXABiometricFactor(Context context, LifecycleOwner owner, String keyName, int options, Bundle params) throws Exception {
	    // User authentication is required unless the device needs the patch.
	    super(context, keyName, !isPatchRequired(context) ? options | IXAFactor.OPTION_USER_AUTHENTICATION_REQUIRED : options, params);
		// Created after super(), so keys may already have been generated by the time a missing
		// authenticator raises the exception below.
		this.authenticator = AuthenticatorFactory.createAuthenticatorWithOwner(context, owner);
		if (this.authenticator == null) {
			throw new UnsupportedOperationException("No biometrics support");
		}
	}

	/**
	 * True for Asus devices on API 26 exactly, or wherever the factory returns a
	 * SamsungAuthenticator; in those cases the user-authentication option is not forced on.
	 */
	private static boolean isPatchRequired(Context context) {
		boolean patchRequired = false;
		if (Build.MANUFACTURER.toLowerCase().contains("asus") &&
				Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
			patchRequired = true;
		} else {
			// Builds a throwaway authenticator with no lifecycle owner only to inspect its type.
			Authenticator authenticator = AuthenticatorFactory.createAuthenticatorWithOwner(context,null);
			if ((authenticator != null) && (authenticator instanceof SamsungAuthenticator)) {
				patchRequired = true;
			}
		}
		return patchRequired;
	}

    /**
     * Returns true if any of the biometrics are enrolled (available).
     * @return true if at least one biometric is enrolled
     */
    public boolean isEnrolled() {
		return authenticator != null && authenticator.isAvailable();
    }

	/**
	 * Returns true if any of the biometrics are enrolled (available).
	 * @return true if at least one biometric is enrolled
	 */
	public static boolean isEnrolled(Context context) {
		Authenticator authenticator = AuthenticatorFactory.createAuthenticatorWithOwner(context,null);
		return authenticator != null && authenticator.isAvailable();
	}

    /**
     * Returns true if any of the biometrics are supported.
     * @return true if biometric authentication is supported
     */
    @Override
    public boolean isSupported () {
		return authenticator != null && authenticator.isSupported();
    }

	/**
	 * Returns true if any of the biometrics are supported.
	 * @return true if biometric authentication is supported
	 */
	public static boolean isSupported(Context context) {
		Authenticator authenticator = AuthenticatorFactory.createAuthenticatorWithOwner(context,null);
		return authenticator != null && authenticator.isSupported();
	}

    /**
     * A neater method that facades the need to set up an IXAAuthenticationHandler and let
     * the calling thread wait before a signature is performed.
     * @param challenge AuthCheck server-generated challenge
     * @param handler Handler to be called with results
     * @throws InterruptedException The operation was interrupted and could not be completed successfully.
     */
    @Override
    public void authenticateAndWait(byte[] challenge, IXAAuthenticationHandler handler) throws InterruptedException {

        Handler handle = new Handler(Looper.getMainLooper());
        BlockingAuthHandler blocking = new BlockingAuthHandler(challenge, handler);

        // Blocking the main thread would stall the looper that must run the prompt and deliver the
        // callbacks, so on that thread the call returns at once and results arrive only through
        // the handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Main thread can't wait
            authenticate(challenge, handler);
        } else {
            // The lock is taken before posting, so the notify from the main thread cannot happen
            // until wait() has released it; this prevents a lost wake-up.
            synchronized (blocking) {
                handle.post(blocking);

                // Wait until notified by the handler
                blocking.wait();
            }
        }
    }

    private byte[] challenge;

    /**
     * Sets the challenge signed by {@link #authenticate(IXAAuthenticationHandler)}.
     */
    public void setChallenge(byte[] challenge) {
        this.challenge = challenge;
    }

    /**
     * Starts the authentication process with the challenge given to setChallenge.
     */
    public void authenticate(final IXAAuthenticationHandler handler) {
        authenticate(challenge, handler);
    }

    /**
     * Starts the authentication process. The supplied challenge will be signed using the
     * biometric key and the resulting response will be accessible via the result handler.
     *
     * @param challenge AuthCheck server-generated challenge
     * @param handler   Handler to be called with results
     */
    @Override
    synchronized public void authenticate(final byte[] challenge, final IXAAuthenticationHandler handler) {

		int flags = getOptions();
		// Reset per request, so attempt numbers reported to the handler start at 1 for each
		// authentication.
		attemptCount = 0;
		boolean usePerUseKeys = (flags & IXAFactor.OPTION_AUTHENTICATION_PER_USE) != 0;
		try {
			// With per-use keys the signature is initialised before the prompt and tied to it;
			// otherwise null makes performAuthentication sign through the keystore by key name.
			final Signature cryptoSignature = usePerUseKeys ? keystore.getSignature(getKeyName()) : null;

			authenticator.authenticate(
					cryptoSignature,
					extras,
					new AuthenticatorListener() {
						@Override
						public void onError(int errorCode, final CharSequence errString) {
							if(errString != null) {
								Log.i(Class.class.getName(), errString.toString());
							}
							// The failure is passed to the caller's handler; no retry is made
							// here.
							handler.onAuthenticationFailed(errorCode, errString);
						}

						@Override
						public void onSucceeded() {
							performAuthentication(challenge, cryptoSignature, handler);
						}

						@Override
						public void onFailed() {
							// Called for a rejected biometric that does not end the session; the
							// count grows until a success or error ends it.
							attemptCount++;
							handler.onAuthenticationAttempt(attemptCount);
						}
					});
		}
		catch (Exception e) {
			// KeyPermanentlyInvalidatedException exists only from API 23, so the instanceof test
			// is guarded by the SDK check.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
				if (e instanceof KeyPermanentlyInvalidatedException) {
					// Reported separately so the caller knows the keys must be removed and
					// generated again rather than retried.
					handler.onAuthenticationFailed(ERROR_KEYS_INVALIDATED, getString(R.string.error_keys_invalidated));
				}
				else {
					handler.onAuthenticationFailed(ERROR_USER_NOT_AUTHENTICATED, e.getMessage());
				}
			}
			else {
				handler.onAuthenticationFailed(ERROR_USER_NOT_AUTHENTICATED, e.getMessage());
			}
		}
    }

    /**
     * Cancels an ongoing authentication request that was started using the {@link #authenticate(byte[], IXAAuthenticationHandler)}
     * method. Do nothing if there is no ongoing authentication request.
     */
    synchronized public void cancel() {
		// Also safe before any authenticate call; a null authenticator is skipped.
		if (authenticator!=null) {
			authenticator.cancel();
		}
	}

    public boolean isAuthenticating() {
    	return authenticator != null && authenticator.getAuthenticating();
	}

	/**
	 * Runs authenticate on the main thread for authenticateAndWait and wakes the waiting thread on
	 * the first terminal callback; attempts are forwarded without waking it.
	 */
	private class BlockingAuthHandler implements Runnable, IXAAuthenticationHandler {

        private byte[] challenge;
        private IXAAuthenticationHandler handler;

        public BlockingAuthHandler(byte[] challengeBytes, IXAAuthenticationHandler authHandler) {
            super();
            this.challenge = challengeBytes;
            this.handler = authHandler;
        }

        @Override
        public void onAuthenticationAttempt(int attemptCount) {
            this.handler.onAuthenticationAttempt(attemptCount);
        }

        @Override
        public void onAuthenticationComplete(byte[] signature) {
            // The caller's handler runs before the waiting thread is released, so its results are
            // in place when authenticateAndWait returns.
            this.handler.onAuthenticationComplete(signature);
            synchronized (this) {
                notify();
            }
        }

        @Override
        public void onAuthenticationFailed(int errorCode, CharSequence errorMessage) {
            this.handler.onAuthenticationFailed(errorCode, errorMessage);
            synchronized (this) {
                notify();
            }
        }

        @Override
        public void run() {
            authenticate(challenge, this);
        }
    }

	/**
	 * Null values are ignored, so an earlier value under the same key stays in place.
	 */
	public void setDescription(String description) {
		if (description != null) {
			extras.putString("description", description);
		}
	}

	public void setTitle(String title) {
		if (title != null) {
			extras.putString("title", title);
		}
	}

	public void setSubTitle(String subTitle) {
		if (subTitle != null) {
			extras.putString("subtitle", subTitle);
		}
	}

	public void setAllowedAuthenticators(int allowedAuthenticators) {
		extras.putInt("allowed", allowedAuthenticators);
	}

	/**
	 * A null Boolean is unboxed here and throws a NullPointerException.
	 */
	public void setConfirmationRequired(Boolean confirmationRequired) {
		extras.putBoolean("confirmation", confirmationRequired);
	}

	public void setNegativeButtonText(String negativeButtonText) {
		if (negativeButtonText != null) {
			extras.putString("negative", negativeButtonText);
		}
	}
}
