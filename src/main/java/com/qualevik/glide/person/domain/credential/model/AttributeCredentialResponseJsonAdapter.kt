/*
 * Reads and writes AttributeCredentialResponse as a JSON object with one "attributeCredentials"
 * array. The list adapter comes from Moshi for List<AttributeCredentialResponseItem>, so each
 * element goes through whichever item adapter Moshi supplies. Unknown keys are skipped, a null or
 * missing array throws, and toJson rejects a null value and writes only that one field.
 */
package com.qualevik.glide.person.domain.credential.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AttributeCredentialResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeCredentialResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attributeCredentials")
  /**
   * Types.newParameterizedType builds the full List<AttributeCredentialResponseItem> type, so
   * Moshi can resolve an element adapter instead of treating the value as a raw List.
   */
  private val attributeCredentialsAdapter: JsonAdapter<List<AttributeCredentialResponseItem>> =
      moshi.adapter<List<AttributeCredentialResponseItem>>(Types.newParameterizedType(List::class.java,
          AttributeCredentialResponseItem::class.java), setOf(), "attributeCredentials")

  @Suppress("UNCHECKED_CAST", "DEPRECATION", "unused")
  override fun fromJson(reader: JsonReader): AttributeCredentialResponse {
    reader.beginObject()
    var attributeCredentials: List<AttributeCredentialResponseItem>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          attributeCredentials = attributeCredentialsAdapter.fromJson(reader)
          // For example, {"attributeCredentials": null} throws unexpectedNull here, while {}
          // throws missingProperty below once endObject has run.
          if (attributeCredentials == null) {
            throw Util.unexpectedNull("attributeCredentials", "attributeCredentials", reader)
          }
        }
        -1 -> {
          // An unrecognised key such as "extra" is skipped together with its value, so reading
          // continues at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeCredentialResponse(attributeCredentials = attributeCredentials ?:
    throw Util.missingProperty("attributeCredentials", "attributeCredentials", reader))
  }

  @Suppress("DEPRECATION", "unused")
  override fun toJson(writer: JsonWriter, value_: AttributeCredentialResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributeCredentials")
    attributeCredentialsAdapter.toJson(writer, value_.attributeCredentials)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("AttributeCredentialResponse").append(')')
  }
}
