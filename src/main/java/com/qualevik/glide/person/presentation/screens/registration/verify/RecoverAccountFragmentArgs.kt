/*
 * Carries the optional email argument for the recovery screen and converts it to and from a Bundle
 * or a SavedStateHandle, always under the key "email".
 */
package com.qualevik.glide.person.presentation.screens.registration.verify

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RecoverAccountFragmentArgs(
  val email: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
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
    fun fromBundle(bundle: Bundle): RecoverAccountFragmentArgs {
      // The class loader is set before any read so the bundle unparcels its values with this app's
      // classes.
      bundle.setClassLoader(RecoverAccountFragmentArgs::class.java.classLoader)
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
      } else {
        __email = null
      }
      return RecoverAccountFragmentArgs(__email)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RecoverAccountFragmentArgs {
      val __email : String?
      if (savedStateHandle.contains("email")) {
        __email = savedStateHandle["email"]
      } else {
        __email = null
      }
      return RecoverAccountFragmentArgs(__email)
    }
  }
}
