/*
 * Maps server and local error codes to string resources; fromCode looks up an entry by code and
 * toMessage formats its resource with that code. Server codes come first, then local ones
 * beginning at LOCAL_CODES_START.
 */
package com.qualevik.glide.person.utils

import com.qualevik.glide.person.GlidePersonApplication
import com.qualevik.glide.person.R

/**
 * Lower bound of the locally defined codes; enum entries cannot read the companion while they are
 * being built, so the companion constant refers to this one.
 */
private const val LOCAL_CODES_START = 2000

@Suppress("MagicNumber")
enum class GlideError constructor(
    var code: Int,
    val messageRes: Int
) {
    /**
     * Error codes
     */
    PersionDailyEmailMaxExceeded(317, R.string.glide_error_persion_daily_email_exceeded),
    RefistartionNotComplete(318, R.string.glide_error_registartion_not_complete),
    ReregistartionPersionDailyEmailMaxExceeded(324, R.string.glide_error_reregistartion_persion_daily_email_exceeded),
    InvalidReregistartionCode(323, R.string.glide_error_invalid_regeistartion_code),
    UserAlreadyExists(305, R.string.glide_error_user_already_exists),
    UserAuthenticationFailure(306, R.string.glide_error_user_authentication_failure),
    UserNotActive(308, R.string.glide_error_user_not_active),
    UserNotVerified(309, R.string.glide_error_user_not_verified),
    /**
     * CredenetialNotPresented and TransactionFail share code 151, and fromCode returns the first
     * match in declaration order, so 151 always resolves to CredenetialNotPresented.
     */
    CredenetialNotPresented(151, R.string.glide_error_invalid_credentials),
    TransactionFail(151, R.string.glide_error_invalid_credentials),
    JwtExpired(279, R.string.glide_error_invalid_credentials),
    PIIRequseAlreadyExists(341, R.string.glide_error_341),


    /**
     * Local error codes
     */
    TransactionTimeout(LOCAL_CODES_START, R.string.glide_error_transaction_timeout),
    WSConnectionClosed(20001, R.string.glide_error_ws_connection_closed),
    UnknownError(3000, R.string.glide_error_unknown),
    NoConnection(4000, R.string.glide_error_connection),
    InvalidHost(4001, R.string.glide_error_invalid_host),
    UserNotAuthenticated(4002, R.string.glide_error_user_auth_error),
    OfflineError(4003, R.string.glide_error_offline),
    ForbiddenError(403, R.string.glide_error_user_auth_error),
    BlockedAuthenticatorOrUser(101, R.string.glide_error_blocked_authenticator_or_user),
    WSPendingError(202, R.string.glide_error_unknown),
    ;

    fun toMessage(): String {
        // The code is passed as the format argument, so a message resource can show it; a string
        // without a placeholder ignores it.
        return messageRes.toText(GlidePersonApplication.app, code)
    }

    companion object {
        fun fromCode(code: Int): GlideError {
            // An unmatched code is written into the single shared UnknownError instance:
            // fromCode(999) returns UnknownError with code 999, and that code stays on it until
            // the next unmatched lookup.
            return values().find { it.code == code } ?: UnknownError.apply {
                this.code = code
            }
        }

        /**
         * Equals TransactionTimeout's code, 2000.
         */
        const val LOCAL_MINIMUM_CODE = LOCAL_CODES_START
    }
}
