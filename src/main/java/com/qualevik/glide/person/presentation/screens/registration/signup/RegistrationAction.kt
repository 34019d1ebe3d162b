/*
 * Screen events: prompt the user to confirm their email, or open account recovery for an address.
 */
package com.qualevik.glide.person.presentation.screens.registration.signup

/**
* UI actions for [RegistrationFragment].
*/
sealed class RegistrationAction {

    object CheckEmail : RegistrationAction()
    data class RecoveryEmailSent(val email: String) : RegistrationAction()
}
