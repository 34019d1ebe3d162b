// Stand-in for com.datadog.android.log.Logger (Datadog SDK 1.x, not served): writes each entry to
// logcat and/or the SDK's local log file, as its builder asks. Nothing is sent.
package com.datadog.android.log

import android.util.Log
import com.datadog.android.Datadog

class Logger private constructor(
    private val logcatLogsEnabled: Boolean,
    private val datadogLogsEnabled: Boolean
) {
    fun log(priority: Int, message: String, throwable: Throwable? = null) {
        if (logcatLogsEnabled) {
            Log.println(priority, TAG, if (throwable == null) message else message + '\n' + Log.getStackTraceString(throwable))
        }
        if (datadogLogsEnabled) {
            Datadog.writeLog(priority, message, throwable)
        }
    }

    class Builder {
        private var logcatLogsEnabled = false
        private var datadogLogsEnabled = true

        /** Accepted only: this stand-in sends nothing, so it adds no network details to entries. */
        fun setNetworkInfoEnabled(enabled: Boolean): Builder = this

        fun setLogcatLogsEnabled(enabled: Boolean): Builder = apply { logcatLogsEnabled = enabled }

        fun setDatadogLogsEnabled(enabled: Boolean): Builder = apply { datadogLogsEnabled = enabled }

        fun build(): Logger = Logger(logcatLogsEnabled, datadogLogsEnabled)
    }

    private companion object {
        const val TAG = "Datadog"
    }
}
