/*
 * Builds navigation directions out of the registration screen. One leads to selfie instructions
 * with no arguments, and one leads to account recovery carrying an optional email in its bundle.
 */
package com.qualevik.glide.person.presentation.screens.registration.signup

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.qualevik.glide.person.R

class RegistrationFragmentDirections private constructor() {
  private data class ActionRegistrationFragmentToRecoverAccountFragment(
    public val email: String? = null
  ) : NavDirections {
    override public val actionId: Int = R.id.action_registrationFragment_to_recoverAccountFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // The "email" key must match the argument name the recovery destination reads. A null
        // email is stored as a null entry.
        result.putString("email", this.email)
        return result
      }
  }

  public companion object {
    public
        fun actionRegistrationFragmentToSelfieInstructionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registrationFragment_to_selfieInstructionFragment)

    public
        fun actionRegistrationFragmentToRecoverAccountFragment(email: String? = null): NavDirections =
        ActionRegistrationFragmentToRecoverAccountFragment(email)
  }
}
