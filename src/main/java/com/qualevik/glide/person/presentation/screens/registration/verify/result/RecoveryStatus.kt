/*
 * Lists the outcomes the recovery screen reacts to; only Error carries data, the ResultError whose
 * message is shown.
 */
package com.qualevik.glide.person.presentation.screens.registration.verify.result

import com.lantaren.lib.core.utils.result.ResultError

sealed class RecoveryStatus {
    object Success : RecoveryStatus()
    object UserIsLogedIn : RecoveryStatus()
    object FaceAuthMissing : RecoveryStatus()
    data class Error(val resultError: ResultError) : RecoveryStatus()
}
