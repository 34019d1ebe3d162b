package com.qualevik.fido.client.ixuaf;

import android.os.Bundle;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.FragmentActivity;

import com.qualevik.fido.client.sdk.core.IFidoSdk;
import com.qualevik.fido.client.sdk.core.ILocationListener;
import com.qualevik.fido.client.sdk.core.IUafClientOperation;
import com.qualevik.fido.client.sdk.model.AccountInfo;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.AuthenticatorReg;
import com.qualevik.fido.client.sdk.model.DiscoveryData;
import com.qualevik.fido.client.sdk.state.Keys;
import com.qualevik.sdk.authenticator.CaptureFragmentFactory;

import java.util.List;

/**
 * The main interface. Initialise the SDK or register / authenticate the user via methods on this class.
 */
public interface IXUAF {

    /**
     * Filter string to filter what authenticators are allowed in the policy
     * All authenticators are allowable
     */
    String IXUAF_AUTH_FILTER_NONE = "None";
    /**
     * Filter string to filter what authenticators are allowed in the policy
     * Only unregistered SDK authenticators are allowable
     */
    String IXUAF_AUTH_FILTER_UNREGISTERED = "Unregistered";
    /**
     * Filter string to filter what authenticators are allowed in the policy
     * Only unregistered embedded SDK authenticators are allowable
     */
    String IXUAF_AUTH_FILTER_UNREGISTERED_EMBEDDED = "UnregisteredEmbedded";

    //SDK API OPERATION PARAMS
    /**
     * Parameter in the options Bundle that specifies paged multiple choice
     */
    String IXUAF_PARAM_IS_MULTIPLE_CHOICE = "isPagedMultipleChoice";
    /**
     * Parameter in the options Bundle that specifies an authentication filter see AUTH_FILTER values
     * Type of this param is <code>String</code>
     */
    String IXUAF_PARAM_AUTH_FILTER = "authenticationFilter";


    /**
     * Results passed to {@link #submitDisplayTransactionResult(int, String)}
     */
    public static final int DISPLAY_TRANSACTION_RESULT_OK = -1;
    /**
     * OK is -1, and cancelled and error are the next two values, so callers should compare against
     * these names rather than treat the result as a success flag.
     */
    public static final int DISPLAY_TRANSACTION_RESULT_CANCELLED = 0;
    /**
     * Any result other than these three is not covered by the constants.
     */
    public static final int DISPLAY_TRANSACTION_RESULT_ERROR = 1;


    /**
     * Set the data store to be used by the SDK
     * @param dataStore with Android Jetpack DataStore implementation
     */
    void setDataStore(DataStore<Preferences> dataStore);

    /**
     * Implementations must return true if it is an Authenticator which is bundled with the SDK
     * or not provided by a third party.
     */
    boolean isSdkAuthenticator(String aaid);

    /**
     * Check if valid keys exist, based on this Username(Alias) value.
     *
     * @param alias the username or alias used to initialise the SDK with
     * @return true if valid keys exist for the provided Username(Alias) value.
     */
    boolean hasValidKeys(String alias);

    /**
     * Same as hasValidKeys(String) but with the keys looked up under the given hashed application
     * id.
     */
    boolean hasValidKeys(String alias, String hashedAppID);

    /**
     * Reset using the specified username.
     *
     * @param username the username or alias to use to reset
     * @param listener a listener concerning success / failure of the reset
     */
    void reset(String username, IXUAFDeregisterEventListener listener);


    /**
     * Reset with the specified username and appId
     *
     * @param username the username of the alias to reset
     * @param appId    the application id of the alias to reset
     * @param listener notified of the Success / Failure of the reset
     */

    void reset(String username, String appId, IXUAFDeregisterEventListener listener);

    /**
     * Reset the current alias that is initialising the SDK.
     */

    void reset(IXUAFDeregisterEventListener listener);

    /**
     * Deregister the given message.
     *
     * @param message the deregistration message
     * @param listener notified of the Success / Failure of the deregistration
     */
    void deregister(String message, IXUAFDeregisterEventListener listener);

    /**
     * Deregister with the given message.
     *
     * @param message the deregistration message
     * @param listener notified of the Success / Failure of the deregistration
     */
    void deregisterWithMessage(String message, IXUAFDeregisterEventListener listener);

    /**
     * Get the Keys object for the given user.
     *
     * @param username user identifier
     * @return the Keys object or null.
     *
     * @see #getKeys(String, String)
     */
    Keys getKeys(String username);

    /**
     * Get the Keys object for the given user and application.
     *
     * @param username user identifier
     * @param appId the application id
     * @return the Keys object or null.
     */
    Keys getKeys(String username, String appId);

    /**
     * Returns the lock status of the given user
     * @param username user to check status for
     */
    IFidoSdk.LockStatus getLockStatus(String username);

