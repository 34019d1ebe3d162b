/*
 * Converts WSComplete to and from a JSON object with the keys result and message. fromJson accepts
 * the keys in any order, collects them in local variables and skips keys it does not know. It
 * checks for a missing result only after the object has been closed. toJson writes both keys in a
 * fixed order.
 */
package com.qualevik.glide.person.domain.checkpoint

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
  "ArrayInDataClass",
  "RedundantVisibilityModifier",
  "UNCHECKED_CAST",
)
public class WSCompleteJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WSComplete>() {
  /**
   * selectName returns the position in this list, so 0 means result, 1 means message and -1 means
   * any other key; the when branches rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "result")

  /**
   * This adapter is typed as nullable, so a JSON null for message is stored as null instead of
   * being rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("WSComplete").append(')') }

  public override fun fromJson(reader: JsonReader): WSComplete {
    var result: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "result": null fails here at once; an absent result is caught later, when
        // the object is built.
        0 -> result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
            "result", reader)
        // If the key appears more than once, the last value overwrites the earlier ones.
        1 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed, or the next hasNext or selectName would
          // find the reader out of place.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"message":"x"} reaches this point with result still null and throws
    // missingProperty.
    return WSComplete(
        result = result ?: throw Util.missingProperty("result", "result", reader),
        message = message
    )
  }

  /**
   * message is written even when null; whether "message":null appears in the output depends on the
   * writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: WSComplete?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    stringAdapter.toJson(writer, value_.result)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
