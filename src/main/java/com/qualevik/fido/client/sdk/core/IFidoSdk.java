package com.qualevik.fido.client.sdk.core;

import android.os.Bundle;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.AuthenticatorReg;
import com.qualevik.fido.client.sdk.model.DiscoveryData;
import com.qualevik.fido.client.sdk.state.Keys;
import com.qualevik.sdk.authenticator.CaptureFragmentFactory;

import java.util.List;

/**
 * <p> The call of the {@link FidoSdkFactory} returns a reference to {@link com.qualevik.fido.client.sdk.core.IFidoSdk}. After you obtain the reference to {@link com.qualevik.fido.client.sdk.core.IFidoSdk} as the first step in
 * your application, all the other SDK functionality is obtain by calling functions in the returned {@link com.qualevik.fido.client.sdk.core.IFidoSdk} instance.</p>
 * <p> All UAF operations return an {@link IUafClientOperation} reference that may be used to abort the initiated operation at any time while it is in progress.</p>
 **/
public interface IFidoSdk {

	/**
	 * Returns an {@link Error}, if any, reason why the initialised FIDO SDK has warnings.
     * @return The initialisation warnings
	 */
	List<Error> getInitialiseWarnings();
	/**
	 * Attempts to initialise the SDK.
     * @param callback Callback to inform the success or failure of the initialise request
	 * @return An operation to cancel initialisation
	 */
	IUafClientOperation initialise(IUafInitialiseCallback callback);
	/**
	 * Attempts to initialise the SDK with overriding properties.
	 * @param properties A set of properties to override the values set in the SDK
	 * @param callback Callback to inform the success or failure of the initialise request
	 * @return An operation to cancel initialisation
	 */
	IUafClientOperation initialise(Bundle properties, IUafInitialiseCallback callback);
	/**
	 * Attempts to initialise the SDK with overriding properties and a capture fragment factory.
	 * @param properties A set of properties to override the values set in the SDK
	 * @param factory The {@link CaptureFragmentFactory} that provides data capture UI to the SDK
	 * @param callback Callback to inform the success or failure of the initialise request
	 * @return An operation to cancel initialisation
	 */
	IUafClientOperation initialise(Bundle properties, CaptureFragmentFactory factory, IUafInitialiseCallback callback);
	/**
	 * Returns true if the FIDO SDK has been successfully initialised.
	 * @return true if the SDK has been successfully initialised
	 */
	boolean isInitialised();
	/**
	 * Returns true if the FIDO SDK has been initialised with warnings.
	 * @return true if the initialisation had warnings
	 */
	boolean isInitialisedWithWarnings();
	/**
	 * Returns the authenticator choice UI mode.
	 *
	 * @return the authenticator choice UI mode
	 */
	AuthenticatorChoiceUI getAuthenticatorChoiceUI();
	/**
	 * Sets the authenticator choice UI mode.
	 * @param option The authenticator choice UI mode
	 */
	void setAuthenticatorChoiceUI(AuthenticatorChoiceUI option);
	/**
	 * Returns the OOTP time to live.
	 * @return The OOTP's time to live
	 */
	int getOOTPTimeToLive();
	/**
	 * Sets the data store to access information used and created during the SDK use
	 * @param dataStore {@link DataStore} used by the SDK as the back-end store
	 */
	void setDataStore(DataStore<Preferences> dataStore);
	/**
	 * Discovers the authenticators available to the SDK.
	 * @param discoverCallback A callback containing discovery results.
	 * @return An operation to cancel discovery.
	 */
	IUafClientOperation discover(IUafDiscoverCallback discoverCallback);
	/**
	 * Discovers the authenticators available to the SDK.
	 * @return The result of discovery {@link DiscoveryData}
	 * @throws UafProcessingException thrown if discovery fails
	 */
	DiscoveryData discover() throws UafProcessingException;
	/**
	 * Registers an account using a username.
	 * @param username account to register
	 * @param registrationCallback A callback containing the registration response
	 * @return An operation to cancel registration
	 */
	IUafClientOperation register(String username, IUafRegistrationCallback registrationCallback);
	/**
	 * Registers an account using a username.
	 * @param username account to register
	 * @param registrationCallback A callback containing the registration response
	 * @return An operation to cancel registration
	 */
	IUafClientOperation register(String username, IUafRegistrationExCallback registrationCallback);
	/**
	 * Registers an account using a username and options.
	 * @param username account to register
	 * @param properties a set of properties to be used during the registration operation
	 * @param registrationCallback A callback containing the registration response
	 * @return An operation to cancel registration
	 */
	IUafClientOperation register(String username, Bundle properties,  IUafRegistrationExCallback registrationCallback);
	/**
	 * Resets the SDK for the given username.
	 * @param username to reset
	 * @param deregistrationCallback A callback containing the reset response
	 */
	void reset(String username, IUafDeregistrationCallback deregistrationCallback);
	/**
	 * Resets the SDK for all users.
	 * @param deregistrationCallback Callback containing the reset response
	 */
	void reset(IUafDeregistrationCallback deregistrationCallback);

