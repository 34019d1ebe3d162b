/*
 * Stores PassOptionalInfoEntity as JSON in one text column through its Moshi adapter, and reads it
 * back the same way. A null column gives a null entity, and a null entity is written as null.
 */
package com.qualevik.glide.person.data.local.db.converters

import androidx.room.TypeConverter

import com.qualevik.glide.person.data.local.db.entity.PassOptionalInfoEntity
import com.qualevik.glide.person.data.local.db.entity.PassOptionalInfoEntityJsonAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import java.io.IOException

class PassOptionalInfoRoomConverter {
    @TypeConverter
    @Throws(IOException::class)
    fun toData(value: String?): PassOptionalInfoEntity? {
        return value?.let {
            // A new Moshi instance and adapter are built for every value converted.
            val moshi = Moshi.Builder().build()
            val adapter: JsonAdapter<PassOptionalInfoEntity> =
                PassOptionalInfoEntityJsonAdapter(moshi)
            adapter.fromJson(it)
        }
    }

    @TypeConverter
    fun toString(data: PassOptionalInfoEntity?): String? {
        return data?.let{
            val moshi = Moshi.Builder().build()
            val adapter: JsonAdapter<PassOptionalInfoEntity> =
                PassOptionalInfoEntityJsonAdapter(moshi)
            adapter.toJson(it)
        }
    }
}
