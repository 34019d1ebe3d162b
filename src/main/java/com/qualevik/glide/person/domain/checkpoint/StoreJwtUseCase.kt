/*
 * Persists a Credential by delegating to CredentialsLocalStore.storeCredential; buildExecute
 * returns that store's Completable unchanged, so completion and errors come straight from the
 * store.
 */
package com.qualevik.glide.person.domain.checkpoint

import com.qualevik.glide.person.domain.credential.CredentialsLocalStore
import com.qualevik.glide.person.domain.passes.model.Credential
import com.lantaren.lib.core.domain.BaseInteractorCompletable

import io.reactivex.Completable

import javax.inject.Inject

class StoreJwtUseCase @Inject constructor(
        private val credentialsLocalStore: CredentialsLocalStore
): BaseInteractorCompletable<Credential>() {
    override fun buildExecute(credential: Credential): Completable =
            credentialsLocalStore.storeCredential(credential)
}
