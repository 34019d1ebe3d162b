/*
 * Converts between JSON objects and ServiceProviderRaw with Moshi, where all nine fields are
 * required non-null strings. fromJson accepts keys in any order and skips unknown ones. It throws
 * as soon as a known key holds JSON null. Once the object closes, it throws for the first field,
 * in argument order, that never appeared. toJson rejects a null value and writes all nine keys in
 * table order through one String adapter obtained from Moshi at construction.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ServiceProviderRawJsonAdapter(moshi: Moshi) :
  JsonAdapter<ServiceProviderRaw>() {
  /**
   * Positions in this list map to the when branches in fromJson; for example "href" is index 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createdDtm",
      "description", "icon", "id", "lastUpdatedDtm", "name", "status", "visibility", "href")

  /**
   * A JSON null read through this adapter comes back as null, which each branch in fromJson turns
   * into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createdDtm")

  /**
   * The capacity of 40 is exactly the result's length: 21 characters for the prefix, 18 for the
   * class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ServiceProviderRaw").append(')') }

  public override fun fromJson(reader: JsonReader): ServiceProviderRaw {
    // The locals are nullable so that a key not yet seen can be told apart from a value; the
    // constructor call below turns any leftover null into a missing-property error.
    var createdDtm: String? = null
    var description: String? = null
    var icon: String? = null
    var id: String? = null
    var lastUpdatedDtm: String? = null
    var name: String? = null
    var status: String? = null
    var visibility: String? = null
    var href: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // unexpectedNull covers a key that is present with a null value, while missingProperty
          // below covers a key that never appears; both name the field and receive the reader for
          // its position.
          createdDtm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdDtm",
              "createdDtm", reader)
        }
        1 -> {
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "description", reader)
        }
        2 -> {
          icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
              reader)
        }
        3 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        4 -> {
          lastUpdatedDtm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "lastUpdatedDtm", "lastUpdatedDtm", reader)
        }
        5 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        6 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
        }
        7 -> {
          visibility = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visibility",
              "visibility", reader)
        }
        8 -> {
          href = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("href", "href",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped too, or the next selectName would read the unknown key's
          // value as a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The named arguments are evaluated in the order written. If only name and href are absent,
    // for example, the thrown error reports name.
    return ServiceProviderRaw(
        createdDtm = createdDtm ?: throw Util.missingProperty("createdDtm", "createdDtm",
            reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        lastUpdatedDtm = lastUpdatedDtm ?: throw Util.missingProperty("lastUpdatedDtm",
            "lastUpdatedDtm", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        visibility = visibility ?: throw Util.missingProperty("visibility", "visibility",
            reader),
        href = href ?: throw Util.missingProperty("href", "href", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ServiceProviderRaw?): Unit {
    // Null is rejected rather than written as JSON null, so callers that need null output must
    // wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // These key names mirror the options table, so output read back through fromJson fills every
    // required field.
    writer.name("createdDtm")
    stringAdapter.toJson(writer, value_.createdDtm)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("lastUpdatedDtm")
    stringAdapter.toJson(writer, value_.lastUpdatedDtm)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("visibility")
    stringAdapter.toJson(writer, value_.visibility)
    writer.name("href")
    stringAdapter.toJson(writer, value_.href)
    writer.endObject()
  }
}
