/*
 * Converts PersonRaw to and from a JSON object holding one string field, "id", using Moshi's
 * streaming reader and writer. Reading keeps only "id", skips every other name and value, and
 * builds PersonRaw once the object is closed. Writing emits that single field.
 */
package com.qualevik.glide.person.data.network.api.credentials.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PersonRawJsonAdapter(moshi: Moshi) : JsonAdapter<PersonRaw>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String {
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("PersonRaw").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PersonRaw {
        reader.beginObject()
        var id: String? = null
        while (reader.hasNext()) {
            // selectName gives 0 for "id" and -1 for any other name, so unknown keys are skipped
            // and the parser stays in step.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here at once. If the same key appears twice, the
                    // later value replaces the earlier one.
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject, so {} fails as a missing property rather than
        // an unexpected null.
        return PersonRaw(
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PersonRaw?) {
        // Null values are refused; callers must wrap this adapter with nullSafe() to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
