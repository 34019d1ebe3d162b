/*
 * Builds the navigation actions that lead away from the documents list screen. Each private data
 * class pairs a fixed action id with a Bundle that is built again each time its arguments are
 * read. The companion functions are the only way to get these actions, since the outer class
 * cannot be instantiated. Global actions are handed to NavGraphXmlDirections unchanged, so callers
 * can reach both kinds through this one class.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.qualevik.glide.person.NavGraphXmlDirections
import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.mydocuments.model.DocumentItem
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData
import java.io.Serializable

/**
 * The private constructor leaves the companion object as the only entry point.
 */
class MyDocumentsFragmentDirections private constructor() {
  private data class ActionMyDocumentListFragmentToDocumentPreviewFragment(
    val documentPreview: String,
    val documentTransitionNameArg: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_myDocumentListFragment_to_documentPreviewFragment

    /**
     * The keys written here are the names the destination reads its arguments by, so renaming a
     * property must not change its key.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CyclomaticComplexMethod")
      get() {
        val result = Bundle()
        result.putString("documentPreview", this.documentPreview)
        // The key here is "document_transition_name_arg", not the property name, so it must match
        // the argument name the destination expects.
        result.putString("document_transition_name_arg", this.documentTransitionNameArg)
        return result
      }
  }

  private data class ActionMyDocumentsListFragmentToMyDocumentDetailsFragment(
    val documentItem: DocumentItem
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_myDocumentsListFragment_to_myDocumentDetailsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check looks at the declared class, not the instance, and tries Parcelable before
        // Serializable, so a type that implements both is stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DocumentItem::class.java)) {
          result.putParcelable("documentItem", this.documentItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DocumentItem::class.java)) {
          result.putSerializable("documentItem", this.documentItem as Serializable)
        } else {
          // Because this throws inside the getter, a DocumentItem that is neither type fails only
          // when the arguments are read during navigation, not when the action is created.
          throw UnsupportedOperationException(DocumentItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Equal pass and flag values give equal actions, because this is a data class.
   */
  private data class ActionMyDocumentsListFragmentToPrincipalPassFragment(
    val pass: Pass,
    val isRedirectToCredential: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_myDocumentsListFragment_to_principalPassFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Pass::class.java)) {
          result.putParcelable("pass", this.pass as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Pass::class.java)) {
          result.putSerializable("pass", this.pass as Serializable)
        } else {
          throw UnsupportedOperationException(Pass::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The flag is written on every read, even when it is false, so the destination receives an
        // explicit value rather than relying on its own default.
        result.putBoolean("isRedirectToCredential", this.isRedirectToCredential)
        return result
      }
  }

  public companion object {
    public fun actionMyDocumentListFragmentToDocumentPreviewFragment(documentPreview: String,
        documentTransitionNameArg: String): NavDirections =
        ActionMyDocumentListFragmentToDocumentPreviewFragment(documentPreview,
        documentTransitionNameArg)

    public fun actionMyDocumentsListFragmentToMyDocumentDetailsFragment(documentItem: DocumentItem):
        NavDirections = ActionMyDocumentsListFragmentToMyDocumentDetailsFragment(documentItem)

    /**
     * When the flag is omitted, the caller gets false, matching the data class default.
     */
    public fun actionMyDocumentsListFragmentToPrincipalPassFragment(pass: Pass,
        isRedirectToCredential: Boolean = false): NavDirections =
        ActionMyDocumentsListFragmentToPrincipalPassFragment(pass, isRedirectToCredential)

    /**
     * Like the other global actions below, this only forwards its parameters to
     * NavGraphXmlDirections and adds no arguments of its own.
     */
    public fun actionGlobalWebPageFragment2(url: String, hideToolbar: Boolean = false):
        NavDirections = NavGraphXmlDirections.actionGlobalWebPageFragment2(url, hideToolbar)

    public fun actionGlobalBottomAddPassesDialogFragment(code: String): NavDirections =
        NavGraphXmlDirections.actionGlobalBottomAddPassesDialogFragment(code)

    public fun actionGlobalOptionalInfoFragment(data: OptionalInfoData): NavDirections =
        NavGraphXmlDirections.actionGlobalOptionalInfoFragment(data)

    public fun
        /**
         * The first three parameters are nullable and pass defaults to null, so a caller can
         * supply any subset of them.
         */
        actionGlobalCredentialPageFragment(extId: String?,
        credentialPageArgs: CredentialPageArgs?, passId: String?, pass: Pass? = null): NavDirections
        = NavGraphXmlDirections.actionGlobalCredentialPageFragment(extId, credentialPageArgs,
        passId, pass)

    public fun actionGlobalPrincipalPassFragment1(pass: Pass, isRedirectToCredential: Boolean =
        false): NavDirections =
        NavGraphXmlDirections.actionGlobalPrincipalPassFragment1(pass, isRedirectToCredential)

    public fun actionGlobalMsiFragment(ext: String): NavDirections =
        NavGraphXmlDirections.actionGlobalMsiFragment(ext)
  }
}
