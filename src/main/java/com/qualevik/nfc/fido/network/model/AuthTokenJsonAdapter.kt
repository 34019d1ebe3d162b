/*
 * Reads and writes AuthToken as a JSON object with the string names tokenType and encodedToken.
 * fromJson collects each name into a local, skips unknown names, and then requires both values to
 * be present and non-null. toJson writes both names in a fixed order. The Options table is built
 * once so that selectName can match names by index.
 */
package com.qualevik.nfc.fido.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AuthTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthToken>() {
    /**
     * Indexes 0 and 1 are the branch numbers in fromJson, so this order must match them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("tokenType", "encodedToken")

    /**
     * One String adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "tokenType")

    /**
     * Capacity 31 is the exact length: 21 for "GeneratedJsonAdapter(", 9 for AuthToken and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("AuthToken").append(')')
    }

    override fun fromJson(reader: JsonReader): AuthToken {
        var tokenType: String? = null
        var encodedToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull. A repeated name overwrites the
                // earlier value.
                0 -> tokenType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "tokenType", "tokenType", reader
                )
                1 -> encodedToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "encodedToken", "encodedToken", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A name never seen leaves its local null, so construction throws missingProperty; for
        // example, {"tokenType":"Bearer"} fails on encodedToken.
        return AuthToken(
            tokenType = tokenType ?: throw Util.missingProperty("tokenType", "tokenType", reader),
            encodedToken = encodedToken ?: throw Util.missingProperty(
                "encodedToken", "encodedToken", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthToken?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tokenType")
        stringAdapter.toJson(writer, value.tokenType)
        writer.name("encodedToken")
        stringAdapter.toJson(writer, value.encodedToken)
        writer.endObject()
    }
}
