/*
 * Converts VisaPassportScanInfo to and from a JSON object with Moshi, one key per property.
 * Reading collects each known key into a local variable, skips unknown keys, and then builds the
 * object. It fails when documentNumber, dateOfBirth or dateOfExpiration is null or absent; the
 * other seven properties may be missing or null. Writing emits the ten keys in one fixed order.
 * Both directions share the options table and the two String adapters, which are built once from
 * the Moshi instance when the adapter is created.
 */
package com.qualevik.glide.person.presentation.screens.mrz.sdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VisaPassportScanInfoJsonAdapter(moshi: Moshi) : JsonAdapter<VisaPassportScanInfo>() {
  /**
   * The order of the keys here fixes the indexes that selectName returns below: 0 is
   * documentNumber and 9 is gender. Adding or reordering a key means renumbering the when branches
   * to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("documentNumber", "dateOfBirth",
      "dateOfExpiration", "firstName", "lastName", "nationality", "issuingState", "documentType",
      "documentImage", "gender")

  /**
   * Used for the three required properties. A JSON null read through it yields null, and the
   * callers turn that null into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "documentNumber")

  /**
   * Typed as nullable, so a JSON null simply stores null in one of the seven optional properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("VisaPassportScanInfo").append(')') }

  /**
   * Every field starts at null, so the checks after the loop can tell a missing key from a present
   * one. A key that appears twice keeps its last value.
   */
  override fun fromJson(reader: JsonReader): VisaPassportScanInfo? {
    var documentNumber: String? = null
    var dateOfBirth: String? = null
    var dateOfExpiration: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var nationality: String? = null
    var issuingState: String? = null
    var documentType: String? = null
    var documentImage: String? = null
    var gender: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required key that is present with a JSON null fails here at once. It does not wait for
        // the missing-property check after the loop, and the reader supplies the error's location.
        0 -> documentNumber = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("documentNumber", "documentNumber", reader)
        1 -> dateOfBirth = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("dateOfBirth", "dateOfBirth", reader)
        2 -> dateOfExpiration = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("dateOfExpiration", "dateOfExpiration", reader)
        3 -> firstName = nullableStringAdapter.fromJson(reader)
        4 -> lastName = nullableStringAdapter.fromJson(reader)
        5 -> nationality = nullableStringAdapter.fromJson(reader)
        6 -> issuingState = nullableStringAdapter.fromJson(reader)
        7 -> documentType = nullableStringAdapter.fromJson(reader)
        8 -> documentImage = nullableStringAdapter.fromJson(reader)
        9 -> gender = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has already dropped the key. skipValue drops its whole value, nested objects
          // and arrays included, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // The required fields are checked only after the whole object, closing brace included, has
    // been consumed.
    reader.endObject()
    // A required property that is still null here was never in the input, because a present null
    // has already thrown. For example, {"documentNumber":"X","dateOfBirth":"Y"} fails with
    // missingProperty for dateOfExpiration.
    return VisaPassportScanInfo(
        documentNumber = documentNumber ?: throw Util.missingProperty("documentNumber",
            "documentNumber", reader),
        dateOfBirth = dateOfBirth ?: throw Util.missingProperty("dateOfBirth", "dateOfBirth",
            reader),
        dateOfExpiration = dateOfExpiration ?: throw Util.missingProperty("dateOfExpiration",
            "dateOfExpiration", reader),
        firstName = firstName,
        lastName = lastName,
        nationality = nationality,
        issuingState = issuingState,
        documentType = documentType,
        documentImage = documentImage,
        gender = gender
    )
  }

  /**
   * The value must be non-null. The three required properties go through stringAdapter and the
   * seven optional ones through nullableStringAdapter, in the same key order as the options table.
   */
  override fun toJson(writer: JsonWriter, value_: VisaPassportScanInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("documentNumber")
    stringAdapter.toJson(writer, value_.documentNumber)
    writer.name("dateOfBirth")
    stringAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("dateOfExpiration")
    stringAdapter.toJson(writer, value_.dateOfExpiration)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("nationality")
    nullableStringAdapter.toJson(writer, value_.nationality)
    writer.name("issuingState")
    nullableStringAdapter.toJson(writer, value_.issuingState)
    writer.name("documentType")
    nullableStringAdapter.toJson(writer, value_.documentType)
    writer.name("documentImage")
    nullableStringAdapter.toJson(writer, value_.documentImage)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.endObject()
  }
}
