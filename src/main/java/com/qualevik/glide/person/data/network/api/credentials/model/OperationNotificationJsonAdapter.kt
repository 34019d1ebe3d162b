/*
 * Converts OperationNotification to and from JSON, requiring type and note while letting code and
 * secureContent be null or missing. Two string adapters from Moshi carry this rule: a null from
 * one is rejected, a null from the other is kept. fromJson collects each field into a nullable
 * local in a single pass over the keys. Required fields are checked only after the object ends.
 */
package com.qualevik.glide.person.data.network.api.credentials.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OperationNotificationJsonAdapter(moshi: Moshi) : JsonAdapter<OperationNotification>() {
    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("OperationNotification").append(')')
    }


    /**
     * This order fixes indices 0 to 3, which the when-branches below rely on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "note", "code", "secureContent")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "type")


    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "code")

    public override fun fromJson(reader: JsonReader): OperationNotification {
        var type: String? = null
        var note: String? = null
        var code: String? = null
        var secureContent: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for type throws at once, naming the field, instead of
                    // waiting for the missing-property check.
                    type = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("type", "type", reader)
                }

                1 -> {
                    note = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("note", "note", reader)
                }

                // For code and secureContent, an explicit null is stored as is, and a repeated key
                // keeps its last value.
                2 -> code = nullableStringAdapter.fromJson(reader)
                3 -> secureContent = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field absent from the object fails here, so {"note":"x"} throws for type.
        return OperationNotification(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            note = note ?: throw Util.missingProperty("note", "note", reader),
            code = code,
            secureContent = secureContent,
        )
    }

    /**
     * All four keys are written in a fixed order. A null notification throws rather than producing
     * JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: OperationNotification?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("note")
        stringAdapter.toJson(writer, value_.note)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("secureContent")
        nullableStringAdapter.toJson(writer, value_.secureContent)
        writer.endObject()
    }
}
