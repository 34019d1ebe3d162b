/*
 * Adapts an IFidoSdk client to the IXUAF interface and connects it to a caller-supplied comm
 * service that talks to the backend. Registration and authentication each run as a chain of
 * callbacks. The comm service fetches a request, saveAppID records its app ID, and the SDK runs
 * the ceremony. The SDK's response goes back through the comm service, and notifyUafResult passes
 * the server's answer to the SDK before the caller's listener is told. The single instance holds
 * the current operation's listeners, the selectedUIMode and currentAuthMode routing flags, the
 * pending SDK callbacks, a stored serverError and the username, and each new operation overwrites
 * them. initWithService must run first, because every backend call goes through the commService it
 * stores.
 */
package com.qualevik.fido.client.ixuaf;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.FragmentActivity;

import com.qualevik.fido.client.sdk.auth.UserAuthRetryAttemptManager;
import com.qualevik.fido.client.sdk.core.AuthenticationCallback;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.FidoSdkFactory;
import com.qualevik.fido.client.sdk.core.IChooseAccountCallback;
import com.qualevik.fido.client.sdk.core.IChooseAuthenticatorCallback;
import com.qualevik.fido.client.sdk.core.IDisplayTransactionCallback;
import com.qualevik.fido.client.sdk.core.IFidoSdk;
import com.qualevik.fido.client.sdk.core.ILocationListener;
import com.qualevik.fido.client.sdk.core.INotifyUafResultCallback;
import com.qualevik.fido.client.sdk.core.IServerDataAuthenticateCallback;
import com.qualevik.fido.client.sdk.core.IUafCancellableClientOperation;
import com.qualevik.fido.client.sdk.core.IUafCheckPolicyCallback;
import com.qualevik.fido.client.sdk.core.IUafClientOperation;
import com.qualevik.fido.client.sdk.core.IUafDeregistrationCallback;
import com.qualevik.fido.client.sdk.core.IUafInitialiseCallback;
import com.qualevik.fido.client.sdk.core.IUafRegistrationExCallback;
import com.qualevik.fido.client.sdk.core.NotifyResultCallback;
import com.qualevik.fido.client.sdk.core.OOTPGenerationCallback;
import com.qualevik.fido.client.sdk.core.OOTPGenerationParams;
import com.qualevik.fido.client.sdk.model.AccountInfo;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.AuthenticatorReg;
import com.qualevik.fido.client.sdk.model.DiscoveryData;
import com.qualevik.fido.client.sdk.model.Transaction;
import com.qualevik.fido.client.sdk.model.UafRequestWithPolicy;
import com.qualevik.fido.client.sdk.state.Keys;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.fido.client.sdk.ui.PagedUIAuthenticators;
import com.qualevik.fido.client.sdk.ui.UIHelper;
import com.qualevik.fido.client.sdk.util.SharedPreference;
import com.qualevik.sdk.authenticator.CaptureFragmentFactory;
import com.qualevik.sdk.authenticator.controller.CaptureCompleteListener;
import com.qualevik.sdk.authenticator.controller.CaptureCompleteResult;
import com.qualevik.sdk.authenticator.controller.CaptureControllerProtocol;
import com.qualevik.sdk.authenticator.controller.FingerprintCaptureControllerProtocol;
import com.qualevik.sdk.authenticator.controller.PasscodeControllerProtocol;
import com.qualevik.sdk.authenticator.exception.ControllerInitializationException;
import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

/**
 * Implements IXUAF so that each of its methods can be called from the client.
 */
public class Fido implements IXUAF {

    /**
     * Preference key under which saveAppID stores the app ID and getAppID reads it back.
     */
    private static String KEY_APP_ID = "currentAppId";
    /**
     * Created lazily by getInstance and kept from then on, so only the Context of the first call
     * is ever used.
     */
    private static Fido instance;
    /**
     * Created on first use by getGson and shared by every saveAppID call.
     */
    private static Gson gson;

    private Context mContext;
    /**
     * Obtained once in the constructor; every SDK call in this class goes through this object.
     */
    private IFidoSdk fidoSdk;
    /**
     * Set only by setFidoListener and read only by the AAID registration and authentication
     * helpers, for lock warnings and transactions to display; those helpers need it set before
     * such events arrive.
     */
    private IXUAFListener mFidoListener;
    /**
     * Null until initWithService stores it, so any operation that contacts the backend must come
     * after initialisation or it throws NullPointerException.
     */
    private IXUAFCommService commService;

    private Authenticator[] mChosenAuthSet;
    /**
     * Receives authentication events while selectedUIMode is STANDARD; the headless listener below
     * is used while it is PAGED.
     */
    private AuthenticationEventListener mAuthenticateEventListener;
    private HeadlessAuthenticationEventListener mAuthenticateHeadlessEventListener;
    /**
     * Last authentication request fetched by getAuthRequest; it is passed to the SDK but is not
     * the value sent back with the response.
     */
    private String mCreateAuthRequestResponse;
    /**
     * Request sent back to serviceAuthenticate together with the SDK's response. getAuthRequest
     * sets it to null, so server-fetched authentications send null here, while
     * authenticateWithMessage and its headless form store their message.
     */
    private String mSingleShotAuthRequest = null;
    /**
     * Last registration request fetched from the backend, handed to registerWithFido.
     */
    private String mCreateRegRequestResponse;

    /**
     * The register and headless register listeners are chosen per event by selectedUIMode, in the
     * same way as the authentication pair.
     */
    private IXUAFRegisterEventListener mRegisterEventListener;
    private IXUAFRegisterHeadlessEventListener mRegisterHeadlessEventListener;
    private IXUAFDeregisterEventListener mDeregisterEventListener;
    private IXUAFPolicyAuthListListener mPolicyAuthListListener;
    private OOTPGenerationEventListener mOOTPGenerationListener;
    /**
     * Handle of the SDK operation in progress, returned by getCurrentFidoOperation. It is cleared
     * at the start of each register or login authentication and on completion, and it is used to
     * cancel the UI when a server-data update fails.
     */
    private IUafCancellableClientOperation mAuthenticationOperation = null;

    /**
     * Read inside every callback at the moment the event arrives, so it must stay unchanged while
     * an operation runs; starting another operation reroutes the events of the one still running.
     */
    private UIMode selectedUIMode = UIMode.STANDARD;
    /**
     * Only compared with OOTP in this class; when it is OOTP, failed-attempt results and request
     * failures go to mOOTPGenerationListener and no lock warning is raised.
     */
    private AuthMode currentAuthMode = AuthMode.LOGIN;

    // Variable used to store a Fido Backend error.
    private Error serverError = null;

    /**
     * Stored by displayTransaction so that submitDisplayTransactionResult(-1) can complete with
     * this same transaction.
     */
    private Transaction transaction;
    /**
     * Pending SDK callback answered by submitUserSelectedAuth or submitUserSelectedAuths; it is
     * set only when an authenticator list is offered to a STANDARD listener or during
     * registration.
     */
    private IChooseAuthenticatorCallback chooseAuthenticatorCallback;
    /**
     * Pending callback stored by chooseAccount and answered by submitUserSelectedAccount.
     */
    private IChooseAccountCallback chooseAccountCallback;
    /**
     * Pending callback stored by displayTransaction and answered by
     * submitDisplayTransactionResult.
     */
    private IDisplayTransactionCallback displayTransactionCallback;

    /**
     * One instance serves every login and transaction authentication; it holds no state of its own
     * and reads Fido's fields when each event arrives.
     */
    private AuthenticationCallback transactionAuthCallback = new TransactionAuthenticationCallback();
    /**
     * One instance serves every OOTP generation, sending its events to whichever
     * mOOTPGenerationListener is current.
     */
    private OOTPGenerationCallback ootpGenerationCallback = new OOTPAuthenticationCallback();
    /**
     * Sent with serviceUpdate and serviceAuthenticate. It is replaced only when a new username is
     * supplied, so an authentication whose parameters carry no username reuses the last one set.
     */
    private String username = null;
    /**
     * Keeps the lock warning raised from failed-attempt submissions to at most one per operation;
     * it is reset at the start of each register and each login authentication.
     */
    boolean userLockWarningDone = false;

    // For authenticator controllers
    private FingerprintCaptureControllerProtocol fingerprintController;
    /**
     * Controllers are kept in fields by the AAID helpers after they are looked up from the choice
     * group.
     */
    private PasscodeControllerProtocol passcodeController;
    private CaptureControllerProtocol silentController;

    /**
     * Return an instance of the Fido class.
     *
     * @param context An instance of the android.content.Context
     * @return Implementation of IXUAF.
     */
    public static IXUAF getInstance(Context context) {

        // Later calls return the same object and ignore their context argument.
        if (instance == null) {
            instance = new Fido(context);
        }

        return instance;
    }

    /**
     * Private constructor to ensure client only ever can get an instance using {@link #getInstance(Context)}.
     */
    private Fido(Context context) {
        mContext = context;
        fidoSdk = FidoSdkFactory.getFidoSdk(context);
    }

    /**
     * Initialise the SDK and UI interfaces.
     *
     * @param initOptions         Bundle
     * @param authenticatorConfig CaptureFragmentFactory
     * @param commService         The class determines the communication with the backend service.<br>This
     *                            mechanism could be used for instance; Web Service, Bluetooth device,
     *                            Nfc device etc
     * @param listener            Interface to receive the result of the initialisation
     */
    @Override
    public void initWithService(
            Bundle initOptions,
            CaptureFragmentFactory authenticatorConfig,
            IXUAFCommService commService,
            IXUAFInitialiseListener listener) {
        // Stored before initialise is called, so the comm service is set even if initialisation
        // fails.
        this.commService = commService;
        // The SDK's result is forwarded unchanged; the listener gets either onInitialiseComplete
        // or onInitialiseFailed with the SDK's code and message.
        fidoSdk.initialise(initOptions,
                authenticatorConfig,
                new IUafInitialiseCallback() {
                    @Override
                    public void onUafInitialiseComplete() {
                        listener.onInitialiseComplete();
                    }

                    @Override
                    public void onUafInitialiseFailed(int error, String message) {
                        listener.onInitialiseFailed(error, message);
                    }
                });
    }

    /**
     * Initialise the SDK and UI interfaces.
     *
     * @param initOptions The initOptions parameters as {@link Bundle}
     * @param commService The class determines the communication with the backend service.<br>This
     *                    mechanism could be used for instance; Web Service, Bluetooth device,
     *                    Nfc device etc
     * @param listener    Interface to receive the result of the initialisation
     */
    @Override
    public void initWithService(
            Bundle initOptions,
            IXUAFCommService commService,
            IXUAFInitialiseListener listener) {
        // Same as the overload above, without an authenticator configuration passed to the SDK.
        this.commService = commService;
        fidoSdk.initialise(initOptions,
                new IUafInitialiseCallback() {
                    @Override
                    public void onUafInitialiseComplete() {
                        listener.onInitialiseComplete();
                    }

                    @Override
                    public void onUafInitialiseFailed(int error, String message) {
                        listener.onInitialiseFailed(error, message);
                    }
                });
    }

    /**
     * Retrieves discovery data.
     *
     * @return The discovery data
     */
    @Override
    public DiscoveryData discover() {
        // Answered by the SDK alone; no backend call is made.
        return fidoSdk.discover();
    }

