/*
 * Provides the shared enrolment, authentication, signing and lock handling that concrete
 * authenticators build on, with subclasses supplying capture classes through one of the initialize
 * overloads plus isEnrolled and getEncryptedFilenames. Every register or authenticate call first
 * runs common checks: support, clearing the stored extensions, saving lock and sign-timeout
 * parameters, and, for authentication, the optional reenroll and unlock tokens.
 * getAuthenticationState then chooses lock, enrol, verify or refusal. The chosen mode either
 * builds a capture controller directly or launches the capture activity with extras, linking the
 * outcome to the callback through AuthenticationBroker under an id from a process-wide counter.
 * Key operations use SecureStorageFactory key stores whose order falls back to Software, and
 * initialization re-encrypts this authenticator's files when the crypto layer requires it.
 */
package com.qualevik.sdk.authenticator.authenticator;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.CaptureFragmentFactory;
import com.qualevik.sdk.authenticator.ErrorCodes;
import com.qualevik.sdk.authenticator.capture.CaptureActivity;
import com.qualevik.sdk.authenticator.capture.CaptureArguments;
import com.qualevik.sdk.authenticator.capture.EmptyFragment;
import com.qualevik.sdk.authenticator.capture.controller.ControllerAware;
import com.qualevik.sdk.authenticator.common.R;
import com.qualevik.sdk.authenticator.controller.CaptureControllerProtocol;
import com.qualevik.sdk.authenticator.controller.ControllerConfiguration;
import com.qualevik.sdk.authenticator.controller.ControllerInstantiator;
import com.qualevik.sdk.authenticator.data.Storage;
import com.qualevik.sdk.authenticator.data.StorageUtils;
import com.qualevik.sdk.authenticator.exception.ControllerInitializationException;
import com.qualevik.sdk.authenticator.exception.FragmentInitializationException;
import com.qualevik.sdk.authenticator.messaging.AuthenticationBroker;
import com.qualevik.sdk.authenticator.util.EventHandler;
import com.qualevik.sdk.crypto.CryptoSdk;
import com.qualevik.sdk.crypto.Reencryptor;
import com.qualevik.sdk.crypto.ReencryptorFactory;
import com.qualevik.sdk.crypto.SecureKeyStore;
import com.qualevik.sdk.crypto.SecureStorageFactory;
import com.qualevik.sdk.crypto.exception.SecurityFactoryException;
import com.qualevik.sdk.device.IXAAuthenticationHandler;
import com.qualevik.sdk.device.IXAFactor;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 Base class for all Authenticator implementations.
 */
@SuppressWarnings("unchecked")
public abstract class AbstractAuthenticator implements Authenticator, CaptureArguments {

    /**
     * Shared by every instance in the process, so ids from getUniqueInstanceId do not repeat
     * across authenticators while the process lives. incrementAndGet keeps the sequence correct
     * across threads.
     */
    private static final AtomicLong instanceCounter = new AtomicLong(0);

    /**
     * Set only by initialize. Every file, storage, resource and key store call reads it, so an
     * initialize overload must run before any of them; the no-argument constructor leaves it null.
     */
    private Context context;
    /**
     * Fragment class launched for DO_ENROL. On the factory path it is EmptyFragment when the
     * factory returns none.
     */
    private Class enrolClass;
    /**
     * Fragment class launched for DO_VERIFY. On the factory path it is EmptyFragment when the
     * factory returns none.
     */
    private Class authenticateClass;
    /**
     * Used for DO_VERIFY_AND_REENROL. It may be null after the seven-argument initialize, in which
     * case getVerifyAndReenrolAndCheckSupport throws an unsupported-mode error.
     */
    private Class verifyAndReenrolClass;
    /**
     * Activity started by createCaptureActivityIntent. initialize replaces null with
     * CaptureActivity, so this field is non-null after initialization.
     */
    private Class captureActivityClass;
    /**
     * When null, the controller-returning entry points throw ERROR_CONTROLLER_INIT, and the
     * Intent-based paths store only the plain authenticator callback with the broker.
     */
    private Class controllerClass;
    private Bundle initParams;
    /**
     * Overwritten each time a controller is built, so it holds the callback of the most recent
     * controller request.
     */
    protected Authenticator.AuthenticatorCallback callback;
    /**
     * Builds controller instances from a class and a config Bundle, as in
     * getAuthenticationController and getRegistrationController.
     */
    private ControllerInstantiator controllerInstantiator = new ControllerInstantiator();

    /**
     * Key of the stored Bundle read by getExtensions. performCommonPreRegAndAuthChecks removes it
     * at the start of every register or authenticate.
     */
    public static final String EXTENSIONS = "extensions";

    //pre enrol/authenticate data
    public enum AuthenticationState {PERM_LOCKED, TEMP_LOCKED, DO_ENROL, DO_VERIFY, DO_VERIFY_AND_REENROL, ENROL_DISALLOWED};


    /**
     * Leaves every field unset. Callers must then call an initialize overload, because context
     * stays null until then.
     */
    public AbstractAuthenticator() {

    }

    /**
     * Passes no capture classes, so only captureActivityClass gets a default (CaptureActivity).
     * Re-encryption runs immediately.
     */
    protected AbstractAuthenticator(Context context) {
        this();
        initialize(context, null, null, null, null, null, null);
    }

    /**
     * Resolves fragment, activity and controller classes through the factory using getFactor and
     * getType. Because this runs inside a constructor, subclass overrides of those methods execute
     * before the subclass's own fields are initialized.
     */
    protected AbstractAuthenticator(Context context, CaptureFragmentFactory factory) {
        this();
        initialize(context, factory, null);
    }

    /**
     * MODE_PRIVATE replaces any existing content of the app-private file. The stream is closed
     * even if the write throws.
     */
    private void writeFile(String filename, byte[] content) throws Exception {
        FileOutputStream fos = context.openFileOutput(filename, Context.MODE_PRIVATE);
        try {
            fos.write(content);
        } finally {
            if (fos != null) {
                fos.close();
            }
        }
    }

