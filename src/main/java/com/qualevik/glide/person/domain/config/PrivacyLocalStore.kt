/*
 * Saves and reads the analytics and crash-reporting consent flags, each as a plain synchronous
 * Boolean.
 */
package com.qualevik.glide.person.domain.config

interface PrivacyLocalStore {
    fun saveAnalyticsPreference(hasConsent: Boolean)
    fun getAnalyticsPreference(): Boolean
    fun saveCrashlyticsPreference(hasConsent: Boolean)
    fun getCrashlyticsPreference(): Boolean
}
