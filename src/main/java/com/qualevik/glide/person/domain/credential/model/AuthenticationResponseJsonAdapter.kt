/*
 * Converts AuthenticationResponse to and from a JSON object keyed errorCode and redirectUrl,
 * delegating each value to adapters taken from the Moshi instance at construction. Reading gathers
 * the fields into nullable locals while scanning keys, then builds the object only after the
 * closing brace, so both keys must be present and neither may be null.
 */
package com.qualevik.glide.person.domain.credential.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthenticationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthenticationResponse>() {
    /**
     * Key order fixes the indexes selectName returns: 0 for errorCode, 1 for redirectUrl, -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "redirectUrl")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "errorCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "redirectUrl")

    /**
     * Capacity 44 is the exact length: 21 for the prefix, 22 for the name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AuthenticationResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): AuthenticationResponse {
        var errorCode: Int? = null
        var redirectUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, an explicit JSON null throws at once,
            // and an unknown pair such as "extra":1 is skipped whole.
            when (reader.selectName(options)) {
                0 -> errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
                        "errorCode", reader)
                1 -> redirectUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "redirectUrl", "redirectUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so construction fails here with an
        // error naming that key.
        return AuthenticationResponse(
                errorCode = errorCode ?: throw Util.missingProperty("errorCode", "errorCode", reader),
                redirectUrl = redirectUrl ?: throw Util.missingProperty("redirectUrl", "redirectUrl",
                        reader)
        )
    }

    /**
     * Null is rejected rather than written, and the fields are written in a fixed order:
     * errorCode, then redirectUrl.
     */
    public override fun toJson(writer: JsonWriter, value_: AuthenticationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorCode")
        intAdapter.toJson(writer, value_.errorCode)
        writer.name("redirectUrl")
        stringAdapter.toJson(writer, value_.redirectUrl)
        writer.endObject()
    }
}
