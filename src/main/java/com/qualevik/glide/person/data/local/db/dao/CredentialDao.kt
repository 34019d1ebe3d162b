/*
 * Room DAO for credential rows that offers a transactional upsert, reads and deletes. Flow and
 * Observable queries re-emit whenever the queried table changes, Single queries read once,
 * Completable deletes run when subscribed, and the suspend delete runs from a coroutine.
 * Credentials are linked through dependent_credential_id, document_credential_id and
 * parent_credential_id, and the association and cascade queries follow those columns. Some reads
 * hide rows with is_deleted set and others return them, so choose a query by that filter.
 */
package com.qualevik.glide.person.data.local.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.qualevik.glide.person.data.local.db.BaseDao
import com.qualevik.glide.person.data.local.db.entity.CredentialEntity

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import kotlinx.coroutines.flow.Flow

@Dao
abstract class CredentialDao : BaseDao<CredentialEntity> {


    @Transaction
    open override fun upsert(entity: CredentialEntity): Long {
        val id = super.upsert(entity)
        return id
    }

    /**
     * This query has no is_deleted filter, so rows marked deleted are included.
     */
    @Query("SELECT * FROM credentials")
    abstract fun getAllCredentialsFlow(): Flow<List<CredentialEntity>>

    @Query("SELECT * FROM credentials WHERE document IS NOT NULL AND is_deleted = 0")
    abstract fun getDocumentOnlyCredentialsFlow(): Flow<List<CredentialEntity>>

    /**
     * The credential with this id and the credentials whose cid is its eid. UNION drops rows that
     * are identical in every column.
     */
    @Query(
        """SELECT * FROM credential
				WHERE id = :id 
			UNION
			SELECT * FROM credential 
				WHERE  cid = (SELECT c.eid FROM credential c WHERE c.id = :id)
		"""
    )
    abstract fun getDocumentCredentialWithDependentCredentialsFlow(id : String): Flow<List<CredentialEntity>>

    @Query("SELECT credential_id FROM credentials")
    abstract fun getAllJwts(): Single<List<String>>

    @Query("SELECT * FROM credential c ")
    abstract fun getAllCredentials(): Single<List<CredentialEntity>>

    @Query("SELECT * FROM credentials where credential_type_id=:credentialTypeId AND is_deleted = 0")
    abstract fun getCredentilasByCredentialType(credentialTypeId: String): Observable<List<CredentialEntity>>

    /**
     * Three sets are joined by OR: rows whose dependent_credential_id is the user id, rows whose
     * document_credential_id is one of those rows, and rows that those rows name as their
     * document. Example: if D has dependent_credential_id = U and document_credential_id = X, the
     * result holds D, X and any row whose document_credential_id is D.
     */
    @Query(
        "SELECT * FROM credentials where dependent_credential_id=:userCredentialId " +
                " OR document_credential_id IN " +
                "(SELECT credential_id FROM Credentials WHERE dependent_credential_id=:userCredentialId) " +
                " OR credential_id IN " +
                "(SELECT document_credential_id FROM Credentials WHERE dependent_credential_id=:userCredentialId)"
    )
    abstract fun observeUserAsociateCredentials(userCredentialId: String): Observable<List<CredentialEntity>>

    @Query("SELECT * FROM credentials where dependent_credential_id=:userCredentialId")
    abstract fun observeUserDependentCredentials(userCredentialId: String): Observable<List<CredentialEntity>>

    /**
     * This is the same association query as observeUserAsociateCredentials, read once.
     */
    @Query(
        "SELECT * FROM credentials where dependent_credential_id=:jwt " +
                " OR document_credential_id IN " +
                "(SELECT credential_id FROM Credentials WHERE dependent_credential_id=:jwt) " +
                " OR credential_id IN " +
                "(SELECT document_credential_id FROM Credentials WHERE dependent_credential_id=:jwt)"
    )
    abstract fun getAssociateCredentials(jwt: String): Single<List<CredentialEntity>>

    /**
     * Returns only direct dependents, with no is_deleted filter.
     */
    @Query("SELECT * FROM credentials WHERE document_credential_id=:documentCredentialId")
    abstract fun getDependentCredentials(documentCredentialId: String): Single<List<CredentialEntity>>

    @Query("SELECT * FROM credentials WHERE document_credential_id IS NULL  AND is_deleted = 0")
    abstract fun getLongLivedCredentialsFlow(): Flow<List<CredentialEntity>>

    /**
     * The same query as the flow version, read once: a deleted credential's row is gone from both.
     */
    @Query(
        """SELECT * FROM credential
				WHERE id = :id 
			UNION
			SELECT * FROM credential 
				WHERE  cid = (SELECT c.eid FROM credential c WHERE c.id = :id)
		"""
    )
    abstract fun getDocumentCredentialWithDependentCredentials(id : String): Single<List<CredentialEntity>>

    @Query("SELECT * FROM credentials WHERE document_credential_id IS NULL")
    abstract fun getLongLivedCredentials(): Single<List<CredentialEntity>>

    /**
     * Example: indexes 0, 3 and 5 for the type give 5. With no rows, MAX yields NULL, which the
     * Int result reads as 0.
     */
    @Query("SELECT Max(reservation_index) FROM credentials WHERE credential_type_id = :credentialTypeId")
    abstract fun getMaxReservationIndexByCredentialType(credentialTypeId:String): Int

    /**
     * The Single fails with Room's EmptyResultSetException when no row has this external_id.
     */
    @Query("SELECT * FROM credentials WHERE external_id=:extId")
    abstract fun getCredentilByExtId(extId: String): Single<CredentialEntity>

    @Query("DELETE FROM credentials WHERE credential_id=:jwt")
    abstract fun remove(jwt: String): Completable

    @Query("DELETE FROM credentials WHERE credential_id=:id")
    abstract fun removeById(id: String): Completable

    @Query("SELECT * FROM credentials where credential_type_id=:credentialTypeId")
    abstract fun getJwtByCredentialType(credentialTypeId: String): Observable<List<String>>

    @Query("SELECT * FROM credentials where credential_type_id=:credentialTypeId")
    abstract fun getJwtByCredentialTypeSingle(credentialTypeId: String): Single<List<String>>

    /**
     * Removes every row with this external_id and the rows whose parent_credential_id is its
     * credential_id, one level deep. If several rows share the external_id, the scalar subquery
     * uses only the first.
     */
    @Query("DELETE FROM credentials WHERE external_id=:extId OR parent_credential_id = (SELECT credential_id FROM credentials WHERE external_id=:extId)")
    abstract fun deleteCacadeByExtId(extId: String): Completable

    @Query("DELETE FROM credentials WHERE credential_type_id=:credentialTypeId ")
    abstract fun deleteCredentialByCredentialType(credentialTypeId: String): Completable

    /**
     * Keyed by external_id, not credential_id; it overloads BaseDao.delete by parameter type.
     */
    @Query("DELETE FROM credentials WHERE external_id=:id ")
    abstract fun delete(id: String): Completable

    /**
     * Room runs this suspend delete on its own executor, so it may be called from the main thread.
     */
    @Query("DELETE FROM credentials WHERE credential_id=:id")
    abstract suspend fun deleteCredential(id: String)

    @Query("SELECT * FROM credentials where credential_id=:id")
    abstract fun getJwtById(id: String): Flow<String>
}
