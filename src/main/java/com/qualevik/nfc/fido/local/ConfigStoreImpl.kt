/*
 * Persists FidoConfig as a JSON string under a single SharedPreferences key, using
 * FidoConfigJsonAdapter in both directions. A missing key or a JSON null reads back as a default
 * FidoConfig with both fields null.
 */
package com.qualevik.nfc.fido.local

import android.content.SharedPreferences

import com.squareup.moshi.Moshi

import javax.inject.Inject

private const val CACHE_FIDO_CONFIG_KEY = "pref_fido_Config"

class ConfigStoreImpl
    @Inject constructor(
    private val sharedPreferences: SharedPreferences
    ) : FidoStore {
    private val moshi = Moshi.Builder().build()
    override fun getFidoConfig(): FidoConfig {
        return sharedPreferences.getString(CACHE_FIDO_CONFIG_KEY, null)
            ?.let{
                FidoConfigJsonAdapter(moshi).fromJson(it)
            }?: FidoConfig()
    }

    // apply writes to disk asynchronously, but SharedPreferences updates its in-memory copy at
    // once, so a following getFidoConfig sees the new value.
    override fun setFidoConfig(fidoConfig: FidoConfig) {
        with(sharedPreferences.edit()){
            putString(CACHE_FIDO_CONFIG_KEY, FidoConfigJsonAdapter(moshi).toJson(fidoConfig))
            apply()
        }
    }

    // Removes every key in the backing preferences file, not only the config key.
    override fun clear() {
        sharedPreferences.edit().clear().apply()
    }
}
