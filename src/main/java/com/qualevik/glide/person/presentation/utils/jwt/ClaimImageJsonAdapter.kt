/*
 * Reads and writes ClaimImage as a JSON object with the keys image and imageType. fromJson walks
 * the object's fields and picks each by its index in options, then builds the object only once
 * both keys were seen. toJson writes both keys in a fixed order. One String adapter serves both
 * fields.
 */
package com.qualevik.glide.person.presentation.utils.jwt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClaimImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClaimImage>() {
    /**
     * Index 0 is image and 1 is imageType; the when in fromJson relies on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image", "imageType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "image")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ClaimImage").append(')')
    }

    override fun fromJson(reader: JsonReader): ClaimImage {
        var image: String? = null
        var imageType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                    "image", reader)
                1 -> imageType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "imageType", "imageType", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null fails earlier as unexpectedNull, while an absent key fails here as
        // missingProperty; a repeated key keeps its last value.
        return ClaimImage(
            image = image ?: throw Util.missingProperty("image", "image", reader),
            imageType = imageType ?: throw Util.missingProperty("imageType", "imageType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ClaimImage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("imageType")
        stringAdapter.toJson(writer, value_.imageType)
        writer.endObject()
    }
}
