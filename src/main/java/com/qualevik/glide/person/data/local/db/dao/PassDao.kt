/*
 * Room DAO for the Pass table. Writes go through BaseDao's upsert, a partial entity update and
 * single-column SQL updates. Reads come back as RxJava streams or a Kotlin Flow, several of them
 * joined with service provider or credential data. The JWT queries walk from a pass through two
 * cross-reference tables: pass to credential type, then credential type to credential. Flowable,
 * Observable and Flow results re-emit when their tables change; Single and Maybe results read
 * once.
 */
package com.qualevik.glide.person.data.local.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.qualevik.glide.person.data.local.db.BaseDao
import com.qualevik.glide.person.data.local.db.converters.StringListRoomConverter
import com.qualevik.glide.person.data.local.db.entity.PassEntity
import com.qualevik.glide.person.data.local.db.entity.PassWithServiceProvider
import com.qualevik.glide.person.data.local.db.entity.PassWithServiceProviderAndCredentials
import com.qualevik.glide.person.data.local.db.model.CredentilTypeIdAndHref
import com.qualevik.glide.person.data.local.db.model.PassUpdatePartial
import com.qualevik.glide.person.presentation.utils.jwt.CredentialTypeJwt

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import kotlinx.coroutines.flow.Flow

/**
 * This is an abstract class, so the raw notes query can stay protected while the converting
 * wrapper at the end is public.
 */
@Dao
abstract class PassDao : BaseDao<PassEntity> {

    /**
     * Keeps the insert-then-update pair of BaseDao.upsert in one transaction.
     */
    @Transaction
    open override fun upsert(entity: PassEntity): Long {
        return super.upsert(entity)
    }

    /**
     * Updates the pass columns the server sends, leaving whenIsAddedTimestamp, activityCounter and
     * the local flags as stored.
     */
    @Update(entity = PassEntity::class)
    abstract fun updatePassCoreData(passUpdatePartial: PassUpdatePartial)

    /**
     * Nothing runs until the Completable is subscribed, and it completes normally even if no row
     * has that id.
     */
    @Query("Delete  FROM Pass  WHERE id=:passId")
    abstract fun deletePass(passId: String): Completable

    /**
     * The increment happens in SQL, so reading and writing the counter is one statement. For
     * example, a counter of 4 becomes 5; an unknown id changes nothing.
     */
    @Query("Update Pass SET activityCounter=activityCounter+1 WHERE id=:passId")
    abstract fun updatePassActivityCounter(passId: String): Completable

    /**
     * The flag is stored as an Int. getFlightInterlinePass matches rows where it equals 1, so
     * passing 1 makes this pass the one that query finds.
     */
    @Query("Update Pass SET isFLightInterline=:isFlightInterline WHERE id=:passId")
    abstract fun updatePassFLightInterline(isFlightInterline: Int, passId: String): Completable

    @Transaction
    @Query("Select  * from Pass p")
    abstract fun getAll(): Flowable<List<PassWithServiceProvider>>

    /**
     * If no pass has that id, the Flowable emits nothing until a matching row appears.
     */
    @Transaction
    @Query("Select  * from Pass p where p.id=:passId")
    abstract fun observePassWithCredentials(passId: String): Flowable<PassWithServiceProviderAndCredentials>

    /**
     * The Single fails with Room's EmptyResultSetException when no row matches passId.
     */
    @Query("Select  * from Pass p where p.id=:passId")
    abstract fun getPass(passId: String): Single<PassEntity>

    /**
     * The Maybe completes empty when no pass has the flag set. If several do, Room uses the first
     * row the query returns.
     */
    @Transaction
    @Query("Select  * from Pass p where p.isFLightInterline = 1")
    abstract fun getFlightInterlinePass(): Maybe<PassWithServiceProvider>

