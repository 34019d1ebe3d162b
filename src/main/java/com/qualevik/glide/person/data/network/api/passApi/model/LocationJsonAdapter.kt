/*
 * Reads and writes Location as a one-key JSON object, using a String adapter from the supplied
 * Moshi. fromJson skips unknown keys and fails if state is null or absent. toJson requires a
 * non-null Location.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "RedundantVisibilityModifier",
)
public class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
  private val options: JsonReader.Options = JsonReader.Options.of("state")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "state")

  public override fun toString(): String {
    return buildString(30) {
      append("GeneratedJsonAdapter(").append("Location").append(')')
    }
  }

  public override fun fromJson(reader: JsonReader): Location {
    var state: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null value fails immediately, naming state and the reader path.
        0 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched key is still unread at -1, so both name and value are skipped to keep
          // the reader aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs after endObject, so an object lacking state, such as {}, throws here.
    return Location(
        state = state ?: throw Util.missingProperty("state", "state", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Location?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.endObject()
  }
}
