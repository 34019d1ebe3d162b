/*
 * Reads and writes TokenIdServiceUrlResponse as a one-field JSON object. Other keys are skipped,
 * and a null or absent field throws.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TokenIdServiceUrlResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TokenIdServiceUrlResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tokenizedIdentityServiceId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "tokenizedIdentityServiceId"
    )

    override fun fromJson(reader: JsonReader): TokenIdServiceUrlResponse {
        var tokenizedIdentityServiceId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is the only known key, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for this key throws immediately instead of leaving the slot
                    // empty.
                    tokenizedIdentityServiceId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "tokenizedIdentityServiceId",
                            "tokenizedIdentityServiceId",
                            reader
                        )
                }
            }
        }
        reader.endObject()
        // A body such as {} reaches this point with the slot still null and throws
        // missingProperty.
        return TokenIdServiceUrlResponse(
            tokenizedIdentityServiceId = tokenizedIdentityServiceId ?: throw Util.missingProperty(
                "tokenizedIdentityServiceId",
                "tokenizedIdentityServiceId", reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: TokenIdServiceUrlResponse?) {
        if (value == null) {
            // Null input is refused; wrapping with nullSafe() is needed to write JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tokenizedIdentityServiceId")
        stringAdapter.toJson(writer, value.tokenizedIdentityServiceId)
        writer.endObject()
    }

    /**
     * Capacity 47 equals 21 prefix characters, 25 for the type name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("TokenIdServiceUrlResponse").append(')')
    }

}
