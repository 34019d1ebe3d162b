/*
 * Converts JSON objects to and from ConfigurationRaw for Moshi, using Images and Messages adapters
 * that are looked up once at construction. fromJson accepts keys in any order, leaves images null
 * when its value is missing or null, and requires a non-null messages value. toJson always writes
 * both keys.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfigurationRawJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigurationRaw>() {
    /**
     * Index 0 is images and index 1 is messages, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("images", "messages")
    private val nullableImagesAdapter: JsonAdapter<Images> =
            moshi.adapter<Images>(Images::class.java, emptySet(), "images")
    private val messagesAdapter: JsonAdapter<Messages> =
            moshi.adapter<Messages>(Messages::class.java, emptySet(), "messages")

    /**
     * The capacity 38 is 21 characters for "GeneratedJsonAdapter(", 16 for "ConfigurationRaw" and
     * 1 for ")".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ConfigurationRaw").append(')')
    }

    override fun fromJson(reader: JsonReader): ConfigurationRaw {
        var images: Images? = null
        var messages: Messages? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so a JSON null and an absent key both end with
                // images as null.
                0 -> images = nullableImagesAdapter.fromJson(reader)
                1 -> {
                    messages = messagesAdapter.fromJson(reader)
                    if (messages == null) {
                        throw Util.unexpectedNull("messages", "messages", reader)
                    }
                }
                -1 -> {
                    // An unmatched name is not consumed by selectName, so the name and its value
                    // are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only messages can fail at this point, with missingProperty, if its key never appeared.
        return ConfigurationRaw(
                images = images,
                messages = messages ?: throw Util.missingProperty("messages", "messages", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ConfigurationRaw?) {
        // Null is refused, so nullable writes need a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("images")
        // images is written even when it is null, and its adapter decides what goes into the
        // output.
        nullableImagesAdapter.toJson(writer, value.images)
        writer.name("messages")
        messagesAdapter.toJson(writer, value.messages)
        writer.endObject()
    }
}
