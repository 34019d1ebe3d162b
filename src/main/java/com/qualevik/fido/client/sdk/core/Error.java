package com.qualevik.fido.client.sdk.core;

import android.content.Context;

import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fidosdklib.R;

/**
 * Class encapsulating the error information returned by the SDK.
 */
public class Error {

    /** Health Check - App can be debugged */
    public static Error APP_CAN_BE_DEBUGGED = new Error(179, R.string.uaf_error_app_can_be_debugged);
    /** Health Check - Emulator found */
    public static Error APP_RUNNING_IN_AN_EMULATOR = new Error(180, R.string.uaf_error_app_running_in_an_emulator);
    /** ADOS compatibility */
    public static Error ADOS_COMPATIBILITY_ERROR = new Error(168, R.string.uaf_error_ados_compatibility);
    /** Authenticator access denied */
    public static Error AUTHENTICATOR_ACCESS_DENIED = new Error(12, R.string.uaf_error_authenticator_access_denied);
    /** Authenticator not supported on server */
    public static Error AUTHENTICATOR_NOT_SUPPORTED_ON_SERVER = new Error(174, R.string.uaf_error_authenticator_not_supported_on_server);
    /** Backup authenticator chosen */
    public static Error BACKUP_AUTHENTICATOR_CHOSEN = new Error(169, R.string.uaf_error_backup_authenticator_chosen);
    /** Device Rooted */
    public static Error DEVICE_ROOTED = new Error(181, R.string.uaf_error_device_rooted);
    /** Enrol failed */
    public static Error ENROL_FAILED = new Error(173, R.string.uaf_error_enrol_failed);
    /** No error - Success */
    public static Error NO_ERROR = new Error(0, R.string.uaf_error_none);
    /** FIDO UAF client not found */
    public static Error FIDO_UAF_CLIENT_NOT_FOUND = new Error(162, R.string.uaf_error_client_not_found);
    /** Insufficient authenticator resources */
    public static Error INSUFFICIENT_AUTHENTICATOR_RESOURCES = new Error(15, R.string.uaf_error_insufficient_authenticator_resources);
    /** User is locked out */
    public static Error USER_LOCKOUT = new Error(16, R.string.uaf_error_user_lockout);
    /** Insecure transport */
    public static Error INSECURE_TRANSPORT = new Error(2, R.string.uaf_error_insecure_transport);
    /** Invalid transaction content */
    public static Error INVALID_TRANSACTION_CONTENT = new Error(13, R.string.uaf_error_invalid_transaction_content);
    /** Key associated with the authenticator has disappeared permanently */
    public static Error KEY_DISAPPEARED_PERMANENTLY = new Error(9, R.string.uaf_error_key_disappeared_permanently);
    /** License could not be verified */
    public static Error LICENSE_NOT_VERIFIED = new Error(176, R.string.uaf_error_license_not_verified);
    /** License has no authenticators */
    public static Error LICENSE_NO_AUTHENTICATORS = new Error(178, R.string.uaf_error_license_no_authenticators);
    /** License expiry date has been reached */
    public static Error LICENSE_EXPIRED = new Error(177, R.string.uaf_error_license_expired);
    /** No suitable authenticator available */
    public static Error NO_SUITABLE_AUTHENTICATOR = new Error(5, R.string.uaf_error_no_suitable_authenticator);
    /** Protocol error */
    public static Error PROTOCOL_ERROR = new Error(6, R.string.uaf_error_protocol);
    /** Invalid user account chosen */
    public static Error INVALID_USER_ACCOUNT_CHOSEN = new Error(164, R.string.uaf_error_invalid_user_account_chosen);
    /** An error with no associated error code */
    public static Error UNEXPECTED_ERROR = new Error(255, R.string.uaf_error_unexpected);
    /** Unsupported version */
    public static Error UNSUPPORTED_VERSION = new Error(4, R.string.uaf_error_unsupported_version);
    /** Untrusted facet ID */
    public static Error UNTRUSTED_FACET_ID = new Error(7, R.string.uaf_error_untrusted_facet_id);
    /** Locked on server */
    public static Error USER_LOCKED_ON_SERVER = new Error(175, R.string.uaf_error_user_locked_on_server);
    /** User did not respond to the authenticator */
    public static Error USER_NOT_RESPONSIVE = new Error(14, R.string.uaf_error_user_not_responsive);
    /** Operation cancelled by user */
    public static Error USER_CANCELLED = new Error(3, R.string.uaf_error_user_cancelled);
    /** User has not enrolled */
    public static Error USER_NOT_ENROLLED = new Error(17, R.string.uaf_error_user_not_enrolled);
    /** Waiting on a user action */
    public static Error WAIT_USER_ACTION = new Error(1, R.string.uaf_error_wait_user_action);
    /** SDK not initialised */
    public static Error SDK_NOT_INITIALISED = new Error(160, R.string.uaf_error_sdk_not_initialized);
    /** SDK already initialised */
    public static Error SDK_ALREADY_INITIALISED = new Error(161, R.string.uaf_error_sdk_already_initialized);
    /** SDK is initialising */
    public static Error SDK_INITIALISING = new Error(167, R.string.uaf_error_sdk_initializing);
    /** Signature failure */
    public static Error SIGNATURE_FAILURE = new Error(170, R.string.uaf_error_signature_failure);
    /** User could not be authenticated */
    public static Error USER_NOT_AUTHENTICATED = new Error(171, R.string.uaf_error_user_not_authenticated);
    /** Verification failed */
    public static Error VERIFICATION_FAILED = new Error(172, R.string.uaf_error_verification_failed );
    /** Verification attempt failed */
    public static Error VERIFICATION_ATTEMPT_FAILED = new Error(182, R.string.uaf_error_verification_attempt_failed);

    /**
     * The code is the value applications compare against. Each static error has its own code, and
     * zero is kept for NO_ERROR.
     */
    private int code;
	private String message;
	private Authenticator authenticator;

	/**
	 * Takes a message that is already resolved, so it does not depend on the SDK context being
	 * available.
	 */
	public Error(int code, String message) {
		this.code = code;
		this.message = message;
	}

    /**
     * The authenticator related to the error
     * @return The authenticator related to the error
     */
	public Authenticator getAuthenticator() {
		return authenticator;
	}

    /**
     * The error code
     * @return The error code
     */
	public int getCode() {
		return code;
	}

	/**
	 * The error message
	 * @return The error message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * The authenticator is left out of the text, so two errors with the same code print the same.
	 */
	public String toString() {
		return "Code: " + code + ", Message: " + message;
	}

	/**
	 * Resolves the message from a string resource when the SDK context is available. Otherwise the
	 * message stays "NA". The static errors above are built when this class loads, so an error
	 * loaded before the context is set keeps "NA" for good.
	 */
	public Error(int code, int messageId) {
		this.code = code;
		this.message = "NA";
		try {
			Context context = SdkContext.getInstance().getContext();
			if(context != null) {
				// Any failure here, such as a missing resource, is swallowed by the catch below,
				// and the message stays "NA".
				this.message = context.getString(messageId);
			}
		} catch (Exception e) {
			// Keep the default message if the string can't be resolved
		}
	}
	
	/**
	 * Copies the code and message of an existing error and ties the copy to the given
	 * authenticator. The source error, which may be a shared static instance, is left untouched.
	 */
	public Error(Error error, Authenticator authenticator) {
		this.code = error.code;
		this.message = error.message;
		this.authenticator = authenticator;
	}
}
