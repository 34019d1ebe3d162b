/*
 * Runs the FIDO UAF client SDK start-up in stages and reports a single success or failure to the
 * caller's callback. initialise starts an InitialiseTask whose background step fills the shared
 * SdkContext singleton (stores, policy, versions, options, config key, license, optional
 * performance data) and collects non-fatal device warnings in the errors list. onPostExecute then
 * initialises the authenticator SDK, and its success callback starts a thread that migrates and
 * loads stores, loads authenticators and discovers native ASMs and clients. If any are found,
 * InitialiseSdkActivity is launched on the main looper with this object registered as its
 * callback; otherwise completion is reported directly, and only completion sets the context's
 * ready flag.
 */
package com.qualevik.fido.client.sdk.init;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.qualevik.fido.client.sdk.authMan.AdosAuthenticatorLoader;
import com.qualevik.fido.client.sdk.authMan.SdkAuthenticatorLoader;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IUafClientOperation;
import com.qualevik.fido.client.sdk.core.IUafInitialiseCallback;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.db.CounterStore;
import com.qualevik.fido.client.sdk.db.StateStore;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.PerformanceInfo;
import com.qualevik.fido.client.sdk.model.Version;
import com.qualevik.fido.client.sdk.policy.PolicyConfig;
import com.qualevik.fido.client.sdk.state.RuntimeState;
import com.qualevik.fido.client.sdk.uaf.asm.AsmDiscovery;
import com.qualevik.fido.client.sdk.uaf.client.ClientDiscovery;
import com.qualevik.fido.client.sdk.util.SharedPreference;
import com.qualevik.fido.client.sdk.util.TaskExecutor;
import com.qualevik.fido.client.sdk.util.RootDetector;
import com.qualevik.sdk.authenticator.AuthenticatorSdk;
import com.qualevik.sdk.authenticator.CaptureFragmentFactory;
import com.qualevik.sdk.crypto.Reencryptor;
import com.qualevik.sdk.crypto.ReencryptorFactory;
import com.qualevik.sdk.face.Performance;
import com.scottyab.rootbeer.RootBeer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * Acts as its own IUafInitialiseCallback so the result of InitialiseSdkActivity, handed over
 * through InitialiseCallbackHolder, comes back here and is relayed to the caller's callback on the
 * main looper.
 */
public class SdkInitialiser implements Initialiser, IUafClientOperation, IUafInitialiseCallback {

    /**
     * Non-null while a task is pending; initialise refuses a new run with SDK_INITIALISING until
     * it is cleared, which happens at the start of onPostExecute or in onCancelled, so the guard
     * covers only the background stage.
     */
    private InitialiseTask initTask = null;
    /**
     * Replaced on each accepted initialise call; every result of that run, including those from
     * InitialiseSdkActivity, is delivered to it.
     */
    private IUafInitialiseCallback callback;
    /**
     * Non-fatal findings (rooted device, debugger, emulator, no authenticators) that do not stop
     * initialisation; null until the first initialise call, then a fresh list for each run.
     */
    private List<Error> errors;

    /**
     * Carries the caller's options bundle and capture fragment factory into SdkContext; a result
     * other than a zero error code ends the run in onPostExecute with a failure.
     */
    protected class InitialiseTask extends TaskExecutor<Error> {

        private final Bundle bundle;
        private final CaptureFragmentFactory factory;

        public InitialiseTask(Bundle bundle, CaptureFragmentFactory factory) {
            this.bundle = bundle;
            this.factory = factory;
        }

