package com.qualevik.glide.person.data.local.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.qualevik.glide.person.data.local.db.BaseDao
import com.qualevik.glide.person.data.local.db.entity.CompanionEntity

/**
 * Companion rows are keyed by companionId.
 */
@Dao
abstract  class CompanionDao :  BaseDao<CompanionEntity> {
    @Transaction
    open override fun upsert(entity: CompanionEntity): Long {
        return super.upsert(entity)
    }

    /**
     * Gives null when no row matches the id, as the callers expect.
     */
    @Query("SELECT c.imageName FROM companion c WHERE c.companionId=:companionId")
    abstract fun getCompanionImage(companionId : String) : String?
    /**
     * This deletes the whole companion row, not just its image.
     */
    @Query("DELETE  FROM companion  WHERE companionId=:companionId")
    abstract fun deleteCompanionImage(companionId : String)
}
