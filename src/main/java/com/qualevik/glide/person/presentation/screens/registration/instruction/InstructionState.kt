/*
 * Screen states for the selfie instruction flow; only Error carries data, the failure whose
 * message the fragment shows in a snackbar.
 */
package com.qualevik.glide.person.presentation.screens.registration.instruction

import com.lantaren.lib.core.utils.result.ResultError

sealed class InstructionState {
    object Idle : InstructionState()
    object PlayVideo : InstructionState()
    object RegistrationDone : InstructionState()
    object Loading : InstructionState()
    object UserTimeout : InstructionState()
    data class Error(val resultError: ResultError)  : InstructionState()
}
