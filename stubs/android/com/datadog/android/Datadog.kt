// Stand-in for com.datadog.android.Datadog (Datadog SDK 1.x, not served): starts with the app's
// credentials, configuration and tracking consent, and keeps them. An analytics service is not
// rebuilt: nothing is sent; logs meant for Datadog are written to a local file while consent is
// GRANTED (files/datadog/logs.txt) and dropped otherwise.
package com.datadog.android

import android.content.Context
import android.util.Log
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.privacy.TrackingConsent
import java.io.File

object Datadog {
    private const val TAG = "Datadog"

    @Volatile
    private var logFile: File? = null

    @Volatile
    private var configuration: Configuration? = null

    @Volatile
    private var trackingConsent: TrackingConsent = TrackingConsent.PENDING

    /** Lowest android.util.Log priority of this SDK's own logcat messages; silent until set. */
    @Volatile
    private var verbosity: Int = Int.MAX_VALUE

    @Synchronized
    fun initialize(
        context: Context,
        credentials: Credentials,
        configuration: Configuration,
        trackingConsent: TrackingConsent
    ) {
        if (this.configuration != null) {
            sdkLog(Log.WARN, "Datadog is already initialized")
            return
        }
        this.configuration = configuration
        this.trackingConsent = trackingConsent
        logFile = File(context.applicationContext.filesDir, "datadog/logs.txt")
        sdkLog(Log.INFO, "initialized for env ${credentials.envName}, consent $trackingConsent")
    }

    fun isInitialized(): Boolean = configuration != null

    fun setTrackingConsent(consent: TrackingConsent) {
        trackingConsent = consent
        sdkLog(Log.INFO, "tracking consent $consent")
    }

    fun setVerbosity(level: Int) {
        verbosity = level
    }

    /** Keeps one log entry of a Logger locally, if the SDK runs with logs on and consent granted. */
    internal fun writeLog(priority: Int, message: String, throwable: Throwable?) {
        val file = logFile ?: return
        // Entries made while consent is PENDING are dropped here, unlike the Datadog SDK, which
        // keeps them and sends them if consent later turns GRANTED.
        if (configuration?.logsEnabled != true || trackingConsent != TrackingConsent.GRANTED) return
        val line = buildString {
            append(System.currentTimeMillis()).append(' ').append(priority).append(' ').append(message)
            throwable?.let { append(' ').append(Log.getStackTraceString(it).replace('\n', ' ')) }
            append('\n')
        }
        synchronized(this) {
            file.parentFile?.mkdirs()
            file.appendText(line)
        }
    }

    private fun sdkLog(priority: Int, message: String) {
        if (priority >= verbosity) Log.println(priority, TAG, message)
    }
}
