/*
 * Serves as the entry point of the FIDO client SDK and forwards every public call to one of
 * fifteen worker objects created once in the constructor. Asynchronous calls start work on their
 * worker and return that same worker cast to IUafClientOperation, so every call of one kind on an
 * instance gets the same handle. Synchronous queries return the worker's result directly.
 * Configuration shared across instances, such as the Android context, the authenticator choice UI
 * and the data store, is kept in the SdkContext singleton rather than in this object.
 */
package com.qualevik.fido.client.sdk.core.impl;

import android.content.Context;
import android.os.Bundle;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.qualevik.fido.client.sdk.auth.AuthenticationInvoker;
import com.qualevik.fido.client.sdk.auth.AuthenticationOperation;
import com.qualevik.fido.client.sdk.core.AuthenticationCallback;
import com.qualevik.fido.client.sdk.core.IFidoSdk;
import com.qualevik.fido.client.sdk.core.ILocationListener;
import com.qualevik.fido.client.sdk.core.INotifyUafResultCallback;
import com.qualevik.fido.client.sdk.core.IUafAuthenticationCallback;
import com.qualevik.fido.client.sdk.core.IUafAuthenticationExCallback;
import com.qualevik.fido.client.sdk.core.IUafCheckForRegistrationsCallback;
import com.qualevik.fido.client.sdk.core.IUafCheckPolicyCallback;
import com.qualevik.fido.client.sdk.core.IUafClientOperation;
import com.qualevik.fido.client.sdk.core.IUafDeregistrationCallback;
import com.qualevik.fido.client.sdk.core.IUafDiscoverCallback;
import com.qualevik.fido.client.sdk.core.IUafInitialiseCallback;
import com.qualevik.fido.client.sdk.core.IUafRegistrationCallback;
import com.qualevik.fido.client.sdk.core.IUafRegistrationExCallback;
import com.qualevik.fido.client.sdk.core.NotifyResultCallback;
import com.qualevik.fido.client.sdk.core.OOTPGenerationCallback;
import com.qualevik.fido.client.sdk.core.OOTPGenerationParams;
import com.qualevik.fido.client.sdk.dereg.DeregistrationManager;
import com.qualevik.fido.client.sdk.dereg.DeregistrationProcessor;
import com.qualevik.fido.client.sdk.dereg.DeregistrationResetter;
import com.qualevik.fido.client.sdk.dereg.UafDeregistrar;
import com.qualevik.fido.client.sdk.discover.Discoverer;
import com.qualevik.fido.client.sdk.discover.DiscoveryOperation;
import com.qualevik.fido.client.sdk.discover.UnsupportedChecker;
import com.qualevik.fido.client.sdk.discover.UnsupportedCheckerImpl;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.exts.DeviceInfoExtension;
import com.qualevik.fido.client.sdk.exts.LocationTracker;
import com.qualevik.fido.client.sdk.init.Initialiser;
import com.qualevik.fido.client.sdk.init.SdkInitialiser;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.AuthenticatorReg;
import com.qualevik.fido.client.sdk.model.DiscoveryData;
import com.qualevik.fido.client.sdk.notify.NotifyUafResultOperation;
import com.qualevik.fido.client.sdk.notify.UafNotifier;
import com.qualevik.fido.client.sdk.otp.OotpGenerator;
import com.qualevik.fido.client.sdk.otp.OotpGeneratorImpl;
import com.qualevik.fido.client.sdk.policy.PolicyOperations;
import com.qualevik.fido.client.sdk.policy.RegistrationManager;
import com.qualevik.fido.client.sdk.policy.RegistrationOperations;
import com.qualevik.fido.client.sdk.policy.UafPolicyChecker;
import com.qualevik.fido.client.sdk.reg.RegistrationRequestHandler;
import com.qualevik.fido.client.sdk.reg.UafRegistrationClient;
import com.qualevik.fido.client.sdk.state.AuthenticatorReenroller;
import com.qualevik.fido.client.sdk.state.KeyManager;
import com.qualevik.fido.client.sdk.state.KeyReenroller;
import com.qualevik.fido.client.sdk.state.KeyRepository;
import com.qualevik.fido.client.sdk.state.Keys;
import com.qualevik.fido.client.sdk.state.LockController;
import com.qualevik.fido.client.sdk.state.LockStatusManager;
import com.qualevik.fido.client.sdk.state.SdkStatusProvider;
import com.qualevik.fido.client.sdk.state.StatusReporter;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.sdk.authenticator.CaptureFragmentFactory;

import java.util.List;
import java.util.Objects;

/**
 * Implements the <b>IFidoSdk</b> interface.
 */
public class FidoSdkImpl implements IFidoSdk {