        /**
         * Finds activities handling the FIDO operation intent with the ASM MIME type, optionally
         * narrows them by the acceptedAsms extension value, registers the result with AsmDiscovery
         * and returns it as an array; an absent value keeps every activity found.
         */
        private ResolveInfo[] discoverAsms() {
            // Discover the ASMs
            Intent intent = new Intent();
            intent.setAction("org.fidoalliance.intent.FIDO_OPERATION");
            intent.setType("application/fido.uaf_asm+json");
            Context context = SdkContext.getInstance().getContext();
            PackageManager manager = context.getPackageManager();
            List<ResolveInfo> activities = manager.queryIntentActivities(intent, 0);

            //Run ASMs through extensions list to see if they should be removed
            String acceptedAsms = ExtensionDispatcher.getHandler().getString("com.qualevik.sdk.acceptedAsms", null);
            if (acceptedAsms != null) {
                //FILTER ASMs
                SdkLogger.debug("Filter accepted ASMs.");
                List<ResolveInfo> list = new ArrayList<>();
                if (acceptedAsms.length() > 0) {
                    // Entries are comma-separated package names compared after trimming, so
                    // "com.a, com.b" keeps activities from com.a and com.b only.
                    String[] packages = acceptedAsms.split(",");
                    if (packages.length > 0 && activities != null) {
                        for (ResolveInfo info : activities) {
                            for (String pack : packages) {
                                if (pack.trim().equals(info.activityInfo.packageName)) {
                                    SdkLogger.debug("Accept ASM activity with package: " + info.activityInfo.packageName);
                                    list.add(info);
                                    // Stops at the first matching entry so an activity listed
                                    // twice is still added once.
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    // An empty string is not the same as an absent value: it leaves the filtered
                    // list empty, so no native ASM is used.
                    SdkLogger.warn("Empty accepted ASMs list supplied. Native ASMs will be ignored.");
                }
                activities = list;
            }
            // AsmDiscovery receives the same list as the returned array, so both agree on which
            // ASMs exist.
            AsmDiscovery.setResolveInfos(activities);
            ResolveInfo[] resolveInfos = activities.toArray(new ResolveInfo[activities.size()]);
            return resolveInfos;
        }

        /**
         * Same discovery and filtering as discoverAsms, but for the UAF client MIME type and the
         * acceptedClients extension value, with the result registered in ClientDiscovery.
         */
        private ResolveInfo[] discoverClients() {
            // Discover the Clients
            Intent intent = new Intent();
            intent.setAction("org.fidoalliance.intent.FIDO_OPERATION");
            intent.setType("application/fido.uaf_client+json");
            Context context = SdkContext.getInstance().getContext();
            PackageManager manager = context.getPackageManager();
            List<ResolveInfo> activities = manager.queryIntentActivities(intent, 0);

            //Run Clients through extensions list to see if they should be removed
            String acceptedClients = ExtensionDispatcher.getHandler().getString("com.qualevik.sdk.acceptedClients", null);
            if (acceptedClients != null) {
                //Filter Clients
                SdkLogger.debug("Filter accepted clients.");
                List<ResolveInfo> list = new ArrayList<>();
                if (acceptedClients.length() > 0) {
                    String[] packages = acceptedClients.split(",");
                    if (packages.length > 0 && activities != null) {
                        for (ResolveInfo info : activities) {
                            for (String pack : packages) {
                                if (pack.trim().equals(info.activityInfo.packageName)) {
                                    SdkLogger.debug("Accept client activity with package: " + info.activityInfo.packageName);
                                    list.add(info);
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    SdkLogger.warn("Empty accepted clients list supplied. Native clients will be ignored.");
                }
                activities = list;
            }
            ClientDiscovery.setResolveInfos(activities);
            ResolveInfo[] resolveInfos = activities.toArray(new ResolveInfo[activities.size()]);
            return resolveInfos;
        }

        /**
         * Reads the option from the bundle stored in SdkContext by doInBackground;
         * Boolean.parseBoolean yields true only for "true" in any letter case, and a missing or
         * non-string value gives false.
         */
        private boolean isAdosEnabled() {
            Bundle options = SdkContext.getInstance().getOptions();
            String option = options.getString("com.qualevik.sdk.ados.enabled", null);
            if (option != null) {
                return Boolean.parseBoolean(option);
            }
            return false;
        }

        /**
         * Gives the installation a persistent identifier: a random UUID is created and stored in
         * shared preferences only when none exists, so later runs reuse the same value as the
         * context's config key.
         */
        protected void ensureUniqueAppId() {
            //Find unique application id
            String unique = SharedPreference.getString(SdkContext.getInstance().getContext(), "UNIQUE_APP_ID");
            if (unique == null) {
                unique = UUID.randomUUID().toString();
                SharedPreference.putString(SdkContext.getInstance().getContext(), "UNIQUE_APP_ID", unique);
            }
            SdkContext.getInstance().setConfigKey(unique);
        }

        @Override
        protected void onCancelled() {
            // Clearing the guard lets a later initialise call start a new task.
            initTask = null;
        }

        @Override
        protected Error doInBackground() {
            try {
                // Keeps isInitialised false for the whole run, including a re-initialisation after
                // an earlier success.
                SdkContext.getInstance().setReady(false);
                SdkContext.getInstance().setStateStore(new StateStore(SdkContext.getInstance().getContext()));
                SdkContext.getInstance().setDatabase(new CounterStore(SdkContext.getInstance().getContext()));

                PolicyConfig policy = new PolicyConfig();
                policy.setStateStore(SdkContext.getInstance().getStateStore());
                SdkContext.getInstance().setPolicyConfig(policy);

                //Add supported versions
                Version[] versionArr = new Version[2];
                versionArr[0] = new Version(1, 1);
                versionArr[1] = new Version(1, 0);
                SdkContext.getInstance().setSupportedVersions(versionArr);
                SdkContext.getInstance().setVersion(new Version(4, 4));
                SdkContext.getInstance().setOptions(bundle);
                SdkContext.getInstance().setCaptureFragmentFactory(factory);

                ensureUniqueAppId();
                ExtensionDispatcher.processExtensions(null);

                // Logging is on only when the extension value is "true"; the default "false"
                // leaves it off.
                SdkLogger.setEnabled(Boolean.parseBoolean(ExtensionDispatcher.getHandler().getString("com.qualevik.sdk.log", "false")));

                String gcpToken = ExtensionDispatcher.getHandler().getString("com.qualevik.sdk.gcpApiKey", null);
                SdkContext.getInstance().setNotificationToken(gcpToken);

                String license = ExtensionDispatcher.getHandler().getString("com.qualevik.sdk.license", null);
                InitConfig initConfig = new InitConfig(SdkContext.getInstance().getContext(), license);
                // Any license result other than NO_ERROR is reported as
                // AUTHENTICATOR_ACCESS_DENIED with a fixed message, and the init config is then
                // not stored in the context.
                if (initConfig.checkLicense().getCode() != Error.NO_ERROR.getCode()) {
                    return new Error(Error.AUTHENTICATOR_ACCESS_DENIED.getCode(), "The supplied Kestrel authenticator license is not valid.");
                }
                SdkContext.getInstance().setInitConfig(initConfig);

                boolean performanceBenchmark = Boolean.parseBoolean(ExtensionDispatcher.getHandler().getString("com.qualevik.sdk.devicePerformance", "false"));
                // The benchmark runs only when requested, so performance info stays unset
                // otherwise.
                if (performanceBenchmark) {
                    Performance performance = new Performance(SdkContext.getInstance().getContext());
                    PerformanceInfo info = new PerformanceInfo();
                    info.setScore(performance.getScore());
                    info.setMemory(performance.getAvailableMemory());
                    info.setChipset(performance.getChipset());
                    SdkContext.getInstance().setPerformanceInfo(info);
                }

                boolean rootDevice = false;
                RootBeer rootBeer = new RootBeer(SdkContext.getInstance().getContext());
                // Either check alone is enough to mark the device as rooted.
                rootDevice = rootBeer.isRooted() || RootDetector.isMagiskInstalled();
                if (rootDevice) {
                    errors.add(Error.DEVICE_ROOTED);
                }

                //Check if app is being debugged or runs in an emulator
                String debugState = RuntimeState.getDebugState();
                // Only the "Debugger" and "Emulator" states add a warning; any other state adds
                // nothing, and a null state would throw and be caught below as UNEXPECTED_ERROR.
                switch (debugState) {
                    case "Debugger":
                        errors.add(Error.APP_CAN_BE_DEBUGGED);
                        break;
                    case "Emulator":
                        errors.add(Error.APP_RUNNING_IN_AN_EMULATOR);
                        break;
                }

            } catch (Throwable t) {
                SdkLogger.error("Exception thrown during initialisation");
                SdkLogger.error(SdkLogger.stackTraceToString(t));
                return Error.UNEXPECTED_ERROR;
            }

            return Error.NO_ERROR;
        }

        @Override
        protected void onPostExecute(final Error error) {

            initTask = null;

            // A zero code is treated as success; any other code is passed to the callback
            // unchanged.
            if (error.getCode() == 0) {

                //Init authenticator SDK
                AuthenticatorSdk.getInstance().initialize(SdkContext.getInstance().getContext(),
                        SdkContext.getInstance().getOptions(),
                        SdkContext.getInstance().getCaptureFragmentFactory(),
                        new AuthenticatorSdk.InitializeCallback() {
                            @Override
                            public void onAuthenticatorSdkInitSuccess() {
                                SdkLogger.debug("Authenticator SDK initialized successfully");
                                // The loading and discovery steps run on a separate thread, so
                                // reporting from here goes through the outer methods that post to
                                // the main looper.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // The database and state store are migrated and loaded
                                            // before reencryption and authenticator loading, which
                                            // follow them.
                                            SdkContext.getInstance().getDatabase().migrateIfNeeded();
                                            SdkContext.getInstance().getStateStore().load();

                                            final Reencryptor reencryptor = ReencryptorFactory.getReencryptor(SdkContext.getInstance().getContext());
                                            // Reencryption is finalised only when the reencryptor
                                            // reports that it is required.
                                            if (reencryptor.isReencryptRequired()) {
                                                reencryptor.finalizeReencrypt();
                                            }

                                            // The registry is cleared before loading so
                                            // authenticators from an earlier run are not kept
                                            // alongside the new ones.
                                            AuthenticatorRegistry.getInstance().clear();
                                            SdkAuthenticatorLoader.load();
                                            if (isAdosEnabled()) {
                                                AdosAuthenticatorLoader.load();
                                            }
                                            // Having no authenticators is recorded as
                                            // LICENSE_NO_AUTHENTICATORS but does not stop
                                            // initialisation.
                                            if (AuthenticatorRegistry.getInstance().getAll() == null || AuthenticatorRegistry.getInstance().getAll().length == 0) {
                                                errors.add(Error.LICENSE_NO_AUTHENTICATORS);
                                            }

                                            //Discover native ASMs and Clients unless they are to be ignored.
                                            boolean ignoreNativeClients = Boolean.parseBoolean(ExtensionDispatcher.getHandler().getString("com.qualevik.sdk.ignoreNativeClients", "false"));
                                            // When native clients are ignored, completion is
                                            // reported at once and AsmDiscovery and
                                            // ClientDiscovery are not updated by this run.
                                            if (ignoreNativeClients) {
                                                SdkLogger.debug("Ignore native clients");
                                                onUafInitialiseComplete();
                                            }
                                            else {
                                                SdkLogger.debug("Discover native clients");
                                                final ResolveInfo[] asms = discoverAsms();
                                                final ResolveInfo[] clients = discoverClients();
                                                // The activity is needed only if at least one ASM or
                                                // client was found; with both empty the run
                                                // completes here.
                                                if (asms.length > 0 || clients.length > 0) {

                                                    // Starting the activity is posted to the main looper
                                                    // instead of being done from this thread.
                                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            //Hand over to the activity that initialises the native ASMs and Clients.
                                                            //Set the callback to be able to receive the result.
                                                            InitialiseCallbackHolder.getInstance().setCallback(SdkInitialiser.this);

                                                            Intent intent = new Intent(SdkContext.getInstance().getContext(), InitialiseSdkActivity.class);
                                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // started from a non-activity context
                                                            // Extras are added only for non-empty arrays, so the
                                                            // activity sees a missing key rather than an empty
                                                            // list.
                                                            if (asms.length > 0) {
                                                                intent.putExtra("asmList", asms);
                                                            }
                                                            if (clients.length > 0) {
                                                                intent.putExtra("clientList", clients);
                                                            }
                                                            SdkContext.getInstance().getContext().startActivity(intent);


                                                        }
                                                    });

                                                } else {
                                                    onUafInitialiseComplete();
                                                }
                                            }
                                        } catch (Throwable t) {
                                            // Any failure in the loading thread is reported as
                                            // UNEXPECTED_ERROR.
                                            reportInitFailure(t);
                                        }
                                    }
                                }).start();
                            }

                            @Override
                            public void onAuthenticatorSdkInitFailure(Throwable t) {
                                reportInitFailure(t);
                            }
                        });
            } else {
                //The UAF initialisation has failed.
                callback.onUafInitialiseFailed(error.getCode(), error.getMessage());
            }
        }

        /**
         * Logs the cause and reports through the outer onUafInitialiseFailed, so the caller
         * receives UNEXPECTED_ERROR on the main looper.
         */
        private void reportInitFailure(Throwable t) {
            SdkLogger.error("FIDO SDK failed to initalise");
            SdkLogger.error(SdkLogger.stackTraceToString(t));
            SdkInitialiser.this.onUafInitialiseFailed(Error.UNEXPECTED_ERROR.getCode(), "FIDO SDK failed to initalise");
        }
    }

