/*
 * Reads and writes IssueInfoRaw as a JSON object. Parsing the credential field is left to whatever
 * adapter Moshi supplies for Credential. fromJson collects both fields in one pass over the keys
 * and builds the result after endObject. toJson always emits credential before notification. A
 * missing or null credential throws, while a missing notification yields null.
 */
package com.qualevik.glide.person.data.network.api.credentials.model

import com.qualevik.glide.person.domain.passes.model.Credential
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IssueInfoRawJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IssueInfoRaw>() {
  /**
   * Branch indices 0 and 1 below depend on this name order, so new keys must be appended in step
   * with the when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("credential", "notification")

  /**
   * The adapter comes from the Moshi instance, so it follows that instance's registered factories
   * for Credential.
   */
  private val credentialAdapter: JsonAdapter<Credential> = moshi.adapter(Credential::class.java,
      emptySet(), "credential")

  private val nullableOperationNotificationAdapter: JsonAdapter<OperationNotification?> =
      moshi.adapter(OperationNotification::class.java, emptySet(), "notification")

  /**
   * 34 is 21 prefix characters plus 12 for the class name plus 1.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("IssueInfoRaw").append(')') }

  override fun fromJson(reader: JsonReader): IssueInfoRaw {
    var credential: Credential? = null
    var notification: OperationNotification? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Null is rejected here because the credential property is non-nullable. Duplicate keys
          // overwrite.
          credential = credentialAdapter.fromJson(reader) ?: throw Util.unexpectedNull("credential",
              "credential", reader)
        }
        1 -> {
          // An explicit null and a missing key both leave notification null.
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
    // missingProperty throws when no credential key appeared in the object.
    return IssueInfoRaw(
        credential = credential ?: throw Util.missingProperty("credential", "credential", reader),
        notification = notification
    )
  }

  override fun toJson(writer: JsonWriter, value_: IssueInfoRaw?) {
    // The message tells callers to wrap this adapter with nullSafe to write nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("credential")
    credentialAdapter.toJson(writer, value_.credential)
    writer.name("notification")
    nullableOperationNotificationAdapter.toJson(writer, value_.notification)
    writer.endObject()
  }
}
