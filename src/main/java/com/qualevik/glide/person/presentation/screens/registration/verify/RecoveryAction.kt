/*
 * Lists the one-shot events the recovery flow sends to its fragment to act on.
 */
package com.qualevik.glide.person.presentation.screens.registration.verify

import com.lantaren.lib.core.utils.result.ResultError

sealed class RecoveryAction {
  object ScanQrCode : RecoveryAction()

  object OpenEmailApp : RecoveryAction()

  object UseAnotherEmail : RecoveryAction()

  object UserAlreadyVerified : RecoveryAction()

  object ResendSuccess : RecoveryAction()

  /**
   * This is the only case that carries data, the ResultError to report.
   */
  data class ResentError(val resultError: ResultError) : RecoveryAction()
}
