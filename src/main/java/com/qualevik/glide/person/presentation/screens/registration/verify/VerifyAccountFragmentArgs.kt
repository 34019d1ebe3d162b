/*
 * Carries this screen's single optional email navigation argument and converts it to and from a
 * Bundle or a SavedStateHandle, using the key "email" in both. When the key is absent, both
 * readers produce null rather than failing, and a stored null reads back as null as well.
 */
package com.qualevik.glide.person.presentation.screens.registration.verify

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VerifyAccountFragmentArgs(
    val email: String? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("email", this.email)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyAccountFragmentArgs {
            // Sets the Bundle's class loader to this class's own before any value is read.
            bundle.setClassLoader(VerifyAccountFragmentArgs::class.java.classLoader)
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
            } else {
                __email = null
            }
            return VerifyAccountFragmentArgs(__email)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VerifyAccountFragmentArgs {
            val __email : String?
            if (savedStateHandle.contains("email")) {
                __email = savedStateHandle["email"]
            } else {
                __email = null
            }
            return VerifyAccountFragmentArgs(__email)
        }
    }
}
