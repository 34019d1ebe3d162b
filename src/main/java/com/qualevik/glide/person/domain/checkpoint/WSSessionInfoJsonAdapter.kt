/*
 * Reads and writes WSSessionInfo as a JSON object whose only recognised key is "serviceDetails",
 * passing the nested value to the adapter Moshi supplies for ServiceDetails. fromJson scans every
 * key, discards unknown ones, and requires that key with a non-null value. toJson wraps the nested
 * output in one pair of braces.
 */
package com.qualevik.glide.person.domain.checkpoint

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WSSessionInfoJsonAdapter(moshi: Moshi) : JsonAdapter<WSSessionInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("serviceDetails")

  private val serviceDetailsAdapter: JsonAdapter<ServiceDetails> =
      moshi.adapter(ServiceDetails::class.java, emptySet(), "serviceDetails")

  /**
   * The capacity 35 matches "GeneratedJsonAdapter(" (21) plus "WSSessionInfo" (13) plus the
   * closing bracket.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("WSSessionInfo").append(')') }

  override fun fromJson(reader: JsonReader): WSSessionInfo {
    var serviceDetails: ServiceDetails? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The nested adapter consumes the whole inner value, and an explicit null fails
        // immediately with the JSON path.
        0 -> serviceDetails = serviceDetailsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("serviceDetails", "serviceDetails", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WSSessionInfo(
        serviceDetails = serviceDetails ?: throw Util.missingProperty("serviceDetails",
            "serviceDetails", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WSSessionInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serviceDetails")
    serviceDetailsAdapter.toJson(writer, value_.serviceDetails)
    writer.endObject()
  }
}