    /**
     * Get the current list of Authenticators
     * @param username
     * @param authContext
     * @param appId
     * @return List of Grouped Authenticators
     */
    @Deprecated
    AuthenticatorReg[][] getMatchingAuthenticators(String username, String authContext, String appId);

    /**
     * Get the current list of Authenticators
     * @param username
     * @param authContext
     * @param appId
     * @return List of Authenticators
     */
    @Deprecated
    AuthenticatorReg[] getMatchingAuthenticatorList(String username, String authContext, String appId);

    /**
     * Returns the authenticators for the given AAIDs that are not supported by this implementation
     * of the Easy FIDO SDK.
     *
     * @param aaids The AAID's to check
     * @return Authenticators that are not supported
     */
    public Authenticator[] checkForUnsupportedAuthenticators(String[] aaids);

    /**
     * Checks whether the user is registered
     *
     * @param username The username to check
     * @param authContext The authenticator service AAID
     * @param appId The application id
     * @return true if the user is registered
     */
    public boolean isRegistered(String username, String authContext, final String appId);
    
    /**
     * Sets the listener used for SDK-level events outside a single operation's listener.
     */
    void setFidoListener(IXUAFListener listener);

    /**
     * Register the user with the given username.
     *
     * @param username the alias identifier
     * @param options a Bundle of optional values
     * @param listener notified of the registration events
     */
    void registerWithUsername(String username, Bundle options, IXUAFRegisterEventListener listener);

    /**
     * Same as the Bundle overload without an options Bundle.
     */
    void registerWithUsername(String username, IXUAFRegisterEventListener listener);

    /**
     * Register the user with the given username without the SDK UI.
     *
     * @param username the alias identifier
     * @param options a Bundle of optional values
     * @param listener notified of the registration events
     */
    void registerHeadlessWithUsername(String username, Bundle options, IXUAFRegisterHeadlessEventListener listener);

    /**
     * Same as the headless Bundle overload without an options Bundle.
     */
    void registerHeadlessWithUsername(String username, IXUAFRegisterHeadlessEventListener listener);

    /**
     * Authenticate an existing alias with an already registered authenticator.
     *
     * @param options a Bundle of optional values
     * @param listener notified of the authentication events
     */
    void authenticate(Bundle options, AuthenticationEventListener listener);

    /**
     * Authenticate an existing alias with an already registered authenticator, allowing the
     * transaction to be displayed before signing.
     *
     * @param options a Bundle of optional values
     * @param listener notified of the authentication events
     */
    void authenticateTransaction(Bundle options, AuthenticationEventListener listener);

    /**
     * Authenticate an existing alias with a notification.
     *
     * @param transaction the json notification details
     * @param options a Bundle of optional values
     * @param listener notified of the authentication events
     */
    void authenticateWithNotification(String transaction, Bundle options, AuthenticationEventListener listener);

    /**
     * Authenticate an existing alias with the given message.
     *
     * @param message the authentication message
     * @param options a Bundle of optional values
     * @param listener notified of the authentication events
     */
    void authenticateWithMessage(String message, Bundle options, AuthenticationEventListener listener);

    /**
     * Use an Android Background Push Service to handle the FIDO UAF Messages.
     *
     * @param initialisationArguments
     * @param transactionIntentServiceCommunication
     * @param initialiseListener
     */
    void initWithService(Bundle initialisationArguments, IXUAFCommService transactionIntentServiceCommunication, IXUAFInitialiseListener initialiseListener);

    /**
     * Authenticate the user with the given username and description
     *
     * @param username user identifier
     * @param description
     * @param options
     * @param listener notified of the authentication events
     */
    void authenticateWithUserNameAndDescription(String username, String description, Bundle options, AuthenticationEventListener listener);

    /**
     * Check the policy of the given message.
     *
     * @param authContext the message to check
     * @param options - use the <code>IXUAF_PARAM_xxx</code> options 
     * @param listener an IXUAFCheckPolicyListener
     */
     void checkMessage(String authContext, Bundle options, IXUAFCheckPolicyListener listener);

     /**
     * Generates an OOTP directly if possible without showing UI
     * @param alias User alias to generate OOTP with
     * @param options Bundle
     * @param ootpType Type of OOTP to generate
     * @param callback OOTPGenerationEventListener
     */
    void generateOOTPHeadless(String alias, Bundle options, IFidoSdk.OOTPGenerationMode ootpType, OOTPGenerationEventListener callback);

    /**
     * Generates an OOTP
     * @param username User alias to generate OOTP with
     * @param options Bundle
     * @param ootpType Type of OOTP to generate
     * @param listener the OOTP Listener
     */
    void generateOOTP(String username, Bundle options, IFidoSdk.OOTPGenerationMode ootpType, OOTPGenerationEventListener listener);

    /**
     * Used when Authentication begins (via authenticate)
     * @param authenticator
     */
    void submitUserSelectedAuth(Authenticator[] authenticator);

