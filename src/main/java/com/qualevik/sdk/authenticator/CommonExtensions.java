package com.qualevik.sdk.authenticator;

/**
 * The extension parameters common to all controllers
 *
 */
public class CommonExtensions {
    /**
     * The maximum number of attempts
     */
    public static final String MAX_ATTEMPTS = "maxAttempts";

    /**
     * Indicates if the plaintext data or encrypted data is to be returned in the capture.
     * This value can be 'enrol', 'verify' or 'verifyAndReenrol'.
     */
    public static final String ADOS_MODE = "ados.mode";

    /* Possible value for ADOS_MODE property */
    /**
     * The capture should be treated as an enrollment
     */
    public static final String ADOS_MODE_ENROL = "enrol";
    /**
     * The capture should be treated as a verification
     */
    public static final String ADOS_MODE_VERIFY = "verify";
    /**
     * The capture should be treated as a verification and then an enrollment
     */
    public static final String ADOS_MODE_VERIFY_AND_REENROL = "verifyAndReenrol";

    /**
     * Hint for the ADoS mode of the capture.
     */
    public static final String ADOS_MODE_HINT = "ados.mode.hint";

    /** The ADoS response status code after an enrollment or verification attempt */
    public static final String ADOS_AUTH_STATUS_CODE = "authStatusCode";
    /** The ADoS response status code after a verification attempt.
     *   Use only when a verify and re-enrol capture is used.*/
    public static final String ADOS_VERIFY_AUTH_STATUS_CODE = "authStatusCode.verify";

    /**
     * The number of authentication attempts remaining
     */
    public static final String ADOS_AUTH_RETRIES_REMAINING = "retriesRemaining";

    /**
     * Indicates if the user has been locked or not. Value can be:
     * 'TEMPORARY' - The user is temporarily locked for a set duration.
     * 'PERMANENT' - The user is permanently locked.
     */
    public static final String ADOS_LOCK = "ados.lock";
    /**
     * These are the values that can be stored under ADOS_LOCK.
     */
    public static final String ADOS_LOCK_TEMPORARY = "TEMPORARY";
    public static final String ADOS_LOCK_PERMANENT = "PERMANENT";

    /**
      The duration time for which the user is locked
     */
    public static final String ADOS_LOCK_WAIT = "ados.lock.wait";

    /**
     * Enables the user to be unlocked.
     * Can be set to 'true' to unlock the user, otherwise set to 'false'.
     */
    public static final String UNLOCK = "unlock";

    /**
     * Initial suspend time on first lock condition.
     */
    public static final String LOCK_INITIAL_SUSPEND_TIME = "lock.suspend.init";

    /**
     * Suspend time increment in case of successive lock conditions.
     */
    public static final String LOCK_SUSPEND_TIME_INC = "lock.suspend.inc";

    /**
     * Indicates maximum number of attempts before the authenticator is locked.
     */
    public static final String LOCK_MAX_ATTEMPTS = "lock.max.attempts";

    /**
     * Indicates maximum number of unlocks before the authenticator is permanently locked.
     */
    public static final String LOCK_MAX_UNLOCKS = "lock.max.unlocks";

    /**
     * Indicates number of unlocks done in a given transaction.
     */
    public static final String INFO_UNLOCK_COUNT = "info.unlock.count";

    /**
     * Indicates number of failed attempts for a given transaction.
     */
    public static final String INFO_ATTEMPTS = "info.attempts";

    /**
     * Indicates transaction duration
     */
    public static final String INFO_DURATION = "info.time";

    /**
     * Indicates ADoS Last or Current Error Code in the transaction
     */
    public static final String INFO_ERROR_CODE = "info.error.code";

    /**
     * Indicates ADoS Last or Current Error Message in the transaction
     */
    public static final String INFO_ERROR_MESSAGE = "info.error.message";

    /**
     * Indicates if the authenticator was locked or not.
     */
    public static final String INFO_LOCKED = "info.locked";

    /**
     * Bundle key for the enrolment count reported with a transaction.
     */
    public static final String INFO_ENROLL_COUNT = "info.enroll.count";


    /**
     * Key for the CDEK returned with encrypted capture data.
     */
    public static final String CAPTURE_CDEK = "capture.cdek";

    /**
     * Key for the capture data.
     */
    public static final String CAPTURE_DATA = "capture.data";

    /**
     * Capture data for the verify step when a verify and re-enrol capture is used, kept apart from
     * CAPTURE_DATA.
     */
    public static final String CAPTURE_DATA_VERIFY = "capture.data.verify";

    /**
     * See CAPTURE_CDEK
     */
    public static final String ADOS_DEK = "dek";

    /**
     * See CAPTURE_CDEK
     */
    public static final String ADOS_IV = "ados.iv";

    /**
     * See CAPTURE_CDEK
     */
    public static final String CAPTURE_IV = "capture.iv";

    /**
     * The image quality to use for jpeg images.
     */
    public static final String ADOS_IMAGE_QUALITY = "image.quality";

    /**
     * The image format to use.
     */
    public static final String ADOS_IMAGE_FORMAT = "image.format";

    /**
     * Bundle keys for key attestation and its challenge.
     */
    public static final String KEY_ATTESTATION = "key.attestation";
    public static final String KEY_ATTESTATION_CHALLENGE = "key.attestation.challenge";

    /**
     * Indicates data store factory type
     */
    public static final String DATA_STORE_TYPE = "dataStoreType";

    /**
     * Indicates key store type to use
     */
    public static final String KEY_STORE_TYPE = "keyStoreType";

    /**
     * Indicates order of key store searching
     */
    public static final String KEY_STORE_ORDER = "keyStoreOrder";
    public static final String CAPTURE_SCHEME_ID = "capture.schemeId";

    /**
     * Note that the constant ENROLL holds the value "reenroll".
     */
    public static final String ENROLL = "reenroll";
    public static final String SIGN_TIMEOUT = "sign.timeout";
}
