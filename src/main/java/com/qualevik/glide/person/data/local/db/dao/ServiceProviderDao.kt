/*
 * DAO for service provider rows: a transactional upsert and a Flowable of all rows that re-emits
 * whenever the table changes.
 */
package com.qualevik.glide.person.data.local.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.qualevik.glide.person.data.local.db.BaseDao
import com.qualevik.glide.person.data.local.db.entity.ServiceProviderEntity

import io.reactivex.Flowable

@Dao
abstract class ServiceProviderDao : BaseDao<ServiceProviderEntity> {

    @Transaction
    open override fun upsert(entity: ServiceProviderEntity): Long {
        return super.upsert(entity)
    }

    @Query("SELECT * FROM service_providers")
    abstract fun getAll(): Flowable<List<ServiceProviderEntity>>
}
