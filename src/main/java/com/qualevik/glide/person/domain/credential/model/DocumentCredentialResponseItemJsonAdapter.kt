/*
 * Converts DocumentCredentialResponseItem to and from a JSON object holding two string fields,
 * "title" and "credential". fromJson walks the object's names once, matches each against options
 * by index and reads every value through the one shared stringAdapter. toJson writes both fields
 * in a fixed order. Both properties are required and non-null: a JSON null fails at once with
 * unexpectedNull, while an absent name fails with missingProperty only after the whole object has
 * been read.
 */
package com.qualevik.glide.person.domain.credential.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DocumentCredentialResponseItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<DocumentCredentialResponseItem>() {
  /**
   * selectName returns the position in this list: 0 for "title", 1 for "credential", -1 for any
   * other name, so reordering it would swap the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "credential")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("DocumentCredentialResponseItem").append(')') }

  public override fun fromJson(reader: JsonReader): DocumentCredentialResponseItem {
    var title: String? = null
    var credential: String? = null
    reader.beginObject()
    // A name that appears twice is read twice, so the last value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> credential = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("credential",
            "credential", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its value must be consumed, or the next hasNext/selectName
          // would land mid-pair.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"title":"A"} reads cleanly but throws missingProperty for "credential" here.
    return DocumentCredentialResponseItem(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        credential = credential ?: throw Util.missingProperty("credential", "credential", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: DocumentCredentialResponseItem?) {
    // A top-level null is rejected; callers needing null output must use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("credential")
    stringAdapter.toJson(writer, value_.credential)
    writer.endObject()
  }
}
