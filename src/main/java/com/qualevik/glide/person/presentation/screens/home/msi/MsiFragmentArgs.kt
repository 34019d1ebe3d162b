/*
 * Holds the one required navigation argument of MsiFragment, the non-null string "ext". It
 * converts that string to and from a Bundle or a SavedStateHandle, using the same "ext" key
 * throughout. Each reader first checks that the key exists and then checks that its value is
 * non-null, throwing IllegalArgumentException on either failure. An instance built by either
 * reader therefore always carries a real string, and toBundle or toSavedStateHandle reverse the
 * readers exactly.
 */
package com.qualevik.glide.person.presentation.screens.home.msi

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class MsiFragmentArgs(
  val ext: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("ext", this.ext)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("ext", this.ext)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MsiFragmentArgs {
      // The class loader is set before reading, as a Bundle needs in order to unparcel values.
      bundle.setClassLoader(MsiFragmentArgs::class.java.classLoader)
      val __ext : String?
      if (bundle.containsKey("ext")) {
        __ext = bundle.getString("ext")
        // The key exists but holds null, for example a bundle holding ext = null, so this throws
        // the non-null message rather than the missing-argument one.
        if (__ext == null) {
          throw IllegalArgumentException("Argument \"ext\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ext\" is missing and does not have an android:defaultValue")
      }
      return MsiFragmentArgs(__ext)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MsiFragmentArgs {
      val __ext : String?
      if (savedStateHandle.contains("ext")) {
        __ext = savedStateHandle["ext"]
        if (__ext == null) {
          throw IllegalArgumentException("Argument \"ext\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ext\" is missing and does not have an android:defaultValue")
      }
      return MsiFragmentArgs(__ext)
    }
  }
}
