/*
 * Converts between JSON objects and IdTokenInfoRaw. fromJson walks the object's keys, decodes
 * audience and issuer with a String adapter and timeToLive with an Int adapter, and skips any
 * other key. A JSON null for a known key fails immediately, and a missing key fails after the
 * object is consumed. toJson writes the three keys in a fixed order and refuses a null value.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class IdTokenInfoRawJsonAdapter(moshi: Moshi) : JsonAdapter<IdTokenInfoRaw>() {
    /**
     * selectName returns the index in this list: 0 is audience, 1 is issuer and 2 is timeToLive,
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("audience", "issuer",
            "timeToLive")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "audience")

    /**
     * The Int adapter reads a JSON number for timeToLive.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "timeToLive")

    /**
     * The capacity 36 is 21 for "GeneratedJsonAdapter(", 14 for "IdTokenInfoRaw" and 1 for ")".
     */
    public override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("IdTokenInfoRaw").append(')') }

    public override fun fromJson(reader: JsonReader): IdTokenInfoRaw {
        var audience: String? = null
        var issuer: String? = null
        // timeToLive is held as a nullable Int so that "not yet seen" can be told apart from any
        // real value, including 0.
        var timeToLive: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> audience = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("audience", "audience", reader)
                1 -> issuer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issuer",
                        "issuer", reader)
                // An explicit JSON null here throws unexpectedNull, while a value of 0 is
                // accepted.
                2 -> timeToLive = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("timeToLive", "timeToLive", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent key is reported through missingProperty; a later duplicate key would already
        // have replaced the earlier value.
        return IdTokenInfoRaw(
            audience = audience ?: throw Util.missingProperty("audience", "audience", reader),
            issuer = issuer ?: throw Util.missingProperty("issuer", "issuer", reader),
            timeToLive = timeToLive ?: throw Util.missingProperty("timeToLive", "timeToLive",
                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: IdTokenInfoRaw?) {
        // Writing a null value throws; callers wanting JSON null must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("audience")
        stringAdapter.toJson(writer, value_.audience)
        writer.name("issuer")
        stringAdapter.toJson(writer, value_.issuer)
        writer.name("timeToLive")
        intAdapter.toJson(writer, value_.timeToLive)
        writer.endObject()
    }
}
