/*
 * Reads and writes ConfirmPushedOperationBody as an object with one array key, successes. The list
 * adapter hands each element to the CredentialOptId adapter. fromJson rejects a null array or a
 * missing key.
 */
package com.qualevik.glide.person.data.network.api.credentials.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConfirmPushedOperationBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConfirmPushedOperationBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("successes")

  /**
   * MutableList maps to Kotlin's List at runtime, so this lookup gives Moshi's collection adapter
   * for List<CredentialOptId>.
   */
  private val listOfCredentialOptIdAdapter: JsonAdapter<List<CredentialOptId>> =
      moshi.adapter(Types.newParameterizedType(
        MutableList::class.java,
        CredentialOptId::class.java
      ), emptySet(), "successes")

  /**
   * 48 is 21 prefix characters, 26 for the class name and 1 parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ConfirmPushedOperationBody").append(')') }

  override fun fromJson(reader: JsonReader): ConfirmPushedOperationBody {
    var successes: List<CredentialOptId>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and gives an empty list. Only a literal null throws here.
        0 -> successes = listOfCredentialOptIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "successes", "successes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The body is built only after endObject, so trailing unknown keys are consumed first.
    return ConfirmPushedOperationBody(
        successes = successes ?: throw Util.missingProperty("successes", "successes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConfirmPushedOperationBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("successes")
    listOfCredentialOptIdAdapter.toJson(writer, value_.successes)
    writer.endObject()
  }
}
