/*
 * Converts DocumentCredentialResponse to and from a JSON object whose single required key,
 * "documentCredentials", holds an array of items. The array is handed whole to a list adapter
 * obtained from Moshi, which parses each element with whatever adapter Moshi holds for
 * DocumentCredentialResponseItem. Unknown keys are skipped, a JSON null fails immediately, and a
 * missing key fails after endObject.
 */
package com.qualevik.glide.person.domain.credential.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DocumentCredentialResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DocumentCredentialResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("documentCredentials")

  /**
   * MutableList::class.java is java.util.List, so Moshi supplies its standard collection adapter
   * and delegates each element to the item type's adapter.
   */
  private val mutableListOfDocumentCredentialResponseItemAdapter:
      JsonAdapter<List<DocumentCredentialResponseItem>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      DocumentCredentialResponseItem::class.java), emptySet(), "documentCredentials")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("DocumentCredentialResponse").append(')') }

  public override fun fromJson(reader: JsonReader): DocumentCredentialResponse {
    var documentCredentials: List<DocumentCredentialResponseItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array [] is accepted and yields an empty list; only a JSON null is refused.
        0 -> documentCredentials =
            mutableListOfDocumentCredentialResponseItemAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("documentCredentials", "documentCredentials", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {} or {"other":1} both reach this point with documentCredentials still null and
    // throw missingProperty.
    return DocumentCredentialResponse(
        documentCredentials = documentCredentials ?: throw Util.missingProperty("documentCredentials",
            "documentCredentials", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: DocumentCredentialResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("documentCredentials")
    // The list is written as a JSON array, keeping element order.
    mutableListOfDocumentCredentialResponseItemAdapter.toJson(writer, value_.documentCredentials)
    writer.endObject()
  }
}
