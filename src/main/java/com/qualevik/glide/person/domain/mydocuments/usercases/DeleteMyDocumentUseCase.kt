/*
 * Deletes a stored document by its id. The id's JWT is fetched, the credential is cancelled
 * through the repository, and only after that is the local record removed and Unit emitted.
 */
package com.qualevik.glide.person.domain.mydocuments.usercases

import com.qualevik.glide.person.domain.credential.CredentialsRepository
import com.qualevik.glide.person.domain.mydocuments.MyDocumentsLocalStore
import com.lantaren.lib.core.domain.flow.BaseInteractorFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

class DeleteMyDocumentUseCase @Inject constructor(
    private val myDocumentsLocalStore: MyDocumentsLocalStore,
    private val credentialsRepository: CredentialsRepository,
) : BaseInteractorFlow<String, Unit>() {

    override suspend fun buildExecute(params: String): Flow<Unit> {
        return credentialsRepository
            .getJwtById(params)
            .flatMapConcat {
                credentialsRepository.cancelCredentialFlow(it)
            }
            .flatMapConcat {
                flow {
                    // Runs once for each value the cancel flow emits. If the JWT lookup or the
                    // cancel flow fails or emits nothing, the local record is kept.
                    myDocumentsLocalStore.deleteCredential(params)
                    emit(Unit)
                }
            }
    }
}