	/**
	 * Resets the SDK for the given username and application.
	 * @param username to reset
	 * @param appId identifies relying party application to be reset
	 * @param deregistrationCallback Callback containing the reset response
	 */
	void reset(String username, String appId, IUafDeregistrationCallback deregistrationCallback);
	/**
	 * Reenrols an account using a username, appId and AAID.
	 * @param username  account to reenrol
	 * @param appId identifies relying party application
	 * @param aaid identifies authenticator
	 */
	void reenrol(String username, String appId, String aaid);
	/**
	 * Deregisters a previously registered account using a username.
	 * @param username  account to deregister
	 * @param deregistrationCallback Callback containing the deregistration response
	 * @return An operation to cancel deregistration
	 */
	IUafClientOperation deregister(String username, IUafDeregistrationCallback deregistrationCallback);
	/**
	 * Authenticates an account using a username.
	 * @param username  account to check
	 * @param authenticationCallback Callback containing the results of the check
	 * @return An operation to cancel authentication
	 */
	IUafClientOperation authenticate(String username, AuthenticationCallback authenticationCallback);
	/**
	 * Authenticates an account using a username.
	 * @param username  account to check
	 * @param authenticationCallback Callback containing the results of the check
	 * @return An operation to cancel authentication
	 */
	IUafClientOperation authenticate(String username, IUafAuthenticationCallback authenticationCallback);
	/**
	 * Authenticates an account using a username.
	 * @param username  account to check
	 * @param authenticationCallback Callback containing the results of the check
	 * @return An operation to cancel authentication
	 */
	IUafClientOperation authenticate(String username, IUafAuthenticationExCallback authenticationCallback);
	/**
	 * Authenticates an account using a username and options.
	 * @param username  account to check
	 * @param options a set of options to be used during authentication operation
	 * @param authenticationCallback Callback containing the results of the check
	 * @return An operation to cancel authentication
	 */
	IUafClientOperation authenticate(String username, Bundle options, AuthenticationCallback authenticationCallback);
	/**
	 * Authenticates an account using a username and an authenticator filter.
	 * @param username  account to check
	 * @param authenticatorFilter authenticator filter to be used during authentication operation
	 * @param authenticationCallback  Callback containing the results of the check
	 * @return An operation to cancel authentication
	 */
	IUafClientOperation authenticate(String username, AuthenticatorFilter authenticatorFilter, AuthenticationCallback authenticationCallback);
	/**
	 * Authenticates an account using a username, options and an authenticator filter.
	 * @param username  account to check
	 * @param options a set of options to be used during authentication operation
	 * @param authenticatorFilter authenticator filter to be used during authentication operation
	 * @param authenticationCallback  Callback containing the results of the check
	 * @return An operation to cancel authentication
	 */
	IUafClientOperation authenticate(String username, Bundle options, AuthenticatorFilter authenticatorFilter, AuthenticationCallback authenticationCallback);
	/**
	 * Authenticates an account using a username and an authenticator filter.
	 * @param username  account to check
	 * @param authenticatorFilter authenticator filter to be used during authentication operation
	 * @param authenticationCallback  Callback containing the results of the check
	 * @return An operation to cancel authentication
	 */
	IUafClientOperation authenticate(String username, AuthenticatorFilter authenticatorFilter, IUafAuthenticationCallback authenticationCallback);
	/**
	 * Authenticates an account using a username and an authenticator filter.
	 * @param username account to check
	 * @param authenticatorFilter authenticator filter to be used during authentication operation
	 * @param authenticationCallback Callback containing the results of the check
	 * @return An operation to cancel authentication
	 */
	IUafClientOperation authenticate(String username, AuthenticatorFilter authenticatorFilter, IUafAuthenticationExCallback authenticationCallback);
	/**
	 * Checks whether local FIDO authenticators have any keys registered for the given username.
	 *
	 * @param username the username
	 * @return true or false
	 */
	boolean hasValidKeys(String username);

