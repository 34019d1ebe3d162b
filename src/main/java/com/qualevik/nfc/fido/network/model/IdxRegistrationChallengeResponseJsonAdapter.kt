/*
 * Converts IdxRegistrationChallengeResponse to and from a JSON object with three string fields
 * through Moshi. fromJson walks the object once. It matches each name against a fixed option table
 * and collects values into nullable locals. It builds the data class only after endObject. toJson
 * writes the same three names in a fixed order. One shared String adapter serves every field.
 */
package com.qualevik.nfc.fido.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class IdxRegistrationChallengeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IdxRegistrationChallengeResponse>() {
  /**
   * Option indexes 0, 1 and 2 follow this order and must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "fidoRegRequest",
      "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("IdxRegistrationChallengeResponse").append(')') }

  public override fun fromJson(reader: JsonReader): IdxRegistrationChallengeResponse {
      var id: String? = null
      var fidoRegRequest: String? = null
      var status: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
        // A repeated name overwrites the earlier value, so the last occurrence wins.
        when (reader.selectName(this.options)) {
          // An explicit JSON null throws here, unlike an absent name, which is only caught after
          // the loop.
          0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id","id", reader)
          1 -> fidoRegRequest = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("fidoRegRequest", "fidoRegRequest", reader)
          2 -> status = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("status", "status", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Any field never seen leaves its local null and throws a missing-property error, e.g.
      // {"id":"a","status":"b"} fails on fidoRegRequest.
      return IdxRegistrationChallengeResponse(
          id = id ?:
              throw Util.missingProperty("id", "id", reader),
          fidoRegRequest = fidoRegRequest ?:
              throw Util.missingProperty("fidoRegRequest", "fidoRegRequest", reader),
          status = status ?:
              throw Util.missingProperty("status", "status", reader)
      )
  }


  public override fun toJson(writer: JsonWriter, value_: IdxRegistrationChallengeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.name("fidoRegRequest")
    this.stringAdapter.toJson(writer, value_.fidoRegRequest)
    writer.name("status")
    this.stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
