/*
 * Converts the user pass screen's arguments to and from the two containers the navigation library
 * uses, an Android Bundle and a SavedStateHandle. The writers and readers share the same four
 * string keys, so renaming a key on one side makes the other side lose or reject that value.
 * parentCredential is the only required argument: both readers throw if it is absent or null,
 * while pass, submissionHref and passId fall back to defaults. Object values are stored as
 * Parcelable or Serializable, chosen at runtime by checking which interface the model class
 * implements.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.user

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.domain.passes.model.Pass
import java.io.Serializable

/**
 * Holds the arguments of one navigation request; parentCredential has no default and must always
 * be supplied, while the other three may be left out.
 */
data class UserPassFragmentArgs(
    val parentCredential: Credential,
    val pass: Pass? = null,
    val submissionHref: String? = null,
    val passId: String? = "null"
) : NavArgs {
    /**
     * Writes each field under its own key into a new Bundle. The interface checks test the model
     * classes, not the values, so every call takes the same branch; a null pass is still written,
     * as a present key holding null.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a class that implements both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Pass::class.java)) {
            result.putParcelable("pass", this.pass as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Pass::class.java)) {
            result.putSerializable("pass", this.pass as Serializable?)
        }
        // parentCredential is cast to a non-nullable type, matching its declaration; if Credential
        // implements neither interface, the call throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Credential::class.java)) {
            result.putParcelable("parentCredential", this.parentCredential as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Credential::class.java)) {
            result.putSerializable("parentCredential", this.parentCredential as Serializable)
        } else {
            throw UnsupportedOperationException(
                Credential::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // A null submissionHref is stored as a present key with a null value, which fromBundle
        // reads back as null rather than taking its missing-key branch.
        result.putString("submissionHref", this.submissionHref)
        result.putString("passId", this.passId)
        return result
    }
    /**
     * Uses the same keys and the same Parcelable-then-Serializable choice as toBundle, so
     * fromSavedStateHandle can read the result back.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Pass::class.java)) {
            result.set("pass", this.pass as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Pass::class.java)) {
            result.set("pass", this.pass as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Credential::class.java)) {
            result.set("parentCredential", this.parentCredential as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Credential::class.java)) {
            result.set("parentCredential", this.parentCredential as Serializable)
        } else {
            throw UnsupportedOperationException(
                Credential::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.set("submissionHref", this.submissionHref)
        result.set("passId", this.passId)
        return result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserPassFragmentArgs {
            // The Bundle needs a class loader that can see the app's model classes before it can
            // rebuild Parcelable or Serializable values stored under pass or parentCredential.
            bundle.classLoader = UserPassFragmentArgs::class.java.classLoader
            val __pass : Pass?
            if (bundle.containsKey("pass")) {
                if (Parcelable::class.java.isAssignableFrom(Pass::class.java) ||
                    Serializable::class.java.isAssignableFrom(Pass::class.java)) {
                    __pass = bundle.get("pass") as Pass?
                } else {
                    throw UnsupportedOperationException(Pass::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __pass = null
            }
            val __parentCredential : Credential?
            if (bundle.containsKey("parentCredential")) {
                if (Parcelable::class.java.isAssignableFrom(Credential::class.java) ||
                    Serializable::class.java.isAssignableFrom(Credential::class.java)) {
                    __parentCredential = bundle.get("parentCredential") as Credential?
                    if (__parentCredential == null) {
                        throw IllegalArgumentException("Argument \"parentCredential\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        Credential::class.java.getName() +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"parentCredential\" is missing and does not have an android:defaultValue")
            }
            val __submissionHref : String?
            if (bundle.containsKey("submissionHref")) {
                __submissionHref = bundle.getString("submissionHref")
            } else {
                __submissionHref = null
            }
            val __passId : String?
            if (bundle.containsKey("passId")) {
                __passId = bundle.getString("passId")
            } else {
                // An absent key falls back to the constructor's declared default. toBundle always
                // writes this key, so this branch runs only for bundles built some other way.
                __passId = "null"
            }
            // parentCredential is passed first to match the constructor's parameter order, not the
            // order in which the values were read.
            return UserPassFragmentArgs(__parentCredential, __pass, __submissionHref, __passId)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UserPassFragmentArgs {
            val __pass : Pass?
            if (savedStateHandle.contains("pass")) {
                if (Parcelable::class.java.isAssignableFrom(Pass::class.java) ||
                    Serializable::class.java.isAssignableFrom(Pass::class.java)) {
                    __pass = savedStateHandle.get<Pass?>("pass")
                } else {
                    throw UnsupportedOperationException(Pass::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __pass = null
            }
            val __parentCredential : Credential?
            if (savedStateHandle.contains("parentCredential")) {
                if (Parcelable::class.java.isAssignableFrom(Credential::class.java) ||
                    Serializable::class.java.isAssignableFrom(Credential::class.java)) {
                    // A null stored under this key is rejected here, just as it is in fromBundle.
                    __parentCredential = savedStateHandle.get<Credential?>("parentCredential")
                    if (__parentCredential == null) {
                        throw IllegalArgumentException("Argument \"parentCredential\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(
                        Credential::class.java.getName() +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"parentCredential\" is missing and does not have an android:defaultValue")
            }
            val __submissionHref : String?
            if (savedStateHandle.contains("submissionHref")) {
                __submissionHref = savedStateHandle.get<String?>("submissionHref")
            } else {
                __submissionHref = null
            }
            val __passId : String?
            if (savedStateHandle.contains("passId")) {
                __passId = savedStateHandle.get<String?>("passId")
            } else {
                __passId = "null"
            }
            return UserPassFragmentArgs(__parentCredential, __pass, __submissionHref, __passId)
        }
    }
}
