package com.qualevik.sdk.authenticator.util;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.qualevik.sdk.authenticator.AdosAuthenticator;
import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.Authenticator.Factor;
import com.qualevik.sdk.authenticator.Authenticator.Type;
import com.qualevik.sdk.authenticator.CaptureFragmentFactory;
import com.qualevik.sdk.authenticator.DefaultCaptureFragmentFactory;
import com.qualevik.sdk.authenticator.DynamicAuthenticator;
import com.qualevik.sdk.authenticator.authenticator.FingerprintAuthenticator;
import com.qualevik.sdk.authenticator.authenticator.OtpAuthenticator;
import com.qualevik.sdk.authenticator.authenticator.PasscodeAuthenticator;
import com.qualevik.sdk.authenticator.authenticator.PatternAuthenticator;
import com.qualevik.sdk.authenticator.authenticator.SilentAuthenticator;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * A utility class for creating and caching authenticators.
 */
@SuppressWarnings("WeakerAccess")
public class AuthenticatorManager {

    /**
     * Implemented by callers to receive notification when the initialize method completes (in an asynchronous manner).
     */
    public interface AuthenticatorCallback {
        /**
         * Called when the initialize operation has succeeded.
         */
        void onSuccess();

        /**
         * Called when the initialize operation has failed.
         * @param error A throwable for the failure.
         */
        void onFailure(Throwable error);
    }


    /**
     * The instance is created eagerly when the class loads, so getInstance never returns null and
     * needs no locking.
     */
    private static AuthenticatorManager instance = new AuthenticatorManager();
    /**
     * Null until the first initialize completes, and set back to null when a new initialize
     * starts; the getters then return null for every factor.
     */
    private Map<Factor, Authenticator> authenticators;
    private Map<Factor, AdosAuthenticator> adosAuthenticators;
    
    // Used during initilization
    private volatile boolean initializing = false;
    /**
     * Filled while initialization runs and published to the live maps only after the last ADoS
     * factor, so callers never see a partly built set.
     */
    private Map<Factor, Authenticator> pendingAuthenticators;
    private Map<Factor, AdosAuthenticator> pendingAdosAuthenticators;
    /**
     * Cursor over Factor values; next() returning null marks the end of a pass.
     */
    private Factor currentFactor;
    private CaptureFragmentFactory captureFactory;


    private AuthenticatorManager() {
    }


    /**
     * Gets the ADoS authenticator for any of the available factors.
     * @param factor The factor of the authenticator to obtain.
     * @return The ADoS authenticator for the factor or null if an authenticator for that factor is not available.
     */
    public AdosAuthenticator getAdosAuthenticator(Factor factor) {
        // Returns null both before initialization finishes and when the factor had no supported
        // ADoS authenticator.
        return (factor != null && adosAuthenticators != null) ? adosAuthenticators.get(factor) : null;
    }

    /**
     * Gets the authenticator for any of the available factors.
     * @param factor The factor of the authenticator to obtain.
     * @return The authenticator for the factor or null if an authenticator for that factor is not available.
     */
    public Authenticator getAuthenticator(Factor factor) {
        return (factor != null && authenticators != null) ? authenticators.get(factor) : null;
    }

    /**
     * Steps one factor of the standard pass. Each step calls the next from its callback, so the
     * whole pass is a chain of calls on whatever thread the callbacks run on.
     */
    private void initStandardAuthenticator(final Context context, final Bundle options, final AuthenticatorCallback callback) {
        // Create and initialize the standard version of the current authenticator factor
        try {
            final Authenticator authenticator = createAuthenticator(context, options, currentFactor);
            // Only dynamic authenticators need the asynchronous initialize; built-in ones go
            // straight to the next factor.
            if (authenticator != null && authenticator instanceof DynamicAuthenticator) {
                ((DynamicAuthenticator) authenticator).initialize(context, options, captureFactory, new DynamicAuthenticator.InitializeCallback() {
                    @Override
                    public void onAuthenticatorInitSuccess() {
                        continueStandardInit(authenticator, context, options, callback);
                    }

                    @Override
                    public void onAuthenticatorInitFailure(Throwable error) {
                        // The authenticator is invalid, but continue without it
                        continueStandardInit(null, context, options, callback);
                    }
                });
            }
            else {
                continueStandardInit(authenticator, context, options, callback);
            }
        }
        catch (Throwable error) {
            // The flag is cleared before the callback so the callback may call initialize again.
            initializing = false;
            callback.onFailure(error);
        }
    }

