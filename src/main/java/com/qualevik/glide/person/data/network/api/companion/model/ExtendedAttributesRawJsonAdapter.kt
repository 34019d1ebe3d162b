/*
 * Turns a JSON object into ExtendedAttributesRaw and writes one back out. dateOfBirth is required
 * and read with a non-null String adapter. nationality and passportCountry are optional and read
 * with a nullable adapter, so both an explicit null and an absent key leave them null. Unknown
 * keys are skipped. This adapter is what the PrivateInfoRaw adapter calls for its
 * extendedAttributes object.
 */
package com.qualevik.glide.person.data.network.api.companion.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class ExtendedAttributesRaw (
 *   val dateOfBirth: String,
 *   val nationality: String?,
 *   val passportCountry: String?
 * )
 * ```
 */
class ExtendedAttributesRawJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExtendedAttributesRaw>() {

  /**
   * Index 0 is dateOfBirth, 1 nationality and 2 passportCountry, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "dateOfBirth",
      "nationality",
      "passportCountry")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dateOfBirth")

  /**
   * It is declared as String? so a JSON null comes back as null instead of raising unexpectedNull,
   * unlike stringAdapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nationality")

  override fun toString(): String = "GeneratedJsonAdapter(" + "ExtendedAttributesRaw" + ")"

  override fun fromJson(reader: JsonReader): ExtendedAttributesRaw {
    var dateOfBirth: String? = null
    var nationality: String? = null
    var passportCountry: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dateOfBirth = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("dateOfBirth", "dateOfBirth", reader)
        // The value is assigned without a null check, so {"nationality": null} gives the same
        // result as omitting the key.
        1 -> nationality = nullableStringAdapter.fromJson(reader)
        2 -> passportCountry = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only dateOfBirth can fail here. For example, {"nationality":"X"} throws missingProperty for
    // dateOfBirth.
    return ExtendedAttributesRaw(
        dateOfBirth = dateOfBirth ?: throw Util.missingProperty("dateOfBirth", "dateOfBirth",
            reader),
        nationality = nationality,
        passportCountry = passportCountry
    )
  }

  override fun toJson(writer: JsonWriter, value: ExtendedAttributesRaw?) {
    // Only a null object is rejected; null optional fields inside it are handed to
    // nullableStringAdapter.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dateOfBirth")
    stringAdapter.toJson(writer, value.dateOfBirth)
    writer.name("nationality")
    nullableStringAdapter.toJson(writer, value.nationality)
    writer.name("passportCountry")
    nullableStringAdapter.toJson(writer, value.passportCountry)
    writer.endObject()
  }
}
