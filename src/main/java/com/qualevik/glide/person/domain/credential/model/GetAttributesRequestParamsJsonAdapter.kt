/*
 * Converts GetAttributesRequestParams to and from a JSON object with a string
 * "documentCredentialId" and an array "attributeTypes". fromJson reads names in any order, routing
 * each by its index in options to either the string adapter or the list adapter, and skips unknown
 * keys. Both fields are required: a JSON null throws unexpectedNull as soon as it is read, and an
 * absent key throws missingProperty once the object is closed. toJson always writes the id first,
 * then the list.
 */
package com.qualevik.glide.person.domain.credential.model

import com.qualevik.glide.person.domain.mydocuments.model.AttributeCredentialType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class GetAttributesRequestParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetAttributesRequestParams>() {
  /**
   * Index 0 is "documentCredentialId" and 1 is "attributeTypes", matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("documentCredentialId",
      "attributeTypes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "documentCredentialId")

  /**
   * Each array element is read and written by the adapter Moshi holds for AttributeCredentialType,
   * so how a value appears in JSON is decided there.
   */
  private val mutableListOfAttributeCredentialTypeAdapter:
      JsonAdapter<List<AttributeCredentialType>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      AttributeCredentialType::class.java), emptySet(), "attributeTypes")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("GetAttributesRequestParams").append(')') }

  public override fun fromJson(reader: JsonReader): GetAttributesRequestParams {
    var documentCredentialId: String? = null
    var attributeTypes: List<AttributeCredentialType>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"documentCredentialId":null,...} stops here with unexpectedNull before
        // attributeTypes is looked at.
        0 -> documentCredentialId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("documentCredentialId", "documentCredentialId", reader)
        // An empty array gives an empty list and is valid.
        1 -> attributeTypes = mutableListOfAttributeCredentialTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("attributeTypes", "attributeTypes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping keeps the reader aligned on name/value pairs for the next loop pass.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are checked in declaration order, so with both absent the error names
    // documentCredentialId.
    return GetAttributesRequestParams(
        documentCredentialId = documentCredentialId ?: throw Util.missingProperty("documentCredentialId",
            "documentCredentialId", reader),
        attributeTypes = attributeTypes ?: throw Util.missingProperty("attributeTypes",
            "attributeTypes", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: GetAttributesRequestParams?) {
    // Null input is refused; wrap with nullSafe() to emit JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("documentCredentialId")
    stringAdapter.toJson(writer, value_.documentCredentialId)
    writer.name("attributeTypes")
    mutableListOfAttributeCredentialTypeAdapter.toJson(writer, value_.attributeTypes)
    writer.endObject()
  }
}
