package com.qualevik.sdk.authenticator;

import android.content.Context;
import android.os.Bundle;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.qualevik.sdk.authenticator.authenticator.GlobalSettings;
import com.qualevik.sdk.authenticator.util.AuthenticatorManager;
import com.qualevik.sdk.authenticator.util.DataStoreHelper;
import com.qualevik.sdk.authenticator.util.SharedPreference;
import com.qualevik.sdk.crypto.CryptoSdk;

/**
 * The AuthenticatorSdk class provides the ability to initialize WSDK.
 * The initialize() method initializes the WSDK.
 * Once initialized {@link CaptureFragmentFactory} provides access to the authenticator specific fragments.
 * The actual operation of the SDK is performed through an API specific to each authenticator.
 *
 * @see CaptureFragmentFactory
 * @see Authenticator
 *
 */
public class AuthenticatorSdk {

    /**
     * Callback for the initialize method.
     * This callback must be passed to the initialize method to receive any information about errors which occur during initialization.
     */
    public interface InitializeCallback {
        /**
         * Called if initializing the WSDK succeeded.
         */
        void onAuthenticatorSdkInitSuccess();

        /**
         * Called if initializing WSDK fails.
         * @param t The cause of the failure.
         */
        void onAuthenticatorSdkInitFailure(Throwable t);
    }

    /**
     * Created eagerly, so getInstance() never returns null.
     */
    private static AuthenticatorSdk instance = new AuthenticatorSdk();
    private Context context;

    private DataStore<Preferences> dataStore;
    private CaptureFragmentFactory captureFragmentFactory;
    private Bundle parameters;

    /**
     * Volatile so the callback threads that clear the flag are seen by the next initialize() call.
     */
    private volatile boolean initializing = false;

    /** Add extension property to enable the screen capture feature. */
    public static final String EXT_SCREEN_CAPTURE_ENABLED = "com.qualevik.sdk.screencapture.enabled";
    /** Add extension property to enable the overlay detection feature. */
    public static final String EXT_OVERLAY_DETECTION_ENABLED = "com.qualevik.sdk.overlaydetection.enabled";
    /** Extension property to allow the integrator to specify if the fingerprint api must always be used */
    public static final String EXT_FORCE_FINGERPRINT_API_USAGE = "com.qualevik.sdk.forceFingerprintAPIUsage";

    /**
     * Private constructor, to prevent external instantiation.
     */
    private AuthenticatorSdk() {
    }

    private void applyScreenCaptureSetting(Bundle parameters) {
        if (parameters != null) {
            // Screen capture stays off unless the value is the string "true", case-insensitively;
            // a missing key gives false.
            String screenCaptureEnabled = parameters.getString(EXT_SCREEN_CAPTURE_ENABLED, "false");
            GlobalSettings.getInstance().setScreenCaptureEnabled(Boolean.parseBoolean(screenCaptureEnabled));
        }
    }

    private void applyOverlayDetectionSetting(Bundle parameters) {
        if (parameters != null) {
            // Overlay detection stays on unless the value parses to false. When the key is missing
            // the default is "true", but any other text, such as "yes", parses to false.
            String overlayDetectionEnabled = parameters.getString(EXT_OVERLAY_DETECTION_ENABLED, "true");
            GlobalSettings.getInstance().setOverlayDetectionEnabled(Boolean.parseBoolean(overlayDetectionEnabled));
        }
    }

    /**
     * Gets an instance of the object used to manage interaction with all authenticators.
     *
     * @return AuthenticatorSdk Engine object
     */
    public static AuthenticatorSdk getInstance() {
        return instance;
    }

    /**
     * Get the {@link CaptureFragmentFactory} available for the current configuration of the
     * Integration SDK.
     *
     * @return <CaptureFragmentFactory> available for this configuration of the SDK
     */
    public CaptureFragmentFactory getCaptureFragmentFactory() {
        return captureFragmentFactory;
    }

    /**
     * Get the application's {@link Context} object.
     *
     * @return the {@link Context} object
     */
    public Context getContext() {
        return context;
    }

