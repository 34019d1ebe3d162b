/*
 * String keys for authenticator extension settings, grouped under namespace constants such as
 * passcode, pattern, otp, face, eye and finger. Several key strings repeat across groups, so a key
 * names one setting only together with its namespace.
 */
package com.qualevik.sdk.authenticator;

/**
 * Extension parameters for the given authenticator
 *
 */
public class Extensions {

    /** Extension property to allow specification of a message. */
    public static final String MESSAGE = "message";

    public static final String VALUE = "value";

    public static final String VOICE_NAMESPACE = "voice";

    public static final String PASSCODE_NAMESPACE = "passcode";
    /**
     * Holds the same string as PATTERN_TYPE, so the namespace decides which setting is meant.
     */
    public static final String PASSCODE_TYPE = "type";
    /**
     * These three values match those listed for keyboardType under the passcode namespace in
     * Authenticator.getExtensions.
     */
    public static final String TYPE_NUMERIC = "NUMERIC";
    public static final String TYPE_ALPHANUMERIC = "ALPHANUMERIC";
    public static final String TYPE_ALPHANUMERIC_WITH_SPECIAL_CHARS = "ALPHANUMERIC_EXT";
    /**
     * The pattern group reuses length.min and length.max verbatim.
     */
    public static final String PASSCODE_LENGTH_MIN = "length.min";
    public static final String PASSCODE_LENGTH_MAX = "length.max";
    /**
     * Holds the same string as PATTERN_WEAK_CODES.
     */
    public static final String PASSCODE_WEAK_CODES = "weakcodes";
    public static final String PASSCODE_REQUIRED_REG_EX = "requiredRegEx";
    public static final String PASSCODE_DISALLOWED_REG_EX = "disallowedRegEx";
    public static final String PASSCODE_ALLOWED_REG_EX = "allowedRegEx";
    /**
     * The required-count keys, denyConsecutive and keyboardType carry the names listed for the
     * passcode namespace in Authenticator.getExtensions, so renaming one breaks that match.
     */
    public static final String REQUIRED_VARIETY_COUNT = "requiredVarietyCount";
    public static final String REQUIRED_DIGIT_COUNT = "requiredDigitCount";
    public static final String REQUIRED_UPPER_CASE_COUNT = "requiredUpperCaseCount";
    public static final String REQUIRED_LOWER_CASE_COUNT = "requiredLowerCaseCount";
    public static final String REQUIRED_SYMBOL_COUNT = "requiredSymbolCount";
    public static final String DENY_CONSECUTIVE = "denyConsecutive";
    public static final String KEYBOARD_TYPE = "keyboardType";

    public static final String SILENT_NAMESPACE = "silent";
    public static final String SILENT_UI = "ui";

    public static final String PATTERN_NAMESPACE = "pattern";

    public static final String PATTERN_TYPE = "type";

    public static final String OTP_NAMESPACE = "otp";
    /**
     * The OTP keys mix a bare ootp prefix, an otp. prefix and a fully qualified name, so each must
     * be used exactly as written.
     */
    public static final String OTP_LENGTH = "ootpLength";
    public static final String OTP_TIME_STEP = "ootpTimeStep";
    public static final String OTP_ALGORITHM = "ootpAlgorithm";
    public static final String OTP_SERVER_PUBLIC_KEY_CHAIN = "ootpKeyChain";
    public static final String OTP_CLIENT_PUBLIC_KEY_FORMAT = "otp.ecdhPubKeyFormat";
    public static final String OTP_CLIENT_PUBLIC_KEY = "otp.ecdhPubKey";
    public static final String OTP_TRANSACTION_DATA = "transactionData";
    public static final String OTP_VALUE = "otpValue";
    /**
     * Fully qualified, unlike its neighbours, and equal to the root certificate key documented in
     * Authenticator.getExtensions.
     */
    public static final String OTP_ROOT_CERTIFICATE = "com.qualevik.sdk.ootp.rootCert";
    public static final String OTP_TRANSACTION_UI = "otpTransactionUI";

    public static final String PATTERN_WEAK_CODES = "weakcodes";
    public static final String PATTERN_INVALID = "invalid";
    public static final String PATTERN_LENGTH_MIN = "length.min";
    public static final String PATTERN_LENGTH_MAX = "length.max";

    public static final String FINGER_SDK_LOCKING = "sdk.locking";
    public static final String FINGER_INVALIDATE_BY_ENROLLMENT = "enrollment.invalidate";
    public static final String SILENT_REGISTRATION = "silent.registration";
    /**
     * Its value equals SILENT_NAMESPACE.
     */
    public static final String SILENT_REGISTRATION2 = "silent";
    public static final String ACCESS_BIOMETRY = "access.biometry";
    public static final String FACE_NAMESPACE = "face";
    public static final String EYE_NAMESPACE = "eye";
    public static final String FINGERPRINT_NAMESPACE = "finger";
}
