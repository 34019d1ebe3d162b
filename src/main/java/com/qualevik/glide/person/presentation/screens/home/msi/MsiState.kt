/*
 * Lists the outcomes MsiViewModel posts and MsiFragment shows: a message, an error text, or a
 * signed-out user.
 */
package com.qualevik.glide.person.presentation.screens.home.msi

sealed class MsiState {
    data class Message(
        val message: String
    ) : MsiState()

    data class Error(
        val error: String
    ) : MsiState()

    object NotLogged : MsiState()
}