	/**
	 * Checks whether local FIDO authenticators have any keys registered for the given username and app ID.
	 * @param appId identifies relying party application
	 * @param username the username
	 * @return true or false
	 */
	boolean hasValidKeys(String username, String appId);
	/**
	 * Returns keys associated with the username and application ID
	 * @param appId identifies relying party application
	 * @param username the username
	 * @return the keys associated with the username and application ID
	 */
	Keys getKeys(String username, String appId);
	/**
	 * Returns keys associated with the username
	 * @param username the username
	 * @return the keys associated with the username
	 */
	Keys getKeys(String username);
	/**
	 * Notifies the ext UAF layer of the result of processing of the UAF request.
	 * @param response the UAF response
	 * @param resultCode UAF result code
	 * @return An operation to cancel notify uaf result
	 */
	IUafClientOperation notifyUafResult(String response, short resultCode);
	/**
	 * Notifies the ext UAF layer of the result of processing of the UAF request.
	 * @param response the UAF response
	 * @param resultCode UAF result code
	 * @param callback callback for the notify result
	 * @return An operation to cancel notify uaf result
	 */
	IUafClientOperation notifyUafResult(String response, short resultCode, INotifyUafResultCallback callback);
	/**
	 * Notifies the ext UAF layer of the result of processing of the UAF request.
	 * @param response the UAF response
	 * @param resultCode UAF result code
	 * @return An operation to cancel notifyUafResult
	 */
	IUafClientOperation notifyUafResult(String response, short resultCode, NotifyResultCallback callback);
	/**
	 * Returns the authenticators whose AAIDs are not supported by the library.
	 * @param aaids List of AAIDs to check the support of
	 * @return List of unsupported Authenticator models
	 */

	Authenticator[] checkForUnsupportedAuthenticators(String[] aaids);

	/**
	 * Picks how authenticator choices are shown to the user: a standard list, paged, or paged with
	 * more than one choice allowed.
	 */
	enum AuthenticatorChoiceUI {
		Standard,
		Paged,
		PagedMultipleChoice
	}

	/**
	 * Starts location tracking.
	 * @param locationListener to be implemented by the app to track location updates
	 */
	boolean startLocator(ILocationListener locationListener);
	/**
	 * Stops the location tracking that startLocator began.
	 */
	void stopLocator();

	/**
	 * Returns the SDK status.
	 *
	 * @return device status
	 */
	Bundle getStatus();

	/**
	 * Sets the push notification service token.
	 *
	 * @param token the opaque token
	 */
	void setPushNotificationServiceToken(String token);

	/**
	 * A set of keys added to the SDK 'getStatus' map.
	 */
	public final static String SDK_STATUS_APP_ID = "appId";
	/**
	 * Keys of the Bundle returned by getStatus. They form part of the public contract, so renaming
	 * a value breaks any application that reads it.
	 */
	public final static String SDK_STATUS_DEVICE_ID = "deviceId";
	public final static String SDK_STATUS_NAME = "name";
	public final static String SDK_STATUS_MODEL = "model";
	public final static String SDK_STATUS_MAKE = "make";
	public final static String SDK_STATUS_DEVICE = "device";
	public final static String SDK_STATUS_SDK_VERSION = "sdkVersion";
	public final static String SDK_STATUS_OS_VERSION = "osVersion";
	public final static String SDK_STATUS_ENVIRONMENT = "environment";
	public final static String SDK_STATUS_NOTIFICATION_TOKEN = "notificationToken";

