package com.qualevik.sdk.device;

/**
 * Error codes reported by the factors.
 */
public interface IXAErrorCodes {

    /**
     * The biometric hardware is not available.
     */
    public static final int ERROR_HW_UNAVAILABLE = 1;
    /**
     * The biometric hardware was unable to process the operation.
     */
    public static final int ERROR_UNABLE_TO_PROCESS = 2;
    /**
     * The timeout for a biometric operation was exceeded.
     * <p>This error is applicable to the {@link IXAFactor#authenticate(byte[], IXAAuthenticationHandler) authenticate} method.</p>
     */
    public static final int ERROR_TIMEOUT = 3;
    /**
     * The authentication process was cancelled.
     * <p>This error is applicable to the {@link IXAFactor#authenticate(byte[], IXAAuthenticationHandler) authenticate} method.</p>
     */
    public static final int ERROR_CANCELED = 5;
    /**
     * The operation has been locked out on this platform.
     * <p>This error is applicable to the {@link IXAFactor#authenticate(byte[], IXAAuthenticationHandler) authenticate} method.</p>
     */
    public static final int ERROR_LOCKOUT = 7;
    /**
     * No fingerprints are enrolled.
     */
    public static final int ERROR_NO_PRINTS = 1001;

    /**
     * Error if the device lock (PIN/Pattern/Password) is disabled.
     */
    public static final int ERROR_DEVICE_LOCK_DISABLED = 1002;

    /**
     * Error if the private key could not be retrieved.
     */
    public static final int ERROR_NO_PRIVATE_KEY = 1003;

    /**
     * Error if no challenge was supplied.
     */
    public static final int ERROR_NO_CHALLENGE = 1004;

    /**
     * Error if the key or keys are missing.
     */
    public static final int ERROR_NO_KEYS = 1005;

    /**
     * Signing the challenge failed.
     */
    public static final int ERROR_SIGN = 1006;

    /**
     * The existing keys have been invalidated and must be removed and re-generated.
     */
    public static final int ERROR_KEYS_INVALIDATED = 1007;

    /**
     * User has not authenticated in the last time period.
     */
    public static final int ERROR_USER_NOT_AUTHENTICATED = 1008;

    /**
     * User has not authorised the use of Biometrics.
     */
    public static final int ERROR_PERMISSION_DENIED = 1009;

    /**
     * Error if no biometrics are enrolled.
     */
    public static final int ERROR_NO_BIOMETRICS = ERROR_NO_PRINTS;
}
