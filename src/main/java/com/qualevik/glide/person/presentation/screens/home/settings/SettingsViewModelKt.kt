/*
 * Name of the user privacy configuration preferences.
 */
package com.qualevik.glide.person.presentation.screens.home.settings

const val USER_PRIVACY_CONFIGURATION_PREF_NAME = "user_privacy_config"
