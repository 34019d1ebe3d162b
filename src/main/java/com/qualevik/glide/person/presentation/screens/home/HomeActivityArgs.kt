/*
 * Carries the single navigation flag isNewUser between a Bundle or SavedStateHandle and a typed
 * value, always under the key "isNewUser". The to-methods write the flag under that key and the
 * from-methods read it back, using false whenever the key is absent.
 */
package com.qualevik.glide.person.presentation.screens.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class HomeActivityArgs(
  val isNewUser: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isNewUser", this.isNewUser)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isNewUser", this.isNewUser)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HomeActivityArgs {
      bundle.setClassLoader(HomeActivityArgs::class.java.classLoader)
      val __isNewUser : Boolean
      if (bundle.containsKey("isNewUser")) {
        __isNewUser = bundle.getBoolean("isNewUser")
      } else {
        __isNewUser = false
      }
      return HomeActivityArgs(__isNewUser)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HomeActivityArgs {
      val __isNewUser : Boolean?
      if (savedStateHandle.contains("isNewUser")) {
        __isNewUser = savedStateHandle["isNewUser"]
        // A key that is present but holds null is rejected here, whereas a missing key quietly
        // becomes false.
        if (__isNewUser == null) {
          throw IllegalArgumentException("Argument \"isNewUser\" of type boolean does not support null values")
        }
      } else {
        __isNewUser = false
      }
      return HomeActivityArgs(__isNewUser)
    }
  }
}
