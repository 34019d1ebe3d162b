/*
 * Carries the optional companion for the add or edit screen and converts it to and from a Bundle
 * or a SavedStateHandle under the key "companion". When writing, the code checks UserCompanion's
 * class at run time and uses Parcelable first, then Serializable. When reading, either type is
 * accepted and cast back. A missing key gives a null companion, which the screen treats as add
 * mode.
 */
package com.qualevik.glide.person.presentation.screens.home.companion.add

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.qualevik.glide.person.domain.companion.UserCompanion
import java.io.Serializable

data class AddCompanionFragmentArgs(
    val companion: UserCompanion? = null
) : NavArgs {
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun toBundle(): Bundle {
            val result = Bundle()
            // If UserCompanion implements neither interface, nothing is stored, and reading the
            // result back gives a null companion.
            if (Parcelable::class.java.isAssignableFrom(UserCompanion::class.java)) {
                result.putParcelable("companion", this.companion as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UserCompanion::class.java)) {
                result.putSerializable("companion", this.companion as Serializable?)
            }
            return result
        }

        @Suppress("CAST_NEVER_SUCCEEDS")
        fun toSavedStateHandle(): SavedStateHandle {
            val result = SavedStateHandle()
            if (Parcelable::class.java.isAssignableFrom(UserCompanion::class.java)) {
                result.set("companion", this.companion as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UserCompanion::class.java)) {
                result.set("companion", this.companion as Serializable?)
            }
            return result
        }

        companion object {
            @JvmStatic
            fun fromBundle(bundle: Bundle): AddCompanionFragmentArgs {
                // Setting the class loader lets the stored companion be unmarshalled with the
                // app's own classes.
                bundle.classLoader = AddCompanionFragmentArgs::class.java.classLoader
                val __companion : UserCompanion?
                if (bundle.containsKey("companion")) {
                    // A key that holds null gives a null companion. A key that is present when the
                    // type supports neither interface throws instead.
                    if (Parcelable::class.java.isAssignableFrom(UserCompanion::class.java) ||
                            Serializable::class.java.isAssignableFrom(UserCompanion::class.java)) {
                        __companion = bundle.get("companion") as UserCompanion?
                    } else {
                        throw UnsupportedOperationException(UserCompanion::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    __companion = null
                }
                return AddCompanionFragmentArgs(__companion)
            }

            @JvmStatic
            fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddCompanionFragmentArgs {
                val __companion : UserCompanion?
                if (savedStateHandle.contains("companion")) {
                    if (Parcelable::class.java.isAssignableFrom(UserCompanion::class.java) ||
                            Serializable::class.java.isAssignableFrom(UserCompanion::class.java)) {
                        __companion = savedStateHandle.get<UserCompanion?>("companion")
                    } else {
                        throw UnsupportedOperationException(UserCompanion::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    __companion = null
                }
                return AddCompanionFragmentArgs(__companion)
            }
        }
}
