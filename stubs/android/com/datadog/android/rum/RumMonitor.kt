// Stand-in for com.datadog.android.rum.RumMonitor (Datadog SDK 1.x, not served): the RUM monitor
// the app registers. This stand-in records no RUM events and sends nothing.
package com.datadog.android.rum

interface RumMonitor {
    class Builder {
        fun build(): RumMonitor = object : RumMonitor {}
    }
}
