/*
 * Converts BiometricCredentialResponseItem to and from a JSON object keyed type and credential.
 * Both values are strings, so one adapter from the Moshi instance serves both. Reading fills
 * nullable locals while scanning keys and builds the item after the closing brace, so both keys
 * are required and non-null.
 */
package com.qualevik.glide.person.domain.credential.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BiometricCredentialResponseItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BiometricCredentialResponseItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "credential")

    /**
     * No field carries a qualifier annotation, so a single shared string adapter is enough for
     * type and credential alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    /**
     * 53 characters: a 21-character prefix, a 31-character class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("BiometricCredentialResponseItem").append(')')
    }

    public override fun fromJson(reader: JsonReader): BiometricCredentialResponseItem {
        var type: String? = null
        var credential: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is type and 1 is credential, in options order. A later duplicate key
            // replaces the earlier value, a JSON null throws immediately, and any other key is
            // skipped with its value.
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                1 -> credential = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "credential", "credential", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is reported here as a missing property, after the whole object
        // has been consumed.
        return BiometricCredentialResponseItem(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                credential = credential ?: throw Util.missingProperty("credential", "credential",
                        reader)
        )
    }

    /**
     * Null input throws instead of emitting JSON null. Otherwise type is always written before
     * credential.
     */
    public override fun toJson(writer: JsonWriter, value_: BiometricCredentialResponseItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("credential")
        stringAdapter.toJson(writer, value_.credential)
        writer.endObject()
    }
}