    /**
     * Flow counterpart of getTokenizedIdentityPass, re-emitting whenever the queried tables
     * change.
     */
    @Transaction
    @Query("SELECT * FROM Pass p WHERE p.isTokenizedIdentity = 1")
    abstract fun getTokenizedIdentityPassFlow(): Flow<PassWithServiceProvider>

    /**
     * The Maybe completes empty when no pass is marked; with several marked, the first row
     * returned is used.
     */
    @Transaction
    @Query("SELECT * FROM Pass p WHERE p.isTokenizedIdentity = 1")
    abstract fun getTokenizedIdentityPass(): Maybe<PassWithServiceProvider>

    /**
     * Pairs each credential's JWT with its credential type id. The LEFT JOIN is followed by an
     * inner JOIN on credential, so a linked type with no credential drops out. For example, a pass
     * linked to types A and B, where A has two credentials and B has none, gives two rows, both
     * for A.
     */
    @Query("""Select  c.jwt, ctc.credentialTypeId from  pass_credential_type_cross_ref pct 
	     LEFT JOIN credential_type_credential_cross_ref ctc ON ctc.credentialTypeId=pct.credentialTypeId 
         JOIN credential c ON ctc.credentialId=c.id
		 WHERE pct.passId=:passId
		 """)
    abstract fun getPassCredentialTypeJwts(passId: String): Flowable<List<CredentialTypeJwt>>

    /**
     * Same joins as the query above, but it returns only the JWT text, read once.
     */
    @Query("""Select  c.jwt from  pass_credential_type_cross_ref pct
	     LEFT JOIN credential_type_credential_cross_ref ctc ON ctc.credentialTypeId=pct.credentialTypeId
   		 JOIN credential c ON ctc.credentialId=c.id
		 WHERE pct.passId=:passId
		 """)
    abstract fun getPassJwts(passId: String): Single<List<String>>

    /**
     * Same query again as an Observable, which re-emits the whole list whenever any of the joined
     * tables changes.
     */
    @Query("""Select  c.jwt from  pass_credential_type_cross_ref pct
	     LEFT JOIN credential_type_credential_cross_ref ctc ON ctc.credentialTypeId=pct.credentialTypeId
   		 JOIN credential c ON ctc.credentialId=c.id
		 WHERE pct.passId=:passId
		 """)
    abstract fun getPassJwtsObservable(passId: String): Observable<List<String>>

    /**
     * Here the alias ctc names the credential_type table, not the credential-type-to-credential
     * cross-ref used in the queries above.
     */
    @Query("""Select   ctc.id from  pass_credential_type_cross_ref pct 
	     LEFT JOIN credential_type ctc ON ctc.id=pct.credentialTypeId
		 WHERE pct.passId=:passId
		 """)
    abstract fun getPassCredentialTypes(passId: String): Single<List<String>>

    /**
     * Same rows as getPassCredentialTypes, with each type's href added.
     */
    @Query("""Select   ctc.id, ctc.href FROM  pass_credential_type_cross_ref pct 
	     LEFT JOIN credential_type ctc ON ctc.id=pct.credentialTypeId
		 WHERE pct.passId=:passId
		 """)
    abstract fun getPassCredentialTypesWithHref(passId: String): Single<List<CredentilTypeIdAndHref>>

    /**
     * The notes column holds the JSON list written by StringListRoomConverter.
     */
    @Query("Select  p.allowedCredentialTypesNotes  FROM Pass p where p.id=:passId")
    protected abstract fun getPassAllowedNotes(passId: String): Observable<String>

    /**
     * The allowed credential type notes of the pass as a list, read back through the same
     * converter the column is written with.
     */
    fun getPassAllowedNotesByCredentialType(passId: String): Observable<List<String>?> {
        // A new converter is made on each call; it is the same converter type that writes the
        // column, so the format matches.
        val converter = StringListRoomConverter()
        // map runs on every emission, so each change to the notes column yields a freshly parsed
        // list. An unknown passId produces no emission.
        return getPassAllowedNotes(passId).map { converter.toData(it) }
    }
}
