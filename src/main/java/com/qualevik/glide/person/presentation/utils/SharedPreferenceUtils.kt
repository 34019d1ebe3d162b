/*
 * Thin wrapper over one private SharedPreferences file that stores boolean and long values by key.
 */
package com.qualevik.glide.person.presentation.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Reads and writes single values of one named preference file; a missing key reads as false or 0.
 */
class SharedPreferenceUtils(context: Context, name: String) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getBoolean(key: String): Boolean = sharedPreferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        // apply() writes to disk in the background, but the new value is visible to the next get
        // call at once.
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun getLong(key: String): Long = sharedPreferences.getLong(key, 0L)

    fun putLong(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }
}
