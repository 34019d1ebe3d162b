package com.qualevik.glide.person.data.local.store

import com.qualevik.glide.person.data.local.db.dao.CredentialDao
import com.qualevik.glide.person.data.local.db.entity.CredentialEntity
import com.qualevik.glide.person.data.local.db.entity.toDomain
import com.qualevik.glide.person.domain.mydocuments.MyDocumentsLocalStore
import com.qualevik.glide.person.domain.mydocuments.model.LongLivedCredential
import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.domain.passes.model.toLongLivedCredential
import com.lantaren.lib.core.utils.mapTo
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MyDocumentsLocalStoreImpl @Inject constructor(
    private val credentialDao: CredentialDao
) : MyDocumentsLocalStore {
    /**
     * The !! throws a NullPointerException when a row's domain credential cannot become a
     * LongLivedCredential, so one such row fails the whole Rx emission with onError instead of
     * being skipped.
     */
    override fun getLongLivedCredentials() =
        credentialDao.getLongLivedCredentials().map {
            it.mapTo<CredentialEntity, LongLivedCredential> { credentialEntity ->
                credentialEntity.toDomain().toLongLivedCredential()!!
            }
        }.observeOn(Schedulers.io())

    /**
     * Re-runs the same conversion each time the DAO flow emits; a row that cannot be narrowed
     * throws to the collector, just as in the Rx version.
     */
    override fun getLongLivedCredentialsFlow(): Flow<List<LongLivedCredential>> =
        credentialDao.getLongLivedCredentialsFlow().map { list ->
            list.mapTo<CredentialEntity, LongLivedCredential> { credentialEntity ->
                credentialEntity.toDomain().toLongLivedCredential()!!
            }
        }

    /**
     * Rx deletion by id, while the suspend deleteCredential below reaches a different DAO method.
     */
    override fun deleteLongLivedCredential(id: String): Completable =
        credentialDao.delete(id).observeOn(Schedulers.io())

    override fun getDocumentCredentials(): Single<List<Credential>> =
        credentialDao.getAllCredentials().map {
            it.mapTo<CredentialEntity, Credential> { credentialEntity ->
                credentialEntity.toDomain()
            }
        }.observeOn(Schedulers.io())

    override fun getDocumentCredentialsFlow(): Flow<List<Credential>> =
        credentialDao.getAllCredentialsFlow().map { list ->
            list.mapTo<CredentialEntity, Credential> { credentialEntity ->
                credentialEntity.toDomain()
            }
        }

    /**
     * Returns the DAO's dependent-credentials result for this id as full Credential models,
     * without the long-lived narrowing.
     */
    override fun getDocumentCredentialWithAssociateCredentials(id: String): Single<List<Credential>> =
        credentialDao.getDocumentCredentialWithDependentCredentials(id).map {
            it.mapTo<CredentialEntity, Credential> { credentialEntity ->
                credentialEntity.toDomain()
            }
        }.observeOn(Schedulers.io())

    /**
     * Marked suspend although it only builds a cold Flow, so callers need a coroutine just to
     * obtain it.
     */
    override suspend fun getDocumentCredentialWithAssociateCredentialsFlow(id: String): Flow<List<Credential>> =
        credentialDao.getDocumentCredentialWithDependentCredentialsFlow(id).map { list ->
            list.mapTo<CredentialEntity, Credential> { credentialEntity ->
                credentialEntity.toDomain()
            }
        }

    override suspend fun deleteCredential(id: String) {
        credentialDao.deleteCredential(id)
    }

    /**
     * Returns a Flow despite its name, mapping the DAO's document-only query the same way as the
     * other Credential queries.
     */
    override suspend fun getDocumentOnlyCredentials(): Flow<List<Credential>> =
        credentialDao.getDocumentOnlyCredentialsFlow().map { list ->
            list.mapTo<CredentialEntity, Credential> { credentialEntity ->
                credentialEntity.toDomain()
            }
        }
}
