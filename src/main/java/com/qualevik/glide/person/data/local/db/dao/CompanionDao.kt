package com.qualevik.glide.person.data.local.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.qualevik.glide.person.data.local.db.BaseDao
import com.qualevik.glide.person.data.local.db.entity.CompanionEntity

/**
 * Companion rows are keyed by companion_id.
 */
@Dao
abstract  class CompanionDao :  BaseDao<CompanionEntity> {
    @Transaction
    open override fun upsert(entity: CompanionEntity): Long {
        return super.upsert(entity)
    }

    /**
     * The return type is non-null, so the call throws when no row matches the id.
     */
    @Query("SELECT profile_image FROM companions WHERE companion_id=:companionId")
    abstract fun getCompanionImage(companionId : String) : String
    /**
     * This deletes the whole companion row, not just its image.
     */
    @Query("DELETE FROM companions WHERE companion_id=:companionId")
    abstract fun deleteCompanionImage(companionId : String)
}
