/*
 * Pairs two boolean preferences, one for crashlytics and one for analytics.
 */
package com.qualevik.glide.person.domain.config.model

data class PrivacyConfig(
    val crashlyticsPreference: Boolean,
    val analyticsPreference: Boolean
)
