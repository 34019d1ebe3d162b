/*
 * Preference keys for the config JSON, icon file path and verification flag.
 */
package com.qualevik.glide.person.data.local

internal const val USER_CONFIG_KEY = "pref_user_config"
internal const val USER_IMAGE_KEY = "pref_user_image"
internal const val USER_VERIFICATION_KEY = "pref_user_verification"
