/*
 * Carries one string argument under the key email, writing it to a Bundle or a SavedStateHandle
 * and reading it back. Both readers throw IllegalArgumentException in two cases: when the key is
 * absent, and when it is present but maps to null.
 */
package com.qualevik.glide.person.presentation.screens.home.account.datadownload

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * The address the data copy is sent to; required and never null.
 */
data class DataDownloadFragmentArgs(
  val email: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The key must match the one the readers use; renaming it on only one side makes them throw
    // the missing-argument error.
    result.putString("email", this.email)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("email", this.email)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DataDownloadFragmentArgs {
      // Setting the class loader before reading lets the bundle unparcel its values.
      bundle.setClassLoader(DataDownloadFragmentArgs::class.java.classLoader)
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      // Reached only when the key exists and its value is non-null, so the constructor always
      // receives a String.
      return DataDownloadFragmentArgs(__email)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DataDownloadFragmentArgs {
      // Same rules as fromBundle: the key must exist and must not map to null.
      val __email : String?
      if (savedStateHandle.contains("email")) {
        __email = savedStateHandle["email"]
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      return DataDownloadFragmentArgs(__email)
    }
  }
}