    /**
     * Used by IXUAF
     * @param authenticator
     */
    void submitUserSelectedAuths(Authenticator[][] authenticator);

    /**
     * Used when AccountInfo.hasMultipleAccounts() is true
     * @param accountInfo
     */
    void submitUserSelectedAccount(AccountInfo accountInfo);

    /**
     * This is called within the IXUAFAuthenticateTransactionEventListener
     * @see IXUAFAuthenticateTransactionEventListener
     * @param result
     * @param extra
     */
    void submitDisplayTransactionResult(int result, String extra);

    /**
     * Returns discovery data for this client; no listener is involved, so the result is returned
     * directly.
     */
    DiscoveryData discover();

    /**
     * Keys in the Bundle used by the service-based flow (initWithService) to pass the description,
     * username and id of a transaction.
     */
    String IXUAF_SERVICE_PARAM_DESCRIPTION = "description";
    String IXUAF_SERVICE_PARAM_USERNAME = "username";
    String IXUAF_SERVICE_PARAM_ID = "id";

    /**
     * Headless versions of the authenticate calls; they report through
     * HeadlessAuthenticationEventListener, whose controllers are reached with ControllerAccessor.
     */
    void authenticateHeadless(Bundle options, HeadlessAuthenticationEventListener listener);
    /**
     * Headless form of authenticateWithUserNameAndDescription.
     */
    void authenticateHeadlessWithUserNameAndDescription(String username, String description, Bundle options, HeadlessAuthenticationEventListener listener);
    /**
     * Headless form of authenticateTransaction.
     */
    void authenticateTransactionHeadless(Bundle options, HeadlessAuthenticationEventListener listener);
    /**
     * Headless form of authenticateWithNotification; the transaction is the json notification
     * details.
     */
    void authenticateHeadlessWithNotification(String transaction,Bundle options, HeadlessAuthenticationEventListener listener);
    /**
     * Headless form of authenticateWithMessage.
     */
    void authenticateHeadlessWithMessage(String message, Bundle options, HeadlessAuthenticationEventListener listener);

    /**
     * Starts the location service using the callback.
     *
     * @param listener The listener for location changes.
     * @return False on error.
     */
    boolean startLocator(ILocationListener listener);

    /**
     * Stops the location service.
     */
    void stopLocator();

    /**
     * Returns the status after initialisation.
     *
     * @return The status.
     */
    Bundle getStatus();

    /**
     * Returns the OOTP time to live.
     *
     * @return the OOTP time to live
     */
    int getOOTPTimeToLive();

    /**
     * Set the token for any push notification service.
     *
     * @param pushNotificationServiceToken
     */
    void setPushNotificationServiceToken(String pushNotificationServiceToken);

    /**
     * Returns if the sdk has been initialised.
     *
     * @return true for success.
     */
    boolean isInitialised();

    /**
     * Returns the detected SDK warnings going out of init.
     * @return the detected SDK warnings.
     */
    List<com.qualevik.fido.client.sdk.core.Error> getInitialiseWarnings();

    /**
     * Returns if the sdk has been initialised with warnings.
     *
     * @return true for success.
     */
    boolean isInitialisedWithWarnings();

    /**
     * Get a list of authenticators for every valid policy.
     * @param username
     * @param listener
     */
    void checkForRegistrations(final String username, final IXUAFPolicyAuthListListener listener);

    /**
     * Reenrol the authenticator for the username.
     *
     * @param username
     * @param authContext
     * @param appId
     */
    void reenrol(String username, String authContext, String appId);

    /**
     * Authenticate a user with the given AAID
     *
     * @param alias
     * @param description
     * @param aaid
     * @param options - use the <code>IXUAF_PARAM_xxx</code> options 
     * @param message
     * @param fragmentActivity
     * @param callback
     */
    void authenticateWithAaid(String alias, String description, String aaid, Bundle options, String message, FragmentActivity fragmentActivity, IXUAFCallback callback);

    /**
     * Register a user with the given AAID
     *
     * @param alias
     * @param description
     * @param aaid
     * @param fragmentActivity
     * @param callback
     */
    void registerWithAaid(String alias, String description, String aaid, FragmentActivity fragmentActivity, IXUAFCallback callback);

    /**
     * Returns the current fido operation being executed
     * @return
     */
     IUafClientOperation getCurrentFidoOperation();

    /**
     * Initialise the SDK with a custom CaptureFragment factory, see {@link CaptureFragmentFactory}.
     *
     * @param initialisationArguments Bundle which will be passed to IFidoSdk
     * @param captureFragmentFactoryClass CaptureFragmentFactory class implementation
     * @param transactionIntentServiceCommunication Service for background activity i.e push notifications
     * @param initialiseListener failure or success callbacks
     */
    void initWithService(Bundle initialisationArguments, CaptureFragmentFactory captureFragmentFactoryClass, IXUAFCommService transactionIntentServiceCommunication, IXUAFInitialiseListener initialiseListener);
}
