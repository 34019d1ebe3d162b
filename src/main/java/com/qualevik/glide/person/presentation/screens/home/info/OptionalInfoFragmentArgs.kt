/*
 * Moves the single required data argument of the info screen in and out of Bundles and
 * SavedStateHandles. The two writers store it under the key "data", and the two readers look it up
 * under that same key, so that key must stay identical on both sides. OptionalInfoData implements
 * Parcelable, so the Parcelable branch is taken every time, and the Serializable and exception
 * branches are not reached.
 */
package com.qualevik.glide.person.presentation.screens.home.info

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * data is non-null, and both readers enforce this by throwing IllegalArgumentException.
 */
data class OptionalInfoFragmentArgs(
  val `data`: OptionalInfoData
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs at run time against the class, and Parcelable is tried before Serializable.
    if (Parcelable::class.java.isAssignableFrom(OptionalInfoData::class.java)) {
      result.putParcelable("data", this.data)
    } else if (Serializable::class.java.isAssignableFrom(OptionalInfoData::class.java)) {
      result.putSerializable("data", this.data as Serializable)
    } else {
      throw UnsupportedOperationException(OptionalInfoData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(OptionalInfoData::class.java)) {
      // The Parcelable is stored as the object itself under "data", with no conversion.
      result.set("data", this.data)
    } else if (Serializable::class.java.isAssignableFrom(OptionalInfoData::class.java)) {
      result.set("data", this.data as Serializable)
    } else {
      throw UnsupportedOperationException(OptionalInfoData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OptionalInfoFragmentArgs {
      // The class loader is set before get so the Parcelable can be rebuilt using the app's
      // classes.
      bundle.setClassLoader(OptionalInfoFragmentArgs::class.java.classLoader)
      val __data : OptionalInfoData?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(OptionalInfoData::class.java) ||
            Serializable::class.java.isAssignableFrom(OptionalInfoData::class.java)) {
          // bundle.get is untyped, so the cast throws ClassCastException if some other type is
          // stored under "data".
          __data = bundle.get("data") as OptionalInfoData?
        } else {
          throw UnsupportedOperationException(OptionalInfoData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, only with a
        // different message.
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default, so a Bundle without "data" cannot produce args.
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return OptionalInfoFragmentArgs(__data)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OptionalInfoFragmentArgs {
      val __data : OptionalInfoData?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(OptionalInfoData::class.java) ||
            Serializable::class.java.isAssignableFrom(OptionalInfoData::class.java)) {
          // Unlike fromBundle, no class loader is set before reading from the SavedStateHandle.
          __data = savedStateHandle.get<OptionalInfoData?>("data")
        } else {
          throw UnsupportedOperationException(OptionalInfoData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return OptionalInfoFragmentArgs(__data)
    }
  }
}
