/*
 * Reads and writes ResultError.HttpError as a JSON object with the keys code and message. Reading
 * matches each key against a prebuilt options table and hands its value to Moshi's Int or String
 * adapter. The error is built only after the object is closed. Writing emits both keys in the same
 * order.
 */
package com.lantaren.lib.core.utils.result

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ResultError_HttpErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ResultError.HttpError>() {
  /**
   * The order here sets the indexes checked in fromJson: 0 is code and 1 is message.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ResultError.HttpError").append(')') }

  override fun fromJson(reader: JsonReader): ResultError.HttpError {
    var code: Int? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped. If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once, while an absent key fails only after endObject.
        0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"message":"x"} arrives here with code still null and throws a missing-property
    // error for code.
    return ResultError.HttpError(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResultError.HttpError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
