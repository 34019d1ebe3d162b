/*
 * Initialises the Datadog SDK at construction, taking tracking consent from the stored analytics
 * preference and log output from the stored crash-report preference. The flow runs from init to
 * initialize, and then to setupDatadogLogger only if the SDK reports itself initialised. Later
 * calls change consent or logging at runtime and write each choice back to PrivacyLocalStore, so
 * the next construction starts with it. Logs are routed through Timber by planting a DatadogTree.
 */
package com.qualevik.glide.person

import android.content.Context
import com.qualevik.glide.person.domain.config.PrivacyLocalStore
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.log.Logger
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.GlobalRum
import com.datadog.android.rum.RumMonitor
import com.datadog.android.rum.tracking.FragmentViewTrackingStrategy
import com.datadog.android.timber.DatadogTree
import javax.inject.Inject
import timber.log.Timber

class DataDogManager @Inject constructor(
    applicationContext: Context,
    private val privacyLocalStore: PrivacyLocalStore
) {
    /**
     * The tree this manager planted last, kept so that a later setup can uproot it.
     */
    private var datadogTree: DatadogTree? = null

    init {
        initialize(
            applicationContext,
            privacyLocalStore.getAnalyticsPreference(),
            privacyLocalStore.getCrashlyticsPreference()
        )

        // Guards the debug message so it is only built when some Timber tree is planted.
        if (Timber.treeCount > 0) {
            Timber.d("Datadog initialized with permission: " + privacyLocalStore.getAnalyticsPreference());
        }
    }

    fun setTrackingConsent(trackingConsent : TrackingConsent) {

        // Consent is applied to the live SDK first and then stored as a boolean, with only GRANTED
        // saved as true.
        Datadog.setTrackingConsent(trackingConsent)
        privacyLocalStore.saveAnalyticsPreference(trackingConsent == TrackingConsent.GRANTED)

        if (Timber.treeCount > 0) {
            Timber.d("Setting analytics permission " + (trackingConsent == TrackingConsent.GRANTED));
        }
    }


    fun setupDatadogLogger(shouldLog : Boolean) {
        Datadog.setVerbosity(4);
        // With shouldLog false the logger is still built and planted, but with network info,
        // logcat and Datadog output all switched off.
        val myLogger = Logger.Builder()
            .setNetworkInfoEnabled(shouldLog)
            .setLogcatLogsEnabled(shouldLog)
            .setDatadogLogsEnabled(shouldLog)
            .build()

        // Replaces the tree planted by a previous call, so each message is logged once.
        datadogTree?.let { Timber.uproot(it) }
        val tree = DatadogTree(myLogger)
        datadogTree = tree
        Timber.plant(tree);

        if (Timber.treeCount > 0) {
            Timber.d("Setting crashlytics permission: " + shouldLog);
        }

        // This stored value is what init passes back as shouldInitLogs on the next construction.
        privacyLocalStore.saveCrashlyticsPreference(shouldLog)
    }

    fun hasAnalyticsPermission() = privacyLocalStore.getAnalyticsPreference()

    fun hasCrashlyticsPermission() = privacyLocalStore.getCrashlyticsPreference()

    private fun initialize(
        applicationContext: Context,
        hasConsent: Boolean,
        shouldInitLogs: Boolean
    ) {
        val configuration =
            // logs, traces, crash reports and RUM are all enabled
            Configuration.Builder(
                logsEnabled = true,
                tracesEnabled = true,
                crashReportsEnabled = true,
                rumEnabled = true
            )
                .useSite(DatadogSite.EU1)
                .trackInteractions()
                .trackLongTasks(durationThresholdInMs = 1000L)
                .useViewTrackingStrategy(FragmentViewTrackingStrategy(true))
                .build()
        val credentials = Credentials(
            clientToken = "<DATADOG_CLIENT_TOKEN>",
            envName = "prod",
            variant = "prod",
            rumApplicationId = "<DATADOG_RUM_APPLICATION_ID>"
        )

        // Any stored value other than true starts the SDK with NOT_GRANTED.
        val trackingConsent = if (hasConsent) TrackingConsent.GRANTED else TrackingConsent.NOT_GRANTED
        Datadog.initialize(applicationContext, credentials, configuration, trackingConsent)
        // registerIfAbsent keeps a monitor that is already registered instead of replacing it.
        GlobalRum.registerIfAbsent(RumMonitor.Builder().build())

        // If initialisation did not take effect, no tree is planted and the stored crash-report
        // preference is not rewritten.
        if(Datadog.isInitialized()){
            setupDatadogLogger(shouldLog = shouldInitLogs)
        }
    }
}
