/*
 * Maps WSStartCheckpoint to and from a JSON object whose single key "startCheckpoint" carries the
 * string held in checpointId. fromJson ignores other keys and fails if that key is missing or
 * null. toJson emits only that key, so a round trip drops any extra input keys.
 */
package com.qualevik.glide.person.domain.checkpoint

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WSStartCheckpointJsonAdapter(moshi: Moshi) : JsonAdapter<WSStartCheckpoint>() {
  private val options: JsonReader.Options = JsonReader.Options.of("startCheckpoint")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "checpointId")

  /**
   * 39 is the exact length: 21 for the prefix, 17 for "WSStartCheckpoint" and 1 for the bracket.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("WSStartCheckpoint").append(')') }

  override fun fromJson(reader: JsonReader): WSStartCheckpoint {
    var checpointId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors name both the Kotlin property and the JSON key, because the two differ here.
        0 -> checpointId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checpointId",
            "startCheckpoint", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WSStartCheckpoint(
        checpointId = checpointId ?: throw Util.missingProperty("checpointId", "startCheckpoint",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WSStartCheckpoint?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writing the JSON name rather than the property name lets fromJson read this output back.
    writer.name("startCheckpoint")
    stringAdapter.toJson(writer, value_.checpointId)
    writer.endObject()
  }
}
