/*
 * Converts CancelInfoRaw to and from a JSON object with Moshi. fromJson reads the object's keys
 * once, fills local holders through the String and OperationNotification adapters created in the
 * constructor, and builds the data class only after endObject. toJson writes both keys back in a
 * fixed order. credentialExtId must be present and non-null, while notification may be absent or
 * null.
 */
package com.qualevik.glide.person.data.network.api.credentials.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CancelInfoRawJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CancelInfoRaw>() {
  /**
   * selectName returns the position of the matched name, so this order must match the when
   * branches: 0 is credentialExtId and 1 is notification.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("credentialExtId",
      "notification")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "credentialExtId")

  private val nullableOperationNotificationAdapter: JsonAdapter<OperationNotification?> =
      moshi.adapter(OperationNotification::class.java, emptySet(), "notification")

  /**
   * 35 is the exact result length: 21 characters of prefix, 13 of class name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CancelInfoRaw").append(')') }

  override fun fromJson(reader: JsonReader): CancelInfoRaw {
    var credentialExtId: String? = null
    var notification: OperationNotification? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws at once. A repeated key overwrites the earlier value.
          credentialExtId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "credentialExtId", "credentialExtId", reader)
        }
        1 -> {
          notification = nullableOperationNotificationAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen leaves its holder null. For credentialExtId, missingProperty turns that
    // into an exception.
    return CancelInfoRaw(
        credentialExtId = credentialExtId ?: throw Util.missingProperty("credentialExtId",
            "credentialExtId", reader),
        notification = notification
    )
  }

  override fun toJson(writer: JsonWriter, value_: CancelInfoRaw?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("credentialExtId")
    stringAdapter.toJson(writer, value_.credentialExtId)
    writer.name("notification")
    // A null notification goes to writer.nullValue. Unless the writer serializes nulls, Moshi then
    // drops the name as well.
    nullableOperationNotificationAdapter.toJson(writer, value_.notification)
    writer.endObject()
  }
}
