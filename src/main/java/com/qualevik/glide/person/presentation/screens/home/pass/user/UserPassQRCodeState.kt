/*
 * Specializes the shared QR-code state for the user pass screen: sending credentials first marks
 * the status as in progress, then hands the callback to an injected function that supplies the JWT
 * list.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.user

import com.qualevik.glide.person.data.network.BaseUrlProvider
import com.qualevik.glide.person.data.network.connection.InternetConnectivityManager
import com.qualevik.glide.person.domain.checkpoint.CheckpointKeyProvider
import com.qualevik.glide.person.domain.config.usecase.GetBearerTokenUseCase
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.BaseQRCodeState
import javax.inject.Inject

class UserPassQRCodeState @Inject constructor(
    getBearerTokenUseCase: GetBearerTokenUseCase,
    baseUrlProvider: BaseUrlProvider,
    checkpointKeyProvider: CheckpointKeyProvider,
    connectionManager: InternetConnectivityManager,
    private val getCredentials: (sendJwtBlock: (jwt: List<String>) -> Unit) -> Unit
) : BaseQRCodeState(
    getBearerTokenUseCase,
    baseUrlProvider,
    checkpointKeyProvider,
    connectionManager
) {
    /**
     * The status is posted first. The injected function then receives sendJwtBlock and decides
     * when, or whether, to call it with the JWTs.
     */
    override fun sendCredentials(sendJwtBlock: (jwt: List<String>) -> Unit) {
        _status.postValue(BaseQRCodeState.Status.InProgress)
        getCredentials.invoke(sendJwtBlock)
    }
}