    /**
     * Returns null when creation throws or the authenticator reports it is not supported; creation
     * errors are only logged.
     */
    private Authenticator createAuthenticator(Context context, Bundle options, Factor factor) {
        Authenticator authenticator = null;
        try {
            // Factors with no case here, such as any added later, leave the authenticator null and
            // are skipped.
            switch (factor) {
                case FACE:
                case VOICE:
                case EYE:
                case HAND:
                    authenticator = createDynamicAuthenticator(context, options, factor, Type.STANDARD);
                    break;
                case OTP:
                    authenticator = new OtpAuthenticator(context, captureFactory);
                    break;
                case FINGERPRINT:
                    authenticator = new FingerprintAuthenticator(context, captureFactory);
                    break;
                case PASSCODE:
                    authenticator = new PasscodeAuthenticator(context, captureFactory);
                    break;
                case PATTERN:
                    authenticator = new PatternAuthenticator(context, captureFactory);
                    break;
                case SILENT:
                    authenticator = new SilentAuthenticator(context, captureFactory);
                    break;
            }
        }
        catch (Exception ex) {
            // A missing or broken class for one factor must not stop the others.
            Log.w("ACME", "Failed to create " + factor.toString() + " authenticator.", ex);
        }

        if (authenticator != null && authenticator.isSupported()) {
            return authenticator;
        }

        return null;
    }


    /**
     * Gets the singleton instance of this manager.
     * @return The singleton instance.
     */
    public static AuthenticatorManager getInstance() {
        return instance;
    }

