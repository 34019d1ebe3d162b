/*
 * Reads and writes Messages as a JSON object with the single key msg1, through a String adapter
 * taken from the supplied Moshi. Unknown keys are skipped when reading, and msg1 must be present
 * and non-null.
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
public class MessagesJsonAdapter(moshi: Moshi) : JsonAdapter<Messages>() {
  private val options: JsonReader.Options = JsonReader.Options.of("msg1")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "msg1")

  public override fun toString(): String {
    return buildString(30) {
      append("GeneratedJsonAdapter(").append("Messages").append(')')
    }
  }

  public override fun fromJson(reader: JsonReader): Messages {
    var msg1: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null value, as in {"msg1":null}, throws at once, before the object is finished.
        0 -> msg1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg1", "msg1",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is detected only here: {} ends the loop with msg1 still null and throws
    // missingProperty.
    return Messages(
        msg1 = msg1 ?: throw Util.missingProperty("msg1", "msg1", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Messages?): Unit {
    // Writing null is refused, so toJson always emits an object holding msg1.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msg1")
    stringAdapter.toJson(writer, value_.msg1)
    writer.endObject()
  }
}
