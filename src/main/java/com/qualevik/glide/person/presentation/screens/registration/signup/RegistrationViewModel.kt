/*
 * Holds the sign-up form input and runs two background flows through the base view model's
 * executeBy: creating a user, and sending a recovery email. The three form fields are LiveData
 * that both flows read when they are called. uiState is set to Loading first and then replaced by
 * the outcome when the callback runs. actions carries the one-time recovery event to the screen.
 */
package com.qualevik.glide.person.presentation.screens.registration.signup

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.qualevik.glide.person.domain.config.usecase.ClearUserConfigUseCase
import com.qualevik.glide.person.domain.registration.CreateUserUseCase
import com.qualevik.glide.person.domain.registration.SendRecoveryEmailUseCase
import com.lantaren.lib.core.presentation.BaseActions
import com.lantaren.lib.core.presentation.CoreViewModel
import com.lantaren.lib.core.utils.result.SealedResult
import javax.inject.Inject
import timber.log.Timber

class RegistrationViewModel @Inject constructor(
    private val createUserUseCase: CreateUserUseCase,
    private val sendRecoveryEmailUseCase: SendRecoveryEmailUseCase,
    private val clearUserConfigUseCase: ClearUserConfigUseCase,
    context: Context
) : CoreViewModel() {

    /**
     * Each field starts as an empty string, so the `!!` reads in register and recoverAccount only
     * throw if something later sets a field to null.
     */
    val email = MutableLiveData("")
    val firstName = MutableLiveData("")
    val lastName = MutableLiveData("")

    val uiState: MutableLiveData<RegistrationStatus> = MutableLiveData()
    val actions: BaseActions<RegistrationAction> = BaseActions()

    fun register() {
        Timber.d("LANVITEC: Register")
        // Posted before the call so the screen shows progress until the callback posts UserCreated
        // or Error in its place.
        uiState.postValue(RegistrationStatus.Loading)
        // Both names are trimmed, but the email is passed exactly as entered; recoverAccount trims
        // it.
        executeBy(
            createUserUseCase,
            CreateUserUseCase.Params(
                firstName.value!!.trim(),
                lastName.value!!.trim(),
                email.value!!
            )
        ) {
            when (it) {
                is SealedResult.OnSuccess -> uiState.postValue(RegistrationStatus.UserCreated)
                is SealedResult.OnError -> uiState.postValue(RegistrationStatus.Error(it.error))
            }
        }
    }

    fun clearUser() {
        // Runs synchronously on the calling thread, unlike the other two flows, and reports no
        // status through uiState.
        clearUserConfigUseCase.executeSync(ClearUserConfigUseCase.Params(false))
    }

    fun recoverAccount() {
        uiState.postValue(RegistrationStatus.Loading)
        executeBy(sendRecoveryEmailUseCase, SendRecoveryEmailUseCase.Params(email.value!!.trim())) {
            when (it) {
                is SealedResult.OnSuccess -> {
                    // On success the state goes back to Idle instead of a dedicated status, and
                    // the email is read again inside the callback. The event therefore carries the
                    // field's value at that moment, not at request time.
                    uiState.postValue(RegistrationStatus.Idle)
                    actions.postAction(RegistrationAction.RecoveryEmailSent(email.value!!.trim()))
                }
                is SealedResult.OnError -> {
                    uiState.postValue(RegistrationStatus.Error(it.error))
                }
            }
        }
    }
}
