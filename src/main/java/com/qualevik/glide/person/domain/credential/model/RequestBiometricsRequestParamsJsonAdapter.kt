/*
 * Converts RequestBiometricsRequestParams to and from a JSON object with the keys
 * documentCredentialId and biometricTypes. Reading walks the object's names, fills one nullable
 * local per known key and skips unknown keys. Only after the object ends does it build the params,
 * so key order does not matter. Writing emits both keys in a fixed order through the same string
 * and list adapters used for reading.
 */
package com.qualevik.glide.person.domain.credential.model

import com.qualevik.glide.person.domain.mydocuments.model.BiometricCredentialType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RequestBiometricsRequestParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<RequestBiometricsRequestParams>() {

  /**
   * The index of each name here is what selectName returns, so the order must match the when
   * branches 0 and 1 below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("documentCredentialId",
      "biometricTypes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "documentCredentialId")

  private val biometricTypesAdapter: JsonAdapter<List<BiometricCredentialType>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BiometricCredentialType::class.java),
      emptySet(), "biometricTypes")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("RequestBiometricsRequestParams")
      append(')') }

  override fun fromJson(reader: JsonReader): RequestBiometricsRequestParams {
    var documentCredentialId: String? = null
    var biometricTypes: List<BiometricCredentialType>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for either key throws at once instead of being stored.
        0 -> documentCredentialId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("documentCredentialId", "documentCredentialId", reader)
        1 -> biometricTypes =
            biometricTypesAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("biometricTypes", "biometricTypes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null, which throws missingProperty here; a
    // repeated key keeps its last value.
    return RequestBiometricsRequestParams(
        documentCredentialId = documentCredentialId ?: throw Util.missingProperty("documentCredentialId",
            "documentCredentialId", reader),
        biometricTypes = biometricTypes ?: throw Util.missingProperty("biometricTypes", "biometricTypes",
            reader)
    )
  }

  /**
   * A null value is refused, so callers must wrap this adapter with nullSafe to write null.
   */
  override fun toJson(writer: JsonWriter, value_: RequestBiometricsRequestParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("documentCredentialId")
    stringAdapter.toJson(writer, value_.documentCredentialId)
    writer.name("biometricTypes")
    biometricTypesAdapter.toJson(writer, value_.biometricTypes)
    writer.endObject()
  }
}
