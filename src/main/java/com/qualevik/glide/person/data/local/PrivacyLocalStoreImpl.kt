/*
 * Stores two consent flags as booleans in the injected SharedPreferences, one key each, and reads
 * them back; a flag that was never saved reads as true.
 */
package com.qualevik.glide.person.data.local

import android.content.SharedPreferences
import androidx.core.content.edit
import com.qualevik.glide.person.domain.config.PrivacyLocalStore
import javax.inject.Inject

class PrivacyLocalStoreImpl @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : PrivacyLocalStore {

    override fun saveAnalyticsPreference(hasConsent: Boolean) {
        // edit{} applies by default, which updates the in-memory values at once, so a read right
        // after a save sees the new value.
        sharedPreferences.edit {
            putBoolean(USER_PRIVACY_ANALYTICS_KEY, hasConsent)
        }
    }

    override fun saveCrashlyticsPreference(hasConsent: Boolean) {
        sharedPreferences.edit {
            putBoolean(USER_PRIVACY_CRASHLYTICS_KEY, hasConsent)
        }
    }

    override fun getAnalyticsPreference(): Boolean {
        return sharedPreferences.getBoolean(USER_PRIVACY_ANALYTICS_KEY, true)
    }

    override fun getCrashlyticsPreference(): Boolean {
        return sharedPreferences.getBoolean(USER_PRIVACY_CRASHLYTICS_KEY, true)
    }
}
