/*
 * Provides navigation directions from the recovery screen to QR scanning and to the selfie
 * instructions, neither of which takes arguments.
 */
package com.qualevik.glide.person.presentation.screens.registration.verify

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.qualevik.glide.person.R

class RecoverAccountFragmentDirections private constructor() {
  companion object {
    /**
     * This id must match the action id declared in the navigation graph resource.
     */
    fun actionRecoveryFragmentToScanQrCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_recoveryFragment_to_scanQrCodeFragment)

    fun actionRecoverAccountFragmentToSelfieInstructionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_recoverAccountFragment_to_selfieInstructionFragment)
  }
}
