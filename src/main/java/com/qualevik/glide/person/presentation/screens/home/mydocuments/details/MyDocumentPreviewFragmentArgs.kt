/*
 * Carries the two string arguments the document preview screen requires, and converts them to and
 * from a Bundle or a SavedStateHandle. The writers store each value under a fixed key, and the
 * readers look up those same keys, so a key string changed on one side must be changed on the
 * other. Reading throws IllegalArgumentException when a key is absent or maps to null, because
 * neither argument has a default.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MyDocumentPreviewFragmentArgs(
  val documentPreview: String,
  val documentTransitionNameArg: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("documentPreview", this.documentPreview)
    // The key is snake_case while the property is camelCase, so the key cannot be derived from the
    // property name.
    result.putString("document_transition_name_arg", this.documentTransitionNameArg)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // These keys match the ones fromSavedStateHandle checks, so the returned handle reads back
    // into equal args.
    result.set("documentPreview", this.documentPreview)
    result.set("document_transition_name_arg", this.documentTransitionNameArg)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MyDocumentPreviewFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(MyDocumentPreviewFragmentArgs::class.java.classLoader)
      val __documentPreview : String?
      if (bundle.containsKey("documentPreview")) {
        __documentPreview = bundle.getString("documentPreview")
        if (__documentPreview == null) {
          throw IllegalArgumentException("Argument \"documentPreview\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"documentPreview\" is missing and does not have an android:defaultValue")
      }
      val __documentTransitionNameArg : String?
      if (bundle.containsKey("document_transition_name_arg")) {
        __documentTransitionNameArg = bundle.getString("document_transition_name_arg")
        if (__documentTransitionNameArg == null) {
          throw IllegalArgumentException("Argument \"document_transition_name_arg\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"document_transition_name_arg\" is missing and does not have an android:defaultValue")
      }
      return MyDocumentPreviewFragmentArgs(__documentPreview, __documentTransitionNameArg)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyDocumentPreviewFragmentArgs {
      // Follows the same present-then-non-null checks as fromBundle, with no class loader step.
      val __documentPreview : String?
      if (savedStateHandle.contains("documentPreview")) {
        __documentPreview = savedStateHandle["documentPreview"]
        if (__documentPreview == null) {
          throw IllegalArgumentException("Argument \"documentPreview\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"documentPreview\" is missing and does not have an android:defaultValue")
      }
      val __documentTransitionNameArg : String?
      if (savedStateHandle.contains("document_transition_name_arg")) {
        __documentTransitionNameArg = savedStateHandle["document_transition_name_arg"]
        if (__documentTransitionNameArg == null) {
          throw IllegalArgumentException("Argument \"document_transition_name_arg\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"document_transition_name_arg\" is missing and does not have an android:defaultValue")
      }
      return MyDocumentPreviewFragmentArgs(__documentPreview, documentTransitionNameArg =
          __documentTransitionNameArg)
    }
  }
}
