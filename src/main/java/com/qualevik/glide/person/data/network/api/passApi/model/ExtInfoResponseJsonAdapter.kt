/*
 * Converts between an ExtInfoResponse and a JSON object whose status and message are both
 * required, non-null strings. Keys may arrive in any order and unknown keys are ignored; on output
 * the keys are written status first, then message.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExtInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExtInfoResponse>() {

    /**
     * selectName returns a key's position in this list, so 0 is status and 1 is message, and the
     * when branches below depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "status")

    /**
     * The capacity of 37 is the exact length of the result: 21 characters of prefix, 15 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        StringBuilder(37).append("GeneratedJsonAdapter(").append("ExtInfoResponse").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): ExtInfoResponse {
        var result: ExtInfoResponse? = null
        var status: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in the options gives -1 and is skipped together with its value, so
                    // extra fields in the response do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("status", "status", reader)
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("message", "message", reader)
                }
            }
        }
        reader.endObject()
        // A repeated key keeps its last value. A key never seen throws here, after the whole
        // object has been read.
        result = ExtInfoResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ExtInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
