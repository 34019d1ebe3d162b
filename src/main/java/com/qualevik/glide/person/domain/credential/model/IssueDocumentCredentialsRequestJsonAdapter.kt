/*
 * Converts IssueDocumentCredentialsRequest to and from a JSON object whose one required key,
 * "credentials", holds an array. Parsing hands the array to a list adapter from Moshi, which reads
 * each element with the adapter for Credential. Unknown keys are skipped; a JSON null fails at
 * once, and a missing key fails after the object is closed.
 */
package com.qualevik.glide.person.domain.credential.model

import com.qualevik.glide.person.domain.passes.model.Credential
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class IssueDocumentCredentialsRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<IssueDocumentCredentialsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("credentials")

  /**
   * List::class.java and MutableList::class.java are the same Java interface, so this resolves to
   * the same collection adapter the sibling adapters use.
   */
  private val listOfCredentialAdapter: JsonAdapter<List<Credential>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Credential::class.java),
      emptySet(), "credentials")

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("IssueDocumentCredentialsRequest").append(')') }

  public override fun fromJson(reader: JsonReader): IssueDocumentCredentialsRequest {
    var credentials: List<Credential>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // [] yields an empty list; only null is rejected.
        0 -> credentials = listOfCredentialAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("credentials", "credentials", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Name and value are both consumed so the loop resumes on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"foo":[]} skips "foo", then throws missingProperty for "credentials".
    return IssueDocumentCredentialsRequest(
        credentials = credentials ?: throw Util.missingProperty("credentials", "credentials",
            reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: IssueDocumentCredentialsRequest?) {
    // Top-level null is refused; use nullSafe() for nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("credentials")
    listOfCredentialAdapter.toJson(writer, value_.credentials)
    writer.endObject()
  }
}
