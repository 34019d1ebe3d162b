/*
 * Builds the NavDirections used to leave the document details screen. A private data class
 * describes the move to the document preview screen and packs its two strings into a Bundle. The
 * other companion functions hand their arguments straight to NavGraphXmlDirections.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.qualevik.glide.person.NavGraphXmlDirections
import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData

/**
 * The private constructor means the class is used only through its companion functions.
 */
class MyDocumentDetailsFragmentDirections private constructor() {
  private data class ActionMyDocumentDetailsFragmentToDocumentPreviewFragment(
    val documentPreview: String,
    val documentTransitionNameArg: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_myDocumentDetailsFragment_to_documentPreviewFragment

    /**
     * The getter builds a new Bundle on each read. The keys must match the destination's argument
     * names, and the second key is "document_transition_name_arg", not the property name.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("documentPreview", this.documentPreview)
        result.putString("document_transition_name_arg", this.documentTransitionNameArg)
        return result
      }
  }

  companion object {
    /**
     * The return type is NavDirections, so callers never see the private class.
     */
    fun actionMyDocumentDetailsFragmentToDocumentPreviewFragment(documentPreview: String,
        documentTransitionNameArg: String): NavDirections =
        ActionMyDocumentDetailsFragmentToDocumentPreviewFragment(documentPreview,
        documentTransitionNameArg)

    /**
     * hideToolbar defaults to false when it is left out.
     */
    fun actionGlobalWebPageFragment2(url: String, hideToolbar: Boolean = false): NavDirections =
        NavGraphXmlDirections.actionGlobalWebPageFragment2(url, hideToolbar)

    fun actionGlobalBottomAddPassesDialogFragment(code: String): NavDirections =
        NavGraphXmlDirections.actionGlobalBottomAddPassesDialogFragment(code)

    fun actionGlobalOptionalInfoFragment(data: OptionalInfoData): NavDirections =
        NavGraphXmlDirections.actionGlobalOptionalInfoFragment(data)

    /**
     * pass comes first and defaults to null, so a caller who omits it must name the remaining
     * arguments. The forward uses named arguments, so the order of the two signatures does not
     * matter.
     */
    fun actionGlobalCredentialPageFragment(pass: Pass? = null, extId: String,
        credentialPageArgs: CredentialPageArgs, passId: String): NavDirections =
        NavGraphXmlDirections.actionGlobalCredentialPageFragment(extId = extId,
        credentialPageArgs = credentialPageArgs, passId = passId, pass = pass)

    fun actionGlobalPrincipalPassFragment1(pass: Pass,
        isRedirectToCredential: Boolean = false): NavDirections =
        NavGraphXmlDirections.actionGlobalPrincipalPassFragment1(pass, isRedirectToCredential)

    fun actionGlobalMsiFragment(ext: String): NavDirections =
        NavGraphXmlDirections.actionGlobalMsiFragment(ext)
  }
}
