/*
 * Reads and writes AttributeCredentialResponseItem as a JSON object with string fields "type" and
 * "jwt". fromJson matches each key against the prebuilt options and reads known values through one
 * shared String adapter. It skips unknown keys and throws if either field is null or absent.
 * toJson rejects a null item and always writes both fields, type first.
 */
package com.qualevik.glide.person.domain.credential.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AttributeCredentialResponseItemJsonAdapter(moshi: Moshi): JsonAdapter<AttributeCredentialResponseItem>() {
  /**
   * The index order here drives the when branches: 0 is "type" and 1 is "jwt".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "jwt")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, setOf(), "type")

  @Suppress("UNCHECKED_CAST", "DEPRECATION", "unused")
  override fun fromJson(reader: JsonReader): AttributeCredentialResponseItem {
    reader.beginObject()
    var type: String? = null
    var jwt: String? = null
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options. If a key repeats, the later value
      // overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader)
          // An explicit JSON null fails here with unexpectedNull. A key that is missing altogether
          // is caught only after the loop, through missingProperty.
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        1 -> {
          jwt = stringAdapter.fromJson(reader)
          if (jwt == null) {
            throw Util.unexpectedNull("jwt", "jwt", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"type":"x"} with no "jwt" finishes reading the object and then throws
    // missingProperty for "jwt".
    return AttributeCredentialResponseItem(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        jwt = jwt ?: throw Util.missingProperty("jwt", "jwt", reader)
    )
  }

  @Suppress("DEPRECATION", "unused")
  override fun toJson(writer: JsonWriter, value_: AttributeCredentialResponseItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("jwt")
    stringAdapter.toJson(writer, value_.jwt)
    writer.endObject()
  }

  override fun toString(): String = buildString(53) {
    append("GeneratedJsonAdapter(").append("AttributeCredentialResponseItem").append(')')
  }
}
