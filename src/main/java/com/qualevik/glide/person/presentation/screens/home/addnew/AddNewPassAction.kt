/*
 * Lists the one-off events the add-new screen reacts to: opening a category, opening a pass,
 * reporting a ResultError, and showing or hiding the QR-code dialog.
 */
package com.qualevik.glide.person.presentation.screens.home.addnew

import com.qualevik.glide.person.domain.passes.PassesCategory
import com.qualevik.glide.person.domain.passes.model.Pass
import com.lantaren.lib.core.utils.result.ResultError

sealed class AddNewPassAction {

  data class OpenAddCategory(val category: PassesCategory) : AddNewPassAction()

  data class OpenPass(val pass: Pass) : AddNewPassAction()

  data class ShowError(val resultError: ResultError) : AddNewPassAction()

  data class QrCodeDialog(val show: Boolean) : AddNewPassAction()
}
