/*
 * Converts Images to and from a JSON object with one image1 key, using a name table and a string
 * adapter taken from the given Moshi instance.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImagesJsonAdapter(moshi: Moshi) : JsonAdapter<Images>() {
  /**
   * selectName returns 0 for image1 and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image1")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "image1")

  override fun fromJson(reader: JsonReader): Images {
    var image1: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, and a repeated image1 key overwrites the earlier
        // value.
        0 -> image1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image1", "image1",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing image1 key throws only here, once the object has closed.
    return Images(
        image1 = image1 ?: throw Util.missingProperty("image1", "image1", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Images?) {
    // A null value is rejected, so callers must wrap this adapter with nullSafe to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image1")
    stringAdapter.toJson(writer, value_.image1)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Images)"
}
