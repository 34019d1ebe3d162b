/*
 * Converts IdxUpdateChallengeResponse to and from JSON through Moshi. It reads names by index
 * against a fixed option table into nullable locals. It constructs the object only after the whole
 * JSON object is consumed. Three string fields are required and reject null. fidoResponseCode goes
 * through a separate nullable Long adapter. toJson writes all four names in a fixed order.
 */
package com.qualevik.nfc.fido.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class IdxUpdateChallengeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IdxUpdateChallengeResponse>() {
  /**
   * Indexes 0 to 3 follow this order, and branch 3 is the only one that accepts JSON null.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "fidoResponseMessage",
      "status", "fidoResponseCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * Uses the boxed Long type so that a missing or null code can be represented.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "fidoResponseCode")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("IdxUpdateChallengeResponse").append(')') }

  public override fun fromJson(reader: JsonReader): IdxUpdateChallengeResponse {
      var id: String? = null
      var fidoResponseMessage: String? = null
      var status: String? = null
      var fidoResponseCode: Long? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(this.options)) {
          0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
          1 -> fidoResponseMessage = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("fidoResponseMessage", "fidoResponseMessage", reader)
          2 -> status = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("status", "status", reader)
          // No null check here, so both an explicit null and an absent name leave the code null.
          3 -> fidoResponseCode = this.nullableLongAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // skipValue also discards nested objects or arrays under an unknown name.
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Only the three strings are checked for absence, e.g.
      // {"id":"a","fidoResponseMessage":"m","status":"s"} yields fidoResponseCode = null.
      return IdxUpdateChallengeResponse(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          fidoResponseMessage = fidoResponseMessage ?: throw Util.missingProperty("fidoResponseMessage"
              , "fidoResponseMessage", reader),
          status = status ?: throw Util.missingProperty("status", "status", reader),
          fidoResponseCode = fidoResponseCode)
  }

  public override fun toJson(writer: JsonWriter, value_: IdxUpdateChallengeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.name("fidoResponseMessage")
    this.stringAdapter.toJson(writer, value_.fidoResponseMessage)
    writer.name("status")
    this.stringAdapter.toJson(writer, value_.status)
    writer.name("fidoResponseCode")
    this.nullableLongAdapter.toJson(writer, value_.fidoResponseCode)
    writer.endObject()
  }
}
