/*
 * Holds a required Pass and an optional redirect flag that defaults to false. It converts them to
 * and from a Bundle or a SavedStateHandle under the keys "pass" and "isRedirectToCredential". When
 * writing, it checks the Pass class at runtime to choose Parcelable or Serializable storage, and
 * it throws if Pass is neither. When reading, it rejects a missing or null pass but treats an
 * absent flag as false. Both directions use the same keys, so the output of toBundle can be read
 * back by fromBundle, and likewise for the saved-state pair.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.prinicipal

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.qualevik.glide.person.domain.passes.model.Pass
import java.io.Serializable

data class PrincipalPassFragmentArgs(
  val pass: Pass,
  val isRedirectToCredential: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a Pass implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Pass::class.java)) {
      result.putParcelable("pass", this.pass as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Pass::class.java)) {
      result.putSerializable("pass", this.pass as Serializable)
    } else {
      // The check is on the class, not the instance, so this fails for every Pass alike once
      // reached.
      throw UnsupportedOperationException(Pass::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The flag is always written, even when false, so readers find the key present.
    result.putBoolean("isRedirectToCredential", this.isRedirectToCredential)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Pass::class.java)) {
      result.set("pass", this.pass as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Pass::class.java)) {
      result.set("pass", this.pass as Serializable)
    } else {
      throw UnsupportedOperationException(Pass::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("isRedirectToCredential", this.isRedirectToCredential)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PrincipalPassFragmentArgs {
      // Setting the class loader before any read lets the Bundle rebuild a Pass instance from its
      // stored form.
      bundle.classLoader = PrincipalPassFragmentArgs::class.java.classLoader
      val __pass : Pass?
      if (bundle.containsKey("pass")) {
        if (Parcelable::class.java.isAssignableFrom(Pass::class.java) ||
            Serializable::class.java.isAssignableFrom(Pass::class.java)) {
          // Either storage form comes back through get, and the cast accepts both.
          __pass = bundle.get("pass") as Pass?
          if (__pass == null) {
            throw IllegalArgumentException("Argument \"pass\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(Pass::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Pass has no default, so a Bundle without the key fails instead of yielding a partial
        // object.
        throw IllegalArgumentException("Required argument \"pass\" is missing and does not have an android:defaultValue")
      }
      val __isRedirectToCredential : Boolean
      if (bundle.containsKey("isRedirectToCredential")) {
        // An absent key skips getBoolean and falls back to false below.
        __isRedirectToCredential = bundle.getBoolean("isRedirectToCredential")
      } else {
        __isRedirectToCredential = false
      }
      return PrincipalPassFragmentArgs(__pass, __isRedirectToCredential)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PrincipalPassFragmentArgs {
      val __pass : Pass?
      if (savedStateHandle.contains("pass")) {
        if (Parcelable::class.java.isAssignableFrom(Pass::class.java) ||
            Serializable::class.java.isAssignableFrom(Pass::class.java)) {
          __pass = savedStateHandle.get<Pass?>("pass")
          if (__pass == null) {
            throw IllegalArgumentException("Argument \"pass\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(Pass::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pass\" is missing and does not have an android:defaultValue")
      }
      val __isRedirectToCredential : Boolean?
      if (savedStateHandle.contains("isRedirectToCredential")) {
        // A SavedStateHandle can hold null under a present key, so null is rejected here rather
        // than treated as false.
        __isRedirectToCredential = savedStateHandle["isRedirectToCredential"]
        if (__isRedirectToCredential == null) {
          throw IllegalArgumentException("Argument \"isRedirectToCredential\" of type boolean does not support null values")
        }
      } else {
        // An absent key gets the same default as the constructor, false.
        __isRedirectToCredential = false
      }
      return PrincipalPassFragmentArgs(__pass, __isRedirectToCredential)
    }
  }
}
