/*
 * Carries the single required passId argument for the flash pass screen, converting between a
 * navigation Bundle and a typed object.
 */
package com.qualevik.glide.person.presentation.screens.home.pass

import android.os.Bundle
import androidx.navigation.NavArgs

data class FlashPassFragmentArgs(
  val passId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Stored under the key "passId", which fromBundle reads back.
    result.putString("passId", this.passId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FlashPassFragmentArgs {
      bundle.setClassLoader(FlashPassFragmentArgs::class.java.classLoader)
      val __passId : String?
      if (bundle.containsKey("passId")) {
        __passId = bundle.getString("passId")
        if (__passId == null) {
          throw IllegalArgumentException("Argument \"passId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"passId\" is missing and does not have an android:defaultValue")
      }
      return FlashPassFragmentArgs(__passId)
    }
  }
}
