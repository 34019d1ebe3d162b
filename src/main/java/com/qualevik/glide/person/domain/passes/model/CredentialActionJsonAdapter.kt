/*
 * Converts CredentialAction to and from a two-key JSON object with Moshi, using value adapters
 * fetched once when the adapter is built. fromJson reads keys in any order into local holders and
 * builds the object only after the closing brace. As a result, a missing key and a JSON null fail
 * with different errors.
 */
package com.qualevik.glide.person.domain.passes.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CredentialActionJsonAdapter(moshi: Moshi) : JsonAdapter<CredentialAction>() {
  /**
   * selectName returns each name's position in this list, so "type" is 0 and "credential" is 1,
   * matching the when branches. The JSON key "credential" fills the credentialRaw property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "credential")

  private val credentialActionTypeAdapter: JsonAdapter<CredentialActionType> =
      moshi.adapter(CredentialActionType::class.java, emptySet(), "type")

  private val credentialRawAdapter: JsonAdapter<CredentialRaw> =
      moshi.adapter(CredentialRaw::class.java, emptySet(), "credentialRaw")

  /**
   * Capacity 38 is the exact length of "GeneratedJsonAdapter(CredentialAction)": 21 + 16 + 1.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CredentialAction").append(')')
    }

  override fun fromJson(reader: JsonReader): CredentialAction {
    var type: CredentialActionType? = null
    var credentialRaw: CredentialRaw? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a known key repeats, the later value overwrites the earlier one. An unmatched key falls
      // to -1, which drops both its name and its whole value, so extra fields never fail parsing.
      when (reader.selectName(options)) {
        0 -> {
          type = credentialActionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
        }
        1 -> {
          credentialRaw = credentialRawAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("credentialRaw", "credential", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is still null here and raises missingProperty. An explicit JSON
    // null was already rejected in the loop with unexpectedNull.
    return CredentialAction(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        credentialRaw = credentialRaw ?: throw Util.missingProperty("credentialRaw", "credential",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CredentialAction?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    credentialActionTypeAdapter.toJson(writer, value_.type)
    // The property credentialRaw is written under "credential", always after "type", so fromJson
    // reads back what this writes.
    writer.name("credential")
    credentialRawAdapter.toJson(writer, value_.credentialRaw)
    writer.endObject()
  }
}
