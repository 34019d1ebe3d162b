/*
 * Keeps the user configuration as Moshi JSON in SharedPreferences and pushes changes into a
 * BehaviorSubject, so new observers get the latest value at once. init and saveUserIcon emit
 * through getConfig, which overlays the image path and verification flag from their own keys,
 * while setConfig emits the object as passed. The bearer token is held only in a field.
 */
package com.qualevik.glide.person.data.local

import android.content.SharedPreferences
import android.graphics.Bitmap
import androidx.core.content.edit
import com.qualevik.glide.person.domain.config.UserConfiguration
import com.qualevik.glide.person.domain.config.UserConfigurationJsonAdapter
import com.qualevik.glide.person.utils.DataHelper
import com.squareup.moshi.Moshi
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class UserStoreImpl @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : UserStore {

    private val moshi = Moshi.Builder().build()
    /**
     * A var because clear() swaps in a fresh subject; streams already returned by observeConfig
     * stay on the old subject and get no later values.
     */
    private var configBus: BehaviorSubject<UserConfiguration> = BehaviorSubject.create()
    private var bearerToken: String = ""

    init {
        // Seeds the subject so the first subscriber sees the stored config, if any.
        getConfig()?.let {
            configBus.onNext(it)
        }

        // Token is not persisted
        sharedPreferences.edit {
            remove("pref_user_token")
        }
    }

    override fun getConfig(): UserConfiguration? {
        return sharedPreferences.getString(USER_CONFIG_KEY, null)?.let {
            val adapter = UserConfigurationJsonAdapter(moshi)
            val config = adapter.fromJson(it)

            config?.apply {
                // These two fields come from their own keys, so whatever the JSON held for them is
                // replaced.
                imagePath = getUserImage()
                verified = isUserVerified()
            }
        }
    }

    override fun observeConfig(): Flowable<UserConfiguration> {
        return configBus.toFlowable(BackpressureStrategy.BUFFER)
    }

    private fun isUserVerified(): Boolean {
        return sharedPreferences.getBoolean(USER_VERIFICATION_KEY, false)
    }

    override fun setConfig(configuration: UserConfiguration) {
        sharedPreferences.edit {
            val adapter = UserConfigurationJsonAdapter(moshi)
            val jsonString = adapter.toJson(configuration)
            putString(USER_CONFIG_KEY, jsonString)
        }

        // Emits the configuration as given, without the overlay that getConfig applies.
        configBus.onNext(configuration)
    }

    override fun setToken(bearerToken: String) {
        // Do not persist the token
        this.bearerToken = bearerToken
    }

    override fun getToken(): String {
        return bearerToken
    }

    override fun clearToken() {
        bearerToken = ""
    }

    override fun saveUserIcon(icon: Bitmap?) {
        val filename = icon?.let {
            DataHelper.saveBitmap(it, USER_IMAGE_KEY + System.currentTimeMillis())
        } ?: run {
            getUserImage()?.let { path -> DataHelper.deleteFile(path) }
            null
        }

        sharedPreferences.edit {
            putString(USER_IMAGE_KEY, filename)
        }

        // Re-reads the config so observers get the new imagePath.
        getConfig()?.let {
            configBus.onNext(it)
        }
    }

    private fun getUserImage(): String? {
        return sharedPreferences.getString(USER_IMAGE_KEY, null)
    }

    override fun saveUserVerificationStatus(value: Boolean) {
        // Does not emit on configBus; the new flag shows only on the next getConfig.
        sharedPreferences.edit {
            putBoolean(USER_VERIFICATION_KEY, value)
        }
    }

    override fun updateUserDetails(
        firstName: String,
        lastName: String
    ) {
        // Does nothing when no config is stored; otherwise setConfig persists and emits.
        getConfig()?.let {
            setConfig(it.copy(firstName = firstName, lastName = lastName))
        }
    }

    override fun clear() {
        clearToken()
        getUserImage()?.let { path -> DataHelper.deleteFile(path) }
        // Wipes every key in this preferences file, not only this class's keys.
        sharedPreferences.edit().clear().apply()
        configBus = BehaviorSubject.create()
    }
}
