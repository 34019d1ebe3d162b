/*
 * Stores a List<String> as a JSON array in one text column, e.g. listOf("a", "b") becomes
 * ["a","b"]. An empty list becomes [] and reads back empty, while null stays null.
 */
package com.qualevik.glide.person.data.local.db.converters

import androidx.room.TypeConverter

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.io.IOException

class StringListRoomConverter {
    @TypeConverter
    @Throws(IOException::class)
    fun toData(value: String?): List<String>? {
        return value?.let {
            val moshi = Moshi.Builder().build()
            // MutableList::class.java is java.util.List; the parameterized type gives Moshi the
            // String element type that the erased class lacks.
            val listMyData = Types.newParameterizedType(
                MutableList::class.java,
                String::class.java
            )
            val adapter = moshi.adapter<List<String>>(listMyData)
            adapter.fromJson(it)
        }
    }

    @TypeConverter
    fun toString(data: List<String>?): String? {
        return data?.let{
            val moshi = Moshi.Builder().build()
            val listMyData = Types.newParameterizedType(
                MutableList::class.java,
                String::class.java
            )
            val adapter = moshi.adapter<List<String>>(listMyData)
            adapter.toJson(it)
        }
    }
}
