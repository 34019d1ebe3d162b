/*
 * Converts CredentialProviderRaw to and from a JSON object whose eight fields are all required
 * strings. Reading matches each name to an option index, decodes the value with one shared string
 * adapter and skips unknown names. Parsing stops with an error as soon as a known key holds null.
 * After the object closes, it fails if any of the eight keys never appeared. Writing rejects a
 * null object and emits all eight names in declaration order.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CredentialProviderRawJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CredentialProviderRaw>() {
  /**
   * selectName returns positions in this list, which the when branches in fromJson rely on, e.g.
   * "issuer" is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createdDtm",
      "description",
      "icon",
      "id",
      "issuer",
      "lastUpdatedDtm",
      "name",
      "status")

  /**
   * A non-null string adapter shared by all eight fields; "createdDtm" is only the field name
   * given for messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createdDtm")

  /**
   * The capacity 43 is 21 for "GeneratedJsonAdapter(", 21 for "CredentialProviderRaw" and 1 for
   * ")".
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CredentialProviderRaw").append(')')
      }

  override fun fromJson(reader: JsonReader): CredentialProviderRaw {
      // Locals are nullable so the code can tell a key that never appeared, which is still null
      // after the loop, from one that was read.
      var createdDtm: String? = null
      var description: String? = null
      var icon: String? = null
      var id: String? = null
      var issuer: String? = null
      var lastUpdatedDtm: String? = null
      var name: String? = null
      var status: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          // An explicit JSON null throws unexpectedNull straight away, naming both the property
          // and the JSON key; a repeated key overwrites the earlier value.
          0 -> createdDtm = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("createdDtm", "createdDtm", reader)
          1 -> description = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("description", "description", reader)
          2 -> icon = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("icon", "icon", reader)
          3 -> id = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("id", "id", reader)
          4 -> issuer = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("issuer", "issuer", reader)
          5 -> lastUpdatedDtm = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("lastUpdatedDtm", "lastUpdatedDtm", reader)
          6 -> name = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("name", "name", reader)
          7 -> status = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("status", "status", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      // The closing brace is consumed before the required-field checks, so a missing-property
      // error is raised only once the whole object has been read.
      reader.endObject()
      // Each Elvis throw turns an absent key into missingProperty; e.g. an object without "icon"
      // fails here even if every other field is present.
      return CredentialProviderRaw(
          createdDtm = createdDtm ?: throw Util.missingProperty("createdDtm", "createdDtm", reader),
          description = description ?: throw Util.missingProperty("description", "description",
              reader),
          icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
          id = id ?: throw Util.missingProperty("id", "id", reader),
          issuer = issuer ?: throw Util.missingProperty("issuer", "issuer", reader),
          lastUpdatedDtm = lastUpdatedDtm ?: throw Util.missingProperty("lastUpdatedDtm",
              "lastUpdatedDtm", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          status = status ?: throw Util.missingProperty("status", "status", reader)
      )
      }

  override fun toJson(writer: JsonWriter, value_: CredentialProviderRaw?) {
      // A null object is rejected instead of being written as JSON null.
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("createdDtm")
      stringAdapter.toJson(writer, value_.createdDtm)
      writer.name("description")
      stringAdapter.toJson(writer, value_.description)
      writer.name("icon")
      stringAdapter.toJson(writer, value_.icon)
      writer.name("id")
      stringAdapter.toJson(writer, value_.id)
      writer.name("issuer")
      stringAdapter.toJson(writer, value_.issuer)
      writer.name("lastUpdatedDtm")
      stringAdapter.toJson(writer, value_.lastUpdatedDtm)
      writer.name("name")
      stringAdapter.toJson(writer, value_.name)
      writer.name("status")
      stringAdapter.toJson(writer, value_.status)
      writer.endObject()
      }
  }
