/*
 * Moshi adapter that reads a JSON object with an "areas" string list into AreasOfBusinessXRaw and
 * writes it back. The constructor gets a List<String> adapter from Moshi once, and both fromJson
 * and toJson hand the list value to it. Only the object's keys are handled here.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AreasOfBusinessXRawJsonAdapter: JsonAdapter<AreasOfBusinessXRaw> {

    private val options: JsonReader.Options = JsonReader.Options.of("areas")
    private val listOfStringAdapter: JsonAdapter<List<String>>

    constructor(moshi: Moshi) : super() {
        val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet<Annotation>(), "areas")
        this.listOfStringAdapter = listOfStringAdapter
    }
    override fun toString(): String {
        // 41 is the exact length of the built text: 21 for the prefix, 19 for the class name and 1
        // for the closing parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("AreasOfBusinessXRaw")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): AreasOfBusinessXRaw {
        var areas: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "areas" and -1 for any other key. An unknown key's name and
            // value are both skipped. If "areas" appears twice, the last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for "areas" fails at once, so it is never mistaken for
                    // an absent key.
                    areas = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("areas", "areas", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, areas is still null here and missingProperty is thrown.
        return AreasOfBusinessXRaw(
            areas = areas ?: throw Util.missingProperty("areas", "areas", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AreasOfBusinessXRaw?) {
        if (value_ == null) {
            // A null value cannot be written, so callers needing null must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("areas")
        listOfStringAdapter.toJson(writer, value_.areas)
        writer.endObject()
    }
}