	/**
	 * Each worker is assigned once in the constructor and never replaced. That is what lets later
	 * methods cast initialiser to SdkInitialiser and hand workers back as shared operation
	 * handles.
	 */
	private Initialiser initialiser = null;
	private RegistrationRequestHandler registrar = null;
	/**
	 * Used by the authenticate overloads, generateOOTP and applyRetriesRemaining. A retry limit
	 * set from a notify result therefore applies to this same authentication instance.
	 */
	private AuthenticationInvoker authenticator = null;
	private UafDeregistrar deregistrar = null;	
	private UafNotifier notifier = null;
	private PolicyOperations policyChecker = null;
	private Discoverer discoverer = null;
	private RegistrationOperations authenticatorRegistry = null;
	private LockController lockManager = null;
	private KeyReenroller reenroller = null;
	private UnsupportedChecker unsupportedChecker = null;
	private StatusReporter statusProvider = null;
	private DeregistrationResetter resetter = null;
	private KeyRepository keyStore = null;
    private OotpGenerator otpGenerator = null;
	
	/**
	 * Class Constructor.
	 * @param androidContext application context.
	 * @throws NullPointerException if a <b>null</b> androidContext is given.
	 */
	public FidoSdkImpl(Context androidContext) {
		// Checked before any worker is built or SdkContext is touched, so a null context fails
		// with this message and leaves the shared context unchanged.
		Objects.requireNonNull(androidContext, "androidContext is null");
		
		initialiser = new SdkInitialiser();
		registrar = new UafRegistrationClient();
		authenticator = new AuthenticationOperation();
		deregistrar = new DeregistrationProcessor();
		notifier = new NotifyUafResultOperation();
		policyChecker = new UafPolicyChecker();
		discoverer = new DiscoveryOperation();
		authenticatorRegistry = new RegistrationManager();
		lockManager = new LockStatusManager();
		reenroller = new AuthenticatorReenroller();
		unsupportedChecker = new UnsupportedCheckerImpl();
		statusProvider = new SdkStatusProvider();
		resetter = new DeregistrationManager();
		keyStore = new KeyManager();
		otpGenerator = new OotpGeneratorImpl();
		
		// Written into the process-wide singleton last. Building a second FidoSdkImpl replaces the
		// context that every instance sees, including startLocator and stopLocator.
		SdkContext.getInstance().setContext(androidContext);
	}
	
	/**
	 * Reads the retries count from the status message's header extensions and passes it to the
	 * authentication worker. A missing bundle or key leaves the limit as it was. A value such as
	 * "3" becomes setRetryLimit(3), while a non-numeric value makes Integer.parseInt throw
	 * NumberFormatException out of notifyUafResult.
	 */
	private void applyRetriesRemaining(String statusMessage) {
		Bundle headerExtensions = UafMessageUtils.getHeaderExtensions(statusMessage);
		if (headerExtensions != null) {
			String retries = headerExtensions.getString("com.qualevik.user.retriesRemaining");
			if (retries != null) {
				authenticator.setRetryLimit(Integer.parseInt(retries));
			}
		}
	}	
	
	/**
	 * Overloads without a filter use AuthenticatorFilter.UnregisteredEmbedded; the Ex and
	 * AuthenticationCallback variants below use the same default.
	 */
	public IUafClientOperation authenticate(String username, IUafAuthenticationCallback listener) {
		return authenticate(username, AuthenticatorFilter.UnregisteredEmbedded, listener);
	}

	public IUafClientOperation authenticate(String username, AuthenticatorFilter filter, IUafAuthenticationCallback listener) {
		// The legacy path always passes null options. The cast requires AuthenticationOperation to
		// implement IUafClientOperation, and callers get the same object back from every
		// authenticate call.
		authenticator.authenticateLegacy(username, null, filter, listener);
		return (IUafClientOperation) authenticator;
	}

	public IUafClientOperation authenticate(String username, IUafAuthenticationExCallback listener) {
		return authenticate(username, AuthenticatorFilter.UnregisteredEmbedded, listener);	
	}

	public IUafClientOperation authenticate(String username, AuthenticatorFilter filter, IUafAuthenticationExCallback listener) {
		authenticator.authenticateLegacyEx(username, null, filter, listener);
		return (IUafClientOperation) authenticator;
	}

	public IUafClientOperation authenticate(String username, AuthenticationCallback callback) {
		return authenticate(username, AuthenticatorFilter.UnregisteredEmbedded, callback);
	}

	public IUafClientOperation authenticate(String username, AuthenticatorFilter filter, AuthenticationCallback callback) {
		authenticator.authenticate(username, null, filter, callback);
		return (IUafClientOperation) authenticator;
	}

	/**
	 * Options are forwarded unchanged with the default filter; the AuthenticationCallback
	 * overloads without options pass null instead.
	 */
	public IUafClientOperation authenticate(String username, Bundle options, AuthenticationCallback callback) {
		return authenticate(username, options, AuthenticatorFilter.UnregisteredEmbedded, callback);
	}

