/*
 * Carries the two name strings under the keys firstName and lastName, writing them to a Bundle or
 * a SavedStateHandle and reading them back. Each reader checks firstName before lastName, first
 * for a missing key and then for a null value, and throws IllegalArgumentException at the first
 * failure. So when both keys are missing, the message names only firstName.
 */
package com.qualevik.glide.person.presentation.screens.home.account.username

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * The current first and last name, passed in so the form opens filled in.
 */
data class ChangeUsernameFragmentArgs(
  val firstName: String,
  val lastName: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The keys here must match the readers exactly. With matching keys, toBundle followed by
    // fromBundle gives back an equal object, since data class equality compares both names.
    result.putString("firstName", this.firstName)
    result.putString("lastName", this.lastName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The values are stored under the same two keys that fromSavedStateHandle reads.
    result.set("firstName", this.firstName)
    result.set("lastName", this.lastName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChangeUsernameFragmentArgs {
      bundle.setClassLoader(ChangeUsernameFragmentArgs::class.java.classLoader)
      val __firstName : String?
      if (bundle.containsKey("firstName")) {
        __firstName = bundle.getString("firstName")
        if (__firstName == null) {
          throw IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue")
      }
      val __lastName : String?
      if (bundle.containsKey("lastName")) {
        __lastName = bundle.getString("lastName")
        if (__lastName == null) {
          throw IllegalArgumentException("Argument \"lastName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lastName\" is missing and does not have an android:defaultValue")
      }
      return ChangeUsernameFragmentArgs(__firstName, __lastName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChangeUsernameFragmentArgs {
      val __firstName : String?
      if (savedStateHandle.contains("firstName")) {
        // No class loader is set on this path, because the handle keeps its values in a map rather
        // than in a parcel.
        __firstName = savedStateHandle["firstName"]
        if (__firstName == null) {
          throw IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue")
      }
      val __lastName : String?
      if (savedStateHandle.contains("lastName")) {
        __lastName = savedStateHandle["lastName"]
        if (__lastName == null) {
          throw IllegalArgumentException("Argument \"lastName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lastName\" is missing and does not have an android:defaultValue")
      }
      return ChangeUsernameFragmentArgs(__firstName, __lastName)
    }
  }
}