    /**
     * Reads an app-private file into a buffer sized from available() after one read call. Both
     * streams are closed in the finally block, even when the read throws.
     */
    private byte[] readFile(String filename) throws Exception {
        FileInputStream fis = context.openFileInput(filename);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] fromServerBuffer = new byte[fis.available()];
        try {
            fis.read(fromServerBuffer);
        } finally {
            bos.close();
            fis.close();
        }
        return fromServerBuffer;
    }

    /**
     * Names of extra files, besides those prefixed with getID(), that performReencrypt processes.
     * The result must not be null, because isEncryptedFile iterates over it.
     */
    protected abstract String[] getEncryptedFilenames();

    /**
     * Uses an exact, case-sensitive match against getEncryptedFilenames. The linear scan stops at
     * the first hit.
     */
    private boolean isEncryptedFile(String filename) {
        boolean result = false;
        String[] encryptedFilenames = getEncryptedFilenames();
        for (String fn : encryptedFilenames) {
            if ( filename.equals(fn) ) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Runs from initialize. When the Reencryptor reports that re-encryption is required, each
     * selected private file is read, passed through reencrypt and written back under the same
     * name. A failure on one file is logged and the loop continues with the next.
     */
    protected void performReencrypt() {
        Reencryptor reencryptor = ReencryptorFactory.getReencryptor(context);
        if ( reencryptor.isReencryptRequired() ) {
            String[] filenames = context.fileList();
            for ( String filename : filenames ) {
                // Example: with getID() "abc", the file "abc-a001" is processed, while "other.dat"
                // is skipped unless getEncryptedFilenames lists it.
                if ( !filename.startsWith(getID()) && !isEncryptedFile(filename) ) {
                    //Not a file that we want to re-encrypt. Just ignore it
                    continue;
                }

                try {
                    byte[] oldEncryptedBytes = readFile(filename);
                    byte[] newEncryptedBytes = reencryptor.reencrypt(oldEncryptedBytes);
                    writeFile(filename, newEncryptedBytes);
                } catch (Exception e) {
                    Log.e("DAON","Failed to re-encrypt file: " + filename, e);
                }
            }
        }
    }

    /**
     * Stores the classes as given; nulls are allowed, except that captureActivityClass defaults.
     * Files are then re-encrypted, so getID and getEncryptedFilenames must already work when this
     * runs.
     */
    protected void initialize(Context context,
                              Class enrolClass,
                              Class authenticateClass,
                              Class verifyAndReenrolClass,
                              Class captureActivityClass,
                              Class controllerClass,
                              Bundle initParams) {
        this.context = context;
        this.enrolClass = enrolClass;
        this.captureActivityClass = captureActivityClass == null? CaptureActivity.class : captureActivityClass;
        this.authenticateClass = authenticateClass;
        this.controllerClass = controllerClass;
        this.verifyAndReenrolClass = verifyAndReenrolClass;
        this.initParams = initParams;

        // Must come after context is assigned, because re-encryption lists and rewrites files
        // through it.
        performReencrypt();
    }

    public Context getContext() {
        return context;
    }

    protected Class getEnroll() {
        return enrolClass;
    }

    /**
     * Before API 23, permissions are granted at install time and checkSelfPermission does not
     * exist, so only later versions check at runtime.
     */
    protected boolean hasPermission(String permission) {
        return Build.VERSION.SDK_INT < 23 ||
                context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    protected Class getAuthenticate() {
        return authenticateClass;
    }

    protected Class getVerifyAndReenrol() {
        return verifyAndReenrolClass;
    }

    protected Class getController() {
        return controllerClass;
    }

    protected Authenticator.AuthenticatorCallback getCallback() {
        return callback;
    }

    /**
     * Activity used by the factory initialize when the factory returns none; subclasses may
     * override it.
     */
    protected Class<?> getDefaultActivity() {
        return CaptureActivity.class;
    }

    protected Bundle getInitParams() { return initParams; }

    /**
     * The controller class always comes from getDefaultController rather than from the factory.
     * The fragment fields are never null on this path.
     */
    protected void initialize(Context context, CaptureFragmentFactory factory, Bundle initParams) {
        Class registrationFragment = factory.getRegistrationFragment(getFactor(), getType());
        Class authenticationFragment = factory.getAuthenticationFragment(getFactor(), getType());
        Class verifyAndReenrolFragment = factory.getVerifyAndReenrolFragment(getFactor(), getType());
        Class activity = factory.getActivity(getType());

        //If any of the fragments are null, assume not supported - e.g. Device does not support
        //a particular biometric.
        initialize(
                context, registrationFragment == null? EmptyFragment.class : registrationFragment,
                authenticationFragment == null? EmptyFragment.class : authenticationFragment,
                verifyAndReenrolFragment == null ? EmptyFragment.class : verifyAndReenrolFragment,
                activity == null ? getDefaultActivity() : activity,
                getDefaultController(),
                initParams);
    }

    /**
     * The base returns null, meaning no controller. Controller-returning calls then fail, and
     * Intent-based calls carry a null controller extra.
     */
    protected Class<?> getDefaultController() {
        return null;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required when context is not an Activity, for example the
     * application context; otherwise startActivity throws.
     */
    protected Intent createCaptureActivityIntent() {
        Intent intent = new Intent(context, captureActivityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Returns a random UUID string.
     */
    protected String createUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * Passes the keyStoreOrder extension, or null when it is absent, to StorageUtils for this id.
     * Only the enrol paths call it.
     */
    protected void updateEnrolmentStorage(Bundle authNExtensions) throws Exception {
        StorageUtils.updateEnrolmentStorage(context, getID(), getKeyStoreOrderExtension(authNExtensions));
    }

    /**
     * Returns the "keyStoreOrder" string, or null when either the Bundle or the entry is missing.
     */
    protected String getKeyStoreOrderExtension(Bundle authNExtensions) {
        String result = null;

        //Extract keystore order parameter
        if ( authNExtensions != null ) {
            String keyStoreOrder = authNExtensions.getString("keyStoreOrder");
            if ( keyStoreOrder != null ) {
                result = keyStoreOrder;
            }
        }

        return result;
    }

    /**
     * Builds properties that force the given key store order, defaulting to Software on null.
     * Unlike getKeyStore, it sets no key algorithm. sign uses these properties.
     */
    protected Bundle getKeyStoreProperties(String keyStoreType) {
        Bundle result = new Bundle();
        String keyStoreOrder = keyStoreType;
        if ( keyStoreType == null ) {
            keyStoreOrder = "Software";
        }

        result.putString("keyStoreOrder", keyStoreOrder);
        result.putBoolean("useSpecifiedKeyStore", true);

        return result;
    }

    /**
     * Returns the "reenroll" token, or null when either the Bundle or the entry is missing.
     */
    private String getReenrollExtension(Bundle authNExtensions) {
        String result = null;

        //Extract reenroll parameter
        if ( authNExtensions != null ) {
            String reenroll = authNExtensions.getString("reenroll");
            if ( reenroll != null ) {
                result = reenroll;
            }
        }

        return result;
    }

    /**
     * Returns the "unlock" token, or null when either the Bundle or the entry is missing.
     */
    private String getUnlockExtension(Bundle authNExtensions) {
        String result = null;

        //Extract unlock parameter
        if ( authNExtensions != null ) {
            String unlock = authNExtensions.getString("unlock");
            if ( unlock != null ) {
                result = unlock;
            }
        }

        return result;
    }

    /**
     * Removes each key from the key store named by that key's own type. Failures are logged per
     * key, so the remaining keys are still attempted.
     */
    private void removeKeys(Authenticator.KeyInfo[] keys) {
        for (Authenticator.KeyInfo key : keys) {
            try {
                getKeyStore(key.getKeyStoreType()).removeKey(key.getKey());
            } catch (Exception e) {
                Log.e("DAON", "Failed to remove key: " + key.getKey(), e);
            }
        }
    }

    /**
     * Hook called by reenroll after storage accepts the token and before the re-enrol flag is
     * written. The base does nothing.
     */
    protected void removeEnrolledData() throws Exception {
    }

    /**
     * Stores the "sign.timeout" value for this id as a string, passing null when it is absent.
     * authenticate later compares token age against the stored timeout.
     */
    protected void processSignTimeoutExtension(Bundle authNExtensions) throws Exception {
        if ( authNExtensions != null ) {
            String signTimeout = authNExtensions.getString("sign.timeout");
            StorageUtils.getDefaultStorage(getContext()).updateSignTimeout(getID(), signTimeout);
        }
    }

    /**
     * The three lock entries go to storage as unparsed strings, null when absent, followed by the
     * sign timeout. A null Bundle leaves the stored values untouched.
     */
    protected void processCommonExtensions(Bundle authNExtensions) throws Exception {
        if ( authNExtensions != null ) {
            String maxUnlocks = authNExtensions.getString("lock.max.unlocks");
            String initialLockUntil = authNExtensions.getString("lock.suspend.init");
            String incrementLockUntil = authNExtensions.getString("lock.suspend.inc");
            StorageUtils.getDefaultStorage(getContext()).updateLockParams(getID(), maxUnlocks,
                    initialLockUntil, incrementLockUntil);

            processSignTimeoutExtension(authNExtensions);
        }
    }

    /**
     * The support check comes first, so an unsupported authenticator throws before it changes any
     * storage. The stored extensions Bundle is then cleared, so getExtensions cannot return values
     * saved before this operation.
     */
    protected void performCommonPreRegAndAuthChecks(Bundle authNExtensions) throws Exception {
        //Are we supported?
        if ( !isSupported() ) {
            throw new Exception("Not supported");
        }

        //Remove any existing old extensions
        StorageUtils.removeBundle(getContext(), EXTENSIONS);

        //Handle common extensions
        processCommonExtensions(authNExtensions);
    }


    /**
     * Reenroll is handled before unlock, and neither return value is checked. A successful
     * reenroll clears enrolled data and writes the flag that isEnrollAllowed consumes during the
     * following state check.
     */
    protected void performPreAuthChecks(Bundle authNExtensions) throws Exception {
        //Did we get passed a reenroll parameter?
        String reenroll = getReenrollExtension(authNExtensions);
        if ( reenroll != null ) {
            reenroll(reenroll);
        }

        //Did we get passed an unlock parameter?
        String unlock = getUnlockExtension(authNExtensions);
        if ( unlock != null ) {
            unlock(unlock);
        }
    }

    /**
     * Registration skips the reenroll and unlock handling; both paths run the common checks first.
     */
    protected void performPreRegAndAuthChecks(boolean isAuthentication, Bundle authNExtensions) throws Exception {
        performCommonPreRegAndAuthChecks(authNExtensions);

        if ( isAuthentication ) {
            performPreAuthChecks(authNExtensions);
        }

    }

    /**
     * Reported when authentication finds nothing enrolled and enrolment is not allowed. The
     * message comes from the enrolled-data-missing resource.
     */
    protected ErrorInfo getNoBiometricsError() {
        return new ErrorInfo(1001, getContext().getString(R.string.enrolled_data_missing));
    }

    /**
     * Chooses between DO_VERIFY and the enrol branches in getAuthenticationState.
     */
    protected abstract boolean isEnrolled() throws Exception;

    /**
     * One-shot: when the re-enrol flag is present, it is removed and true is returned. A second
     * call returns false until flagReenroll writes the flag again.
     */
    protected boolean isEnrollAllowed() throws Exception {
        boolean result = false;
        Storage storage = StorageUtils.getDefaultStorage(getContext());
        if ( storage.isReenrolFlagPresent(getContext(), getID()) ) {
            //Allow enrollment
            storage.removeReenrolFlag(getContext(), getID());
            result = true;
        }

        return result;
    }

    /**
     * Controller counterpart of authenticate. It makes the same checks and state choice, but
     * throws failures as ControllerInitializationException instead of reporting them to a
     * callback, and draws a fresh instance id for each controller.
     */
    @Override
    public CaptureControllerProtocol getAuthenticationController(Authenticator.KeyInfo[] keyInfo, Bundle authNExtensions, Authenticator.AuthenticatorCallback callback) throws Exception {
        try {
            performPreRegAndAuthChecks(true, authNExtensions);
            AuthenticationState authState = getAuthenticationState(authNExtensions, true);
            switch ( authState ) {
                case PERM_LOCKED:
                    // Permanent lock is reported with ERROR_LOCKOUT and no wait time.
                    String lockedMessage = context.getString(R.string.authenticator_locked);
                    throw new ControllerInitializationException(ErrorCodes.ERROR_LOCKOUT, lockedMessage);
                case TEMP_LOCKED:
                    // The wait from storage is both formatted into the message and carried in the
                    // exception, so callers can read it without parsing text.
                    int waitSeconds = getTemporaryLockWaitTime(authNExtensions);
                    lockedMessage = context.getString(R.string.authenticator_locked_temp, waitSeconds);
                    throw new ControllerInitializationException(ErrorCodes.ERROR_LOCKOUT, lockedMessage, waitSeconds);
                case DO_ENROL:
                    if ( controllerClass != null) {
                        String uiInstanceId = getUniqueInstanceId();
                        return getAuthenticationController(
                                uiInstanceId, controllerClass, keyInfo, authNExtensions, ControllerConfiguration.AuthenticationMode.ENROL, callback);
                    } else {
                        String controllerRequired = getContext().getString(R.string.no_controller);
                        throw new ControllerInitializationException(ErrorCodes.ERROR_CONTROLLER_INIT, controllerRequired);
                    }
                case DO_VERIFY:
                    if ( controllerClass != null) {
                        String uiInstanceId = getUniqueInstanceId();
                        return getAuthenticationController(
                                uiInstanceId, controllerClass, keyInfo, authNExtensions, ControllerConfiguration.AuthenticationMode.VERIFY, callback);
                    } else {
                        String controllerRequired = getContext().getString(R.string.no_controller);
                        throw new ControllerInitializationException(ErrorCodes.ERROR_CONTROLLER_INIT, controllerRequired);
                    }
                case DO_VERIFY_AND_REENROL:
                    if ( controllerClass != null) {
                        String uiInstanceId = getUniqueInstanceId();
                        return getAuthenticationController(
                                uiInstanceId, controllerClass, keyInfo, authNExtensions, ControllerConfiguration.AuthenticationMode.VERIFY_AND_REENROL, callback);
                    } else {
                        String controllerRequired = getContext().getString(R.string.no_controller);
                        throw new ControllerInitializationException(ErrorCodes.ERROR_CONTROLLER_INIT, controllerRequired);
                    }
                case ENROL_DISALLOWED:
                    // Keys passed in are removed from their key stores before the no-biometrics
                    // error is thrown.
                    removeKeys(keyInfo);
                    ErrorInfo errorInfo = getNoBiometricsError();
                    throw new ControllerInitializationException(errorInfo.code, errorInfo.message);
                default:
                    String unrecognisedError = context.getString(R.string.unexpected_authenticator_state);
                    throw new ControllerInitializationException(ErrorCodes.ERROR_CONTROLLER_INIT, unrecognisedError);
            }
        } catch (ControllerInitializationException ciex) {
            throw ciex;
        } catch (Exception ex) {
            throw new ControllerInitializationException(ErrorCodes.ERROR_CONTROLLER_INIT, ex.getLocalizedMessage());
        }
    }

    /**
     * Registration counterpart of the controller flow. With isAuth false, the base state never
     * yields ENROL_DISALLOWED, and any unlisted state falls to the default error.
     */
    @Override
    public CaptureControllerProtocol getRegistrationController(String key, Bundle authNExtensions, Authenticator.AuthenticatorCallback callback) throws Exception {
        try {
            performPreRegAndAuthChecks(false, authNExtensions);
            AuthenticationState authState = getAuthenticationState(authNExtensions, false);
            switch (authState) {
                case PERM_LOCKED:
                    throw new ControllerInitializationException(ErrorCodes.ERROR_LOCKOUT, context.getString(R.string.authenticator_locked));
                case TEMP_LOCKED:
                    int waitSeconds = getTemporaryLockWaitTime(authNExtensions);
                    throw new ControllerInitializationException(ErrorCodes.ERROR_LOCKOUT, context.getString(R.string.authenticator_locked_temp, waitSeconds), waitSeconds);
                case DO_ENROL:
                    if (controllerClass != null) {
                        // Enrolment storage is updated before the controller is built, so the key
                        // store order is saved even if controller construction then fails.
                        updateEnrolmentStorage(authNExtensions);
                        String uiInstanceId = getUniqueInstanceId();
                        return getRegistrationController(
                                uiInstanceId, controllerClass, key, authNExtensions, ControllerConfiguration.AuthenticationMode.ENROL, callback);
                    } else {
                        throw new ControllerInitializationException(ErrorCodes.ERROR_CONTROLLER_INIT, context.getString(R.string.no_controller));
                    }
                case DO_VERIFY:
                    if (controllerClass != null) {
                        String uiInstanceId = getUniqueInstanceId();
                        return getRegistrationController(
                                uiInstanceId, controllerClass, key, authNExtensions, ControllerConfiguration.AuthenticationMode.VERIFY, callback);
                    } else {
                        throw new ControllerInitializationException(ErrorCodes.ERROR_CONTROLLER_INIT, context.getString(R.string.no_controller));
                    }
                case DO_VERIFY_AND_REENROL:
                    if (controllerClass != null) {
                        String uiInstanceId = getUniqueInstanceId();
                        return getRegistrationController(
                                uiInstanceId, controllerClass, key, authNExtensions, ControllerConfiguration.AuthenticationMode.VERIFY_AND_REENROL, callback);
                    } else {
                        throw new ControllerInitializationException(ErrorCodes.ERROR_CONTROLLER_INIT, context.getString(R.string.no_controller));
                    }
                default:
                    throw new ControllerInitializationException(ErrorCodes.ERROR_CONTROLLER_INIT, context.getString(R.string.unexpected_authenticator_state));
            }
        } catch (ControllerInitializationException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new ControllerInitializationException(ErrorCodes.ERROR_CONTROLLER_INIT, ex.getLocalizedMessage());
        }
    }

    /**
     * Lock status takes precedence over enrolment, and any status other than UNLOCKED or TEMPORARY
     * counts as permanent. When unlocked, an enrolled authenticator verifies. An unenrolled one
     * always enrols for registration, but for authentication it enrols only if isEnrollAllowed
     * consumes a re-enrol flag. Example: unlocked, not enrolled, isAuth true and no flag gives
     * ENROL_DISALLOWED. The base never returns DO_VERIFY_AND_REENROL; only an override can.
     */
    protected AuthenticationState getAuthenticationState(Bundle authNExtensions, boolean isAuth) throws Exception {
        AuthenticationState result;
        Storage storage = StorageUtils.getDefaultStorage(context);
        Authenticator.Lock lockStatus = storage.getLockStatus(getID());

        //Are we locked?
        if ( lockStatus != Authenticator.Lock.UNLOCKED ) {
            //Locked, temp or permanently?
            if ( lockStatus == Authenticator.Lock.TEMPORARY ) {
                result = AuthenticationState.TEMP_LOCKED;
            } else {
                result = AuthenticationState.PERM_LOCKED;
            }
        } else {
            //Are we enrolled?
            if ( isEnrolled() ) {
                result = AuthenticationState.DO_VERIFY;
            } else {
                //Are we allowed to enrol?
                if ( isAuth ) {
                    if (isEnrollAllowed()) {
                        result = AuthenticationState.DO_ENROL;
                    } else {
                        result = AuthenticationState.ENROL_DISALLOWED;
                    }
                } else {
                    result = AuthenticationState.DO_ENROL;
                }
            }
        }
        return result;
    }

    /**
     * Reads the temporary lock time stored for this id, which the lockout message reports as a
     * number of seconds.
     */
    protected int getTemporaryLockWaitTime(Bundle authNExtensions) throws Exception {
        return StorageUtils.getDefaultStorage(context).getTempLockTime(getID());
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    //Methods for abstracts
    /////////////////////////////////////////////////////////////////////////////////////////////////
    protected String startAuthentication(Class<?> fragmentClass, Class<?> controller, KeyInfo[] keys, Bundle authNExtensions, ControllerConfiguration.AuthenticationMode authMode, AuthenticatorCallback callback) throws Exception {
        // Only keys found in their own key stores are passed on. If none are found, the callback
        // gets ERROR_NO_KEYS and null is returned without launching anything.
        String result = null;
        List<String> validkeys = new ArrayList<>();
        for (KeyInfo key : keys) {
            SecureKeyStore keyStore = getKeyStore(key.getKeyStoreType());
            if (keyStore.hasKey(key.getKey())) {
                validkeys.add(key.getKey());
            }
        }

        //Make sure we got keys to work with
        if (validkeys.isEmpty()) {
            callback.onFailed(this, ErrorCodes.ERROR_NO_KEYS, "No keys");
        } else {
            // One id ties together the Intent extras, the broker entry and the returned handle.
            String uiInstanceId = getUniqueInstanceId();

            Bundle out = new Bundle();
            addCommonCaptureFragmentExtras(uiInstanceId, out, fragmentClass, controller, authNExtensions, false);
            out.putStringArray("extra.keys", validkeys.toArray(new String[]{}));

            //Create a controller if that's what we have and the fragment is controller aware
            if ( controller != null && ControllerAware.class.isAssignableFrom(fragmentClass) ) {
                // A controller-aware fragment gets a controller built under the same instance id,
                // so the activity and controller match. That call filters the keys again and
                // stores the controller callback with the broker.
                getAuthenticationController(uiInstanceId, controller, keys, authNExtensions, authMode, callback);
            } else {
                // Without a controller, the broker maps the instance id directly to this
                // authenticator and its callback.
                AuthenticationBroker.getInstance().storeAuthenticatorCallback(uiInstanceId, this, callback);
            }
            Intent intent = createCaptureActivityIntent();
            intent.putExtras(out);
            // The activity is started before the id is returned, so the handle refers to a capture
            // already launched.
            context.startActivity(intent);

            //Return the instance id for the authentication
            result = uiInstanceId;
        }
        return result;
    }

    /**
     * Unlike authentication, the key is not checked against any key store. The Intent marks the
     * flow as registration and carries the single key.
     */
    protected String startRegistration(Class<?> fragmentClass, Class<?> controller,  String key, Bundle authNExtensions, ControllerConfiguration.AuthenticationMode authMode, AuthenticatorCallback callback) throws Exception {
        String result;
        String uniqueInstanceId = getUniqueInstanceId();

        Bundle out = new Bundle();
        addCommonCaptureFragmentExtras(uniqueInstanceId, out, fragmentClass, controller, authNExtensions, false);
        out.putString("extra.key", key);
        out.putBoolean("extra.registration", true);

        //Create a controller if that's what we have and the fragment is controller aware
        if ( controller != null && ControllerAware.class.isAssignableFrom(fragmentClass) ) {
            getRegistrationController(uniqueInstanceId, controller, key, authNExtensions, authMode, callback);
        } else {
            AuthenticationBroker.getInstance().storeAuthenticatorCallback(uniqueInstanceId, this, callback);
        }
        Intent intent = createCaptureActivityIntent();
        intent.putExtras(out);
        context.startActivity(intent);

        //Return the instance id for the registration
        result = uniqueInstanceId;

        return result;
    }

    /**
     * Filters the keys like startAuthentication, but throws ERROR_NO_KEYS when none remain. The
     * mode reaches the controller as the enum's toString under "extra.authentication.mode", and
     * the built controller is registered with the broker together with this authenticator and the
     * callback.
     */
    protected CaptureControllerProtocol getAuthenticationController(String uniqueId, Class<?> controllerClass, KeyInfo[] keys, Bundle authNExtensions, ControllerConfiguration.AuthenticationMode authMode, AuthenticatorCallback callback) throws Exception {
        CaptureControllerProtocol result;
        this.callback = callback;
        List<String> validkeys = new ArrayList<>();
        for (KeyInfo key : keys) {
            SecureKeyStore keyStore = getKeyStore(key.getKeyStoreType());
            if (keyStore.hasKey(key.getKey())) {
                validkeys.add(key.getKey());
            }
        }

        //Make sure we got keys to work with
        if ( validkeys.isEmpty() ) {
            throw new ControllerInitializationException(ErrorCodes.ERROR_NO_KEYS, "No keys");
        } else {
            Bundle config = new Bundle();
            addCommonCaptureControllerExtras(uniqueId,config, authNExtensions);
            config.putStringArray("extra.keys", validkeys.toArray(new String[]{}));
            config.putString("extra.authentication.mode", authMode.toString());
            result = controllerInstantiator.initializeFromClass(controllerClass, getContext(), config);
            AuthenticationBroker.getInstance().storeControllerCallback(result, this, callback);
        }
        return result;
    }

    /**
     * No key store check is made. The config carries the single key and marks the request as
     * registration; the controller is registered with the broker like the authentication one.
     */
    protected CaptureControllerProtocol getRegistrationController(String uniqueId, Class<?> controllerClass, String key, Bundle authNExtensions, ControllerConfiguration.AuthenticationMode authMode, AuthenticatorCallback callback) throws Exception {
        CaptureControllerProtocol result;
        this.callback = callback;

        Bundle config = new Bundle();
        addCommonCaptureControllerExtras(uniqueId, config, authNExtensions);
        config.putString("extra.key", key);
        config.putString("extra.authentication.mode", authMode.toString());
        config.putBoolean("extra.registration", true);
        result = controllerInstantiator.initializeFromClass(controllerClass, getContext(), config);
        AuthenticationBroker.getInstance().storeControllerCallback(result, this, callback);

        return result;

    }

    /**
     * The controller config carries the same identity extras as the fragment Intent, minus the
     * fragment and controller classes. "extra.handler.id" matches the instance id used elsewhere.
     */
    protected void addCommonCaptureControllerExtras(String uniqueId, Bundle out, Bundle authNExtensions) {
        out.putBundle("extra.extensions", authNExtensions);
        out.putString("extra.id", getID());
        out.putString("extra.type", getType().toString());
        out.putString("extra.factor", getFactor().toString());
        out.putString("extra.handler.id", uniqueId);
    }

    /**
     * Fragment and controller classes travel as Serializable extras, and controller may be null.
     */
    protected void addCommonCaptureFragmentExtras(String uniqueId, Bundle out, Class<?> fragmentClass, Class<?> controller, Bundle authNExtensions, boolean isRegistration) {
        out.putSerializable("extra.fragment", fragmentClass);
        out.putSerializable("extra.controller", controller);
        out.putBundle("extra.extensions", authNExtensions);
        out.putString("extra.id", getID());
        out.putString("extra.handler.id", uniqueId);
        out.putString("extra.type", getType().toString());
        out.putString("extra.factor", getFactor().toString());
    }

    /**
     * Does nothing when factor is null. Otherwise the stored "token" extension is parsed as a
     * millisecond timestamp and must be no older than the stored sign timeout. Example: token
     * 1000, now 5000 and timeout 3000 give an age of 4000, so a SignatureException is thrown. A
     * missing token also throws, and a non-numeric one throws NumberFormatException from
     * parseLong.
     */
    protected void authenticate(IXAFactor factor, byte[] content, IXAAuthenticationHandler handler) throws Exception {
        if ( factor != null ) {
            String token = getExtensions().getString("token");
            if ( token != null ) {
                long tokenTime = Long.parseLong(token);
                Storage storage = StorageUtils.getDefaultStorage(context);
                long signTimeout = storage.getSignTimeout(getID());
                if ((System.currentTimeMillis() - tokenTime) > signTimeout) {
                    throw new SignatureException(getContext().getString(R.string.signature_time_out));
                } else {
                    factor.authenticateAndWait(content, handler);
                }
            } else {
                throw new SignatureException("No token");
            }
        }
    }


    /**
     * Writes the flag that isEnrollAllowed consumes during the next authentication.
     */
    protected void flagReenroll() throws Exception {
        StorageUtils.getDefaultStorage(getContext()).writeReenrolFlag(getContext(), getID());
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    //Authenticator interface
    /////////////////////////////////////////////////////////////////////////////////////////////////
    protected SecureKeyStore getKeyStore(String defaultKeyStoreOrder) throws SecurityFactoryException {
        // A null order falls back to Software. The properties request an EC key algorithm and
        // force the named key store.
        String keyStoreOrder = defaultKeyStoreOrder;
        if (defaultKeyStoreOrder == null) {
            keyStoreOrder = "Software";
        }
        Bundle keyStoreProperties = new Bundle();
        keyStoreProperties.putString("key.property.algorithm", "EC");
        keyStoreProperties.putString("keyStoreOrder", keyStoreOrder);
        keyStoreProperties.putBoolean("useSpecifiedKeyStore", true);
        return SecureStorageFactory.getKeyStoreInstance(context, keyStoreProperties);

    }

    @Override
    public Type getType() {
        return Type.STANDARD;
    }

    @Override
    public Factor getFactor() {
        return Factor.UNSUPPORTED;
    }

    /**
     * Returns the decimal string of the process-wide counter; the first call in a process returns
     * "1".
     */
    public String getUniqueInstanceId() {
        return Long.valueOf(instanceCounter.incrementAndGet()).toString();
    }

    /**
     * Passing a null type selects the Software key store.
     */
    @Override
    public byte[] getPublicKey(String key) throws Exception {
        return getPublicKey(key, null);
    }

    /**
     * Returns the encoded bytes of the public key held in the chosen key store.
     */
    @Override
    public byte[] getPublicKey(String key, String keyStoreType) throws Exception {
        SecureKeyStore keyStore = getKeyStore(keyStoreType);
        return keyStore.getPublicKey(key).getEncoded();
    }

    /**
     * The cast selects the LifecycleOwner overload and passes no lifecycle owner.
     */
    @Override
    public void sign(String key, String keyStoreType, byte[] content, IXAAuthenticationHandler handler) throws Exception {
        sign((LifecycleOwner) null, key, keyStoreType, content, handler);
    }

    /**
     * Removes eleven storage entries named getID() plus "-a001" through "-a009", then "-a00a" and
     * "-a00b". It does nothing before initialize has set a context.
     */
    @Override
    public void reset() throws Exception {
        if (context != null) {
            for (char i = '1'; i <= '9'; i++) {
                StorageUtils.getDefaultStorage(context).remove(getID().concat("-a00" + i));
            }
            for (char i = 'a'; i <= 'b'; i++) {
                StorageUtils.getDefaultStorage(context).remove(getID().concat("-a00" + i));
            }
        }
    }

    @Override
    public String getPublicKeyType() {
        return "EC";
    }

    @Override
    public String getPublicKeyFormat() {
        return "X.509";
    }

    @Override
    public String getAlgorithm() {
        return "SHA256withECDSA";
    }

    @Override
    public String getAttestationType() {
        return "SurrogateBasic";
    }

    /**
     * Returns the stored "key.attestation" value, or null when it is missing or equals "p".
     */
    @Override
    public String getAttestationData() {
        String result = null;

        String attestation = getExtensions().getString("key.attestation");
        if ( attestation != null && !attestation.equals("p") ) {
            result = attestation;
        }

        return result;
    }

    /**
     * Passing a null type checks the Software key store.
     */
    @Override
    public boolean isRegistered(String key) {
        return isRegistered(key, null);
    }

    /**
     * Any key store or lookup error is printed and reported as not registered.
     */
    @Override
    public boolean isRegistered(String key, String keyStoreType) {
        try {
            SecureKeyStore keyStore = getKeyStore(keyStoreType);
            return keyStore.hasKey(key);
        }
        catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return false;
    }

    /**
     * Passing a null type targets the Software key store.
     */
    @Override
    public boolean deregister(String key, boolean factor) throws Exception {
        return deregister(key, null, factor);
    }

    /**
     * Removes the key from the store chosen by keyStoreType and returns that store's result.
     */
    @Override
    public boolean deregister(String key, String keyStoreType, boolean factor) throws Exception {
        SecureKeyStore keyStore = getKeyStore(keyStoreType);
        return keyStore.removeKey(key);
    }

    /**
     * Storage validates the token for this id. On success, enrolled data is removed before the
     * flag is written, so the next authentication enrols afresh.
     */
    @Override
    public boolean reenroll(String token) throws Exception {
        boolean result = StorageUtils.getDefaultStorage(context).allowEnroll(getID(), token);

        if (result) {
            removeEnrolledData();

            //Flag re-enroll so we can allow enrollment again.
            flagReenroll();
        }

        return result;
    }

    /**
     * Storage decides whether the token lifts the lock for this id.
     */
    @Override
    public boolean unlock(String token) throws Exception {
        return StorageUtils.getDefaultStorage(context).unlock(getID(), token);
    }

    /**
     * A storage error is printed and reported as locked.
     */
    @Override
    public boolean isLocked() {
        try {
            return StorageUtils.getDefaultStorage(context).getLockStatus(getID()) != Authenticator.Lock.UNLOCKED;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Returns the stored lock-until value for this id, or 0 when storage throws.
     */
    @Override
    public long isLockedUntil() {
        try {
            return StorageUtils.getDefaultStorage(context).isLockUntil(getID());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;

    }

    /**
     * A storage error is printed and reported as PERMANENT.
     */
    @Override
    public Lock getLockState() {
        Lock lock;
        try {
            lock = StorageUtils.getDefaultStorage(context).getLockStatus(getID());
        } catch (Exception e) {
            e.printStackTrace();
            lock = Lock.PERMANENT;
        }
        return lock;
    }

    /**
     * Reflects whether the crypto layer supports hardware OS keys on the device, independent of
     * where any particular key is stored.
     */
    @Override
    public Protection getKeyProtection() {
        Protection result;
        if (CryptoSdk.getInstance().isHardwareOsKeysSupported()) {
            result = Protection.HARDWARE;
        } else {
            result = Protection.SOFTWARE;
        }

        return result;
    }

    /**
     * Intent-based registration. Lock states report ERROR_LOCKOUT through the callback and return
     * null; enrol and verify launch capture with the matching fragment. Exceptions from the checks
     * propagate to the caller rather than the callback, and ENROL_DISALLOWED returns null without
     * calling the callback.
     */
    @Override
    public String register(String key, Bundle authNExtensions, Authenticator.AuthenticatorCallback authenticatorCallback) throws Exception {
        String regHandle = null;
        performPreRegAndAuthChecks(false, authNExtensions);
        AuthenticationState authState = getAuthenticationState(authNExtensions, false);
        switch ( authState ) {
            case PERM_LOCKED:
                authenticatorCallback.onFailed(this, ErrorCodes.ERROR_LOCKOUT, context.getString(R.string.authenticator_locked));
                break;
            case TEMP_LOCKED:
                int waitSeconds = getTemporaryLockWaitTime(authNExtensions);
                authenticatorCallback.onFailed(this, ErrorCodes.ERROR_LOCKOUT,  context.getString(R.string.authenticator_locked_temp, waitSeconds));
                break;
            case DO_ENROL:
                updateEnrolmentStorage(authNExtensions);
                regHandle = startRegistration(enrolClass, controllerClass, key, authNExtensions, ControllerConfiguration.AuthenticationMode.ENROL, authenticatorCallback);
                break;
            case DO_VERIFY:
                regHandle = startRegistration(authenticateClass, controllerClass,  key, authNExtensions, ControllerConfiguration.AuthenticationMode.VERIFY, authenticatorCallback);
                break;
            case DO_VERIFY_AND_REENROL:
                regHandle = startRegistration(getVerifyAndReenrolAndCheckSupport(), controllerClass, key, authNExtensions, ControllerConfiguration.AuthenticationMode.VERIFY_AND_REENROL, authenticatorCallback);
                break;
            case ENROL_DISALLOWED:
                break;
        }
        return regHandle;
    }

    /**
     * Throws ERROR_UNSUPPORTED_AUTH_MODE when no verify-and-reenrol class was set, rather than
     * launching with a null fragment.
     */
    protected Class getVerifyAndReenrolAndCheckSupport() throws Exception {
        Class result = getVerifyAndReenrol();

        if ( result == null ) {
            throw new FragmentInitializationException(ErrorCodes.ERROR_UNSUPPORTED_AUTH_MODE, "Authenticator does not support verify and reenrol.");
        }

        return result;
    }

    /**
     * Same flow as register, but with the authentication checks. DO_ENROL does not update
     * enrolment storage here, and ENROL_DISALLOWED removes the given keys before reporting the
     * no-biometrics error through the callback.
     */
    @Override
    public String authenticate(KeyInfo[] keys, Bundle authNExtensions, Authenticator.AuthenticatorCallback authenticatorCallback) throws Exception {
        String authHandle = null;
        performPreRegAndAuthChecks(true, authNExtensions);
        AuthenticationState authState = getAuthenticationState(authNExtensions, true);
        switch ( authState ) {
            case PERM_LOCKED:
                authenticatorCallback.onFailed(this, ErrorCodes.ERROR_LOCKOUT, context.getString(R.string.authenticator_locked));
                break;
            case TEMP_LOCKED:
                int waitSeconds = getTemporaryLockWaitTime(authNExtensions);
                authenticatorCallback.onFailed(this, ErrorCodes.ERROR_LOCKOUT,  context.getString(R.string.authenticator_locked_temp, waitSeconds));
                break;
            case DO_ENROL:
                authHandle = startAuthentication(enrolClass, controllerClass, keys, authNExtensions, ControllerConfiguration.AuthenticationMode.ENROL, authenticatorCallback);
                break;
            case DO_VERIFY:
                authHandle = startAuthentication(authenticateClass, controllerClass, keys, authNExtensions, ControllerConfiguration.AuthenticationMode.VERIFY, authenticatorCallback);
                break;
            case DO_VERIFY_AND_REENROL:
                authHandle = startAuthentication(getVerifyAndReenrolAndCheckSupport(), controllerClass, keys, authNExtensions, ControllerConfiguration.AuthenticationMode.VERIFY_AND_REENROL, authenticatorCallback);
                break;
            case ENROL_DISALLOWED:
                removeKeys(keys);
                ErrorInfo errorInfo = getNoBiometricsError();
                authenticatorCallback.onFailed(this, errorInfo.code, errorInfo.message);
                break;
        }
        return authHandle;
    }

    /**
     * Builds a signing factor bound to the key, using key store properties from
     * getKeyStoreProperties (Software when the type is null). It then hands the factor to
     * authenticate, which enforces the token age before signing.
     */
    @Override
    public void sign(LifecycleOwner lifecycleOwner, String key, String keyStoreType, byte[] content, IXAAuthenticationHandler handler) throws Exception {
        int keyProtectionLevel = 18;
        Bundle keyStoreProperties = getKeyStoreProperties(keyStoreType);
        IXAFactor factor = new IXAFactor(context, key, keyProtectionLevel, keyStoreProperties);
        Log.d("DAON", "SIGN: " + key);
        authenticate(factor, content, handler);
    }

    /**
     * Sends the event with a null payload; it names no instance id.
     */
    @Override
    public void cancel() {
        EventHandler.getInstance(context).send("CancelAuthUI", null);
    }

    /**
     * Delegates teardown to the broker; the overload below targets a single instance id.
     */
    @Override
    public void terminate(boolean finished, Bundle authNExtensions, Authenticator.TerminateCallback callback) {
        Log.d("DAON", "AbstractAuthenticator terminate");
        AuthenticationBroker.getInstance().terminateAuthenticatorInstance(getContext(), finished, authNExtensions, callback);
    }

    @Override
    public void terminate(String id, boolean finished, Bundle authNExtensions, Authenticator.TerminateCallback callback) {
        Log.d("DAON", "AbstractAuthenticator terminate 1");
        AuthenticationBroker.getInstance().terminateAuthenticatorInstance(getContext(), id, finished, authNExtensions, callback);
    }

    @Override
    public Bitmap getIcon() {
        Bitmap bitmap = null;
        bitmap = BitmapFactory.decodeResource(getContext().getResources(),
                R.drawable.identityx);
        return bitmap;
    }

    /**
     * Reads the Bundle stored under EXTENSIONS. Each register or authenticate clears it first, so
     * only values stored after that clear are visible.
     */
    @Override
    public Bundle getExtensions() {
        Bundle result = null;
        result = StorageUtils.getBundle(getContext(), EXTENSIONS);

        return result;
    }

    /**
     * Pairs an error code with a user-facing message, used for both callback failures and thrown
     * exceptions.
     */
    protected class ErrorInfo {
        public int code;
        public String message;

        public ErrorInfo(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

}
