package com.qualevik.sdk.authenticator;

/**
 * Used to define a set of constant strings used to interpret information about a failed verification attempt.
 * If a verification fails but the user still has attempts remaining, the useful information
 * can be interpreted from the extension Bundle.
 */
public interface VerificationAttemptParameters {

    /**
     * Identifies the user account that performed the authentication.<br/>
     */
    String PARAM_USER_ACCOUNT = "userAccount";

    /**
     * Identifies the authenticator key id of the user authenticator that initiated the authentication.
     */
    String PARAM_USER_AUTH_KEY_ID = "userAuthKeyId";

    /**
     * The number of attempts that have been made so far.<br/>
     */
    String PARAM_ATTEMPT = "attempt";

    /**
     * The current global attempt number [across all authenticator invocations].<br/>
     */
    String PARAM_GLOBAL_ATTEMPT = "globalAttempt";

    /**
     * The cause of failure of the last authentication. See {@link ErrorCodes} for the possible causes of failure.<br/>
     */
    String PARAM_ERROR_CODE = "errorCode";

    /**
     * The number of attempts remaining.<br/>
     */
    String PARAM_ATTEMPTS_REMAINING = "attemptsRemaining";

    /**
     * The lock status.<br/>
     */
    String PARAM_LOCK_STATUS = "lockStatus";

    /**
     * The number of seconds that the user will be temporarily locked.<br/>
     */
    String PARAM_TEMP_LOCK_SECONDS = "tempLockSeconds";

    /**
     * The score received during the last authentication.<br/>
     */
    String PARAM_SCORE = "score";
}
