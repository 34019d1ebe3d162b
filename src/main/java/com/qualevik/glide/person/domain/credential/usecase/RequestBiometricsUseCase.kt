/*
 * Requests biometric credentials. buildExecute forwards its params to a private helper, which
 * calls CredentialsRepository.requestBiometrics and passes the stream through validate, so callers
 * get a Single of SealedResult.
 */
package com.qualevik.glide.person.domain.credential.usecase

import com.qualevik.glide.person.domain.credential.CredentialsRepository
import com.qualevik.glide.person.domain.credential.model.BiometricCredentialResponse
import com.qualevik.glide.person.domain.credential.model.RequestBiometricsRequestParams
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import com.lantaren.lib.core.utils.validate
import io.reactivex.Single
import javax.inject.Inject

class RequestBiometricsUseCase @Inject constructor(
    private val credentialsRepository: CredentialsRepository,
) : BaseInteractorSingle<RequestBiometricsRequestParams, BiometricCredentialResponse>() {
    override fun buildExecute(params: RequestBiometricsRequestParams): Single<SealedResult<BiometricCredentialResponse, ResultError>> =
        requestBiometrics(params)

    /**
     * Holds the whole pipeline so that buildExecute stays a one-line delegation. The params object
     * is handed to the repository unchanged.
     */
    private fun requestBiometrics(requestParams: RequestBiometricsRequestParams): Single<SealedResult<BiometricCredentialResponse, ResultError>> =
        credentialsRepository.requestBiometrics(requestParams)
            .map { it }
            .validate()
}