	public IUafClientOperation authenticate(String username, Bundle options, AuthenticatorFilter filter, AuthenticationCallback callback) {
		authenticator.authenticate(username, options, filter, callback);
		return (IUafClientOperation) authenticator;
	}

	public IUafClientOperation checkForRegistrations(String username, String idNamespace, String authenticatorIds, IUafCheckForRegistrationsCallback listener) {
		authenticatorRegistry.checkForRegistrations(username, idNamespace, authenticatorIds, listener);
		return (IUafClientOperation) authenticatorRegistry;
	}

	/**
	 * Answered synchronously, with no operation handle or callback.
	 */
	public Authenticator[] checkForUnsupportedAuthenticators(String[] aaids) {
		return unsupportedChecker.checkForUnsupportedAuthenticators(aaids);
	}

	public IUafClientOperation checkPolicy(String username, IUafCheckPolicyCallback listener) {
		// This form sends a null filter. Its first argument goes into the same parameter that the
		// overload below calls action.
		policyChecker.checkPolicy(username, null, listener);
		return (IUafClientOperation) policyChecker;
	}

	public IUafClientOperation checkPolicy(String action, AuthenticatorFilter filter, IUafCheckPolicyCallback listener) {
		policyChecker.checkPolicy(action, filter, listener);
		return (IUafClientOperation) policyChecker;
	}

	public IUafClientOperation deregister(String action, IUafDeregistrationCallback listener) {
		deregistrar.deregister(action, listener);
		return (IUafClientOperation) deregistrar;
	}

	/**
	 * Synchronous discovery: failures come back as UafProcessingException rather than through a
	 * callback.
	 */
	public DiscoveryData discover() throws UafProcessingException {
		return discoverer.discover();
	}

	public IUafClientOperation discover(final IUafDiscoverCallback listener) {
		discoverer.discover(listener);
		return (IUafClientOperation) discoverer;
	}

    public IUafClientOperation generateOOTP(OOTPGenerationParams params, OOTPGenerationCallback listener) {
        // Hands the authentication worker to the OTP generator, so OTP generation and authenticate
        // share one authentication instance and its retry limit. params must be non-null, or the
        // first getter call throws NullPointerException.
        otpGenerator.generateOotp(authenticator, params.getAppID(), params.getUsername(), params.getAuthenticatorFilter(), params.getMode(), listener);
        return (IUafClientOperation) otpGenerator;
    }

    public IFidoSdk.AuthenticatorChoiceUI getAuthenticatorChoiceUI() {
		return SdkContext.getInstance().getAuthenticatorChoiceUI();
	}

	public List<com.qualevik.fido.client.sdk.core.Error> getInitialiseWarnings() {
		// The cast holds because the constructor always assigns an SdkInitialiser.
		// isInitialisedWithWarnings relies on the same fact.
		return ((SdkInitialiser) initialiser).getErrors();
	}

	public Keys getKeys(String userId) {
		return keyStore.getKeys(userId);
	}

	public Keys getKeys(String userId, String appId) {
		return keyStore.getKeys(userId, appId);
	}

	public LockStatus getLockStatus(String username) {
		return lockManager.getLockStatus(username);
	}

	public AuthenticatorReg[] getMatchingAuthenticatorList(String username, String idNamespace, String authenticatorIds) {
		return authenticatorRegistry.getMatchingAuthenticatorList(username, idNamespace, authenticatorIds);
	}

	public AuthenticatorReg[][] getMatchingAuthenticators(String username, String idNamespace, String authenticatorIds) {
		return authenticatorRegistry.getMatchingAuthenticators(username, idNamespace, authenticatorIds);
	}

	public int getOOTPTimeToLive() {
		return otpGenerator.getOOTPTimeToLive();
	}

	public Bundle getStatus() {
		return statusProvider.getStatus();
	}

	public boolean hasValidKeys(String userId) {
		return keyStore.hasValidKeys(userId);
	}

	public boolean hasValidKeys(String userId, String appId) {
		return keyStore.hasValidKeys(userId, appId);
	}

	public IUafClientOperation initialise(IUafInitialiseCallback listener) {
		// The three initialise overloads differ only in whether options and the capture fragment
		// factory are passed or left null; this one passes neither.
		initialiser.initialise(null, null, listener);
		return (IUafClientOperation) initialiser;
	}

	public IUafClientOperation initialise(Bundle options, IUafInitialiseCallback listener) {
		initialiser.initialise(options, null, listener);
		return (IUafClientOperation) initialiser;
	}
	
	public IUafClientOperation initialise(Bundle options, CaptureFragmentFactory captureFragmentFactory, IUafInitialiseCallback listener) {
		initialiser.initialise(options, captureFragmentFactory, listener);
		return (IUafClientOperation) initialiser;
	}

