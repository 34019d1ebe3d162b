/*
 * Carries the one required documentItem navigation argument and converts it to and from a Bundle
 * or a SavedStateHandle under the key "documentItem". The writers store the value through the
 * Parcelable path or the Serializable path, whichever DocumentItem's class supports, and the
 * readers rebuild the args from that key. Both directions throw UnsupportedOperationException when
 * DocumentItem implements neither interface. The readers also throw IllegalArgumentException when
 * the key is absent or holds null.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.qualevik.glide.person.domain.mydocuments.model.DocumentItem
import java.io.Serializable

data class MyDocumentDetailsComposeFragmentArgs @JvmOverloads constructor(
    val documentItem: DocumentItem
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a DocumentItem implementing both interfaces is stored as
        // a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DocumentItem::class.java)) {
            result.putParcelable("documentItem", this.documentItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DocumentItem::class.java)) {
            result.putSerializable("documentItem", this.documentItem as Serializable)
        } else {
            throw UnsupportedOperationException(DocumentItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DocumentItem::class.java)) {
            result.set("documentItem", this.documentItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DocumentItem::class.java)) {
            result.set("documentItem", this.documentItem as Serializable)
        } else {
            throw UnsupportedOperationException(DocumentItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyDocumentDetailsComposeFragmentArgs {
            // Points the bundle at this class's loader so the stored DocumentItem class can be
            // found when the bundle is unpacked.
            bundle.classLoader = MyDocumentDetailsComposeFragmentArgs::class.java.classLoader
            if (bundle.containsKey("documentItem")) {
                // The interface check runs only after the key is found, so a missing key is
                // reported as IllegalArgumentException even for an unsupported type.
                if (!Parcelable::class.java.isAssignableFrom(DocumentItem::class.java) && !Serializable::class.java.isAssignableFrom(
                        DocumentItem::class.java
                    )
                ) {
                    throw UnsupportedOperationException(DocumentItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A value of another type under this key fails this cast with ClassCastException
                // instead of reaching the null check.
                val myDocument = bundle["documentItem"] as DocumentItem?
                if (myDocument == null) {
                    throw IllegalArgumentException("Argument \"documentItem\" is marked as non-null but was passed a null value.")
                }
                return MyDocumentDetailsComposeFragmentArgs(myDocument)
            } else {
                throw IllegalArgumentException("Required argument \"documentItem\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyDocumentDetailsComposeFragmentArgs {
            // Unlike fromBundle, this reader sets no class loader and reads the stored value by
            // key directly.
            if (savedStateHandle.contains("documentItem")) {
                if (!Parcelable::class.java.isAssignableFrom(DocumentItem::class.java) && !Serializable::class.java.isAssignableFrom(
                        DocumentItem::class.java
                    )
                ) {
                    throw UnsupportedOperationException(DocumentItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                val myDocument = savedStateHandle["documentItem"] as DocumentItem?
                if (myDocument == null) {
                    throw IllegalArgumentException("Argument \"documentItem\" is marked as non-null but was passed a null value")
                }
                return MyDocumentDetailsComposeFragmentArgs(myDocument)
            } else {
                throw IllegalArgumentException("Required argument \"documentItem\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
