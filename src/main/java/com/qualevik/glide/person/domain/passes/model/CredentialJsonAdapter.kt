/*
 * Converts Credential to and from a flat JSON object with Moshi. Four adapters, fetched once at
 * construction, are shared by the eleven fields. fromJson collects values into nullable locals in
 * any key order, skips unknown keys, and builds the object only after the closing brace. extId and
 * index may be absent or null, while every other field is required. toJson writes all eleven keys
 * in a fixed order.
 */
package com.qualevik.glide.person.domain.passes.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CredentialJsonAdapter(moshi: Moshi) : JsonAdapter<Credential>() {
  /**
   * A name's position here is the index selectName returns. For example, "href" yields 5 and
   * "index" yields 10, and the when branches below rely on these exact numbers.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("correlationId",
      "credentialProviderId", "credentialProviderName", "credentialTypeId", "credentialTypeName",
      "href", "id", "extId", "jwt", "statusCheckCount", "index")

  /**
   * Shared by the eight required string fields; a null it returns is turned into unexpectedNull by
   * each branch.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "correlationId")

  /**
   * Same String type as stringAdapter, but typed String? so extId can hold null without throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "extId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "statusCheckCount")

  /**
   * javaObjectType selects the boxed Integer adapter, which lets index read a JSON null as null,
   * unlike the primitive intAdapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "index")

  /**
   * Capacity 32 is the exact length of "GeneratedJsonAdapter(Credential)": 21 + 10 + 1.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Credential").append(')')
    }

  override fun fromJson(reader: JsonReader): Credential {
    var correlationId: String? = null
    var credentialProviderId: String? = null
    var credentialProviderName: String? = null
    var credentialTypeId: String? = null
    var credentialTypeName: String? = null
    var href: String? = null
    var id: String? = null
    var extId: String? = null
    var jwt: String? = null
    var statusCheckCount: Int? = null
    var index: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"id":"a","foo":1} gives 6 for "id" and -1 for "foo", whose name and value
      // are then skipped.
      when (reader.selectName(options)) {
        0 -> {
          correlationId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("correlationId", "correlationId", reader)
        }
        1 -> {
          credentialProviderId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("credentialProviderId", "credentialProviderId", reader)
        }
        2 -> {
          credentialProviderName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("credentialProviderName", "credentialProviderName", reader)
        }
        3 -> {
          credentialTypeId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("credentialTypeId", "credentialTypeId", reader)
        }
        4 -> {
          credentialTypeName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("credentialTypeName", "credentialTypeName", reader)
        }
        5 -> {
          href = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("href", "href", reader)
        }
        6 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        7 -> {
          // A JSON null and an absent key both leave extId null, so the two cases cannot be told
          // apart after parsing.
          extId = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          jwt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jwt", "jwt", reader)
        }
        9 -> {
          // statusCheckCount is required, so a present JSON null fails here and an absent key
          // fails at construction.
          statusCheckCount = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("statusCheckCount", "statusCheckCount", reader)
        }
        10 -> {
          index = nullableIntAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The nine required checks run in argument order. An object lacking both "href" and "jwt"
    // therefore reports href, the first in this order, and only after the whole object has been
    // read.
    return Credential(
        correlationId = correlationId ?: throw Util.missingProperty("correlationId",
            "correlationId", reader),
        credentialProviderId = credentialProviderId ?: throw
            Util.missingProperty("credentialProviderId", "credentialProviderId", reader),
        credentialProviderName = credentialProviderName ?: throw
            Util.missingProperty("credentialProviderName", "credentialProviderName", reader),
        credentialTypeId = credentialTypeId ?: throw Util.missingProperty("credentialTypeId",
            "credentialTypeId", reader),
        credentialTypeName = credentialTypeName ?: throw
            Util.missingProperty("credentialTypeName", "credentialTypeName", reader),
        href = href ?: throw Util.missingProperty("href", "href", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        extId = extId,
        jwt = jwt ?: throw Util.missingProperty("jwt", "jwt", reader),
        statusCheckCount = statusCheckCount ?: throw
            Util.missingProperty("statusCheckCount", "statusCheckCount", reader),
        index = index
    )
  }

  /**
   * Every key is written, including the nullable ones, in the same order as the options list.
   */
  override fun toJson(writer: JsonWriter, value_: Credential?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("correlationId")
    stringAdapter.toJson(writer, value_.correlationId)
    writer.name("credentialProviderId")
    stringAdapter.toJson(writer, value_.credentialProviderId)
    writer.name("credentialProviderName")
    stringAdapter.toJson(writer, value_.credentialProviderName)
    writer.name("credentialTypeId")
    stringAdapter.toJson(writer, value_.credentialTypeId)
    writer.name("credentialTypeName")
    stringAdapter.toJson(writer, value_.credentialTypeName)
    writer.name("href")
    stringAdapter.toJson(writer, value_.href)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("extId")
    // A null extId or index reaches the writer as a null value, which Moshi's JsonWriter writes as
    // JSON null only when serializeNulls is enabled; otherwise the key is omitted.
    nullableStringAdapter.toJson(writer, value_.extId)
    writer.name("jwt")
    stringAdapter.toJson(writer, value_.jwt)
    writer.name("statusCheckCount")
    intAdapter.toJson(writer, value_.statusCheckCount)
    writer.name("index")
    nullableIntAdapter.toJson(writer, value_.index)
    writer.endObject()
  }
}
