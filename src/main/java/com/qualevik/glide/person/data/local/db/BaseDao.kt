/*
 * Shared insert, update, upsert and delete for DAOs of any entity type T; Room generates the
 * annotated methods in each subclass.
 */
package com.qualevik.glide.person.data.local.db

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg obj: T)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(obj: T)

    // Insert is ignored on conflict (-1), so fall back to an update
    fun upsert(entity: T): Long {
        val id = insert(entity)
        if (id == -1L) {
            update(entity)
        }
        // The id is -1 when the row already existed and was updated instead, so callers get no row
        // id from that path.
        return id
    }

    @Delete
    fun delete(obj: T)
}
