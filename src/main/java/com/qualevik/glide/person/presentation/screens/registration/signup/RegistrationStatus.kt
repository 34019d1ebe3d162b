/*
 * States of the sign-up request: idle, in progress, account created, or failed with the underlying
 * result error.
 */
package com.qualevik.glide.person.presentation.screens.registration.signup

import com.lantaren.lib.core.utils.result.ResultError

/**
 * State model for [RegistrationFragment].
 */
sealed class RegistrationStatus {
    object UserCreated : RegistrationStatus()
    object Loading : RegistrationStatus()
    data class Error(val resultError: ResultError) : RegistrationStatus()
    object Idle : RegistrationStatus()
}
