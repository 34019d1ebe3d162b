/*
 * Turns a JSON object into CompanionRaw and writes one back out, using Moshi's streaming reader
 * and writer. The seven string fields share one String adapter, and privateInfo goes to the
 * PrivateInfoRaw adapter, which reads its own nested object. Every field is required. An explicit
 * JSON null fails during the read loop with unexpectedNull. A key that never appears fails after
 * the object closes, with missingProperty. Keys it does not know are skipped, so extra server
 * fields do no harm.
 */
package com.qualevik.glide.person.data.network.api.companion.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class CompanionRaw (
 *   val createdDtm: String,
 *   val firstName: String,
 *   val href: String,
 *   val id: String,
 *   val lastName: String,
 *   val lastUpdatedDtm: String,
 *   val personId: String,
 *   val privateInfo: PrivateInfoRaw
 * )
 * ```
 */
class CompanionRawJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompanionRaw>() {

  /**
   * Each name's position is the index that selectName returns and that the when branches switch
   * on, so reordering this list without renumbering the branches sends values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "createdDtm",
      "firstName",
      "href",
      "id",
      "lastName",
      "lastUpdatedDtm",
      "personId",
      "privateInfo")

  /**
   * One instance serves all seven string fields, because each read goes through it once and keeps
   * no state.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createdDtm")

  private val privateInfoRawAdapter: JsonAdapter<PrivateInfoRaw> =
      moshi.adapter(PrivateInfoRaw::class.java, emptySet(), "privateInfo")

  override fun toString(): String = "GeneratedJsonAdapter(" + "CompanionRaw" + ")"

  override fun fromJson(reader: JsonReader): CompanionRaw {
    // Locals start null so that, once the loop ends, a key that never appeared can be told apart
    // and reported by name.
    var createdDtm: String? = null
    var firstName: String? = null
    var href: String? = null
    var id: String? = null
    var lastName: String? = null
    var lastUpdatedDtm: String? = null
    var personId: String? = null
    var privateInfo: PrivateInfoRaw? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one. For example, two "id"
      // entries leave the second.
      when (reader.selectName(options)) {
        0 -> createdDtm = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("createdDtm", "createdDtm", reader)
        1 -> firstName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("firstName", "firstName", reader)
        2 -> href = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("href", "href", reader)
        3 -> id = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        4 -> lastName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("lastName", "lastName", reader)
        5 -> lastUpdatedDtm = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("lastUpdatedDtm", "lastUpdatedDtm", reader)
        6 -> personId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("personId", "personId", reader)
        7 -> privateInfo = privateInfoRawAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("privateInfo", "privateInfo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed: skipping only the name would leave the reader on the value,
          // which the next hasNext/selectName would mistake for a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any field still null here was absent, and the first one checked in this order raises the
    // error.
    return CompanionRaw(
        createdDtm = createdDtm ?: throw Util.missingProperty("createdDtm", "createdDtm", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        href = href ?: throw Util.missingProperty("href", "href", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        lastUpdatedDtm = lastUpdatedDtm ?:
            throw Util.missingProperty("lastUpdatedDtm", "lastUpdatedDtm", reader),
        personId = personId ?: throw Util.missingProperty("personId", "personId", reader),
        privateInfo = privateInfo ?: throw Util.missingProperty("privateInfo", "privateInfo",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CompanionRaw?) {
    if (value == null) {
      // Callers that need a null CompanionRaw written must wrap this adapter with nullSafe().
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this fixed order, whatever order they had when read.
    writer.beginObject()
    writer.name("createdDtm")
    stringAdapter.toJson(writer, value.createdDtm)
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("href")
    stringAdapter.toJson(writer, value.href)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("lastUpdatedDtm")
    stringAdapter.toJson(writer, value.lastUpdatedDtm)
    writer.name("personId")
    stringAdapter.toJson(writer, value.personId)
    writer.name("privateInfo")
    privateInfoRawAdapter.toJson(writer, value.privateInfo)
    writer.endObject()
  }
}
