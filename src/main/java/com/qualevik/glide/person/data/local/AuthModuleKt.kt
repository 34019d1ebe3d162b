/*
 * Name of the preferences file, also used as the Dagger qualifier.
 */
package com.qualevik.glide.person.data.local

internal const val SHARED_PREF_AUTH = "Auth"
