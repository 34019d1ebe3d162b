/*
 * Moshi adapter for CredentialPolicy, which reads and writes a single credentialTypes field.
 * fromJson matches names against a prebuilt options table and delegates list parsing to a
 * List<String> adapter obtained from the supplied Moshi. It skips unknown names and rejects both
 * an explicit null and a missing field. toJson writes the same one-field object and refuses a null
 * value.
 */
package com.qualevik.glide.person.domain.checkpoint

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CredentialPolicyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CredentialPolicy>() {
  private val options: JsonReader.Options = JsonReader.Options.of("credentialTypes")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "credentialTypes")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CredentialPolicy").append(')') }

  override fun fromJson(reader: JsonReader): CredentialPolicy {
    var credentialTypes: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for credentialTypes and -1 for any other name. For example,
      // {"x":1,"credentialTypes":["a"]} skips x and yields ["a"]. If the key repeats, the later
      // value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> credentialTypes = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("credentialTypes", "credentialTypes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // credentialTypes is still null here only when the key never appeared, as in {}, and that case
    // throws.
    return CredentialPolicy(
        credentialTypes = credentialTypes ?: throw
            Util.missingProperty("credentialTypes", "credentialTypes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CredentialPolicy?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("credentialTypes")
    listOfStringAdapter.toJson(writer, value_.credentialTypes)
    writer.endObject()
  }
}
