/*
 * Converts CompanionBody to and from JSON with Moshi. It matches the three known keys by index and
 * hands each value to a String or PrivateInfoRaw adapter taken from the given Moshi instance.
 */
package com.qualevik.glide.person.data.network.api.companion.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CompanionBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CompanionBody>() {
  /**
   * The indexes 0, 1 and 2 match the when branches in fromJson, so changing this order would put
   * values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstName",
      "lastName", "privateInfo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  private val privateInfoRawAdapter: JsonAdapter<PrivateInfoRaw> =
      moshi.adapter(PrivateInfoRaw::class.java, emptySet(), "privateInfo")

  override fun toString(): kotlin.String = "GeneratedJsonAdapter(CompanionBody)"

  override fun fromJson(reader: JsonReader): CompanionBody {
    reader.beginObject()
    var firstName: kotlin.String? = null
    var lastName: kotlin.String? = null
    var privateInfo: PrivateInfoRaw? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unknown key, which falls
      // through to else.
      when (reader.selectName(options)) {
        // A key that is present with a JSON null throws right away instead of leaving the field
        // unset.
        0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "firstName", reader)
        1 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "lastName", reader)
        2 -> privateInfo = privateInfoRawAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("privateInfo", "privateInfo", reader)
        else -> {
          // Unknown keys are skipped, name and then value, so extra fields such as id don't make
          // parsing fail.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws missingProperty; for example,
    // {"firstName":"A","lastName":"B"} fails on privateInfo.
    return CompanionBody(
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader) ,
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader) ,
        privateInfo = privateInfo ?: throw Util.missingProperty("privateInfo", "privateInfo",
        reader)
          )
  }

  override fun toJson(writer: JsonWriter, value_: CompanionBody?) {
    // A null value throws here, so callers that can pass null need the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("privateInfo")
    privateInfoRawAdapter.toJson(writer, value_.privateInfo)
    writer.endObject()
  }
}