    /**
     * Request regisration from a Fido server.<br>
     *
     * @param username               The username to register with
     * @param registerEventListener  Listener messages relating to the registration are published to.
     */
    @Override
    public void registerWithUsername(String username,
                                     IXUAFRegisterEventListener registerEventListener) {
        // A null initOptions is passed through to fidoSdk.register.
        registerWithUsername(username, null, registerEventListener);
    }

    /**
     * Request regisration from a Fido server.<br>
     *
     * @param initOptions            Initialisation options
     * @param username               The username to register with
     * @param registerEventListener  Listener messages relating to the registration are published to.
     */
    @Override
    public void registerWithUsername(String username,
                                     Bundle initOptions,
                                     IXUAFRegisterEventListener registerEventListener) {
        // Clears the last handle so getCurrentFidoOperation returns null until registerWithFido
        // stores the new one.
        mAuthenticationOperation = null;
        // STANDARD routes every registration event to mRegisterEventListener.
        selectedUIMode = UIMode.STANDARD;
        fidoSdk.setAuthenticatorChoiceUI(IFidoSdk.AuthenticatorChoiceUI.Standard);
        this.mRegisterEventListener = registerEventListener;
        // Lets the failed-attempt path raise a lock warning again for this new registration.
        userLockWarningDone = false;
        getRegistrationRequest(username, initOptions);
    }

    /**
     * Asks the backend for a registration request for this username. On success the app ID is
     * saved and the SDK registration starts; on failure the comm service's error code and message
     * go to the listener of the current UI mode.
     */
    private void getRegistrationRequest(String username, Bundle initOptions) {
        // Kept for the later serviceUpdate call made during this registration.
        this.username = username;
        commService.serviceRequestRegistrationWithUsername(username, new IXUAFCommServiceListener() {
            @Override
            public void onComplete(ServerCommResult result) {
                if (result.isSuccessful()) {
                    mCreateRegRequestResponse = result.getResponse();
                    // Must run before registerWithFido so getAppID already returns this request's
                    // app ID; a response that is not a JSON array of requests makes the parse
                    // throw inside this callback.
                    saveAppID(mCreateRegRequestResponse);

                    registerWithFido(mCreateRegRequestResponse, initOptions);
                } else {
                    if (selectedUIMode == UIMode.STANDARD) {
                        mRegisterEventListener.onRegistrationFailed(
                                new Error(result.getErrorInfo().getCode(), result.getErrorInfo().getMessage()));
                    } else {
                        mRegisterHeadlessEventListener.onRegistrationFailed(
                                new Error(result.getErrorInfo().getCode(), result.getErrorInfo().getMessage()));
                    }
                }
            }
        });
    }

