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
     * The LEFT JOIN with the token_id IS NULL test keeps only the credential types of a pass that
     * has no tokens, and DISTINCT removes repeated types.
     */
    @Query("SELECT DISTINCT pct.credential_type_id FROM pass_credential_type pct LEFT JOIN pass_tokens pt ON pct.pass_type_id=pt.pass_id WHERE pass_id=:passId AND token_id IS NULL")
    abstract fun getPassOnlyCredentialTypes(passId: String): Single<List<String>>
}
