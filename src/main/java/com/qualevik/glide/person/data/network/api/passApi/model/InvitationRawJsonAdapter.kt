/*
 * Parses and writes InvitationRaw as a JSON object with the keys serviceUrls and
 * associationRequest. The list goes to a List<String> adapter and the nested object to an
 * AssociationRequest adapter, both from Moshi. Values are collected into local variables during
 * one pass over the keys. Once the object closes, they are checked and combined into the data
 * class.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InvitationRawJsonAdapter(moshi: Moshi) : JsonAdapter<InvitationRaw>() {
  /**
   * The option order fixes the indexes: 0 is serviceUrls, 1 is associationRequest, and -1 is any
   * other key.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("serviceUrls", "associationRequest")

  /**
   * It is built from a parameterized List<String> type, so the element type is known to Moshi
   * despite erasure.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "serviceUrls")

  private val nullableAssociationRequestAdapter: JsonAdapter<AssociationRequest?> =
      moshi.adapter(AssociationRequest::class.java, emptySet(), "associationRequest")

  override fun fromJson(reader: JsonReader): InvitationRaw {
    var serviceUrls: List<String>? = null
    var associationRequest: AssociationRequest? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> serviceUrls =
            listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceUrls",
                "serviceUrls", reader)
        // associationRequest may be null or absent, and in both cases it stays null without an
        // error.
        1 -> associationRequest = nullableAssociationRequestAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only serviceUrls is checked for presence; an empty list passes.
    return InvitationRaw(
        serviceUrls = serviceUrls ?: throw Util.missingProperty("serviceUrls", "serviceUrls",
            reader),
        associationRequest = associationRequest
    )
  }

  override fun toJson(writer: JsonWriter, value_: InvitationRaw?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serviceUrls")
    listOfStringAdapter.toJson(writer, value_.serviceUrls)
    writer.name("associationRequest")
    nullableAssociationRequestAdapter.toJson(writer, value_.associationRequest)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(InvitationRaw)"
}