    /**
     * Initializes all available authenticators for the specified context. Authenticators are created and initialized
     * one after another in a background thread, in the order of their factors, first the standard and then the ADoS versions.
     * An authenticator that fails to initialize is skipped. Any existing authenticators, from a previous call to initialize,
     * are replaced when the initialize operation completes. Calls made while an initialization is in progress are ignored.
     * @param context The context within which to initialize the authenticators.
     * @param options Options passed to the authenticators.
     * @param captureFactory The factory for capture user interface fragments. If null, then a DefaultCaptureFragmentFactory is used.
     * @param callback The callback notified when the initialize operation completes or fails.
     */
    public void initialize(Context context, Bundle options, CaptureFragmentFactory captureFactory, AuthenticatorCallback callback) {
        // Ignored while an initialization is in progress
        if (!initializing) {
            initializing = true;
            // Existing authenticators are cleared right away, so getters return null for the whole
            // time initialization runs.
            authenticators = null;
            adosAuthenticators = null;
            pendingAuthenticators = new HashMap<>();
            pendingAdosAuthenticators = new HashMap<>();
            // Both passes start from the first declared factor; the enum order decides the
            // initialization order.
            currentFactor = Authenticator.Factor.values()[0];
            // Keeps one capture factory for all authenticators created in this run.
            this.captureFactory = (captureFactory != null) ? captureFactory : new DefaultCaptureFragmentFactory();
            final Context threadContext = context;
            final Bundle threadOptions = options;
            final AuthenticatorCallback threadCallback = callback;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    initStandardAuthenticator(threadContext, threadOptions, threadCallback);
                }
            }).start();
        }
    }

    private void initAdosAuthenticator(final Context context, final Bundle options, final AuthenticatorCallback callback) {
        // Create and initialize the ADoS version of the current factor
        try {
            // A null result covers "not registered", "not supported" and "failed to create" alike;
            // all just skip the factor.
            final AdosAuthenticator authenticator = tryCreateAdosAuthenticator(context, options, currentFactor);
            if (authenticator != null) {
                authenticator.initialize(context, options, captureFactory, new DynamicAuthenticator.InitializeCallback() {
                    @Override
                    public void onAuthenticatorInitSuccess() {
                        continueAdosInit(authenticator, context, options, callback);
                    }

                    @Override
                    public void onAuthenticatorInitFailure(Throwable error) {
                        // The authenticator is invalid, but continue without it
                        continueAdosInit(null, context, options, callback);
                    }
                });
            }
            else {
                // No authenticator for this factor, but continue without it
                continueAdosInit(authenticator, context, options, callback);
            }
        }
        catch (Throwable error) {
            initializing = false;
            callback.onFailure(error);
        }
    }

    private static AdosAuthenticator createAdosAuthenticator(Context context, Bundle options, Factor factor) throws Exception {
        DynamicAuthenticator dynamicAuthenticator = createDynamicAuthenticator(context, options, factor, Type.ADOS);
        // A registered ADoS class that is only a DynamicAuthenticator is treated as an error and
        // not silently used as a standard one.
        if (dynamicAuthenticator != null && !(dynamicAuthenticator instanceof AdosAuthenticator)) {
            throw new RuntimeException("The " + factor.toString() + " authenticator does not implement the AdosAuthenticator interface.");
        }
        return (AdosAuthenticator) dynamicAuthenticator;
    }

    /**
     * The class name comes from an asset file, so authenticators can be added by packaging a class
     * and its asset, with no code here naming them.
     */
    private static DynamicAuthenticator createDynamicAuthenticator(Context context, Bundle options, Factor factor, Type type) throws Exception {
        String className = resolveClassName(context, options, factor, type);
        if (className == null) {
            return null;
        }

        // Requires a public no-argument constructor; newInstance throws otherwise.
        Object object = Class.forName(className).newInstance();
        if (!(object instanceof Authenticator)) {
            throw new RuntimeException("The " + factor.toString() + " authenticator does not implement the Authenticator interface.");
        }
        if (!(object instanceof DynamicAuthenticator)) {
            throw new RuntimeException("The " + factor.toString() + " authenticator does not implement the DynamicAuthenticator interface.");
        }

        return (DynamicAuthenticator) object;
    }

    private void continueStandardInit(Authenticator authenticator, Context context, Bundle options, AuthenticatorCallback callback) {
        if (authenticator != null) {
            pendingAuthenticators.put(currentFactor, authenticator);
        }
        // After the last factor next() returns null, which switches to the ADoS pass with the
        // cursor reset.
        currentFactor = currentFactor.next();
        if (currentFactor != null) {
            // Standard authenticators not finished
            initStandardAuthenticator(context, options, callback);
        }
        else {
            // Standard authenticators finished
            currentFactor = Authenticator.Factor.values()[0];
            initAdosAuthenticator(context, options, callback);
        }
    }

    private void continueAdosInit(AdosAuthenticator authenticator, Context context, Bundle options, AuthenticatorCallback callback) {
        if (authenticator != null) {
            pendingAdosAuthenticators.put(currentFactor, authenticator);
        }
        currentFactor = currentFactor.next();
        if (currentFactor != null) {
            // ADoS authenticators not finished
            initAdosAuthenticator(context, options, callback);
        }
        else {
            // Flag cleared before publishing the maps; getters read the fields without locking, so
            // a reader on another thread may briefly still see null.
            initializing = false;
            // All factors processed; replace existing authenticators
            adosAuthenticators = pendingAdosAuthenticators;
            authenticators = pendingAuthenticators;
            pendingAdosAuthenticators = null;
            pendingAuthenticators = null;
            callback.onSuccess();
        }
    }

    private AdosAuthenticator tryCreateAdosAuthenticator(Context context, Bundle options, Factor factor) {
        AdosAuthenticator authenticator = null;
        try {
            authenticator = createAdosAuthenticator(context, options, factor);
        }
        catch (Exception ex) {
            Log.w("ACME", "Failed to create " + factor.toString() + " ADoS authenticator.", ex);
        }

        if (authenticator != null && authenticator.isSupported()) {
            return authenticator;
        }

        return null;
    }

    /**
     * Builds the asset name, for example "AuthenticatorFactor__FACE.clz" for a standard face
     * factor with no version, or "AuthenticatorFactor__ADOS_FACE_2.clz" for type ADOS and version
     * "2" (using the enum toString values).
     */
    private static String resolveClassName(Context context, Bundle options, Factor factor, Type type) throws IOException {
        String versionString = getVersionString(options, factor, type);

        StringBuilder builder = new StringBuilder();
        builder.append("AuthenticatorFactor__");
        if (type != Type.STANDARD) {
            builder.append(type.toString());
            builder.append("_");
        }
        builder.append(factor.toString());
        if (versionString != null) {
            builder.append("_");
            builder.append(versionString);
        }
        builder.append(".clz");
        String resourceName = builder.toString();

        boolean match = false;
        // The match is case-insensitive, but open below uses the built name, so it needs the asset
        // name to match exactly as well.
        for (String asset : context.getAssets().list("")) {
            if (resourceName.equalsIgnoreCase(asset)) {
                match = true;
                break;
            }
        }

        if (match) {
            // Trimmed so a trailing newline or spaces in the asset do not end up in the class
            // name.
            return readStream(context.getAssets().open(resourceName)).trim();
        }
        else {
            Log.w("ACME", factor.toString() + " factor dynamic authenticator is not registered.");
            return null;
        }
    }

    /**
     * Reads an option such as "com.qualevik.sdk.face.version" or "com.qualevik.sdk.face.ados.version";
     * null without options or without that key.
     */
    private static String getVersionString(Bundle options, Factor factor, Type type) {
        String version = null;
        if (options != null) {
            StringBuilder builder = new StringBuilder();
            builder.append("com.qualevik.sdk.");
            // HAND has no name in getFactorName, so its key would read
            // "com.qualevik.sdk.null.version".
            builder.append(getFactorName(factor));
            if (type == Type.ADOS) {
                builder.append(".ados");
            }
            builder.append(".version");
            String property = builder.toString();

            version = options.getString(property, null);
        }
        return version;
    }

    private static String readStream(InputStream inputStream) throws IOException {
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined with no separator, so a class name split across lines is glued
                // back together.
                builder.append(line);
            }
        }
        finally {
            if (reader != null) {
                reader.close();
            }
            // The stream is closed even when the reader was never created.
            inputStream.close();
        }
        return builder.toString();
    }

    private static String getFactorName(Factor factor) {
        String name = null;
        switch (factor) {
            case FACE:
                name = "face";
                break;
            case VOICE:
                name = "voice";
                break;
            case EYE:
                name = "eye";
                break;
            case OTP:
                name = "otp";
                break;
            case FINGERPRINT:
                name = "finger";
                break;
            case PASSCODE:
                name = "passcode";
                break;
            case PATTERN:
                name = "pattern";
                break;
            case SILENT:
                name = "silent";
                break;
        }
        return name;
    }
}
