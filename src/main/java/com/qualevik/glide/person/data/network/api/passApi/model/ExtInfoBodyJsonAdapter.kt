/*
 * Moshi adapter for ExtInfoBody, built like CredentialTypeRawJsonAdapter but with a one-name
 * option table. Reading accepts only a non-null extInfo string and skips any other key, and
 * writing emits exactly that one key.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExtInfoBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ExtInfoBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "extInfo"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "extInfo"
    )



    /**
     * The capacity 33 is the exact length: 21 for "GeneratedJsonAdapter(", 11 for "ExtInfoBody"
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(")
            append("ExtInfoBody")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ExtInfoBody {
        var extInfo: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    extInfo = stringAdapter.fromJson(reader)
                    // A JSON null for extInfo fails at once, while a missing key fails only after
                    // endObject, through missingProperty below.
                    if (extInfo == null) {
                        throw Util.unexpectedNull(
                            "extInfo",
                            "extInfo",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()

        return ExtInfoBody(
            extInfo = extInfo ?: throw Util.missingProperty(
                "extInfo",
                "extInfo",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExtInfoBody?) {
        // A null value is refused; wrapping the adapter with nullSafe() is the way to write a JSON
        // null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("extInfo")
        stringAdapter.toJson(writer, value_.extInfo)
        writer.endObject()
    }
}
