/*
 * DAO for credential type rows: a transactional upsert, reads by id or by external id, and a
 * delete by id. Flowable reads re-emit on table changes, while Single reads emit once.
 */
package com.qualevik.glide.person.data.local.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.qualevik.glide.person.data.local.db.BaseDao
import com.qualevik.glide.person.data.local.db.entity.CredentialsTypeEntity

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
abstract class CredentialTypeDao : BaseDao<CredentialsTypeEntity> {

    @Transaction
    open override fun upsert(entity: CredentialsTypeEntity): Long {
        return super.upsert(entity)
    }

    @Query("SELECT * FROM credential_types")
    abstract fun getAll(): Flowable<List<CredentialsTypeEntity>>

    /**
     * The Single fails with EmptyResultSetException when no type has this id.
     */
    @Query("SELECT * FROM credential_types where credential_type_id=:id")
    abstract fun getCredentialType(id: String): Single<CredentialsTypeEntity>

    /**
     * A Flowable of a single entity emits nothing while no row matches, then emits once one
     * appears.
     */
    @Query("SELECT * FROM credential_types where credential_type_id=:id")
    abstract fun observeCredentialType(id: String): Flowable<CredentialsTypeEntity>

    @Query("DELETE FROM credential_types WHERE credential_type_id=:id ")
    abstract fun delete(id: String): Completable

    @Query("SELECT credential_type_id FROM credential_types where external_id=:extId")
    abstract fun getCredentialTypeByExtId(extId: String): Single<String>
}
