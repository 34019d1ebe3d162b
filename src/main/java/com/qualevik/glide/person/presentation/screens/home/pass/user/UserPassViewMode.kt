/*
 * Sealed set of two singleton modes, so when-expressions over it can be exhaustive.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.user

sealed class UserPassViewMode {
    object FlashPass : UserPassViewMode()
    object QrCode : UserPassViewMode()
}
