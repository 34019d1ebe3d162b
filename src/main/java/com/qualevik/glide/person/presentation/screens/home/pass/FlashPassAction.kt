/*
 * Closed set of pass outcomes: not valid, deleted, or an error with message text.
 */
package com.qualevik.glide.person.presentation.screens.home.pass

sealed class FlashPassAction {
    object PassIsNotValid: FlashPassAction()
    object PassDeleted: FlashPassAction()
    data class Error(val msg: String): FlashPassAction()
}
