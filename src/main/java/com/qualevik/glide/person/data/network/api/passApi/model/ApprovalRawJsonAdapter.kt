/*
 * Converts ApprovalRaw to and from a JSON object with keys mandatory, name and url, all three
 * required and non-null. fromJson accepts keys in any order and skips unknown ones. No default
 * handling is needed, so the constructor is called directly.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApprovalRawJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApprovalRaw>() {
  /**
   * selectName returns indexes in this order; -1 means an unlisted key, whose name and value are
   * both skipped so the reader moves on to the next key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mandatory", "name", "url")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "mandatory")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ApprovalRaw").append(')') }

  override fun fromJson(reader: JsonReader): ApprovalRaw {
    var mandatory: Boolean? = null
    var name: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any of the three keys fails at once, and a repeated key overwrites the
        // earlier value.
        0 -> mandatory = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("mandatory", "mandatory", reader)
        1 -> name = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> url = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key never seen throws missingProperty here, after endObject; for example, an object with
    // only mandatory and name fails on url.
    return ApprovalRaw(
        mandatory = mandatory ?:
            throw Util.missingProperty("mandatory", "mandatory", reader),
        name = name ?:
            throw Util.missingProperty("name", "name", reader),
        url = url ?:
            throw Util.missingProperty("url", "url", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null; otherwise the three keys are always written
   * in this order.
   */
  override fun toJson(writer: JsonWriter, value_: ApprovalRaw?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mandatory")
    booleanAdapter.toJson(writer, value_.mandatory)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
