/*
 * Holds the three navigation arguments of the credential page and converts them to and from a
 * Bundle or a SavedStateHandle. Each reader needs all three keys present and throws
 * IllegalArgumentException for a missing key, while a key that is present with a null value gives
 * null. Each writer puts all three keys, null values included, so what toBundle or
 * toSavedStateHandle produces reads back through the matching from method.
 */
package com.qualevik.glide.person.presentation.screens.home.credentialpage

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * All three values may be null; when credentialPageArgs is null, the fragment falls back to
 * looking its arguments up by extId.
 */
data class CredentialPageFragmentArgs(
  val extId: String?,
  val credentialPageArgs: CredentialPageArgs?,
  val passId: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CredentialPageFragmentArgs {
      // Sets this class's loader on the bundle so the Parcelable CredentialPageArgs can be rebuilt
      // from it.
      bundle.setClassLoader(CredentialPageFragmentArgs::class.java.getClassLoader())
      val __extId : String?
      if (bundle.containsKey("extId")) {
        __extId = bundle.getString("extId")
      } else {
        throw IllegalArgumentException("Required argument \"extId\" is missing and does not have an android:defaultValue")
      }
      val __credentialPageArgs : CredentialPageArgs?
      if (bundle.containsKey("credentialPageArgs")) {
        // CredentialPageArgs implements Parcelable, so this check passes and the exception branch
        // is not reached. The stored value is cast, and a null stored under the key stays null.
        if (Parcelable::class.java.isAssignableFrom(CredentialPageArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(CredentialPageArgs::class.java)) {
          __credentialPageArgs = bundle.get("credentialPageArgs") as CredentialPageArgs?
        } else {
          throw UnsupportedOperationException(CredentialPageArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"credentialPageArgs\" is missing and does not have an android:defaultValue")
      }
      val __passId : String?
      if (bundle.containsKey("passId")) {
        __passId = bundle.getString("passId")
      } else {
        throw IllegalArgumentException("Required argument \"passId\" is missing and does not have an android:defaultValue")
      }
      return CredentialPageFragmentArgs(__extId, __credentialPageArgs, __passId)
    }

    /**
     * Follows the same key rules as fromBundle but reads from the handle, which needs no class
     * loader.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CredentialPageFragmentArgs {
      val __extId : String?
      if (savedStateHandle.contains("extId")) {
        __extId = savedStateHandle["extId"]
      } else {
        throw IllegalArgumentException("Required argument \"extId\" is missing and does not have an android:defaultValue")
      }
      val __credentialPageArgs : CredentialPageArgs?
      if (savedStateHandle.contains("credentialPageArgs")) {
        if (Parcelable::class.java.isAssignableFrom(CredentialPageArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(CredentialPageArgs::class.java)) {
          __credentialPageArgs = savedStateHandle["credentialPageArgs"]
        } else {
          throw UnsupportedOperationException(CredentialPageArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"credentialPageArgs\" is missing and does not have an android:defaultValue")
      }
      val __passId : String?
      if (savedStateHandle.contains("passId")) {
        __passId = savedStateHandle["passId"]
      } else {
        throw IllegalArgumentException("Required argument \"passId\" is missing and does not have an android:defaultValue")
      }
      return CredentialPageFragmentArgs(__extId, __credentialPageArgs, __passId)
    }
  }

  fun toBundle(): Bundle {
    val __result = Bundle()
    // extId and passId are put even when null, so their keys exist for the readers.
    __result.putString("extId", this.extId)
    // Taken because CredentialPageArgs is Parcelable. A null credentialPageArgs is stored as a
    // null entry, which keeps the key present for fromBundle.
    if (Parcelable::class.java.isAssignableFrom(CredentialPageArgs::class.java)) {
      __result.putParcelable("credentialPageArgs", this.credentialPageArgs as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CredentialPageArgs::class.java)) {
      __result.putSerializable("credentialPageArgs", this.credentialPageArgs as Serializable?)
    } else {
      throw UnsupportedOperationException(CredentialPageArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    __result.putString("passId", this.passId)
    return __result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    // Mirrors toBundle, setting all three keys with null values included.
    __result["extId"] = this.extId
    if (Parcelable::class.java.isAssignableFrom(CredentialPageArgs::class.java)) {
      __result["credentialPageArgs"] = this.credentialPageArgs as Parcelable?
    } else if (Serializable::class.java.isAssignableFrom(CredentialPageArgs::class.java)) {
      __result["credentialPageArgs"] = this.credentialPageArgs as Serializable?
    } else {
      throw UnsupportedOperationException(CredentialPageArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    __result["passId"] = this.passId
    return __result
  }
}
