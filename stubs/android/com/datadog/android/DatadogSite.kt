// Stand-in for com.datadog.android.DatadogSite (Datadog SDK 1.x, not served): the region the data
// would be sent to. This stand-in sends nothing; the site is only kept in the configuration.
package com.datadog.android

enum class DatadogSite {
    /**
     * Only EU1 here; the Datadog SDK's DatadogSite lists further regions, such as US1.
     */
    EU1
}
