/*
 * Collects the note texts of the credentials associated with one credential, in a fixed order. It
 * takes the first list the local store emits, sorts it, and maps each credential's JWT to up to
 * two notes. Those per-credential lists are then flattened into one list. An empty credential list
 * yields an empty note list.
 */
package com.qualevik.glide.person.domain.credential.usecase

import com.auth0.android.jwt.JWT
import com.qualevik.glide.person.domain.credential.CredentialsLocalStore
import com.qualevik.glide.person.presentation.utils.jwt.getGlideNote
import com.qualevik.glide.person.presentation.utils.jwt.getPrincipalNote
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.validate
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class GetUserTypeCredentialNotesUseCase @Inject constructor(private val credentialsLocalStore: CredentialsLocalStore) :
    BaseInteractorSingle<String, List<String>>() {
    override fun buildExecute(credentialId: String): Single<SealedResult<List<String>, ResultError>> =
        buildRx(credentialId).validate()

    fun buildRx(credentialId: String): Single<List<String>> {
        return credentialsLocalStore.observeUserAssociateCredentials(credentialId).firstOrError()
            .flatMap { credentials ->
                Observable.fromIterable(
                    credentials.sortedWith(
                        compareBy(
                            { it.id != credentialId && it.extId != it.correlationId },
                            { it.id == credentialId },
                            { it.extId == it.correlationId }
                        )
                    )
                )
                    .map { credential ->
                        val jwt = JWT(credential.jwt)
                        val notes = mutableListOf<String>()
                        // Only credentials whose extId equals their correlationId contribute a
                        // principal note, and it goes before their glide note.
                        if (credential.extId == credential.correlationId) {
                            jwt.getPrincipalNote()?.let { notes.add(it) }
                        }
                        jwt.getGlideNote()?.let { notes.add(it) }
                        notes
                    }.toList()
                    .map { credentialList ->
                        val notes = mutableListOf<String>()
                        // map and toList keep the sorted order, so the flattened notes follow it
                        // too.
                        credentialList.forEach {
                            notes.addAll(it)
                        }
                        notes.toList()
                    }
            }
    }
}
