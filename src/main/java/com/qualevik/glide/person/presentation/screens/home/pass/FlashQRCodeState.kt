/*
 * Supplies the credential JWTs for a pass to the base QR-code state. The base is built with a
 * fixed CheckpointKeyProviderImpl and the injected token, base URL and connection dependencies.
 * sendCredentials looks up the valid JWTs for the base's passId and passes them to the caller's
 * callback.
 */
package com.qualevik.glide.person.presentation.screens.home.pass

import com.qualevik.glide.person.data.network.connection.ConnectionManager
import com.qualevik.glide.person.domain.checkpoint.CheckpointKeyProviderImpl
import com.qualevik.glide.person.domain.checkpoint.GetValidJwtsByPassUseCase
import com.qualevik.glide.person.domain.config.usecase.GetBearerTokenUseCase
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.BaseQRCodeState
import com.qualevik.glide.person.data.network.BaseUrlProvider
import com.lantaren.lib.core.utils.result.SealedResult
import javax.inject.Inject
import timber.log.Timber

class FlashQRCodeState @Inject constructor(
    getBearerTokenUseCase: GetBearerTokenUseCase,
    private val getValidJwtsByPassUseCase: GetValidJwtsByPassUseCase,
    baseUrlProvider: BaseUrlProvider,
    connectionManager: ConnectionManager
) : BaseQRCodeState(
    getBearerTokenUseCase,
    baseUrlProvider,
    CheckpointKeyProviderImpl(),
    connectionManager
) {
    override fun sendCredentials(sendJwtBlock: (List<String>) -> Unit) {
        getValidJwtsByPassUseCase.execute(passId) { sealedResult ->
            when (sealedResult) {
                is SealedResult.OnSuccess -> sendJwtBlock(sealedResult.data)
                is SealedResult.OnError -> {
                    Timber.d(sealedResult.error.toString())
                    // A failed lookup is only logged and reported as an empty list. The caller is
                    // called back on both outcomes and cannot tell an error from a pass with no
                    // valid JWTs.
                    sendJwtBlock(emptyList())
                }
            }
        }
    }
}
