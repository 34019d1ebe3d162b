/*
 * Turns a JSON object holding a single required extendedAttributes object into PrivateInfoRaw and
 * writes one back out. It is the middle layer of the nesting, called by the CompanionRaw adapter
 * and calling the ExtendedAttributesRaw adapter, so a failure deep in dateOfBirth surfaces through
 * this read. A JSON null fails with unexpectedNull, a missing key fails with missingProperty, and
 * other keys are skipped.
 */
package com.qualevik.glide.person.data.network.api.companion.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class PrivateInfoRaw (
 *   val extendedAttributes: ExtendedAttributesRaw
 * )
 * ```
 */
class PrivateInfoRawJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrivateInfoRaw>() {

  /**
   * Its single name has index 0, so any other key gives -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "extendedAttributes")

  private val extendedAttributesRawAdapter: JsonAdapter<ExtendedAttributesRaw> =
      moshi.adapter(ExtendedAttributesRaw::class.java, emptySet(), "extendedAttributes")

  override fun toString(): String = "GeneratedJsonAdapter(" + "PrivateInfoRaw" + ")"

  override fun fromJson(reader: JsonReader): PrivateInfoRaw {
    var extendedAttributes: ExtendedAttributesRaw? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The nested adapter consumes the whole inner object, including its braces, before control
        // returns here.
        0 -> extendedAttributes = extendedAttributesRawAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("extendedAttributes", "extendedAttributes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching this point with a null value means the key never appeared.
    return PrivateInfoRaw(
        extendedAttributes = extendedAttributes ?:
            throw Util.missingProperty("extendedAttributes", "extendedAttributes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PrivateInfoRaw?) {
    // Writing a null PrivateInfoRaw needs nullSafe() wrapping, as in the other adapters.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("extendedAttributes")
    extendedAttributesRawAdapter.toJson(writer, value.extendedAttributes)
    writer.endObject()
  }
}
