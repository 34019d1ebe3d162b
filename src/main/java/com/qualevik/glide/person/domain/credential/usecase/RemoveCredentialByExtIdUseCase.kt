/*
 * Deletes locally stored credentials by their extId. The Completable comes straight from
 * CredentialsLocalStore, so this use case adds no checks of its own.
 */
package com.qualevik.glide.person.domain.credential.usecase

import com.qualevik.glide.person.domain.credential.CredentialsLocalStore
import com.lantaren.lib.core.domain.BaseInteractorCompletable
import io.reactivex.Completable
import javax.inject.Inject

class RemoveCredentialByExtIdUseCase @Inject constructor(
	private val credentialsLocalStore: CredentialsLocalStore
) : BaseInteractorCompletable<String>() {

	override fun buildExecute(extId: String): Completable {
		return credentialsLocalStore.deleteCredentialByExtId(extId)
	}
}
