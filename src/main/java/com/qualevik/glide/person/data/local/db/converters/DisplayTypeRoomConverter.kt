/*
 * Lets Room store DisplayType columns as strings and read them back, with null passing through
 * both ways.
 */
package com.qualevik.glide.person.data.local.db.converters

import androidx.room.TypeConverter
import com.qualevik.glide.person.domain.passes.model.DisplayType

class DisplayTypeRoomConverter {

    @TypeConverter
    fun toData(value: String?) = value?.let { DisplayType.valueOf(it) }

    @TypeConverter
    fun toString(data: DisplayType?) = data?.toString()
}
