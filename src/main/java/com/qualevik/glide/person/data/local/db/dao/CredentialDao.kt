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


    /**
     * Keeps the insert-then-update pair of BaseDao.upsert in one transaction.
     */
    @Transaction
    open override fun upsert(entity: CredentialEntity): Long {
        val id = super.upsert(entity)
        return id
    }

    /**
     * Rows flagged is_deleted are included here, unlike the document-only queries.
     */
    @Query("SELECT * FROM credentials")
    abstract fun getAllCredentialsFlow(): Flow<List<CredentialEntity>>

    @Query("SELECT * FROM credentials WHERE document IS NOT NULL AND is_deleted = 0")
    abstract fun getDocumentOnlyCredentialsFlow(): Flow<List<CredentialEntity>>

    /**
     * The first branch returns documents with the pass type taken from their credential type. The
     * second returns dependent credentials, which have no document, linked to a pass through their
     * document credential. UNION drops rows that are identical in every column. The id parameter
     * is not used in the SQL.
     */
    @Query(
        """SELECT c.*,pc.pass_type_id FROM credentials c
                 LEFT JOIN pass_credential_type pc ON c.credential_type_id=pc.credential_type_id
                 WHERE document IS NOT NULL AND is_deleted = 0
                 UNION SELECT c.*,p.pass_type_id FROM credentials c 
                 INNER JOIN pass_credential p ON c.document_credential_id = p.credential_id
                 WHERE c.document IS NULL AND is_deleted = 0"""
    )
    abstract fun getDocumentCredentialWithDependentCredentialsFlow(id : String): Flow<List<CredentialEntity>>

    @Query("SELECT credential_id FROM credentials")
    abstract fun getAllJwts(): Single<List<String>>

    @Query("SELECT * FROM credential c ")
    abstract fun getAllCredentials(): Single<List<CredentialEntity>>

    @Query("SELECT * FROM credentials where credential_type_id=:credentialTypeId AND is_deleted = 0")
    abstract fun getCredentilasByCredentialType(credentialTypeId: String): Observable<List<CredentialEntity>>

    /**
     * Returns the credentials that depend on the user credential, the credentials whose document
     * is one of those dependents, and the documents those dependents point to.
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
     * This uses the same SQL as observeUserAsociateCredentials, but returns a one-shot Single
     * instead of an observed stream.
     */
    @Query(
        "SELECT * FROM credentials where dependent_credential_id=:jwt " +
                " OR document_credential_id IN " +
                "(SELECT credential_id FROM Credentials WHERE dependent_credential_id=:jwt) " +
                " OR credential_id IN " +
                "(SELECT document_credential_id FROM Credentials WHERE dependent_credential_id=:jwt)"
    )
    abstract fun getAssociateCredentials(jwt: String): Single<List<CredentialEntity>>

    @Query("SELECT * FROM credentials WHERE document_credential_id=:documentCredentialId")
    abstract fun getDependentCredentials(documentCredentialId: String): Single<List<CredentialEntity>>

    @Query("SELECT * FROM credentials WHERE document_credential_id IS NULL  AND is_deleted = 0")
    abstract fun getLongLivedCredentialsFlow(): Flow<List<CredentialEntity>>

    /**
     * Only top-level credentials (parent_credential_id IS NULL) appear. Unlike the flow version,
     * the first branch does not filter out rows with is_deleted set. The second branch needs a
     * credential in the same wallet that has the pass's credential type.
     */
    @Query(
        """ SELECT c.*, pc.pass_type_id FROM credentials c
                LEFT JOIN pass_credential_type pc ON c.credential_type_id=pc.credential_type_id
                WHERE parent_credential_id IS NULL AND c.document IS NOT NULL 
                UNION
                SELECT c.*,p.pass_type_id FROM credentials c 
                INNER JOIN pass_credential p ON c.credential_id = p.credential_id
                INNER JOIN credentials pc ON p.credential_type_id = pc.credential_type_id
                WHERE c.parent_credential_id IS NULL AND c.document IS NULL AND  c.wallet_id = pc.wallet_id AND c.is_deleted = 0
                """
    )
    abstract fun getDocumentCredentialWithDependentCredentials(id : String): Single<List<CredentialEntity>>

    @Query("SELECT * FROM credentials WHERE document_credential_id IS NULL")
    abstract fun getLongLivedCredentials(): Single<List<CredentialEntity>>

    /**
     * MAX gives NULL when no rows exist for the type; the non-null Int return cannot hold that.
     */
    @Query("SELECT Max(reservation_index) FROM credentials WHERE credential_type_id = :credentialTypeId")
    abstract fun getMaxReservationIndexByCredentialType(credentialTypeId:String): Int

    /**
     * A Single emits an error when no row matches.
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
     * Deletes the credential with this external id together with its direct children. The
     * subquery's "=" compares against only the first matching credential_id.
     */
    @Query("DELETE FROM credentials WHERE external_id=:extId OR parent_credential_id = (SELECT credential_id FROM credentials WHERE external_id=:extId)")
    abstract fun deleteCacadeByExtId(extId: String): Completable

    @Query("DELETE FROM credentials WHERE credential_type_id=:credentialTypeId ")
    abstract fun deleteCredentialByCredentialType(credentialTypeId: String): Completable

    @Query("DELETE FROM credentials WHERE external_id=:id ")
    abstract fun delete(id: String): Completable

    /**
     * Suspending variant, for use from coroutines.
     */
    @Query("DELETE FROM credentials WHERE credential_id=:id")
    abstract suspend fun deleteCredential(id: String)

    @Query("SELECT * FROM credentials where credential_id=:id")
    abstract fun getJwtById(id: String): Flow<String>
}
