/*
 * Maps CredentialOptId to and from an object holding one string key, credentialOpId. fromJson
 * ignores unknown keys. It throws when the key is missing or null, so every decoded instance
 * carries a non-null id. toJson rejects a null value unless wrapped with nullSafe.
 */
package com.qualevik.glide.person.data.network.api.credentials.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CredentialOptIdJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CredentialOptId>() {
  private val options: JsonReader.Options = JsonReader.Options.of("credentialOpId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "credentialOpId")

  /**
   * 37 is 21 prefix characters plus 15 for the class name plus 1.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CredentialOptId").append(')') }

  override fun fromJson(reader: JsonReader): CredentialOptId {
    var credentialOpId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // For [{"credentialOpId":"a"}] inside a successes array, this branch runs once and
          // yields CredentialOptId("a").
          credentialOpId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "credentialOpId", "credentialOpId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards a nested object or array whole, so the loop stays at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A duplicate key keeps the last value seen.
    return CredentialOptId(
        credentialOpId = credentialOpId ?: throw Util.missingProperty("credentialOpId",
            "credentialOpId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CredentialOptId?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("credentialOpId")
    stringAdapter.toJson(writer, value_.credentialOpId)
    writer.endObject()
  }
}
