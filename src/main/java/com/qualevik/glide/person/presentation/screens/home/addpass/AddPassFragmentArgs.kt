/*
 * Carries the optional Pass argument for the add-pass screen and moves it in and out of a
 * navigation Bundle under the key "pass". toBundle writes it as Parcelable or Serializable,
 * depending on which interface Pass implements, and fromBundle reads it back.
 */
package com.qualevik.glide.person.presentation.screens.home.addpass

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.qualevik.glide.person.domain.passes.model.Pass
import java.io.Serializable

data class AddPassFragmentArgs(
    val pass: Pass? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        // If Pass implements neither interface, nothing is written, so fromBundle later finds no
        // key and yields a null pass.
        if (Parcelable::class.java.isAssignableFrom(Pass::class.java)) {
            __result.putParcelable("pass", this.pass as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Pass::class.java)) {
            __result.putSerializable("pass", this.pass as Serializable?)
        }
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPassFragmentArgs {
            // The class loader is set before reading so the Bundle can rebuild a Pass instance.
            bundle.setClassLoader(AddPassFragmentArgs::class.java.classLoader)
            val __pass: Pass?
            if (bundle.containsKey("pass")) {
                // This check matters only when the key exists. A missing key never throws and
                // simply gives a null pass.
                if (Parcelable::class.java.isAssignableFrom(Pass::class.java) ||
                        Serializable::class.java.isAssignableFrom(Pass::class.java)) {
                    __pass = bundle.get("pass") as Pass?
                } else {
                    throw UnsupportedOperationException(Pass::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __pass = null
            }
            return AddPassFragmentArgs(__pass)
        }
    }
}
