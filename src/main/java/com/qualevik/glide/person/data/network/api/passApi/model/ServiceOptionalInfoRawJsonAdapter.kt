/*
 * Converts between JSON objects and ServiceOptionalInfoRaw with Moshi, treating all eleven fields
 * as nullable strings. fromJson reads keys in any order and matches each against the options table
 * by index. A key repeated in the input keeps its last value, and an absent key stays null. toJson
 * writes every key in table order, and whether null values appear depends on the writer's
 * serializeNulls setting. One nullable String adapter, obtained from Moshi at construction, serves
 * every field.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ServiceOptionalInfoRawJsonAdapter(moshi: Moshi) :
  JsonAdapter<ServiceOptionalInfoRaw>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the when
   * branches in fromJson; for example "showQR" is index 5, and inserting a name mid-list would
   * shift every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("instructions",
      "statusActive", "statusActionRequired", "statusConfirmed", "statusInvalid", "showQR",
      "customQR", "minAndroidClientAppVersion", "noteUrl", "associatedServices",
      "userPassExpiration")

  /**
   * The same instance is reused for all eleven fields; the trailing name is only passed to Moshi
   * together with the type and an empty annotation set.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "instructions")

  /**
   * The capacity of 44 is exactly the result's length: 21 characters for the prefix, 22 for the
   * class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ServiceOptionalInfoRaw").append(')') }

  public override fun fromJson(reader: JsonReader): ServiceOptionalInfoRaw {
    // Every field starts null, so a key missing from the input yields a null property rather than
    // an error.
    var instructions: String? = null
    var statusActive: String? = null
    var statusActionRequired: String? = null
    var statusConfirmed: String? = null
    var statusInvalid: String? = null
    var showQR: String? = null
    var customQR: String? = null
    var minAndroidClientAppVersion: String? = null
    var noteUrl: String? = null
    var associatedServices: String? = null
    var userPassExpiration: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for a known key is accepted here and stored as null, unlike the required-field
      // adapter.
      when (reader.selectName(options)) {
        0 -> instructions = nullableStringAdapter.fromJson(reader)
        1 -> statusActive = nullableStringAdapter.fromJson(reader)
        2 -> statusActionRequired = nullableStringAdapter.fromJson(reader)
        3 -> statusConfirmed = nullableStringAdapter.fromJson(reader)
        4 -> statusInvalid = nullableStringAdapter.fromJson(reader)
        5 -> showQR = nullableStringAdapter.fromJson(reader)
        6 -> customQR = nullableStringAdapter.fromJson(reader)
        7 -> minAndroidClientAppVersion = nullableStringAdapter.fromJson(reader)
        8 -> noteUrl = nullableStringAdapter.fromJson(reader)
        9 -> associatedServices = nullableStringAdapter.fromJson(reader)
        10 -> userPassExpiration = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well, or the next selectName would land on the unknown
          // key's value instead of the following name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The arguments are positional, so their order must match the ServiceOptionalInfoRaw
    // constructor's parameter order.
    return ServiceOptionalInfoRaw(instructions, statusActive, statusActionRequired,
        statusConfirmed, statusInvalid, showQR, customQR, minAndroidClientAppVersion, noteUrl,
        associatedServices, userPassExpiration)
  }

  public override fun toJson(writer: JsonWriter, value_: ServiceOptionalInfoRaw?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The literal key names must stay in step with the options table so that output read back
    // through fromJson fills the same fields.
    writer.name("instructions")
    nullableStringAdapter.toJson(writer, value_.instructions)
    writer.name("statusActive")
    nullableStringAdapter.toJson(writer, value_.statusActive)
    writer.name("statusActionRequired")
    nullableStringAdapter.toJson(writer, value_.statusActionRequired)
    writer.name("statusConfirmed")
    nullableStringAdapter.toJson(writer, value_.statusConfirmed)
    writer.name("statusInvalid")
    nullableStringAdapter.toJson(writer, value_.statusInvalid)
    writer.name("showQR")
    nullableStringAdapter.toJson(writer, value_.showQR)
    writer.name("customQR")
    nullableStringAdapter.toJson(writer, value_.customQR)
    writer.name("minAndroidClientAppVersion")
    nullableStringAdapter.toJson(writer, value_.minAndroidClientAppVersion)
    writer.name("noteUrl")
    nullableStringAdapter.toJson(writer, value_.noteUrl)
    writer.name("associatedServices")
    nullableStringAdapter.toJson(writer, value_.associatedServices)
    writer.name("userPassExpiration")
    nullableStringAdapter.toJson(writer, value_.userPassExpiration)
    writer.endObject()
  }
}