    /**
     * Starts the SDK registration and stores its handle. The cast relies on the SDK returning an
     * IUafCancellableClientOperation; any other type would throw ClassCastException.
     */
    private void registerWithFido(String registrationRequest, Bundle initOptions) {
        mAuthenticationOperation = (IUafCancellableClientOperation) fidoSdk.register(
                registrationRequest,
                initOptions,
                new IUafRegistrationExCallback() {
                    @Override
                    public void chooseAuthenticator(Authenticator[][] authenticators, IChooseAuthenticatorCallback callback) {
                        // Stored before the listener is told, so a later submitUserSelectedAuth
                        // can answer it.
                        chooseAuthenticatorCallback = callback;
                        if (selectedUIMode == UIMode.STANDARD) {
                            mRegisterEventListener.onAuthListAvailable(authenticators);
                        } else {
                            // In PAGED mode no list is shown; the callback is answered at once
                            // with null, and the authenticators then arrive through
                            // onPagedUIAuthenticatorsReady.
                            submitUserSelectedAuth(null); // completes choose authenticator workflow
                        }
                    }

                    @Override
                    public void onPagedUIAuthenticatorsReady(PagedUIAuthenticators pagedUIAuthenticators) {
                        // Wraps the paged authenticators together with the index from
                        // getUpdateAuthenticatorIndex; only the headless listener is called here,
                        // whatever the mode.
                        AuthenticatorChoiceGroupImpl choiceGroup = new AuthenticatorChoiceGroupImpl(pagedUIAuthenticators, pagedUIAuthenticators.getUpdateAuthenticatorIndex());
                        mRegisterHeadlessEventListener.onReadyToAuthenticate(choiceGroup);
                    }

                    @Override
                    public void onUafRegistrationComplete(String registrationResponse) {
                        mAuthenticationOperation = null; // completes registration workflow
                        // The SDK's registration response is sent to the backend and its answer
                        // fed back to the SDK.
                        serviceRegister(registrationResponse);
                    }

                    @Override
                    public void onUafRegistrationFailed(Error error) {
                        Log.d("DAON","onUafRegistrationFailed :"+error.getCode()+" message:"+error.getMessage());
                        // serverError is set just before cancelAuthenticationUI in
                        // submitADoSRegistrationData, so a USER_CANCELLED failure while it is set
                        // reports the server's code and message in place of the cancellation.
                        if (error.getCode() == Error.USER_CANCELLED.getCode() && serverError != null) {
                            if (selectedUIMode == UIMode.STANDARD) {
                                mRegisterEventListener.onRegistrationFailed(
                                        new Error(serverError.getCode(), serverError.getMessage()));
                            } else {
                                mRegisterHeadlessEventListener.onRegistrationFailed(
                                        new Error(serverError.getCode(), serverError.getMessage()));
                            }
                            // Cleared so the stored server error cannot replace a later, unrelated
                            // failure.
                            serverError = null;
                        } else if (selectedUIMode == UIMode.STANDARD) {
                            mRegisterEventListener.onRegistrationFailed(error);
                        } else {
                            mRegisterHeadlessEventListener.onRegistrationFailed(error);
                        }
                    }

                    @Override
                    public void onServerData(String serverData,
                                             IServerDataAuthenticateCallback callback) {
                        // The SDK's server data is sent to the backend, and the SDK continues once
                        // the callback is answered.
                        submitADoSRegistrationData(serverData, callback); // completes server data workflow
                    }

                    @Override
                    public void onAuthenticationAttemptFailed(Authenticator authenticator, Bundle bundle) {
                        // Posts the failed attempt to the backend. On success the remaining
                        // retries are read from the response header: a value of 1 raises the lock
                        // warning once, and a second attempt that also reports 1 does not repeat
                        // it. A failed post is ignored.
                        commService.serviceSubmitFailedAuthData(bundle,
                                new IXUAFCommServiceListener() {
                                    @Override
                                    public void onComplete(ServerCommResult result) {
                                        if (result.isSuccessful()) {
                                                Log.d("DAON","submitFailedAttemptData :"+result.getResponse());
                                            Log.d("DAON","User retries :"+getUserRetries(result.getResponse()));
                                            if ((getUserRetries(result.getResponse()) == 1) && !userLockWarningDone) {
                                                if (selectedUIMode == UIMode.STANDARD) {
                                                    mRegisterEventListener.onUserLockWarning();
                                                } else {
                                                    mRegisterHeadlessEventListener.onUserLockWarning();
                                                }
                                                userLockWarningDone = true;
                                            }
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onUserLockWarning() {

                        // The SDK's own warning also sets the flag, so the backend-based check
                        // above does not warn a second time.
                        if (selectedUIMode == UIMode.STANDARD) {
                            mRegisterEventListener.onUserLockWarning();
                        } else {
                            mRegisterHeadlessEventListener.onUserLockWarning();
                        }
                        userLockWarningDone = true;
                    }
                });
    }

    /**
     * Sends the registration response to the backend. On success the server's response and code go
     * to notifyUafResult; on failure the SDK is told with the original response and code 1500, and
     * the listener gets the comm service's error.
     */
    private void serviceRegister(String registrationResponse) {
        commService.serviceRegister(registrationResponse, new IXUAFCommServiceListener() {
            @Override
            public void onComplete(ServerCommResult result) {

                if (result.isSuccessful()) {
                    // A successful result with a null response throws NullPointerException here
                    // inside the comm callback, and no listener is called.
                    Objects.requireNonNull(result.getResponse(), "uafResponse is null");
                    fidoSdk.notifyUafResult(
                            result.getResponse(),
                            result.getResponseCode(),
                            new NotifyResultCallback() {
                                @Override
                                public void onNotifyUafResultComplete(Error error) {
                                    if (error == null) {
                                        // Only code 1200 counts as success; for example, a
                                        // successful comm result with code 1201 and no SDK error
                                        // gives onRegistrationFailed with 1201 and the server's
                                        // message.
                                        if (result.getResponseCode() == 1200) {
                                            if (selectedUIMode == UIMode.STANDARD) {
                                                mRegisterEventListener.onRegistrationComplete();
                                            } else {
                                                mRegisterHeadlessEventListener.onRegistrationComplete();
                                            }
                                        } else {
                                            if (selectedUIMode == UIMode.STANDARD) {
                                                mRegisterEventListener.onRegistrationFailed(
                                                        new Error(result.getResponseCode(), result.getResponseMessage()));
                                            } else {
                                                mRegisterHeadlessEventListener.onRegistrationFailed(
                                                        new Error(result.getResponseCode(), result.getResponseMessage()));
                                            }
                                        }
                                    } else {
                                        // An SDK error takes priority over the server's response
                                        // code.
                                        if (selectedUIMode == UIMode.STANDARD) {
                                            mRegisterEventListener.onRegistrationFailed(error);
                                        } else {
                                            mRegisterHeadlessEventListener.onRegistrationFailed(error);
                                        }
                                    }
                                }

                                // Key expiry warnings reported by the SDK are passed to the
                                // listener of the current mode.
                                @Override
                                public void onExpiryWarning(INotifyUafResultCallback.ExpiryWarning[] expiringKeys) {

                                    if (selectedUIMode == UIMode.STANDARD) {
                                        mRegisterEventListener.onExpiryWarning(expiringKeys);
                                    } else {
                                        mRegisterHeadlessEventListener.onExpiryWarning(expiringKeys);
                                    }
                                }
                            });
                } else {
                    // The SDK is notified with this client's own response and fixed code 1500,
                    // since the server gave no UAF answer.
                    fidoSdk.notifyUafResult(registrationResponse, (short)1500, new NotifyResultCallback() {
                        @Override
                        public void onNotifyUafResultComplete(Error error) {
                            // The error passed to this callback is not used; the listener always
                            // receives the comm service's code and message.
                            if (selectedUIMode == UIMode.STANDARD) {
                                mRegisterEventListener.onRegistrationFailed(
                                        new Error(result.getErrorInfo().getCode(), result.getErrorInfo().getMessage()));
                            } else {
                                mRegisterHeadlessEventListener
                                        .onRegistrationFailed(
                                                new Error(
                                                        result.getErrorInfo().getCode(),
                                                        result.getErrorInfo().getMessage()));
                            }
                        }

                        @Override
                        public void onExpiryWarning(INotifyUafResultCallback.ExpiryWarning[] expiringKeys) {

                            if (selectedUIMode == UIMode.STANDARD) {
                                mRegisterEventListener.onExpiryWarning(expiringKeys);
                            } else {
                                mRegisterHeadlessEventListener.onExpiryWarning(expiringKeys);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Sends SDK server data to the backend with the stored username. On success it may warn about
     * the lock and then hands the response and code back to the SDK; on failure it stores
     * serverError and cancels the SDK UI.
     */
    private void submitADoSRegistrationData(String serverData, IServerDataAuthenticateCallback serverDataAuthenticateCallback) {
        commService.serviceUpdate(serverData, username, new IXUAFCommServiceListener() {
            @Override
            public void onComplete(ServerCommResult result) {
                if (result.isSuccessful()) {
                    int remainingAttempts = getUserRetries(result.getResponse());
                    Log.d("DAON","submitADoSRegistrationData serviceUpdate:"+remainingAttempts);
                    // This path neither checks nor sets userLockWarningDone, so it warns every
                    // time the header reports 1.
                    if (remainingAttempts == 1) {
                        if (selectedUIMode == UIMode.STANDARD) {
                            mRegisterEventListener.onUserLockWarning();
                        } else {
                            mRegisterHeadlessEventListener.onUserLockWarning();
                        }
                    }
                    // Lets the SDK continue the registration with the server's response.
                    serverDataAuthenticateCallback.onServerAuthenticateComplete(result.getResponse(), result.getResponseCode());
                } else {
                    // Stored so that the USER_CANCELLED failure raised by cancelling can be
                    // reported with the server's error.
                    serverError = new Error(result.getErrorInfo().getCode(), result.getErrorInfo().getMessage());
                    mAuthenticationOperation.cancelAuthenticationUI();
                    // In PAGED mode the server error is reported at once and cleared; in STANDARD
                    // mode it stays stored until onUafRegistrationFailed reports it.
                    if (selectedUIMode == UIMode.PAGED) {
                        mRegisterHeadlessEventListener.onRegistrationFailed(new Error(serverError.getCode(), serverError.getMessage()));
                        serverError = null;
                    }
                }
            }
        });
    }

    /**
     * Request regisration from a Fido server.<br>
     *
     * @param username                       The username to register with
     * @param registerHeadlessEventListener  Listener messages relating to the registration are published to.
     */
    @Override
    public void registerHeadlessWithUsername(String username, IXUAFRegisterHeadlessEventListener registerHeadlessEventListener) {
        // Passes null initOptions through, as the standard overload does.
        registerHeadlessWithUsername(username, null, registerHeadlessEventListener);
    }

    /**
     * Request regisration from a Fido server.<br>
     *
     * @param initOptions                    Initialisation options
     * @param username                       The username to register with
     * @param registerHeadlessEventListener  Listener messages relating to the registration are published to.
     */
    @Override
    public void registerHeadlessWithUsername(String username, Bundle initOptions, IXUAFRegisterHeadlessEventListener registerHeadlessEventListener) {

        mAuthenticationOperation = null;
        // PAGED routes every registration event to mRegisterHeadlessEventListener.
        selectedUIMode = UIMode.PAGED;
        mRegisterHeadlessEventListener = registerHeadlessEventListener;
        userLockWarningDone = false;
        // Set before the request is fetched so the SDK builds the paged choice UI for this
        // registration.
        fidoSdk.setAuthenticatorChoiceUI(IFidoSdk.AuthenticatorChoiceUI.Paged);
        getRegistrationRequest(username, initOptions);
    }

    /**
     * Submits the selected authenticator from the list of authenticators onAuthListAvailable.<br>
     *
     * @param choice The selected authenticator
     */
    @Override
    public void submitUserSelectedAuth(Authenticator[] choice) {
        // Must follow an onAuthListAvailable event; while no callback is pending the field is null
        // and this call throws NullPointerException.
        mChosenAuthSet = choice;
        chooseAuthenticatorCallback.onChooseAuthenticatorComplete(choice);
    }

    @Override
    public void submitUserSelectedAuths(Authenticator[][] choices) {
        // Multi-set form of submitUserSelectedAuth; it answers the same pending callback and does
        // not record the choice.
        chooseAuthenticatorCallback.onChooseAuthenticatorComplete(choices);
    }

    /**
     * Submits the result of the onDisplayTransaction listener.<br>
     *
     * @param result A UI specific result code detailing the result of displaying the transaction
     * @param error  The error message if it was not possible to display the transaction.
     */
    @Override
    public void submitDisplayTransactionResult(int result, String error) {

        // -1 completes with the stored transaction, 0 completes with null, and 1 fails with the
        // given error. Any other value does nothing and leaves the SDK waiting; displayTransaction
        // must have run first so the callback is set.
        switch (result) {
            default:
                break;
            case -1:
                displayTransactionCallback.onDisplayTransactionComplete(transaction);
                break;
            case 0:
                displayTransactionCallback.onDisplayTransactionComplete(null);
                break;
            case 1:
                displayTransactionCallback.onDisplayTransactionFailed(error);
                break;
        }
    }

    /**
     * Submits the user selected account their messages will be published to.<br>
     *
     * @param account The account used to authenticate to the rp/app
     */
    @Override
    public void submitUserSelectedAccount(AccountInfo account) {
        // Answers the callback stored by chooseAccount; calling it with no account choice pending
        // throws NullPointerException.
        chooseAccountCallback.onChooseAccountComplete(account);
    }

    private void authenticateWithParams(final Bundle authParams, AuthenticationEventListener authEventListener) {

        // The earlier operation handle and lock-warning flag are cleared so a new authentication
        // starts fresh. currentAuthMode is reset to LOGIN here.
        mAuthenticationOperation = null;
        userLockWarningDone = false;
        currentAuthMode = AuthMode.LOGIN;
        // Set before the request is fetched, so both the failure path in getAuthRequest and the
        // SDK callbacks find this listener.
        mAuthenticateEventListener = authEventListener;
        selectedUIMode = UIMode.STANDARD;
        // The SDK offers authenticator lists through chooseAuthenticator, which the STANDARD
        // listener answers with submitUserSelectedAuth.
        fidoSdk.setAuthenticatorChoiceUI(IFidoSdk.AuthenticatorChoiceUI.Standard);

        // A username in the bundle replaces the stored one; without it the last stored username is
        // still sent with serviceAuthenticate and serviceUpdate.
        if (authParams != null && authParams.getString("username") != null) {
            username = authParams.getString("username");
        }
        // The backend request carries the whole bundle, including any username, description or
        // notification id put there by the public entry points.
        getAuthRequest(authParams);

    }

    /**
     * Headless form of authenticateWithParams: the same resets, with PAGED routing to the headless
     * listener.
     */
    private void authenticateHeadlessWithParams(final Bundle authParams, HeadlessAuthenticationEventListener authHeadlessEventListener) {

        mAuthenticationOperation = null;
        userLockWarningDone = false;
        currentAuthMode = AuthMode.LOGIN;
        mAuthenticateHeadlessEventListener = authHeadlessEventListener;
        selectedUIMode = UIMode.PAGED;

        // Bundle.getBoolean returns false for an absent key, so the multiple-choice paged UI is
        // used only when the caller sets isPagedMultipleChoice to true.
        if (authParams != null && authParams.getBoolean("isPagedMultipleChoice")) {
            fidoSdk.setAuthenticatorChoiceUI(IFidoSdk.AuthenticatorChoiceUI.PagedMultipleChoice);
        } else {
            fidoSdk.setAuthenticatorChoiceUI(IFidoSdk.AuthenticatorChoiceUI.Paged);
        }

        // A username is taken only when the bundle carries one, as in the standard path.
        if (authParams != null && authParams.getString("username") != null) {
            username = authParams.getString("username");
        }

        getAuthRequest(authParams);
    }

    /**
     * Authenticate a client using the supplied authentication parameters.<br>
     *
     * @param authParams The authentication parameter as {@link Bundle}
     *                   Supply "authenticationFilter" in order to filter the
     *                   available authenticators for this operation.
     * @param authEventListener The listener to receive the result of the authentication
     */
    @Override
    public void authenticate(Bundle authParams, AuthenticationEventListener authEventListener) {
        // Plain login; currentAuthMode becomes LOGIN and the UI mode STANDARD.
        authenticateWithParams(authParams, authEventListener);
    }

    /**
     * Fetches an authentication request from the backend with the caller's bundle and, on success,
     * starts the SDK authentication with the shared transactionAuthCallback. The single-shot
     * request is cleared first, so the response is later sent back with a null request.
     */
    private void getAuthRequest(Bundle authParams) {
        mSingleShotAuthRequest = null;
        commService.serviceRequestAuthenticationWithParams(authParams, new IXUAFCommServiceListener() {
            @Override
            public void onComplete(ServerCommResult result) {
                if (result.isSuccessful()) {
                    mCreateAuthRequestResponse = result.getResponse();
                    // Must run before the SDK starts so getAppID reflects this request; a response
                    // that does not parse as a request array throws here.
                    saveAppID(mCreateAuthRequestResponse);

                    // An unknown filter name throws IllegalArgumentException from Enum.valueOf
                    // inside this comm callback, before the SDK is called.
                    IFidoSdk.AuthenticatorFilter filter = getAuthenticatorFilter(authParams);
                    // The handle is stored only once the backend has answered, so
                    // getCurrentFidoOperation returns null while the request is in flight.
                    mAuthenticationOperation = (IUafCancellableClientOperation) fidoSdk.authenticate(
                            mCreateAuthRequestResponse,
                            authParams,
                            filter,
                            transactionAuthCallback);
                } else {
                    // A plain authenticate call resets currentAuthMode to LOGIN, so a failure
                    // here goes to the authentication listeners rather than
                    // mOOTPGenerationListener.
                    if (currentAuthMode == AuthMode.OOTP) {
                        mOOTPGenerationListener.onOOTPGenerationFailed(
                                new Error(result.getErrorInfo().getCode(), result.getErrorInfo().getMessage()));
                    } else if (selectedUIMode == UIMode.STANDARD) {
                        mAuthenticateEventListener.onAuthenticationFailed(
                                new Error(result.getErrorInfo().getCode(), result.getErrorInfo().getMessage()));
                    } else {
                        mAuthenticateHeadlessEventListener.onAuthenticationFailed(
                                new Error(result.getErrorInfo().getCode(), result.getErrorInfo().getMessage()));
                    }
                }
            }
        });
    }

    /**
     * Authenticate a client using the supplied authentication parameters.<br>
     *
     * @param authParams The authentication parameter as {@link Bundle}
     *                   Supply "authenticationFilter" in order to filter the
     *                   available authenticators for this operation.
     * @param authHeadlessEventListener The listener to receive the result of the authentication
     */
    @Override
    public void authenticateHeadless(Bundle authParams, HeadlessAuthenticationEventListener authHeadlessEventListener) {
        // Headless login; currentAuthMode becomes LOGIN and the UI mode PAGED.
        authenticateHeadlessWithParams(authParams, authHeadlessEventListener);
    }

    /**
     * Login to a Fido service.<br>
     *
     * @param username            User name to use during the authentication session
     * @param description         Value to associate with the authentication session
     * @param authParams          The authentication parameter as {@link Bundle}
     *                            Supply "authenticationFilter" in order to filter the
     *                            available authenticators for this operation.
     * @param authEventListener   The listener to receive the result of the authentication
     */
    @Override
    public void authenticateWithUserNameAndDescription(final String username, final String description, final Bundle authParams, AuthenticationEventListener authEventListener) {

        // A new bundle is built, so the caller's authParams is not changed.
        Bundle authenticationParams = new Bundle();

        if (username != null) {
            authenticationParams.putString("username", username);
        }

        // The description is stored even when it is null.
        authenticationParams.putString("description", description);

        if (authParams != null) {
            // putAll runs last, so keys in authParams override the ones set above; for example,
            // username "a" with authParams holding username "b" sends "b".
            authenticationParams.putAll(authParams);
        }

        authenticateWithParams(authenticationParams, authEventListener);
    }

    /**
     * Login to a Fido service.<br>
     *
     * @param username                   User name to use during the authentication session.
     * @param description                Value to associate with the authentication session.
     * @param authParams                 The authentication parameter as {@link Bundle}
     *                            Supply "authenticationFilter" in order to filter the
     *                            available authenticators for this operation.
     * @param authHeadlessEventListener  The listener to receive the result of the authentication.
     */
    @Override
    public void authenticateHeadlessWithUserNameAndDescription(final String username, final String description, final Bundle authParams, HeadlessAuthenticationEventListener authHeadlessEventListener) {

        // Same bundle building as the standard variant, sent through the headless path.
        Bundle authenticationParams = new Bundle();

        if (username != null) {
            authenticationParams.putString("username", username);
        }

        authenticationParams.putString("description", description);

        if (authParams != null) {
            // Keys in authParams override the username and description set above.
            authenticationParams.putAll(authParams);
        }

        authenticateHeadlessWithParams(authenticationParams, authHeadlessEventListener);
    }

    /**
     * Login to a Fido service.<br>
     *
     * @param notificationId      The identifier contained within the payload of a notification
     *                            received from the FIDO service.
     * @param authParams          The authentication parameter as {@link Bundle}
     *                            Supply "authenticationFilter" in order to filter the
     *                            available authenticators for this operation.
     * @param authEventListener   The listener to receive the result of the authentication
     */
    @Override
    public void authenticateWithNotification(
            String notificationId,
            Bundle authParams,
            AuthenticationEventListener authEventListener) {

        Bundle authenticationParams = new Bundle();
        // The notification identifier travels to the backend under the key "id".
        authenticationParams.putString("id", notificationId);

        if (authParams != null) {
            // An "id" key in authParams would replace the notification identifier set above.
            authenticationParams.putAll(authParams);
        }

        authenticateWithParams(authenticationParams, authEventListener);
    }

    /**
     * Login to a Fido service.<br>
     *
     * @param notificationId             The identifier contained within the payload of a notification
     *                                   received from the FIDO service.
     * @param authParams                 The authentication parameter as {@link Bundle}
     *                                   Supply "authenticationFilter" in order to filter the
     *                                   available authenticators for this operation.
     * @param authHeadlessEventListener  The listener to receive the result of the authentication
     */
    @Override
    public void authenticateHeadlessWithNotification(String notificationId, Bundle authParams, HeadlessAuthenticationEventListener authHeadlessEventListener) {

        Bundle authenticationParams = new Bundle();
        // Same as the standard notification variant, routed to the headless listener.
        authenticationParams.putString("id", notificationId);

        if (authParams != null) {
            authenticationParams.putAll(authParams);
        }

        authenticateHeadlessWithParams(authenticationParams, authHeadlessEventListener);
    }

    /**
     * Login to a Fido service.
     */
    @Override
    public void authenticateTransaction(Bundle authParams, AuthenticationEventListener authEventListener) {
        // Runs exactly like authenticate, including setting currentAuthMode to LOGIN.
        authenticateWithParams(authParams, authEventListener);
    }

    /**
     * Login to a Fido service.
     */
    @Override
    public void authenticateTransactionHeadless(Bundle authParams, HeadlessAuthenticationEventListener authHeadlessEventListener) {
        // Runs exactly like authenticateHeadless.
        authenticateHeadlessWithParams(authParams, authHeadlessEventListener);
    }

    /**
     * Returns a list of authenticators the specified user has registered with the relying party.<br>
     *
     * @param username                 The username to search for.
     * @param policyAuthListListener   Messages relating to the registration are published to this listener
     */
    @Override
    public void checkForRegistrations(
            final String username,
            IXUAFPolicyAuthListListener policyAuthListListener) {

        // The policy is fetched without a username; the username is used only in the local match
        // against registered authenticators.
        mPolicyAuthListListener = policyAuthListListener;
        commService.serviceRequestRegistrationPolicy(new IXUAFCommServiceListener() {
            @Override
            public void onComplete(ServerCommResult result) {
                if (result.isSuccessful()) {
                    performCheckForRegistrations(result.getResponse(), username);
                } else {
                    // A backend failure goes to onError and no local match is made.
                    mPolicyAuthListListener.onError(result.getErrorInfo().getCode(), result.getErrorInfo().getMessage());
                }
            }
        });
    }

    /**
     * De-register with a Fido service.<br>
     *
     * @param userId                   The userId logged in to the Fido service.
     * @param deregistrationListener   Messages relating to the de-registration are published to this listener
     */
    @Override
    public void deregister(final String userId, final IXUAFDeregisterEventListener deregistrationListener) {

        // The listener is kept in a field, so a deregistration started later replaces the one that
        // receives these results.
        mDeregisterEventListener = deregistrationListener;
        commService.serviceRequestDeregistration(userId, new IXUAFCommServiceListener() {
            @Override
            public void onComplete(ServerCommResult result) {
                if (result.isSuccessful()) {
                    // The server's deregistration message is processed by the SDK, and its result
                    // goes unchanged to the listener.
                    fidoSdk.deregister(result.getResponse(), new IUafDeregistrationCallback() {
                        @Override
                        public void onUafDeregistrationComplete() {
                            mDeregisterEventListener.onDeregistrationComplete();
                        }

                        @Override
                        public void onUafDeregistrationFailed(int error, String description) {
                            mDeregisterEventListener.onDeregistrationFailed(error, description);
                        }
                    });
                } else {
                    // A backend failure ends the operation without calling the SDK.
                    mDeregisterEventListener.onDeregistrationFailed(result.getErrorInfo().getCode(), result.getErrorInfo().getMessage());
                }
            }
        });
    }

    @Override
    public void deregisterWithMessage(String message, IXUAFDeregisterEventListener deregistrationListener) {
        // No backend call is made; the given message goes straight to the SDK.
        mDeregisterEventListener = deregistrationListener;
        fidoSdk.deregister(message, new IUafDeregistrationCallback() {
            @Override
            public void onUafDeregistrationComplete() {
                mDeregisterEventListener.onDeregistrationComplete();
            }

            @Override
            public void onUafDeregistrationFailed(int error, String description) {
                mDeregisterEventListener.onDeregistrationFailed(error, description);
            }
        });
    }

    /**
     * Check the specified message against the policy for the given authenticator filter.<br>
     *
     * @param message           The authentication request, transaction authentication request, or password input request
     * @param authParams        The authentication parameter as {@link Bundle}
     *                            Supply "authenticationFilter" in order to filter the
     *                            available authenticators for this operation.
     * @param policyCheckListener The listener for the result of the check
     */
    @Override
    public void checkMessage(String message, Bundle authParams, IXUAFCheckPolicyListener policyCheckListener) {
        Log.d("EASY_FIDO","checkMessage");
        // The filter comes from the bundle in the same way as for authentication, and an unknown
        // name throws IllegalArgumentException.
        IFidoSdk.AuthenticatorFilter filter = getAuthenticatorFilter(authParams);
        fidoSdk.checkPolicy(
                message,
                filter,
                new IUafCheckPolicyCallback() {
                    @Override
                    public void onUafCheckPolicyComplete() {
                        policyCheckListener.onUafCheckPolicyComplete();
                    }

                    @Override
                    public void onUafCheckPolicyFailed(int error, String message) {
                        policyCheckListener.onUafCheckPolicyFailed(error, message);
                    }
                });
    }

    /**
     * Login to a Fido service.<br>
     *
     * @param fidoMessage             The authentication parameter as a Fido message
     * @param authParams              The authentication parameter as {@link Bundle}
     *                            Supply "authenticationFilter" in order to filter the
     *                            available authenticators for this operation.
     * @param authenticationListener  The listener to receive the result of the authentication
     */
    @Override
    public void authenticateWithMessage(
            String fidoMessage,
            Bundle authParams,
            AuthenticationEventListener authenticationListener) {

        // Uses a FIDO message the caller already has, so no request is fetched and saveAppID is
        // not called; mAuthenticationOperation and userLockWarningDone are not reset here.
        mAuthenticateEventListener = authenticationListener;
        // currentAuthMode is only tested against OOTP, so TRANSACTION routes events the same way
        // as LOGIN.
        currentAuthMode = AuthMode.TRANSACTION;
        selectedUIMode = UIMode.STANDARD;
        fidoSdk.setAuthenticatorChoiceUI(IFidoSdk.AuthenticatorChoiceUI.Standard);

        if (authParams != null && authParams.getString("username") != null) {
            username = authParams.getString("username");
        }

        IFidoSdk.AuthenticatorFilter filter = getAuthenticatorFilter(authParams);
        // Stored so onUafAuthenticationComplete sends this same message back to
        // serviceAuthenticate with the SDK's response.
        mSingleShotAuthRequest = fidoMessage;
        // The shared transactionAuthCallback handles this operation's events, as it does for
        // server-fetched requests.
        mAuthenticationOperation = (IUafCancellableClientOperation) fidoSdk.authenticate(
                fidoMessage,
                authParams,
                filter,
                transactionAuthCallback);
    }

    /**
     * Login to a Fido service.<br>
     *
     * @param fidoMessage                 The authentication parameter as a Fido message.
     * @param authParams                  The authentication parameter as {@link Bundle}
     *                            Supply "authenticationFilter" in order to filter the
     *                            available authenticators for this operation.
     * @param authHeadlessenticationListener  The listener to receive the result of the authentication.
     */
    @Override
    public void authenticateHeadlessWithMessage(String fidoMessage, Bundle authParams, HeadlessAuthenticationEventListener authHeadlessenticationListener) {

        // Headless form of authenticateWithMessage, with the same paged UI choice as the headless
        // login.
        mAuthenticateHeadlessEventListener = authHeadlessenticationListener;
        currentAuthMode = AuthMode.TRANSACTION;
        selectedUIMode = UIMode.PAGED;

        if (authParams != null && authParams.getBoolean("isPagedMultipleChoice")) {
            fidoSdk.setAuthenticatorChoiceUI(IFidoSdk.AuthenticatorChoiceUI.PagedMultipleChoice);
        } else {
            fidoSdk.setAuthenticatorChoiceUI(IFidoSdk.AuthenticatorChoiceUI.Paged);
        }

        if (authParams != null && authParams.getString("username") != null) {
            username = authParams.getString("username");
        }

        IFidoSdk.AuthenticatorFilter filter = getAuthenticatorFilter(authParams);
        // Kept for serviceAuthenticate, as in the standard form.
        mSingleShotAuthRequest = fidoMessage;
        mAuthenticationOperation = (IUafCancellableClientOperation) fidoSdk.authenticate(
                fidoMessage,
                authParams,
                filter,
                transactionAuthCallback);
    }

    /**
     * Generate an Out of Band Passcode (OOTP).<br>
     * <p>
     * The OOTP is returned to {@link OOTPGenerationEventListener#onOOTPGenerated(String, String, Authenticator[], Bundle)}
     *
     * @param appId                       The app Id is necessary as it is used to select the
     *                                    relevant authenticator to satisfy the user authentication
     *                                    policy.
     * @param authParams                  The authentication parameter as {@link Bundle}
     *                            Supply "authenticationFilter" in order to filter the
     *                            available authenticators for this operation.
     * @param ootpGenerationMode          The OOTP generation mode
     * @param ootpGenerationEventListener The listener to receive the OOTP generation result
     */
    @Override
    public void generateOOTP(
            String appId,
            Bundle authParams,
            IFidoSdk.OOTPGenerationMode ootpGenerationMode,
            OOTPGenerationEventListener ootpGenerationEventListener) {
        // OOTP generation with list-based authenticator choice; events still go to the OOTP
        // listener.
        selectedUIMode = UIMode.STANDARD;
        fidoSdk.setAuthenticatorChoiceUI(IFidoSdk.AuthenticatorChoiceUI.Standard);
        fidogenerateOOTP(
                appId,
                getAuthenticatorFilter(authParams),
                ootpGenerationMode,
                ootpGenerationEventListener);
    }

    /**
     * Generate an Out of Band Passcode (OOTP).<br>
     * <p>
     * The OOTP is returned to {@link OOTPGenerationEventListener#onOOTPGenerated(String, String, Authenticator[], Bundle)}
     *
     * @param appId                       The app Id is necessary as it is used to select the
     *                                    relevant authenticator to satisfy the user authentication
     *                                    policy.
     * @param authParams                  The authentication parameter as {@link Bundle}
     *                            Supply "authenticationFilter" in order to filter the
     *                            available authenticators for this operation.
     * @param ootpGenerationMode          The OOTP generation mode
     * @param ootpGenerationEventListener The listener to receive the OOTP generation result
     */
    @Override
    public void generateOOTPHeadless(
            String appId,
            Bundle authParams,
            IFidoSdk.OOTPGenerationMode ootpGenerationMode,
            OOTPGenerationEventListener ootpGenerationEventListener) {
        // Paged form; chooseAuthenticator then answers the SDK at once and the choice group
        // arrives through onPagedUIAuthenticatorsReady.
        selectedUIMode = UIMode.PAGED;
        fidoSdk.setAuthenticatorChoiceUI(IFidoSdk.AuthenticatorChoiceUI.Paged);
        fidogenerateOOTP(
                appId,
                getAuthenticatorFilter(authParams),
                ootpGenerationMode,
                ootpGenerationEventListener);
    }

    /**
     * Starts SDK OOTP generation with the shared OOTP callback and no backend request; the app ID
     * and filter select the authenticator.
     */
    private void fidogenerateOOTP(
            String appId,
            IFidoSdk.AuthenticatorFilter filter,
            IFidoSdk.OOTPGenerationMode ootpGenerationMode,
            OOTPGenerationEventListener ootpGenerationEventListener) {

        // Stored before the SDK starts so every OOTP callback finds it.
        mOOTPGenerationListener = ootpGenerationEventListener;
        // OOTP makes failed-attempt results go to the OOTP listener and suppresses the lock
        // warning in warnUserLock.
        currentAuthMode = AuthMode.OOTP;
        OOTPGenerationParams generationParams = new OOTPGenerationParams.Builder()
                .setAppID(appId)
                .setMode(ootpGenerationMode)
                .setAuthenticatorFilter(filter)
                .build();
        // The handle is kept so getCurrentFidoOperation and server-data failures can cancel the
        // OOTP UI.
        mAuthenticationOperation = (IUafCancellableClientOperation) fidoSdk.generateOOTP(generationParams, ootpGenerationCallback);
    }

    /**
     * Sends the request and the SDK's response to the backend with the stored username. The
     * server's answer goes through notifyUafResult; success needs no SDK error and code 1200, and
     * any other code fails with that code and the server's message.
     */
    private void authenticateTransaction(String authRequest,
                                         String uafResponse) {

        commService.serviceAuthenticate(authRequest, uafResponse, username, new IXUAFCommServiceListener() {
            @Override
            public void onComplete(ServerCommResult result) {
                if (result.isSuccessful()) {
                    fidoSdk.notifyUafResult(
                            result.getResponse(),
                            result.getResponseCode(),
                            new NotifyResultCallback() {
                                @Override
                                public void onNotifyUafResultComplete(Error error) {
                                    if (error == null) {
                                        // For example, code 1200 with a null SDK error gives
                                        // onAuthenticationComplete, while code 1201 gives
                                        // onAuthenticationFailed with 1201.
                                        if (result.getResponseCode() == 1200) {
                                            if (selectedUIMode == UIMode.STANDARD) {
                                                mAuthenticateEventListener.onAuthenticationComplete();
                                            } else {
                                                mAuthenticateHeadlessEventListener.onAuthenticationComplete();
                                            }
                                        } else {
                                            if (selectedUIMode == UIMode.STANDARD) {
                                                mAuthenticateEventListener.onAuthenticationFailed(
                                                        new Error(result.getResponseCode(), result.getResponseMessage()));
                                            } else {
                                                mAuthenticateHeadlessEventListener.onAuthenticationFailed(
                                                        new Error(result.getResponseCode(), result.getResponseMessage()));
                                            }
                                        }
                                    } else {
                                        // An SDK error takes priority over the server's response
                                        // code.
                                        if (selectedUIMode == UIMode.STANDARD) {
                                            mAuthenticateEventListener.onAuthenticationFailed(error);
                                        } else {
                                            mAuthenticateHeadlessEventListener.onAuthenticationFailed(error);
                                        }
                                    }
                                }

                                @Override
                                public void onExpiryWarning(INotifyUafResultCallback.ExpiryWarning[] expiringKeys) {

                                    if (selectedUIMode == UIMode.STANDARD) {
                                        mAuthenticateEventListener.onAuthExpiryWarning(expiringKeys);
                                    } else {
                                        mAuthenticateHeadlessEventListener.onAuthExpiryWarning(expiringKeys);
                                    }
                                }

                                // A confirmation OTP from the SDK is forwarded to the listener of
                                // the current mode.
                                @Override
                                public void onConfirmationOTP(String otp) {

                                    if (selectedUIMode == UIMode.STANDARD) {
                                        mAuthenticateEventListener.onAuthConfirmationOTP(otp);
                                    } else {
                                        mAuthenticateHeadlessEventListener.onAuthConfirmationOTP(otp);
                                    }
                                }
                            });
                } else {
                    result.getErrorInfo().getMessage();
                    result.getErrorInfo().getCode();

                    // The SDK is notified with the client's own response and fixed code 1500
                    // because the server gave no UAF answer.
                    fidoSdk.notifyUafResult(uafResponse, (short)1500, new NotifyResultCallback() {
                        @Override
                        public void onNotifyUafResultComplete(Error error) {

                            // The listener receives the comm service's error, not the error passed
                            // to this callback.
                            if (selectedUIMode == UIMode.STANDARD) {
                                mAuthenticateEventListener.onAuthenticationFailed(
                                        new Error(result.getErrorInfo().getCode(), result.getErrorInfo().getMessage()));
                            } else {
                                mAuthenticateHeadlessEventListener
                                        .onAuthenticationFailed(
                                                new Error(
                                                        result.getErrorInfo().getCode(),
                                                        result.getErrorInfo().getMessage()));
                            }
                        }

                        @Override
                        public void onExpiryWarning(INotifyUafResultCallback.ExpiryWarning[] expiringKeys) {
                            if (selectedUIMode == UIMode.STANDARD) {
                                mAuthenticateEventListener.onAuthExpiryWarning(expiringKeys);
                            } else {
                                mAuthenticateHeadlessEventListener.onAuthExpiryWarning(expiringKeys);
                            }
                        }

                        @Override
                        public void onConfirmationOTP(String otp) {

                            if (selectedUIMode == UIMode.STANDARD) {
                                mAuthenticateEventListener.onAuthConfirmationOTP(otp);
                            } else {
                                mAuthenticateHeadlessEventListener.onAuthConfirmationOTP(otp);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * This reads the remaining retries from the "com.qualevik.user.retriesRemaining" header extension
     * of a UAF response. It returns USER_RETRIES_REMAINING_NONE when the header or the key is
     * missing. A value that is not a number makes Integer.parseInt throw NumberFormatException on
     * the comm callback. For example, a header value of "1" returns 1, which is the value that
     * triggers the lock warnings.
     */
    private int getUserRetries(String response) {
        int userRetries = UserAuthRetryAttemptManager.USER_RETRIES_REMAINING_NONE;
        Bundle header = UafMessageUtils.getHeaderExtensions(response);
        if (header != null) {
            String userRetriesStr = header.getString("com.qualevik.user.retriesRemaining");
            if (userRetriesStr == null) {
                userRetries = UserAuthRetryAttemptManager.USER_RETRIES_REMAINING_NONE;
            } else {
                userRetries = Integer.parseInt(userRetriesStr);
            }
        }
        return userRetries;
    }

    /**
     * Routes the lock warning by UI mode and raises none in OOTP mode. It does not set
     * userLockWarningDone; during authentication only
     * TransactionAuthenticationCallback.onUserLockWarning sets it.
     */
    private void warnUserLock() {

        if (currentAuthMode != AuthMode.OOTP) {
            if (selectedUIMode == UIMode.STANDARD) {
                mAuthenticateEventListener.onUserLockWarning();
            } else {
                mAuthenticateHeadlessEventListener.onUserLockWarning();
            }
        }
    }

    /**
     * Posts a failed authentication attempt to the backend. On success it may warn about the lock,
     * passes the server's answer to the SDK and reports completion; on failure it reports the comm
     * error. Each listener is chosen first by OOTP mode, then by UI mode.
     */
    private void submitFailedAttemptData(final Authenticator authenticator, Bundle bundle) {

        commService.serviceSubmitFailedAuthData(bundle, new IXUAFCommServiceListener() {
            @Override
            public void onComplete(ServerCommResult result) {
                if (result.isSuccessful()) {
                    // Warns only when exactly one retry is left and no warning has yet been raised
                    // in this operation.
                    if ((getUserRetries(result.getResponse()) == 1) && !userLockWarningDone) {
                        warnUserLock();
                    }

                    Log.d("DAON","notifyUafResult from submitFailedAttemptData");
                    // The SDK's result is only logged; the listener call below does not wait for
                    // it.
                    fidoSdk.notifyUafResult(result.getResponse(), result.getResponseCode(), new NotifyResultCallback() {
                        @Override
                        public void onNotifyUafResultComplete(Error error) {
                            Log.d("DAON","submitFailedAttemptData onNotifyUafResultComplete");
                        }

                        @Override
                        public void onExpiryWarning(INotifyUafResultCallback.ExpiryWarning[] expiringKeys) {

                        }
                    });

                    // OOTP mode is checked first, so OOTP generation results never go to the
                    // authentication listeners.
                    if (currentAuthMode == AuthMode.OOTP) {
                        mOOTPGenerationListener.onSubmitFailedAttemptComplete(
                                authenticator,
                                result.getResponse());
                    } else if (selectedUIMode == UIMode.STANDARD) {
                        mAuthenticateEventListener.onSubmitFailedAttemptComplete(
                                authenticator,
                                result.getResponse());
                    } else {
                        mAuthenticateHeadlessEventListener.onSubmitFailedAttemptComplete(
                                authenticator,
                                result.getResponse());
                    }
                } else {
                    // A failed post reports the comm service's code and message to the same
                    // listener choice as above.
                    if (currentAuthMode == AuthMode.OOTP) {
                        mOOTPGenerationListener.onSubmitFailedAttemptFailed(
                                result.getErrorInfo().getCode(), result.getErrorInfo().getMessage());
                    } else if (selectedUIMode == UIMode.STANDARD) {
                        mAuthenticateEventListener.onSubmitFailedAttemptFailed(
                                result.getErrorInfo().getCode(), result.getErrorInfo().getMessage());
                    } else {
                        mAuthenticateHeadlessEventListener.onSubmitFailedAttemptFailed(
                                result.getErrorInfo().getCode(),
                                result.getErrorInfo().getMessage());
                    }
                }
            }
        });
    }

    /**
     * Matches the fetched registration policy against local registrations, using the app ID stored
     * by the last saveAppID, and gives the result to the policy listener.
     */
    private void performCheckForRegistrations(String requestWithPolicy, String username) {

        AuthenticatorReg[] matchingAuthenticatorList = fidoSdk.getMatchingAuthenticatorList(requestWithPolicy, username, getAppID());

        mPolicyAuthListListener.onPolicyAuthListAvailable(matchingAuthenticatorList);
    }

    /**
     * Parses the request with Gson as an array of UafRequestWithPolicy and stores the first
     * element's header appID in shared preferences; text that is not such an array makes fromJson
     * throw.
     */
    private void saveAppID(String requestWithPolicy) {

        // save the app id.
        UafRequestWithPolicy[] res = getGson().fromJson(requestWithPolicy, UafRequestWithPolicy[].class);
        res[0].policy.disallowed = null;

        // Only the first request in the array sets the app ID, and an empty array throws
        // ArrayIndexOutOfBoundsException at index 0.
        String appId = res[0].header.appID;
        SharedPreference.putString(mContext, KEY_APP_ID, appId);
    }

    /**
     * Returns the Application ID that the Client is currently using.
     * @return Returns current Application ID.
     */
    public String getAppID() {

        // Returns whatever the last saveAppID stored, whether it came from a registration or an
        // authentication request.
        return SharedPreference.getString(mContext, KEY_APP_ID);
    }

    private static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Sends SDK server data to the backend during authentication or OOTP generation. Success hands
     * the response and code back to the SDK; failure stores serverError and cancels the SDK UI so
     * the failure callback can report the server's error.
     */
    private void submitADoSAuthenticationData(String serverData,
                                              IServerDataAuthenticateCallback iServerDataAuthenticateCallback) {
        commService.serviceUpdate(serverData, username, new IXUAFCommServiceListener() {
            @Override
            public void onComplete(ServerCommResult result) {
                if (result.isSuccessful()) {
                    iServerDataAuthenticateCallback.onServerAuthenticateComplete(result.getResponse(), result.getResponseCode());
                } else {
                    serverError = new Error(result.getErrorInfo().getCode(), result.getErrorInfo().getMessage());
                    // Cancels the handle stored when the SDK operation started, which leads to the
                    // failure callback.
                    mAuthenticationOperation.cancelAuthenticationUI();
                    // In PAGED mode the error goes at once to the headless authentication listener
                    // and is cleared; in STANDARD mode it waits for onUafAuthenticationFailed.
                    if (selectedUIMode == UIMode.PAGED) {
                        mAuthenticateHeadlessEventListener
                                .onAuthenticationFailed(new Error(serverError.getCode(), serverError.getMessage()));
                        serverError = null;
                    }
                }
            }
        });
    }

    @Override
    public boolean isRegistered(
            String userId,
            String appId,
            String aaid) {
        // The calls from here to the locator methods delegate straight to the SDK and touch no
        // state in this class.
        return fidoSdk.isRegistered(userId, appId, aaid);
    }

    @Override
    public boolean isSdkAuthenticator(String aaid) {
        return fidoSdk.isSdkAuthenticator(aaid);
    }

    @Override
    public Authenticator[] checkForUnsupportedAuthenticators(String[] registrations) {
        return fidoSdk.checkForUnsupportedAuthenticators(registrations);
    }

    @Override
    public Keys getKeys(String userId, String appId) {
        return fidoSdk.getKeys(userId, appId);
    }

    @Override
    public Keys getKeys(String userId) {
        return fidoSdk.getKeys(userId);
    }

    @Override
    public void reenrol(String userId, String aaid, String appId) {
        fidoSdk.reenrol(userId, aaid, appId);
    }

    @Override
    public IFidoSdk.LockStatus getLockStatus(String userId) {
        return fidoSdk.getLockStatus(userId);
    }

    @Override
    public void reset(IXUAFDeregisterEventListener listener) {
        // Each reset variant adapts the SDK's deregistration callback to the caller's listener,
        // passing code and message unchanged.
        fidoSdk.reset(new IUafDeregistrationCallback() {
            @Override
            public void onUafDeregistrationComplete() {

                listener.onDeregistrationComplete();
            }

            @Override
            public void onUafDeregistrationFailed(int code, String error) {
                listener.onDeregistrationFailed(code, error);
            }
        });
    }

    @Override
    public void reset(String userId, IXUAFDeregisterEventListener listener) {

        fidoSdk.reset(userId, new IUafDeregistrationCallback() {
            @Override
            public void onUafDeregistrationComplete() {

                listener.onDeregistrationComplete();
            }

            @Override
            public void onUafDeregistrationFailed(int code, String error) {
                listener.onDeregistrationFailed(code, error);
            }
        });
    }

    @Override
    public void reset(String userId, String aaid, IXUAFDeregisterEventListener listener) {

        fidoSdk.reset(userId, aaid, new IUafDeregistrationCallback() {
            @Override
            public void onUafDeregistrationComplete() {

                listener.onDeregistrationComplete();
            }

            @Override
            public void onUafDeregistrationFailed(int code, String error) {
                listener.onDeregistrationFailed(code, error);
            }
        });
    }

    @Override
    public IUafClientOperation getCurrentFidoOperation() {
        // Null between operations, while a backend request is in flight, and after completion; the
        // AAID helpers cast it to the cancellable type before cancelling.
        return mAuthenticationOperation;
    }

    /**
     * Checks if the FIDO client has been initialised.
     *
     * @return Returns true if initialised, false otherwise.
     */
    @Override
    public boolean isInitialised() {
        // The initialisation state is held by the SDK, not by this class.
        return fidoSdk.isInitialised();
    }

    /**
     * Checks if the FIDO client has been initialised but with warnings.
     *
     * @return true if the SDK has been initialised with warnings, otherwise false
     */
    @Override
    public boolean isInitialisedWithWarnings() {
        return fidoSdk.isInitialisedWithWarnings();
    }

    /**
     * Returns a list of warning messages.
     *
     * @return List<Error> containing warning messages
     */
    @Override
    public List<Error> getInitialiseWarnings() {
        return fidoSdk.getInitialiseWarnings();
    }

    /**
     * Returns the time left of an OOTP.
     *
     * @return Returns the time left
     */
    @Override
    public int getOOTPTimeToLive() {
        return fidoSdk.getOOTPTimeToLive();
    }

    @Override
    public AuthenticatorReg[] getMatchingAuthenticatorList(String policy, String aaid, String username) {
        return fidoSdk.getMatchingAuthenticatorList(policy, aaid, username);
    }

    @Override
    public AuthenticatorReg[][] getMatchingAuthenticators(String policy, String aaid, String username) {
        return fidoSdk.getMatchingAuthenticators(policy, aaid, username);
    }

    @Override
    public Bundle getStatus() {
        return fidoSdk.getStatus();
    }

    @Override
    public boolean hasValidKeys(String userId) {
        return fidoSdk.hasValidKeys(userId);
    }

    @Override
    public boolean hasValidKeys(String userId, String aaid) {
        return fidoSdk.hasValidKeys(userId, aaid);
    }

    @Override
    public boolean startLocator(ILocationListener callback) {
        return fidoSdk.startLocator(callback);
    }

    @Override
    public void stopLocator() {
        fidoSdk.stopLocator();
    }

    /**
     * Runs a headless registration and drives capture itself once the choice group is ready,
     * reporting the outcome through the single IXUAFCallback.
     */
    private void registerWithAaid(String aaid, String username, FragmentActivity activity, final IXUAFCallback callback) {
        registerHeadlessWithUsername(username, null, new IXUAFRegisterHeadlessEventListener() {
            @Override
            public void onReadyToAuthenticate(final AuthenticatorChoiceGroup authenticatorChoiceGroup) {

                // An AAID absent from the offered group cancels the operation and fails with
                // NO_SUITABLE_AUTHENTICATOR.
                if (authenticatorChoiceGroup.containsAaid(aaid)) {
                    try {
                        // Start capture
                        if (aaid.equals("D409#0102")) {
                            // Fingerprint capture is started on the given activity; its result
                            // reaches the caller through the registration callbacks below.
                            fingerprintController = ControllerAccessor.getFingerprintController(authenticatorChoiceGroup);
                            fingerprintController.startCapture(activity, null);
                        } else if (aaid.equals("D409#0602")) {
                            // The silent controller is started and completed at once, with no user
                            // input.
                            silentController = ControllerAccessor.getSilentController(authenticatorChoiceGroup);
                            silentController.startCapture();
                            silentController.completeCapture();
                        }
                    } catch (ControllerInitializationException e) {
                        // Cancels the SDK UI only when a handle exists, so a failure here ends the
                        // operation without a null dereference.
                        IUafCancellableClientOperation currentFidoOperation = (IUafCancellableClientOperation) getCurrentFidoOperation();
                        if (currentFidoOperation != null) {
                            currentFidoOperation.cancelAuthenticationUI();
                        }
                        callback.onAuthenticationFailed(e.getCode(), e.getMessage());
                    } catch (Exception e) {
                        IUafCancellableClientOperation currentFidoOperation = (IUafCancellableClientOperation) getCurrentFidoOperation();
                        if (currentFidoOperation != null) {
                            currentFidoOperation.cancelAuthenticationUI();
                        }
                        callback.onAuthenticationFailed(Error.AUTHENTICATOR_ACCESS_DENIED.getCode(), e.getMessage());
                    }
                } else {
                    IUafCancellableClientOperation currentFidoOperation = (IUafCancellableClientOperation) getCurrentFidoOperation();
                    if (currentFidoOperation != null) {
                        currentFidoOperation.cancelAuthenticationUI();
                    }
                    callback.onAuthenticationFailed(Error.NO_SUITABLE_AUTHENTICATOR.getCode(), Error.NO_SUITABLE_AUTHENTICATOR.getMessage());
                }
            }

            @Override
            public void onRegistrationComplete() {
                // Success is reported with a null argument.
                callback.onAuthenticationComplete(null);
            }

            @Override
            public void onRegistrationFailed(Error error) {
                callback.onAuthenticationFailed(error.getCode(), error.getMessage());
            }

            @Override
            public void onUserLockWarning() {
                // Lock warnings go to mFidoListener, which setFidoListener must have set.
                mFidoListener.onUserLockWarning();
            }

            // Key expiry warnings are ignored on this path.
            @Override
            public void onExpiryWarning(INotifyUafResultCallback.ExpiryWarning[] expiringKeys) {

            }
        });
    }

    /**
     * Register with a Fido service using the authenticator with the given AAID.<br>
     *
     * @param aaid                      The aaid of an authenticator to be used.
     * @param username                  The username to register with.
     * @param additionalData            The passcode to register when a passcode authenticator is used.
     * @param activity                  Activity used to start fingerprint capture.
     * @param callback                  Receives the result of the registration.
     */
    @Override
    public void registerWithAaid(final String aaid, final String username, final String additionalData, FragmentActivity activity, final IXUAFCallback callback) {
        // Two fixed AAIDs use the capture path above, and AAIDs whose factor is PASSCODE use the
        // passcode path. Any other AAID fails at once with NO_SUITABLE_AUTHENTICATOR, before any
        // backend call.
        if (aaid.equals("D409#0102") || aaid.equals("D409#0602")) {
            registerWithAaid(aaid, username, activity, callback);
        } else if (UIHelper.getFactor(UIHelper.getAuthenticator(aaid)) == com.qualevik.sdk.authenticator.Authenticator.Factor.PASSCODE) {
            registerHeadlessWithUsername(username, null, new IXUAFRegisterHeadlessEventListener() {
                @Override
                public void onReadyToAuthenticate(final AuthenticatorChoiceGroup authenticatorChoiceGroup) {

                    if (authenticatorChoiceGroup.containsAaid(aaid)) {
                        try {
                            // The controller is looked up by AAID and cast; a controller of
                            // another type throws ClassCastException, which the generic catch
                            // reports as AUTHENTICATOR_ACCESS_DENIED.
                            passcodeController = (PasscodeControllerProtocol) authenticatorChoiceGroup.getAuthenticatorWithAaid(aaid).getAuthenticator().getController();
                        } catch (ControllerInitializationException e) {
                            IUafCancellableClientOperation currentFidoOperation = (IUafCancellableClientOperation) getCurrentFidoOperation();
                            if (currentFidoOperation != null) {
                                currentFidoOperation.cancelAuthenticationUI();
                            }
                            callback.onAuthenticationFailed(e.getCode(), e.getMessage());
                            return;
                        } catch (Exception e) {
                            IUafCancellableClientOperation currentFidoOperation = (IUafCancellableClientOperation) getCurrentFidoOperation();
                            if (currentFidoOperation != null) {
                                currentFidoOperation.cancelAuthenticationUI();
                            }
                            callback.onAuthenticationFailed(Error.AUTHENTICATOR_ACCESS_DENIED.getCode(), e.getMessage());
                            return;
                        }
                        // Capture starts after the try block, and only when getting the
                        // controller succeeded; the catch blocks return after reporting failure.
                        passcodeController.startCapture();
                        // The supplied passcode is registered with no completion listener, so the
                        // outcome arrives through onRegistrationComplete or onRegistrationFailed;
                        // a null additionalData throws NullPointerException here.
                        passcodeController.registerPasscode(additionalData.toCharArray(), null);
                    } else {
                        IUafCancellableClientOperation currentFidoOperation = (IUafCancellableClientOperation) getCurrentFidoOperation();
                        if (currentFidoOperation != null) {
                            currentFidoOperation.cancelAuthenticationUI();
                        }
                        // The operation is cancelled before the failure is reported, so the SDK
                        // does not keep waiting for capture.
                        callback.onAuthenticationFailed(Error.NO_SUITABLE_AUTHENTICATOR.getCode(), Error.NO_SUITABLE_AUTHENTICATOR.getMessage());
                    }
                }

                @Override
                public void onRegistrationComplete() {
                    callback.onAuthenticationComplete(null);
                }

                @Override
                public void onRegistrationFailed(Error error) {
                    callback.onAuthenticationFailed(error.getCode(), error.getMessage());
                }

                @Override
                public void onUserLockWarning() {
                    // Lock warnings go to mFidoListener; expiry warnings below are ignored.
                    mFidoListener.onUserLockWarning();
                }

                @Override
                public void onExpiryWarning(INotifyUafResultCallback.ExpiryWarning[] expiringKeys) {
                }
            });
        } else {
            callback.onAuthenticationFailed(Error.NO_SUITABLE_AUTHENTICATOR.getCode(), Error.NO_SUITABLE_AUTHENTICATOR.getMessage());
        }
    }

    /**
     * Runs a headless authentication with username and description and drives capture once the
     * choice group is ready, reporting the outcome through the single IXUAFCallback.
     */
    private void authenticateWithAaid(String aaid, String username, String description, final Bundle authParams, FragmentActivity activity, final IXUAFCallback callback) {
        authenticateHeadlessWithUserNameAndDescription(username, description, authParams, new HeadlessAuthenticationEventListener() {
            @Override
            public void onReadyToAuthenticate(final AuthenticatorChoiceGroup authenticatorChoiceGroup) {

                // Same capture and error handling as the registration helper.
                if (authenticatorChoiceGroup.containsAaid(aaid)) {
                    try {
                        // Start capture
                        if (aaid.equals("D409#0102")) {
                            fingerprintController = ControllerAccessor.getFingerprintController(authenticatorChoiceGroup);
                            fingerprintController.startCapture(activity, null);
                        } else if (aaid.equals("D409#0602")) {
                            silentController = ControllerAccessor.getSilentController(authenticatorChoiceGroup);
                            silentController.startCapture();
                            silentController.completeCapture();
                        }
                    } catch (ControllerInitializationException e) {
                        IUafCancellableClientOperation currentFidoOperation = (IUafCancellableClientOperation) getCurrentFidoOperation();
                        if (currentFidoOperation != null) {
                            currentFidoOperation.cancelAuthenticationUI();
                        }
                        callback.onAuthenticationFailed(e.getCode(), e.getMessage());
                    } catch (Exception e) {
                        IUafCancellableClientOperation currentFidoOperation = (IUafCancellableClientOperation) getCurrentFidoOperation();
                        if (currentFidoOperation != null) {
                            currentFidoOperation.cancelAuthenticationUI();
                        }
                        callback.onAuthenticationFailed(Error.AUTHENTICATOR_ACCESS_DENIED.getCode(), e.getMessage());
                    }
                } else {
                    IUafCancellableClientOperation currentFidoOperation = (IUafCancellableClientOperation) getCurrentFidoOperation();
                    if (currentFidoOperation != null) {
                        currentFidoOperation.cancelAuthenticationUI();
                    }
                    callback.onAuthenticationFailed(Error.NO_SUITABLE_AUTHENTICATOR.getCode(), Error.NO_SUITABLE_AUTHENTICATOR.getMessage());
                }
            }

            @Override
            public void onAuthenticationComplete() {
                // Success is reported with a null argument.
                callback.onAuthenticationComplete(null);
            }

            @Override
            public void onAuthenticationFailed(Error error) {
                callback.onAuthenticationFailed(error.getCode(), error.getMessage());
            }

            @Override
            public void onSubmitFailedAttemptComplete(Authenticator authenticator, String description) {
                // After the base listener's handling, each failed attempt accepted by the backend
                // is reported to the caller as VERIFICATION_ATTEMPT_FAILED.
                super.onSubmitFailedAttemptComplete(authenticator, description);
                callback.onAuthenticationFailed(Error.VERIFICATION_ATTEMPT_FAILED.getCode(), Error.VERIFICATION_ATTEMPT_FAILED.getMessage());
            }

            @Override
            public void onSubmitFailedAttemptFailed(int error, String description) {
                super.onSubmitFailedAttemptFailed(error, description);
                // A failed post of attempt data reports the comm service's code and message.
                callback.onAuthenticationFailed(error, description);
            }

            @Override
            public void onAuthDisplayTransaction(Transaction transaction) {
                Log.d("JSAPI","onAuthDisplayTransaction: 1739");
                // The transaction goes to mFidoListener, and the SDK keeps waiting until
                // submitDisplayTransactionResult answers it.
                mFidoListener.onDisplayTransaction(transaction);
            }

            @Override
            public void onUserLockWarning() {
                // Lock warnings go to mFidoListener, which must have been set beforehand.
                mFidoListener.onUserLockWarning();
            }
        });
    }

    /**
     * Login to a Fido service using the authenticator with the given AAID.<br>
     *
     * @param aaid                      The aaid of an authenticator to be used.
     * @param username                  User name to use during the authentication session.
     * @param description               Value to associate with the authentication session.
     * @param authParams                The authentication parameter as {@link Bundle}
     * @param additionalData            The passcode to verify when a passcode authenticator is used.
     * @param activity                  Activity used to start fingerprint capture.
     * @param callback                  Receives the result of the authentication.
     */
    @Override
    public void authenticateWithAaid(final String aaid, final String username, final String description, final Bundle authParams, final String additionalData, FragmentActivity activity, final IXUAFCallback callback) {
        // Same three-way split as registerWithAaid: two fixed AAIDs use capture, PASSCODE-factor
        // AAIDs use the passcode path, and others fail at once.
        if (aaid.equals("D409#0102") || aaid.equals("D409#0602")) {
            authenticateWithAaid(aaid, username, description, authParams, activity, callback);
        } else if (UIHelper.getFactor(UIHelper.getAuthenticator(aaid)) == com.qualevik.sdk.authenticator.Authenticator.Factor.PASSCODE) {
            authenticateHeadlessWithUserNameAndDescription(username, description, authParams, new HeadlessAuthenticationEventListener() {
                @Override
                public void onReadyToAuthenticate(final AuthenticatorChoiceGroup authenticatorChoiceGroup) {
                    if (authenticatorChoiceGroup.containsAaid(aaid)) {
                        try {
                            // A controller that is not a passcode controller throws
                            // ClassCastException, which the generic catch reports as
                            // AUTHENTICATOR_ACCESS_DENIED.
                            passcodeController = (PasscodeControllerProtocol) authenticatorChoiceGroup.getAuthenticatorWithAaid(aaid).getAuthenticator().getController();
                        } catch (ControllerInitializationException e) {
                            IUafCancellableClientOperation currentFidoOperation = (IUafCancellableClientOperation) getCurrentFidoOperation();
                            if (currentFidoOperation != null) {
                                currentFidoOperation.cancelAuthenticationUI();
                            }
                            callback.onAuthenticationFailed(e.getCode(), e.getMessage());
                            return;
                        } catch (Exception e) {
                            IUafCancellableClientOperation currentFidoOperation = (IUafCancellableClientOperation) getCurrentFidoOperation();
                            if (currentFidoOperation != null) {
                                currentFidoOperation.cancelAuthenticationUI();
                            }
                            callback.onAuthenticationFailed(Error.AUTHENTICATOR_ACCESS_DENIED.getCode(), e.getMessage());
                            return;
                        }
                        // This runs only when getting the controller succeeded; the catch blocks
                        // above return after they have reported failure and cancelled.
                        passcodeController.startCapture();
                        // Only a capture result of type ServerValidationError is reported here,
                        // with the result's error code and message; other outcomes arrive through
                        // the authentication callbacks below.
                        passcodeController.authenticatePasscode(additionalData.toCharArray(), new CaptureCompleteListener() {
                            @Override
                            public void onCaptureComplete(CaptureCompleteResult result) {
                                if (result.getType() == "ServerValidationError") {
                                    callback.onAuthenticationFailed(result.getError().getCode(), result.getError().getMessage());
                                }
                            }
                        });
                    } else {
                        IUafCancellableClientOperation currentFidoOperation = (IUafCancellableClientOperation) getCurrentFidoOperation();
                        if (currentFidoOperation != null) {
                            currentFidoOperation.cancelAuthenticationUI();
                        }
                        // An AAID absent from the offered group cancels the operation and fails
                        // with NO_SUITABLE_AUTHENTICATOR.
                        callback.onAuthenticationFailed(Error.NO_SUITABLE_AUTHENTICATOR.getCode(), Error.NO_SUITABLE_AUTHENTICATOR.getMessage());
                    }

                }

                @Override
                public void onAuthenticationComplete() {
                    Log.d("JSAPI","onAuthenticationComplete");
                    // Success is reported with a null argument.
                    callback.onAuthenticationComplete(null);
                }

                @Override
                public void onAuthenticationFailed(Error error) {
                    callback.onAuthenticationFailed(error.getCode(), error.getMessage());
                }

                @Override
                public void onSubmitFailedAttemptComplete(Authenticator authenticator, String description) {
                    super.onSubmitFailedAttemptComplete(authenticator, description);
                    // Each failed attempt accepted by the backend is reported to the caller as
                    // VERIFICATION_ATTEMPT_FAILED.
                    callback.onAuthenticationFailed(Error.VERIFICATION_ATTEMPT_FAILED.getCode(), Error.VERIFICATION_ATTEMPT_FAILED.getMessage());
                }

                @Override
                public void onSubmitFailedAttemptFailed(int error, String description) {
                    super.onSubmitFailedAttemptFailed(error, description);
                    callback.onAuthenticationFailed(error, description);
                }

                @Override
                public void onAuthDisplayTransaction(Transaction transaction) {
                    Log.d("JSAPI","onAuthDisplayTransaction :1848");
                    // The SDK waits for submitDisplayTransactionResult after this transaction is
                    // shown.
                    mFidoListener.onDisplayTransaction(transaction);
                }

                @Override
                public void onUserLockWarning() {
                    mFidoListener.onUserLockWarning();
                }
            });
        } else {
            callback.onAuthenticationFailed(Error.NO_SUITABLE_AUTHENTICATOR.getCode(), Error.NO_SUITABLE_AUTHENTICATOR.getMessage());
        }
    }

    /**
     * Reads the authenticator filter name from the bundle, defaulting to Unregistered when the
     * bundle is null or has no authenticationFilter value. For example, an empty bundle gives
     * AuthenticatorFilter.Unregistered.
     */
    private IFidoSdk.AuthenticatorFilter getAuthenticatorFilter(Bundle authParams) {
        String filterValue;
        if (authParams == null) {
            filterValue = "Unregistered";
        } else {
            filterValue = authParams.getString(
                    "authenticationFilter",
                    "Unregistered");
        }
        // Enum.valueOf is case-sensitive and throws IllegalArgumentException for any name that is
        // not a constant of AuthenticatorFilter.
        IFidoSdk.AuthenticatorFilter response = IFidoSdk.AuthenticatorFilter.valueOf(filterValue);
        return response;
    }

    /**
     * Sets the listener that receives user lock warnings and transactions to display
     * during AAID based registration and authentication.
     *
     * @param listener  Listener to receive call backs.
     */
    @Override
    public void setFidoListener(IXUAFListener listener) {
        // Replaces any earlier listener; only the AAID-based flows call it.
        this.mFidoListener = listener;
    }

    @Override
    public void setPushNotificationServiceToken(String token) {
        // The token and data store are passed to the SDK only, and nothing is kept here.
        fidoSdk.setPushNotificationServiceToken(token);
    }

    @Override
    public void setDataStore(DataStore<Preferences> store) {
        fidoSdk.setDataStore(store);
    }

    /**
     * Handles SDK events for every login and transaction authentication, routing each one by
     * selectedUIMode as read when the event arrives.
     */
    private class TransactionAuthenticationCallback extends AuthenticationCallback {
        @Override
        public void onUserLockWarning() {
            if (selectedUIMode == UIMode.STANDARD) {
                mAuthenticateEventListener.onUserLockWarning();
            } else {
                mAuthenticateHeadlessEventListener.onUserLockWarning();
            }
            // Set so the backend-based check in submitFailedAttemptData does not warn a second
            // time.
            userLockWarningDone = true;
        }

        @Override
        public void chooseAuthenticator(Authenticator[][] authenticators, IChooseAuthenticatorCallback callback) {
            // STANDARD stores the callback and lets the listener choose; PAGED answers at once
            // with the full list, and the paged choice group follows through
            // onPagedUIAuthenticatorsReady.
            if (selectedUIMode == UIMode.STANDARD) {
                chooseAuthenticatorCallback = callback;
                mAuthenticateEventListener.onAuthListAvailable(authenticators);
            } else {
                callback.onChooseAuthenticatorComplete(authenticators);
            }
        }

        @Override
        public void onPagedUIAuthenticatorsReady(PagedUIAuthenticators pagedUIAuthenticators) {
            AuthenticatorChoiceGroupImpl choiceGroup = new AuthenticatorChoiceGroupImpl(pagedUIAuthenticators, pagedUIAuthenticators.getUpdateAuthenticatorIndex());
            // Only the headless listener is called here, whatever the mode.
            mAuthenticateHeadlessEventListener.onReadyToAuthenticate(choiceGroup);
        }

        @Override
        public void onUafAuthenticationComplete(String authenticationResponse) {
            mAuthenticationOperation = null; // completes authentication workflow
            // The response is paired with mSingleShotAuthRequest, which is null for server-fetched
            // requests and holds the message for authenticateWithMessage.
            authenticateTransaction(mSingleShotAuthRequest, authenticationResponse);
        }

        @Override
        public void onUafAuthenticationFailed(Error error) {
            // A user cancellation while serverError is set comes from the cancel in
            // submitADoSAuthenticationData, so the server's code and message are reported, then
            // cleared.
            if (error.getCode() == Error.USER_CANCELLED.getCode() && serverError != null) {
                if (selectedUIMode == UIMode.STANDARD) {
                    mAuthenticateEventListener.onAuthenticationFailed(
                            new Error(serverError.getCode(), serverError.getMessage()));
                } else {
                    mAuthenticateHeadlessEventListener.onAuthenticationFailed(
                            new Error(serverError.getCode(), serverError.getMessage()));
                }
                serverError = null;
            } else if (selectedUIMode == UIMode.STANDARD) {
                mAuthenticateEventListener.onAuthenticationFailed(error);
            } else {
                mAuthenticateHeadlessEventListener.onAuthenticationFailed(error);
            }
        }

        @Override
        public void chooseAccount(AccountInfo[] accounts, IChooseAccountCallback callback) {
            // Stored in both modes, so submitUserSelectedAccount can answer either listener.
            chooseAccountCallback = callback;
            if (selectedUIMode == UIMode.STANDARD) {
                mAuthenticateEventListener.onAccountListAvailable(accounts);
            } else {
                mAuthenticateHeadlessEventListener.onAccountListAvailable(accounts);
            }
        }

        @Override
        public void onServerData(String serverData, IServerDataAuthenticateCallback serverDataAuthenticateCallback) {
            // Uses the same backend update as OOTP generation, including its cancel-and-report
            // failure handling.
            submitADoSAuthenticationData(serverData, serverDataAuthenticateCallback);
        }

        @Override
        public void displayTransaction(Transaction transaction, IDisplayTransactionCallback callback) {
            // Both the callback and the transaction are stored before the listener sees them, so
            // submitDisplayTransactionResult can answer with -1.
            displayTransactionCallback = callback;
            Fido.this.transaction = transaction;
            if (selectedUIMode == UIMode.STANDARD) {
                mAuthenticateEventListener.onAuthDisplayTransaction(Fido.this.transaction);
            } else {
                mAuthenticateHeadlessEventListener.onAuthDisplayTransaction(Fido.this.transaction);
            }
        }

        @Override
        public void onAuthenticationAttemptFailed(Authenticator authenticator, Bundle bundle) {
            // Failed attempts go through submitFailedAttemptData, which raises the lock warning
            // and reports to the listener for the current mode.
            submitFailedAttemptData(authenticator, bundle);
        }
    }

    /**
     * Handles SDK events for OOTP generation; every event goes to mOOTPGenerationListener, and
     * only chooseAuthenticator depends on the UI mode.
     */
    private class OOTPAuthenticationCallback extends OOTPGenerationCallback {
        @Override
        public void onUafAuthenticationFailed(Error error) {
            // Reports the stored server error in place of a user cancellation, then clears it, as
            // the authentication callback does.
            if (error.getCode() == Error.USER_CANCELLED.getCode() && serverError != null) {
                mOOTPGenerationListener.onOOTPGenerationFailed(
                        new Error(serverError.getCode(), serverError.getMessage()));
                serverError = null;
            } else {
                mOOTPGenerationListener.onOOTPGenerationFailed(error);
            }
        }

        @Override
        public void chooseAuthenticator(Authenticator[][] authenticators, IChooseAuthenticatorCallback callback) {
            // STANDARD lets the OOTP listener choose through submitUserSelectedAuth; PAGED answers
            // at once with the full list.
            if (selectedUIMode == UIMode.STANDARD) {
                chooseAuthenticatorCallback = callback;
                mOOTPGenerationListener.onAuthListAvailable(authenticators);
            } else {
                callback.onChooseAuthenticatorComplete(authenticators);
            }
        }

        @Override
        public void onPagedUIAuthenticatorsReady(PagedUIAuthenticators pagedUIAuthenticators) {
            AuthenticatorChoiceGroupImpl choiceGroup = new AuthenticatorChoiceGroupImpl(pagedUIAuthenticators, pagedUIAuthenticators.getUpdateAuthenticatorIndex());
            // The paged choice group goes to the OOTP listener rather than to an authentication
            // listener.
            mOOTPGenerationListener.onReadyToAuthenticate(choiceGroup);
        }

        @Override
        public void chooseAccount(AccountInfo[] accounts, IChooseAccountCallback callback) {
            chooseAccountCallback = callback;
            // Stored so submitUserSelectedAccount can answer the OOTP account choice.
            mOOTPGenerationListener.onAccountListAvailable(accounts);
        }

        @Override
        public void onServerData(String serverData, IServerDataAuthenticateCallback serverDataAuthenticateCallback) {
            // Server data uses the authentication update path; in PAGED mode its failure is
            // reported to the headless authentication listener.
            submitADoSAuthenticationData(serverData, serverDataAuthenticateCallback);
        }

        @Override
        public void onAuthenticationAttemptFailed(Authenticator authenticator, Bundle bundle) {
            // With currentAuthMode set to OOTP, the results go to the OOTP listener and no lock
            // warning is raised.
            submitFailedAttemptData(authenticator, bundle);
        }

        @Override
        public void onOtpGenerated(String otp, String description, Authenticator[] authenticators, Bundle authenticatorBundle) {
            // The generated OOTP, its description and the authenticators used go straight to the
            // listener.
            mOOTPGenerationListener.onOOTPGenerated(otp, description, authenticators, authenticatorBundle);
        }

        @Override
        public void displayTransaction(Transaction transaction, IDisplayTransactionCallback callback) {
            // The transaction is stored so answering with -1 completes with this transaction.
            displayTransactionCallback = callback;
            Fido.this.transaction = transaction;
            mOOTPGenerationListener.onDisplayTransaction(transaction);
        }
    }

    /**
     * STANDARD sends events to the list-based listeners, which answer through the submit methods;
     * PAGED sends them to the headless listeners, which receive an AuthenticatorChoiceGroup.
     */
    private enum UIMode {
        STANDARD,
        PAGED,
    }

    /**
     * Only OOTP changes behaviour in this class; LOGIN and TRANSACTION are routed the same way.
     */
    private enum AuthMode {
        LOGIN,
        TRANSACTION,
        OOTP
    }
}
