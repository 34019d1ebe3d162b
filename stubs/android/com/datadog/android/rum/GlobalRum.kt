// Stand-in for com.datadog.android.rum.GlobalRum (Datadog SDK 1.x, not served): holds the one RUM
// monitor of the process.
package com.datadog.android.rum

object GlobalRum {
    @Volatile
    private var monitor: RumMonitor? = null

    /** Keeps [monitor] unless one is already registered; returns whether it was kept. */
    @Synchronized
    fun registerIfAbsent(monitor: RumMonitor): Boolean {
        if (this.monitor != null) return false
        this.monitor = monitor
        return true
    }
}