    /**
     * Get DataStore which is used by WSDKs to store data
     *
     * @return DataStore
     */
    public DataStore<Preferences> getDataStore() {
        // Same result as returning the field directly; it is null until setDataStore is called.
        return (dataStore != null) ? dataStore : null;
    }

    /**
     * Get the WSDK initialization parameters
     *
     * @return Initialization parameters
     */
    public Bundle getParameters() {
        return parameters;
    }

    /**
     * Check if WSDK Datastore exists or not.
     *
     * @return true if datastore exist else false.
     */
    public boolean hasDataStore() {
        return (dataStore != null);
    }

    /**
     * Initializes the SDK.<br/>
     *
     * The initialization is asynchronous; the outcome is reported through the callback.
     * Calls made while an initialization is in progress are ignored.
     * @param context the application's context reference.
     * @param parameters Optional initialization parameters. May be null.
     * @param initializeCallback A callback to receive notification of initialization of the SDK.
     */
    public void initialize(Context context, Bundle parameters, final InitializeCallback initializeCallback) {
        initialize(context, parameters, null, initializeCallback);
    }

    /**
     * Set datastore which will be used to store values similar to SharedPreferences
     *
     * @param dataStore DataStore datastore to be set.
     */
    public void setDataStore(DataStore<Preferences> dataStore) {
        // The store is also published to DataStoreHelper and marked in SharedPreference, so later
        // preference access goes through it.
        this.dataStore = dataStore;
        DataStoreHelper.preferenceDataStore = dataStore;
        SharedPreference.setHasDataStore();
    }

    /**
     * Sets the {@link CaptureFragmentFactory} used if the application launches the fragments directly.
     *
     * @param captureFragmentFactory CaptureFragmentFactory to be used.
     */
    private void setCaptureFragmentFactory(CaptureFragmentFactory captureFragmentFactory) {
        this.captureFragmentFactory = captureFragmentFactory;
    }

    /**
     * Initializes the SDK.<br/>
     *
     * The initialization is asynchronous; the outcome is reported through the callback.
     * Calls made while an initialization is in progress are ignored.
     *
     * @param context the application's context reference.
     * @param parameters Optional initialization parameters. May be null.
     * @param captureFragmentFactory Optional capture fragment factory. May be null if capture fragments not supported.
     * @param initializeCallback A callback to receive notification of initialization of the SDK.
     */
    public void initialize(Context context, Bundle parameters, CaptureFragmentFactory captureFragmentFactory,
                           final InitializeCallback initializeCallback) {
        // A call made while an initialization is in progress is dropped, and its callback is never
        // invoked. The flag is checked and then set without locking, so two threads can both pass
        // the check.
        if (!initializing) {
            initializing = true;

            // Parameters and context are kept before anything else runs, so getParameters() and
            // getContext() return them even if a later step fails.
            this.parameters = parameters;
            this.context = context;

            // With null parameters these three settings keep whatever values GlobalSettings
            // already had.
            applyScreenCaptureSetting(parameters);
            applyOverlayDetectionSetting(parameters);
            applyForceFingerprintSetting(parameters);

            setCaptureFragmentFactory(captureFragmentFactory);

            // Initialize CryptoSDK
            CryptoSdk.getInstance().initialize(context, parameters);

            // Initialize AuthenticatorSDK
            AuthenticatorManager.getInstance().initialize(context, parameters, this.captureFragmentFactory,
                    new AuthenticatorManager.AuthenticatorCallback() {
                        @Override
                        public void onSuccess() {
                            // The flag is cleared before the callback runs, so the callback may
                            // call initialize() again.
                            initializing = false;
                            initializeCallback.onAuthenticatorSdkInitSuccess();
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            initializing = false;
                            initializeCallback.onAuthenticatorSdkInitFailure(throwable);
                        }
                    });
        }
    }

    private void applyForceFingerprintSetting(final Bundle parameters) {
        if (parameters != null) {
            // Forced fingerprint API use stays off unless the value is "true", case-insensitively.
            String forceFingerprintAPIUsageEnabled = parameters.getString(EXT_FORCE_FINGERPRINT_API_USAGE, "false");
            GlobalSettings.getInstance().setForceFingerprintAPIUsage(Boolean.parseBoolean(forceFingerprintAPIUsageEnabled));
        }
    }
}
