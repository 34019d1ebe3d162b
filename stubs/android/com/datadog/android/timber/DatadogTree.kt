// Stand-in for com.datadog.android.timber.DatadogTree (Datadog SDK 1.x, not served): a Timber tree
// that hands every Timber call to a Datadog Logger.
package com.datadog.android.timber

import com.datadog.android.log.Logger
import timber.log.Timber

class DatadogTree(private val logger: Logger) : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        logger.log(priority, if (tag == null) message else "$tag: $message", t)
    }
}
