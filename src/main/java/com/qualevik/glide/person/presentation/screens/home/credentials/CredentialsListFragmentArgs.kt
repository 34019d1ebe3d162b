/*
 * Packs the CredentialsArgs navigation argument into a Bundle under the key "credentialArgs" and
 * reads it back. toBundle checks CredentialsArgs's class at run time and stores it as Parcelable
 * or Serializable, throwing if it is neither. fromBundle requires the key to be present and its
 * value non-null, and throws otherwise.
 */
package com.qualevik.glide.person.presentation.screens.home.credentials

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs

data class CredentialsListFragmentArgs(
    val credentialArgs: CredentialsArgs,
) : NavArgs {
    /**
     * Silences the warning on the casts below, which only run after the class check succeeds.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried first, so a type that implements both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CredentialsArgs::class.java)) {
            result.putParcelable("credentialArgs", this.credentialArgs as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(CredentialsArgs::class.java)) {
            result.putSerializable("credentialArgs", this.credentialArgs as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(CredentialsArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CredentialsListFragmentArgs {
            // Sets the class loader so a stored Parcelable can be rebuilt with this app's classes.
            bundle.classLoader = CredentialsListFragmentArgs::class.java.classLoader
            val __credentialArgs: CredentialsArgs?
            if (!bundle.containsKey("credentialArgs")) {
                throw IllegalArgumentException("Required argument \"credentialArgs\" is missing and does not have an android:defaultValue")
            } else {
                if (Parcelable::class.java.isAssignableFrom(CredentialsArgs::class.java) ||
                    java.io.Serializable::class.java.isAssignableFrom(CredentialsArgs::class.java)
                ) {
                    // A nullable cast lets a stored null reach the check below instead of failing
                    // here.
                    __credentialArgs = bundle.get("credentialArgs") as CredentialsArgs?
                } else {
                    throw UnsupportedOperationException(CredentialsArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__credentialArgs == null) {
                    throw IllegalArgumentException("Argument \"credentialArgs\" is marked as non-null but was passed a null value.")
                } else {
                    return CredentialsListFragmentArgs(__credentialArgs)
                }
            }
        }
    }
}