    public SdkInitialiser() {

    }

    /**
     * Returns a read-only view of the current run's warnings; before any initialise call it
     * returns an empty list, and because the view wraps the live list it also shows warnings added
     * later in the run.
     */
    public List<Error> getErrors() {
        if (errors == null) {
            List<Error> errors = new ArrayList<>();
            return Collections.unmodifiableList(errors);
        }
        return Collections.unmodifiableList(errors);
    }

    @Override
    public void initialise(Bundle bundle, CaptureFragmentFactory captureFragmentFactory, IUafInitialiseCallback initialiseCallback) {
        SdkLogger.debug("************************");
        SdkLogger.debug("SDK UAF INITIALISE START");
        SdkLogger.debug("************************");
        // A second call while the task is pending is rejected, so only one background stage runs
        // at a time.
        if (initTask == null) {
            SdkLogger.debug("Async task not running, go ahead...");

            // The callback is checked before any state changes; a null callback throws
            // NullPointerException and leaves the stored callback and task unchanged.
            requireCallback(initialiseCallback);
            callback = initialiseCallback;

            initTask = new InitialiseTask(bundle, captureFragmentFactory);
            // A fresh list is created before the task starts so that warnings from a previous run
            // are dropped and the background step always has a list to add to.
            errors = new ArrayList<>();
            initTask.execute();

        } else {
            SdkLogger.debug("Initialise async task running, do nothing.");
            // The rejected caller is told through its own callback, called directly, while the
            // running task keeps reporting to the stored callback.
            initialiseCallback.onUafInitialiseFailed(
                    Error.SDK_INITIALISING.getCode(),
                    Error.SDK_INITIALISING.getMessage());
        }
    }

    @Override
    public boolean isInitialised() {
        // Reflects the ready flag, which is false from the start of doInBackground until
        // onUafInitialiseComplete sets it.
        return SdkContext.getInstance().isReady();
    }

    @Override
    public void onUafInitialiseComplete() {
        // The flag is set before the callback is posted, so isInitialised is already true when the
        // caller is notified.
        SdkContext.getInstance().setReady(true);

        SdkLogger.debug("***************************");
        SdkLogger.debug("SDK UAF INITIALISE COMPLETE");
        SdkLogger.debug("***************************");

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Delivered on the main looper regardless of which thread reported completion.
                callback.onUafInitialiseComplete();
            }
        });
    }

    @Override
    public void onUafInitialiseFailed(final int errorCode, final String errorMessage) {
        // A failure leaves the ready flag false as set at the start of doInBackground; only the
        // callback is posted to the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onUafInitialiseFailed(errorCode, errorMessage);
            }
        });
    }

    private void requireCallback(IUafInitialiseCallback initialiseCallback) {
        Objects.requireNonNull(initialiseCallback, "initialiseCallback is null");
    }

    /**
     * False both before the first run and when the current run has recorded no warnings.
     */
    public boolean hasErrors() {
        return errors != null && errors.size() > 0;
    }
}