	public boolean isInitialised() {
		return initialiser.isInitialised();
	}

	public boolean isInitialisedWithWarnings() {
		// Reports whether initialisation recorded errors, the same list getInitialiseWarnings
		// returns. It does not consult isInitialised.
		return ((SdkInitialiser) initialiser).hasErrors();
	}

	public boolean isRegistered(String username, String idNamespace, String authenticatorIds) {
		return authenticatorRegistry.isRegistered(username, idNamespace, authenticatorIds);
	}

	public boolean isSdkAuthenticator(String aaid) {
		return authenticatorRegistry.isSdkAuthenticator(aaid);
	}

	public IUafClientOperation notifyUafResult(String statusMessage, short status) {
		notifier.notifyResult(statusMessage, status, null);
		return (IUafClientOperation) notifier;
	}

	public IUafClientOperation notifyUafResult(String statusMessage, short status, NotifyResultCallback listener) {
		// Only this overload reads the retries header before notifying. If the status message
		// carries "com.qualevik.user.retriesRemaining", the authentication worker's retry limit is
		// updated first, so the limit is already set when the notifier runs.
		applyRetriesRemaining(statusMessage);		
		notifier.notifyResult(statusMessage, status, listener);
		return (IUafClientOperation) notifier;
	}

	public IUafClientOperation notifyUafResult(String statusMessage, short status, INotifyUafResultCallback listener) {
		// Routed to notifyUafResult on the notifier, the method that accepts an
		// INotifyUafResultCallback, rather than to notifyResult as the other two overloads are.
		notifier.notifyUafResult(statusMessage, status, listener);
		return (IUafClientOperation) notifier;
	}

	public void reenrol(String username, String idNamespace, String authenticatorIds) {
		reenroller.reenrol(username, idNamespace, authenticatorIds);
	}

	public IUafClientOperation register(String username, IUafRegistrationCallback registrationListener) {
		// The plain callback goes to register with null options. Both IUafRegistrationExCallback
		// overloads go to registerEx, one of them with null options.
		registrar.register(username, null, registrationListener);
		return (IUafClientOperation) registrar;
	}

	public IUafClientOperation register(String username, Bundle options, IUafRegistrationExCallback registrationListener) {
		registrar.registerEx(username, options, registrationListener);
		return (IUafClientOperation) registrar;
	}
	
	public IUafClientOperation register(String username, IUafRegistrationExCallback registrationListener) {
		registrar.registerEx(username, null, registrationListener);
		return (IUafClientOperation) registrar;
	}

	public void reset(IUafDeregistrationCallback listener) {
		// Resets with no appId or username scope. The overloads below narrow the reset by appId,
		// and also by username when one is given, passing null for the part that is left out.
		resetter.reset(listener);
	}

	public void reset(String appId, IUafDeregistrationCallback listener) {
		resetter.reset(appId, null, listener);
	}

	public void reset(String appId, String username, IUafDeregistrationCallback listener) {
		resetter.reset(appId, username, listener);
	}

	public void setAuthenticatorChoiceUI(IFidoSdk.AuthenticatorChoiceUI authenticatorChoiceUI) {
		// Stored in SdkContext, so the choice is shared by all FidoSdkImpl instances and read back
		// by getAuthenticatorChoiceUI.
		SdkContext.getInstance().setAuthenticatorChoiceUI(authenticatorChoiceUI);
	}
	
	public void setDataStore(DataStore<Preferences> dataStore) {
		// Calls the package-private SdkContext.setDataStore, which also hands the store to
		// AuthenticatorSdk.
		SdkContext.getInstance().setDataStore(dataStore);
	}

	public void setPushNotificationServiceToken(String token) {
		// Goes to a static setter on DeviceInfoExtension; this call does not write SdkContext's
		// notificationToken.
		DeviceInfoExtension.setNotificationToken(token);
	}

	public boolean startLocator(ILocationListener locationListener) {
		// start runs before the latitude is read, so the result reflects the tracker immediately
		// after starting. It is true unless the latitude equals the fixed value
		// 3.4028234663852886E38.
		LocationTracker.getInstance().start(SdkContext.getInstance().getContext(), locationListener);
		return LocationTracker.getInstance().getLatitude() != 3.4028234663852886E38;
	}

	public void stopLocator() {
		// Stops with the singleton context, the same one startLocator passed to start.
		LocationTracker.getInstance().stop(SdkContext.getInstance().getContext());
	}

	public void unlock(String username, String idNamespace, String authenticatorIds) {
		// Shares lockManager with getLockStatus, so a status read after this call comes from the
		// same worker.
		lockManager.unlock(username, idNamespace, authenticatorIds);
	}
}
