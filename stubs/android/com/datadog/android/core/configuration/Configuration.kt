// Stand-in for com.datadog.android.core.configuration.Configuration (Datadog SDK 1.x, not served):
// what the SDK is asked to collect. Kept only; this stand-in collects and sends nothing.
package com.datadog.android.core.configuration

import com.datadog.android.DatadogSite
import com.datadog.android.rum.tracking.ViewTrackingStrategy

data class Configuration(
    val logsEnabled: Boolean,
    val tracesEnabled: Boolean,
    val crashReportsEnabled: Boolean,
    val rumEnabled: Boolean,
    val site: DatadogSite?,
    val interactionsTracked: Boolean,
    val longTaskThresholdMs: Long?,
    val viewTrackingStrategy: ViewTrackingStrategy?
) {
    class Builder(
        private val logsEnabled: Boolean,
        private val tracesEnabled: Boolean,
        private val crashReportsEnabled: Boolean,
        private val rumEnabled: Boolean
    ) {
        private var site: DatadogSite? = null
        private var interactionsTracked = false
        private var longTaskThresholdMs: Long? = null
        private var viewTrackingStrategy: ViewTrackingStrategy? = null

        fun useSite(site: DatadogSite): Builder = apply { this.site = site }

        fun trackInteractions(): Builder = apply { interactionsTracked = true }

        fun trackLongTasks(durationThresholdInMs: Long): Builder =
            apply { longTaskThresholdMs = durationThresholdInMs }

        fun useViewTrackingStrategy(strategy: ViewTrackingStrategy): Builder =
            apply { viewTrackingStrategy = strategy }

        fun build(): Configuration = Configuration(
            logsEnabled,
            tracesEnabled,
            crashReportsEnabled,
            rumEnabled,
            site,
            interactionsTracked,
            longTaskThresholdMs,
            viewTrackingStrategy
        )
    }
}
