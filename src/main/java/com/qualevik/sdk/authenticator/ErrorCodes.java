package com.qualevik.sdk.authenticator;

import com.qualevik.sdk.device.IXAErrorCodes;

/**
 * Authenticator specific error codes.
 */
public interface ErrorCodes extends IXAErrorCodes {
    /** Base IdentityX error code */
    int ERROR_BASE = 2000;

    /** Error code returned when verification failed */
    int ERROR_VERIFY_FAILED                                     = ERROR_BASE+1;

    /** Error code returned if enrollment failed */
    int ERROR_ENROLL_FAILED                                     = ERROR_BASE+2;

    /** Error code returned if maximum retry attempts reached */
    int ERROR_MAX_ATTEMPTS                                      = ERROR_BASE+3;

    /** Error code returned if the user is not registered. */
    int ERROR_NOT_REGISTERED                                    = ERROR_BASE+4;

    /** Error code returned if there are no keys. */
    int ERROR_NO_KEYS                                           = ERROR_BASE+5;

    /** Error code thrown if license configuration has a problem */
    int ERROR_LICENSE                                           = ERROR_BASE+6;

    /**
     * The fragment initialization failed either due to an internal error or mis-configuration.
     */
    int ERROR_FRAGMENT_INIT                                     = ERROR_BASE+7;

    /**
     * An error occurred during ADoS processing.
     */
    int ERROR_ADOS_PROCESSING                                   = ERROR_BASE+8;

    /** Error code returned if enrolling and quality of the capture was not good enough */
    int ERROR_ENROLL_QUALITY                                    = ERROR_BASE+9;

    /** Error code returned if a match failed */
    int ERROR_MATCH_FAILED                                      = ERROR_BASE+10;

    /** Camera could not be connected to */
    int ERROR_CAMERA                                            = ERROR_BASE+11;

    /** Error code returned if an initialization on the capture controller fails. */
    int ERROR_CONTROLLER_INIT                                   = ERROR_BASE+12;

    /** Error code indicating an unsupported authentication mode */
    int ERROR_UNSUPPORTED_AUTH_MODE                             = ERROR_BASE+13;

    /** Error code returned base passcode error codes */
    int ERROR_PASSCODE_EMPTY                                    = 1400;
    /**
     * Each passcode code is one more than the previous: 1401 too short, 1402 too long, 1403 weak,
     * 1404 invalid. Reordering these lines changes the values.
     */
    int ERROR_PASSCODE_TOO_SHORT                                = ERROR_PASSCODE_EMPTY+1;
    int ERROR_PASSCODE_TOO_LONG                                 = ERROR_PASSCODE_TOO_SHORT+1;
    int ERROR_PASSCODE_WEAK                                     = ERROR_PASSCODE_TOO_LONG+1;
    int ERROR_PASSCODE_INVALID_VALUE                            = ERROR_PASSCODE_WEAK+1;

    /** Error code returned base pattern error codes */
    int ERROR_PATTERN_EMPTY                                     = 1500;
    /**
     * Pattern codes chain the same way from 1500: 1501 to 1504.
     */
    int ERROR_PATTERN_TOO_SHORT                                 = ERROR_PATTERN_EMPTY+1;
    int ERROR_PATTERN_TOO_LONG                                  = ERROR_PATTERN_TOO_SHORT+1;
    int ERROR_PATTERN_WEAK                                      = ERROR_PATTERN_TOO_LONG+1;
    int ERROR_PATTERN_INVALID_VALUE                             = ERROR_PATTERN_WEAK+1;

    /**
     * Palm codes are fixed values and are not derived from ERROR_BASE. ERROR_WRONG_PALM_RIGHT is
     * 1311.
     */
    int ERROR_PALM_LIVENESS_STARTED                             = 1312;
    int ERROR_PALM_LIVENESS                                     = 1313;
    int ERROR_WRONG_PALM_LEFT                                   = 1310;
    int ERROR_WRONG_PALM_RIGHT                                  = ERROR_WRONG_PALM_LEFT + 1;

    /** No error. */
    int NO_ERROR = 0;

}
