/*
 * Reads and writes CancelCredentialBody as a JSON object with one required string field, jwt, and
 * leaves the string itself to Moshi's String adapter.
 */
package com.qualevik.glide.person.data.network.api.credentials.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CancelCredentialBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CancelCredentialBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("jwt")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet<Annotation>(), "jwt"
    )

    /**
     * 42 is the exact length of the result: 21 prefix characters, 20 for the class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CancelCredentialBody")
            .append(')')
    }

    /**
     * Unknown keys are skipped and a repeated jwt keeps the last value; an explicit null fails
     * with unexpectedNull, and an absent key fails with missingProperty.
     */
    override fun fromJson(reader: JsonReader): CancelCredentialBody {
        var jwt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> jwt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "jwt", "jwt", reader
                )
            }
        }
        reader.endObject()
        return CancelCredentialBody(
            jwt = jwt ?: throw Util.missingProperty(
                "jwt", "jwt", reader
            )
        )
    }

    /**
     * A null body throws NullPointerException instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CancelCredentialBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jwt")
        stringAdapter.toJson(writer, value_.jwt)
        writer.endObject()
    }
}
