/*
 * Converts the single required shouldShowBottomBar navigation argument between a typed value and
 * either a Bundle or a SavedStateHandle. The writers use the same key that QrCodeScanFragment
 * reads from its arguments. Both readers throw IllegalArgumentException when the key is absent.
 */
package com.qualevik.glide.person.presentation.screens.home.scancheckpoint

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class QrCodeScanFragmentArgs(
    val shouldShowBottomBar: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("shouldShowBottomBar", this.shouldShowBottomBar)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("shouldShowBottomBar", this.shouldShowBottomBar)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QrCodeScanFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = QrCodeScanFragmentArgs::class.java.classLoader
            val __shouldShowBottomBar : Boolean
            if (bundle.containsKey("shouldShowBottomBar")) {
                __shouldShowBottomBar = bundle.getBoolean("shouldShowBottomBar")
            } else {
                // The argument has no default, so a missing key is an error rather than false.
                throw IllegalArgumentException("Required argument \"shouldShowBottomBar\" is missing and does not have an android:defaultValue")
            }
            return QrCodeScanFragmentArgs(__shouldShowBottomBar)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): QrCodeScanFragmentArgs {
            val __shouldShowBottomBar : Boolean?
            if (savedStateHandle.contains("shouldShowBottomBar")) {
                // The value is read as Boolean? because the handle can store an explicit null, and
                // a null is rejected because the field is a non-null Boolean.
                __shouldShowBottomBar = savedStateHandle.get<Boolean?>("shouldShowBottomBar")
                if (__shouldShowBottomBar == null) {
                    throw IllegalArgumentException("Argument \"shouldShowBottomBar\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shouldShowBottomBar\" is missing and does not have an android:defaultValue")
            }
            return QrCodeScanFragmentArgs(__shouldShowBottomBar)
        }
    }
}
