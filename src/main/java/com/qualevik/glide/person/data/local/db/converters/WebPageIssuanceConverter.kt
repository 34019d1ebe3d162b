/*
 * Stores WebPageIssuance as JSON in one text column through its Moshi adapter. Both parameters are
 * non-null, so unlike the other converters no null check is made; the let blocks only scope the
 * value.
 */
package com.qualevik.glide.person.data.local.db.converters

import androidx.room.TypeConverter

import com.qualevik.glide.person.domain.passes.model.WebPageIssuance
import com.qualevik.glide.person.domain.passes.model.WebPageIssuanceJsonAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class WebPageIssuanceConverter {
    @TypeConverter
    fun toData(value: String): WebPageIssuance? {
        return value.let {
            val moshi = Moshi.Builder().build()
            val adapter: JsonAdapter<WebPageIssuance> = WebPageIssuanceJsonAdapter(moshi)
            // The result is nullable because JsonAdapter.fromJson is declared to return a nullable
            // value.
            adapter.fromJson(it)
        }
    }

    @TypeConverter
    fun toString(data: WebPageIssuance): String {
        return data.let{
            val moshi = Moshi.Builder().build()
            val adapter: JsonAdapter<WebPageIssuance> = WebPageIssuanceJsonAdapter(moshi)
            adapter.toJson(it)
        }
    }
}
