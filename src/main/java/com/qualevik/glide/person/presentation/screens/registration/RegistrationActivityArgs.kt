/*
 * Holds the registration activity's two boolean launch flags and converts them to and from a
 * Bundle or a SavedStateHandle, under the keys "faceExists" and "userExists". Both readers give
 * false for a missing key, so an empty Bundle yields (false, false). They differ only in null
 * handling. A SavedStateHandle can hold an explicit null for a key, which is rejected with
 * IllegalArgumentException. A Bundle is read through getBoolean, which returns a primitive.
 */
package com.qualevik.glide.person.presentation.screens.registration

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class RegistrationActivityArgs(
    val faceExists: Boolean = false,
    val userExists: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("faceExists", this.faceExists)
        result.putBoolean("userExists", this.userExists)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("faceExists", this.faceExists)
        result.set("userExists", this.userExists)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationActivityArgs {
            // The class loader is set on the bundle before anything is read from it.
            bundle.classLoader = RegistrationActivityArgs::class.java.classLoader
            val __faceExists : Boolean
            // The key is checked first so that a missing flag takes the declared default of false.
            if (bundle.containsKey("faceExists")) {
                __faceExists = bundle.getBoolean("faceExists")
            } else {
                __faceExists = false
            }
            val __userExists : Boolean
            if (bundle.containsKey("userExists")) {
                __userExists = bundle.getBoolean("userExists")
            } else {
                __userExists = false
            }
            return RegistrationActivityArgs(__faceExists, __userExists)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RegistrationActivityArgs {
            val __faceExists : Boolean?
            if (savedStateHandle.contains("faceExists")) {
                // The key can be present with a null value. For example, set("faceExists", null)
                // reaches the throw below instead of defaulting to false.
                __faceExists = savedStateHandle["faceExists"]
                if (__faceExists == null) {
                    throw IllegalArgumentException("Argument \"faceExists\" of type boolean does not support null values")
                }
            } else {
                __faceExists = false
            }
            val __userExists : Boolean?
            if (savedStateHandle.contains("userExists")) {
                __userExists = savedStateHandle["userExists"]
                if (__userExists == null) {
                    throw IllegalArgumentException("Argument \"userExists\" of type boolean does not support null values")
                }
            } else {
                __userExists = false
            }
            return RegistrationActivityArgs(__faceExists, __userExists)
        }
    }
}
