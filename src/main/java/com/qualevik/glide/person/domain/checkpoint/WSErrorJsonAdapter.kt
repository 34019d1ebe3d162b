/*
 * Converts WSError to and from a JSON object with the keys code and message, and rejects JSON
 * where either is null or missing. Fields are read in any order into nullable locals and checked
 * only after endObject. Unknown keys are skipped.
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
public class WSErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WSError>() {
  /**
   * The indices 0 and 1 returned by selectName match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  /**
   * Int::class.java is the primitive int type, so the values come from Moshi's integer reading; a
   * non-integer number such as 1.5 fails there.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("WSError").append(')') }

  public override fun fromJson(reader: JsonReader): WSError {
    // The local is nullable so that "not seen yet" differs from a real code of 0, which is
    // accepted.
    var code: Int? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        // Unlike in WSComplete, message here may not be null.
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the unknown value keeps the reader aligned for the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required; for example, {"code":5} throws missingProperty for message.
    return WSError(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  /**
   * A null WSError is rejected here, so callers that need to write null must wrap the adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: WSError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    // code is always written as a number, and keys are written in the order code, then message.
    intAdapter.toJson(writer, value_.code)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
