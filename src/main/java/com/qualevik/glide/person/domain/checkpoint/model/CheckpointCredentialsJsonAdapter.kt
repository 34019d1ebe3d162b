/*
 * Reads and writes CheckpointCredentials as a JSON object with the single field
 * presentedCredentials. fromJson walks the object's names and passes the matching value to a
 * list-of-strings adapter taken from the Moshi instance. It skips every other name and builds the
 * model only after endObject. toJson writes that field through the same list adapter.
 */
package com.qualevik.glide.person.domain.checkpoint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CheckpointCredentialsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckpointCredentials>() {
  /**
   * selectName returns 0 for presentedCredentials and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("presentedCredentials")
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "presentedCredentials")

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("CheckpointCredentials").append(')')
  }

  override fun fromJson(reader: JsonReader): CheckpointCredentials {
    var presentedCredentials: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, as an unexpected null rather than a missing property.
        0 -> presentedCredentials = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("presentedCredentials", "presentedCredentials", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key is absent, the variable stays null and this throws. If the key repeats, the last
    // value wins.
    return CheckpointCredentials(
        presentedCredentials = presentedCredentials ?: throw
            Util.missingProperty("presentedCredentials", "presentedCredentials", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckpointCredentials?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("presentedCredentials")
    listOfStringAdapter.toJson(writer, value_.presentedCredentials)
    writer.endObject()
  }
}
