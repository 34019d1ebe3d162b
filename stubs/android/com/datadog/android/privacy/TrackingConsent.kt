// Stand-in for com.datadog.android.privacy.TrackingConsent (Datadog SDK 1.x, not served): the
// user's answer to analytics tracking.
package com.datadog.android.privacy

enum class TrackingConsent {
    GRANTED,
    NOT_GRANTED,
    PENDING
}
