/*
 * DAO for the rows that link credential types to credentials: an upsert made atomic by
 * @Transaction and a one-shot read of every link.
 */
package com.qualevik.glide.person.data.local.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.qualevik.glide.person.data.local.db.BaseDao
import com.qualevik.glide.person.data.local.db.entity.CredentialTypeCredentialCrossRef

import io.reactivex.Single

@Dao
abstract class CredentialTypeCredentialDao : BaseDao<CredentialTypeCredentialCrossRef> {
    @Transaction
    open override fun upsert(ref: CredentialTypeCredentialCrossRef): Long {
        return super.upsert(ref)
    }

    @Query("Select * from credential_type_credential_cross_ref")
    abstract fun getAll(): Single<List<CredentialTypeCredentialCrossRef>>
}
