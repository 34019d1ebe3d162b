/*
 * Reads every stored JWT string from the local credential store and decodes each one into an auth0
 * JWT object. buildExecute adds validate for SealedResult callers, while buildRx returns the plain
 * list.
 */
package com.qualevik.glide.person.domain.credential.usecase

import com.auth0.android.jwt.JWT
import com.qualevik.glide.person.domain.credential.CredentialsLocalStore
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.mapTo
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import com.lantaren.lib.core.utils.validate
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

class GetAllCredentialsUseCase @Inject constructor(
        private val credentialsLocalStore: CredentialsLocalStore
) : BaseInteractorSingle<Unit, List<JWT>>() {

    override fun buildExecute(param: Unit): Single<SealedResult<List<JWT>, ResultError>> {
        Timber.d("CancelCredentialUseCase: execute")
        return buildRx()
            .validate()
    }

    /**
     * Decoding happens inside map, so a stored token that JWT cannot parse makes the constructor
     * throw. That fails the whole Single instead of skipping the entry.
     */
    fun buildRx(): Single<List<JWT>> {
        return credentialsLocalStore.getAllJwts()
                .map { mList -> mList.mapTo { JWT(it) } }
    }
}
