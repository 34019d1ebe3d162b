/*
 * Decides where the recovery flow ends by chaining use cases and publishing the answer as a
 * RecoveryStatus in uiState. A successful configuration read means the user is already set up; a
 * NoFaceConfiguration error means face authentication is still missing; any other error starts the
 * actual recovery call with the person id and code, whose success or error becomes the final
 * status.
 */
package com.qualevik.glide.person.presentation.screens.registration.verify.result

import androidx.lifecycle.MutableLiveData
import com.qualevik.glide.person.domain.config.UserConfiguration
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration
import com.qualevik.glide.person.domain.config.usecase.GetUserVerificationStatusUseCase
import com.qualevik.glide.person.domain.registration.RecoverUserUseCase
import com.lantaren.lib.core.presentation.CoreViewModel
import com.lantaren.lib.core.utils.result.SealedResult
import javax.inject.Inject

class RecoveryResultViewModel @Inject constructor(
    private val recoverUserUseCase: RecoverUserUseCase,
    private val getConfiguration: GetConfiguration,
    private val getUserVerificationStatusUseCase: GetUserVerificationStatusUseCase
) : CoreViewModel() {

    /**
     * Written only with postValue, so callbacks on background threads can update it, and observers
     * see the latest status.
     */
    val uiState = MutableLiveData<RecoveryStatus>()

    fun recoverUser(personId: String, code: String) {
        executeBy(getConfiguration, Unit) {
            // Results that are neither OnSuccess nor OnError leave uiState unchanged.
            if (it is SealedResult.OnSuccess) {
                uiState.postValue(RecoveryStatus.UserIsLogedIn)
            } else if (it is SealedResult.OnError) {
                if (it.error is UserConfiguration.NoFaceConfiguration)
                    uiState.postValue(RecoveryStatus.FaceAuthMissing)
                else executeBy(
                    recoverUserUseCase,
                    RecoverUserUseCase.Params(personId, code)
                ) { recoveryResult ->
                    if (recoveryResult is SealedResult.OnSuccess) {
                        uiState.postValue(RecoveryStatus.Success)
                    } else if (recoveryResult is SealedResult.OnError) uiState.postValue(
                        RecoveryStatus.Error(
                            recoveryResult.error
                        )
                    )
                }
            }
        }

    }


    private fun checkValidationStatus(id: String) {
        executeBy(getUserVerificationStatusUseCase, id) {
            uiState.postValue(RecoveryStatus.Success)
        }
    }
}
