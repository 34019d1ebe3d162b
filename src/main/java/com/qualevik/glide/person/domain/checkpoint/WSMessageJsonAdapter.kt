/*
 * Converts WSMessage to and from a JSON object with up to four keys: progress, error, complete and
 * response. Each value is passed to the adapter that Moshi resolves for that type. No key is
 * required, and keys that are missing or null leave their field null. An empty object {} therefore
 * gives a WSMessage with all four fields null. Nothing checks how many parts are set, so the code
 * using the result has to decide which one to act on.
 */
package com.qualevik.glide.person.domain.checkpoint

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress(
  "ArrayInDataClass",
  "RedundantVisibilityModifier",
  "UNCHECKED_CAST",
)
public class WSMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WSMessage>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("progress", "error", "complete", "response")

  /**
   * All four adapters are looked up once, when this adapter is built; if Moshi cannot provide one
   * for any of the types, construction throws.
   */
  private val nullableWSCheckpointProgressAdapter: JsonAdapter<WSCheckpointProgress?> =
      moshi.adapter(WSCheckpointProgress::class.java, emptySet(), "progress")

  private val nullableWSErrorAdapter: JsonAdapter<WSError?> = moshi.adapter(WSError::class.java,
      emptySet(), "error")

  private val nullableWSCompleteAdapter: JsonAdapter<WSComplete?> = moshi.adapter(WSComplete::class.java,
      emptySet(), "complete")

  private val nullableWSResponseAdapter: JsonAdapter<WSResponse?> = moshi.adapter(WSResponse::class.java,
      emptySet(), "response")

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("WSMessage").append(')') }

  public override fun fromJson(reader: JsonReader): WSMessage {
    var progress: WSCheckpointProgress? = null
    var error: WSError? = null
    var complete: WSComplete? = null
    var response: WSResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys can arrive in any order, and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> progress = nullableWSCheckpointProgressAdapter.fromJson(reader)
        // An invalid nested object, such as an error without code, throws from WSErrorJsonAdapter
        // and stops the whole message from being read.
        1 -> error = nullableWSErrorAdapter.fromJson(reader)
        2 -> complete = nullableWSCompleteAdapter.fromJson(reader)
        3 -> response = nullableWSResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values, including nested objects, are skipped whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"complete":{"result":"ok"},"x":1} gives complete with result "ok" and the
    // other three fields null.
    return WSMessage(
        progress = progress,
        error = error,
        complete = complete,
        response = response
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WSMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four names are written in a fixed order; null parts may be left out, depending on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("progress")
    nullableWSCheckpointProgressAdapter.toJson(writer, value_.progress)
    writer.name("error")
    nullableWSErrorAdapter.toJson(writer, value_.error)
    writer.name("complete")
    nullableWSCompleteAdapter.toJson(writer, value_.complete)
    writer.name("response")
    nullableWSResponseAdapter.toJson(writer, value_.response)
    writer.endObject()
  }
}
