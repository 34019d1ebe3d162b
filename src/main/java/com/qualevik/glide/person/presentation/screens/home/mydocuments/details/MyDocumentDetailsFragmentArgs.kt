/*
 * Holds the one required argument of the document details screen and converts it to and from a
 * Bundle under the key "longLivedCredentialView". toBundle stores the value as Parcelable if its
 * class allows that, otherwise as Serializable, and otherwise throws. fromBundle repeats the same
 * check when reading and also rejects a missing key or a null value.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.qualevik.glide.person.presentation.screens.home.mydocuments.LongLivedCredentialView
import java.io.Serializable

data class MyDocumentDetailsFragmentArgs(
  val longLivedCredentialView: LongLivedCredentialView
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs on the class at runtime. If the class is both Parcelable and Serializable,
    // the Parcelable branch wins.
    if (Parcelable::class.java.isAssignableFrom(LongLivedCredentialView::class.java)) {
      result.putParcelable("longLivedCredentialView", this.longLivedCredentialView as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LongLivedCredentialView::class.java)) {
      result.putSerializable("longLivedCredentialView", this.longLivedCredentialView as Serializable)
    } else {
      throw UnsupportedOperationException(LongLivedCredentialView::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MyDocumentDetailsFragmentArgs {
      // Sets the class loader so the bundle can unmarshal the app's own credential class.
      bundle.classLoader = MyDocumentDetailsFragmentArgs::class.java.classLoader
      val __longLivedCredentialView : LongLivedCredentialView?
      if (bundle.containsKey("longLivedCredentialView")) {
        if (Parcelable::class.java.isAssignableFrom(LongLivedCredentialView::class.java) ||
            Serializable::class.java.isAssignableFrom(LongLivedCredentialView::class.java)) {
          // A stored value of some other type makes this cast throw ClassCastException.
          __longLivedCredentialView =
              bundle.get("longLivedCredentialView") as LongLivedCredentialView?
          if (__longLivedCredentialView == null) {
            throw IllegalArgumentException("Argument \"longLivedCredentialView\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(LongLivedCredentialView::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key fails here. A key that is present but holds null fails in the null check
        // above instead.
        throw IllegalArgumentException("Required argument \"longLivedCredentialView\" is missing and does not have an android:defaultValue")
      }
      return MyDocumentDetailsFragmentArgs(__longLivedCredentialView)
    }
  }
}
