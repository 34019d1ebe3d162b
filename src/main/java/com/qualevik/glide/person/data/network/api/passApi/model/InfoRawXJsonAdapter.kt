/*
 * Reads and writes InfoRawX as a JSON object with one optional key, personInfoNotification. That
 * key is handled by a nullable PersonInfoNotificationRaw adapter from Moshi.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InfoRawXJsonAdapter(moshi: Moshi) : JsonAdapter<InfoRawX>() {
  private val options: JsonReader.Options = JsonReader.Options.of("personInfoNotification")

  private val nullablePersonInfoNotificationRawAdapter: JsonAdapter<PersonInfoNotificationRaw?> =
      moshi.adapter(PersonInfoNotificationRaw::class.java, emptySet(), "personInfoNotification")

  override fun fromJson(reader: JsonReader): InfoRawX {
    var personInfoNotification: PersonInfoNotificationRaw? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No unexpectedNull check follows, so whatever the adapter returns, including null, is
        // stored.
        0 -> personInfoNotification = nullablePersonInfoNotificationRawAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // There is no missing-property check, so an empty object {} yields InfoRawX(null).
    return InfoRawX(
        personInfoNotification = personInfoNotification
    )
  }

  override fun toJson(writer: JsonWriter, value_: InfoRawX?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is always written, even when the field is null, because this function never skips
    // it.
    writer.name("personInfoNotification")
    nullablePersonInfoNotificationRawAdapter.toJson(writer, value_.personInfoNotification)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(InfoRawX)"
}
