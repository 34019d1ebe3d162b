/*
 * Carries the two required string arguments of the recovery result screen, personId and code, and
 * converts them to and from a Bundle or a SavedStateHandle under those same key names. Both
 * readers reject a missing key or a null value with IllegalArgumentException, so a built instance
 * always holds two non-null strings. Writer and reader must use identical keys; renaming one side
 * breaks the round trip.
 */
package com.qualevik.glide.person.presentation.screens.registration.verify.result

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RecoveryResultFragmentArgs(
    val personId: String,
    val code: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("personId", this.personId)
        result.putString("code", this.code)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("personId", this.personId)
        result.set("code", this.code)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecoveryResultFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = RecoveryResultFragmentArgs::class.java.classLoader
            val __personId: String
            // personId is checked before code, so when both are absent the exception names
            // personId; a present but null value fails with a different message than an absent
            // key.
            if (bundle.containsKey("personId")) {
                __personId = bundle.getString("personId") ?:
                        throw IllegalArgumentException("Argument \"personId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"personId\" is missing and does not have an android:defaultValue")
            }
            val __code: String
            if (bundle.containsKey("code")) {
                __code = bundle.getString("code") ?:
                        throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
            }
            return RecoveryResultFragmentArgs(__personId, __code)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RecoveryResultFragmentArgs {
            val __personId: String?
            if (savedStateHandle.contains("personId")) {
                __personId = savedStateHandle["personId"]
                // After this null check Kotlin smart-casts __personId to String, which lets it
                // reach the non-null constructor parameter.
                if (__personId == null) {
                    throw IllegalArgumentException("Argument \"personId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"personId\" is missing and does not have an android:defaultValue")
            }
            val __code: String?
            if (savedStateHandle.contains("code")) {
                __code = savedStateHandle["code"]
                if (__code == null) {
                    // Same rule as personId: an absent key and a null value each throw.
                    throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
            }
            return RecoveryResultFragmentArgs(__personId, __code)
        }
    }
}
