package com.qualevik.glide.person.data.local.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.qualevik.glide.person.data.local.db.BaseDao
import com.qualevik.glide.person.data.local.db.entity.PassCredentialTypeCrossRef

import io.reactivex.Single

@Dao
abstract class PassCredentialTypeDao : BaseDao<PassCredentialTypeCrossRef> {
    /**
     * Keeps the insert-then-update pair of BaseDao.upsert in one transaction.
     */
    @Transaction
    open override fun upsert(ref: PassCredentialTypeCrossRef): Long {
        return super.upsert(ref)
    }

    /**
     * Grouping the cross-ref rows by credentialTypeId with COUNT(*)=1 keeps only the credential
     * types that this pass holds and no other pass does.
     */
    @Query(""" SELECT fs.credentialTypeId FROM (SELECT credentialTypeId,passId
					FROM  pass_credential_type_cross_ref pc
					GROUP by credentialTypeId
					HAVING COUNT(*)=1) fs
					WHERE fs.passId=:passId
					""")
    abstract fun getPassOnlyCredentialTypes(passId: String): Single<List<String>>
}
