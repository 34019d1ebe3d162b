/*
 * Closed set of three singleton actions, so a when over them can cover every case.
 */
package com.qualevik.glide.person.presentation.screens.home.scaninvitation.bottom

sealed class InvitationAction {
    object OpenUrl : InvitationAction()
    object ShowPasse : InvitationAction()
    object Dismiss : InvitationAction()
}