	/**
	 * Authenticator filter used when executing 'authenticate' operations.
	 */
	enum AuthenticatorFilter {
		/**
		 * No filter is applied to the authenticators offered during authentication.
		 */
		None,
		/**
		 * Limits authentication to embedded authenticators that are not yet registered.
		 */
		UnregisteredEmbedded,
		/**
		 * Limits authentication to authenticators that are not yet registered, embedded or not.
		 */
		Unregistered
	}

	/**
	 * Selects how an OOTP is generated: as an identifier with an OTP, or as a signature with an
	 * OTP.
	 */
	enum OOTPGenerationMode {
		IdentifyWithOTP,
		SignWithOTP
	}

	/**
	 * Unknown is used when the lock state cannot be worked out, as distinct from Locked and
	 * Unlocked.
	 */
	enum LockStatus {
		Unknown,
		Locked,
		Unlocked
	}

	/**
	 * Returns the lock status of the user account.
	 *
	 * @param username the username
	 * @return the lock status
	 */
	LockStatus getLockStatus(String username);

	/**
	 * Returns {@code true} if the user account has been registered.
	 * @param appId identifies relying party application
	 * @param username the username
	 * @param aaid identifies authenticator
	 * @return true or false
	 */
	boolean isRegistered(String appId, String username, String aaid);

	/**
	 * Returns {@code true} if the {@code aaid} is an SDK authenticator.
	 *
	 * @param aaid aaid
	 * @return true or false
	 */
	boolean isSdkAuthenticator(String aaid);

	/**
	 * Unlocks an SDK authenticator.
	 * @param username the username
	 * @param appId identifies relying party application
	 * @param aaid identifies authenticator
	 */
	void unlock(String username, String appId, String aaid);

	/**
	 * Checks for user's existing registrations against a list
	 * of supported authenticators.
	 *
	 * @param username the username
	 * @param aaids supported authenticator aaids
	 * @param callback registration data
	 * @return cancellable operation
	 */
	IUafClientOperation checkForRegistrations(String username, String appId, String aaids, IUafCheckForRegistrationsCallback callback);
	/**
	 * Gets the user keys registered for the given authenticator.
	 * @param appId identifies relying party application
	 * @param username the username
	 * @param aaid identifies authenticator
	 * @return the user registered authenticator keys
	 */
	AuthenticatorReg[] getMatchingAuthenticatorList(String appId, String username, String aaid);
	/**
	 * Gets the applicable user keys registered for the given kid.
	 * @param appId identifies relying party application
	 * @param username the username
	 * @param kid applicable authenticator key id
	 * @return the applicable user registered authenticator keys
	 */
	AuthenticatorReg[][] getMatchingAuthenticators(String appId, String username, String kid);

	/**
	 * Checks the policy to see if it can be satisfied for the user account.
	 *
	 * @param username user account to check against
	 * @param authenticatorFilter authenticator filter to apply
	 * @param callback callback
	 * @return cancellable operation
	 */
	IUafClientOperation checkPolicy(String username, AuthenticatorFilter authenticatorFilter, IUafCheckPolicyCallback callback);
	/**
	 * Checks the policy to see if it can be satisfied for the user account.
	 *
	 * @param username user account to check against
	 * @param callback callback
	 * @return cancellable operation
	 */
	IUafClientOperation checkPolicy(String username, IUafCheckPolicyCallback callback);
	/**
	 * Generates an OOTP.
	 *
	 * @param params OTP generation parameters
	 * @param oTPGenerationCallback  Callback containing the results of the generation operation
	 * @return reference to stop initiated operation
	 */
	IUafClientOperation generateOOTP(OOTPGenerationParams params, OOTPGenerationCallback oTPGenerationCallback);
}
