/*
 * Converts PersonInfoNotificationRaw to and from a JSON object with a "requestedChannels" list of
 * strings and a "type" string. fromJson assigns each key by its index in options, skips unknown
 * keys, and leaves a field null when its key is absent or null. As a result, no input object fails
 * for missing fields. toJson writes both keys in a fixed order.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class PersonInfoNotificationRawJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PersonInfoNotificationRaw>() {
    /**
     * Index 0 is requestedChannels and index 1 is type, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("requestedChannels", "type")

    /**
     * The parameterized List<String> type makes Moshi supply a list adapter that reads a JSON
     * array of strings.
     */
    private val requestedChannelsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "requestedChannels")

    private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "type")

    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PersonInfoNotificationRaw").append(')')
    }

    /**
     * For example, {"type":"t","extra":1} yields requestedChannels null and type "t", and "extra"
     * is skipped.
     */
    public override fun fromJson(reader: JsonReader): PersonInfoNotificationRaw {
        var requestedChannels: List<String>? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> requestedChannels = requestedChannelsAdapter.fromJson(reader)
                1 -> type = typeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PersonInfoNotificationRaw(
                requestedChannels = requestedChannels,
                type = type
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PersonInfoNotificationRaw?) {
        // A null value throws. Wrap the adapter in nullSafe() to emit a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are written even when their values are null, and the null is handed to the
        // field adapter.
        writer.name("requestedChannels")
        requestedChannelsAdapter.toJson(writer, value_.requestedChannels)

        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
