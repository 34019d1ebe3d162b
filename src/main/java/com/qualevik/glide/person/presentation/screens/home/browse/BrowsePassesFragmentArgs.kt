/*
 * Carries the two navigation arguments of the browse fragment and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "shouldShowBottomBar" and "category". When writing,
 * it chooses Parcelable or Serializable storage for the category by checking the PassesCategory
 * type at run time. When reading, both keys and a non-null category are required, and
 * IllegalArgumentException is thrown otherwise. The fragment reads these same keys from its
 * arguments directly.
 */
package com.qualevik.glide.person.presentation.screens.home.browse

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.qualevik.glide.person.domain.passes.PassesCategory
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class BrowsePassesFragmentArgs(
    val shouldShowBottomBar: Boolean,
    val category: PassesCategory
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        @Suppress("CAST_NEVER_SUCCEEDS")
        val bundle = Bundle()
        bundle.putBoolean("shouldShowBottomBar", this.shouldShowBottomBar)
        // Parcelable is checked first, so a type implementing both is stored as Parcelable; a type
        // implementing neither makes the method throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(PassesCategory::class.java)) {
            bundle.putParcelable("category", this.category as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PassesCategory::class.java)) {
            bundle.putSerializable("category", this.category as Serializable)
        } else {
            throw UnsupportedOperationException(PassesCategory::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        @Suppress("CAST_NEVER_SUCCEEDS")
        val savedStateHandle = SavedStateHandle()
        savedStateHandle.set("shouldShowBottomBar", this.shouldShowBottomBar)
        if (Parcelable::class.java.isAssignableFrom(PassesCategory::class.java)) {
            savedStateHandle.set("category", this.category as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PassesCategory::class.java)) {
            savedStateHandle.set("category", this.category as Serializable)
        } else {
            throw UnsupportedOperationException(PassesCategory::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return savedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BrowsePassesFragmentArgs {
            // Setting the class loader lets the category be read back with this app's classes when
            // the bundle holds it as a Parcelable.
            bundle.classLoader = BrowsePassesFragmentArgs::class.java.classLoader
            val __shouldShowBottomBar_exists = bundle.containsKey("shouldShowBottomBar")
            val shouldShowBottomBar: Boolean
            // The containsKey check is needed because getBoolean would return false for a missing
            // key instead of failing.
            if (__shouldShowBottomBar_exists) {
                shouldShowBottomBar = bundle.getBoolean("shouldShowBottomBar")
            } else {
                throw IllegalArgumentException("Required argument \"shouldShowBottomBar\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("category")) {
                val category = if (Parcelable::class.java.isAssignableFrom(PassesCategory::class.java) || Serializable::class.java.isAssignableFrom(
                        PassesCategory::class.java
                    )
                ) {
                    // Either stored form comes back from get; the nullable cast lets an explicit
                    // null reach the check below, while a value of another type throws
                    // ClassCastException.
                    bundle.get("category") as PassesCategory?
                } else {
                    throw UnsupportedOperationException(
                        PassesCategory::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (category == null) {
                    throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
                } else {
                    return BrowsePassesFragmentArgs(shouldShowBottomBar, category)
                }
            } else {
                throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BrowsePassesFragmentArgs {
            val __shouldShowBottomBar_exists =
                savedStateHandle.contains("shouldShowBottomBar")
            val shouldShowBottomBar: Boolean?
            shouldShowBottomBar = if (__shouldShowBottomBar_exists) {
                savedStateHandle["shouldShowBottomBar"]
            } else {
                throw IllegalArgumentException("Required argument \"shouldShowBottomBar\" is missing and does not have an android:defaultValue")
            }
            // A key that is present can still map to null in a SavedStateHandle, so the boolean is
            // checked separately for presence and for null.
            if (shouldShowBottomBar == null) {
                throw IllegalArgumentException("Argument \"shouldShowBottomBar\" of type boolean does not support null values")
            }
            if (savedStateHandle.contains("category")) {
                val category = if (Parcelable::class.java.isAssignableFrom(PassesCategory::class.java) || Serializable::class.java.isAssignableFrom(
                        PassesCategory::class.java
                    )
                ) {
                    savedStateHandle.get<PassesCategory?>("category")
                } else {
                    throw UnsupportedOperationException(
                        PassesCategory::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (category == null) {
                    throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value")
                } else {
                    return BrowsePassesFragmentArgs(shouldShowBottomBar, category)
                }
            } else {
                throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
