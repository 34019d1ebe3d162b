/*
 * Converts ApprovalsRaw to and from a JSON object holding two nested approval objects,
 * privacyPolicy and termsAndConditions, both required. Each nested value goes through the
 * ApprovalRaw adapter obtained from moshi, so that adapter's own required-field checks apply
 * inside each one.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApprovalsRawJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApprovalsRaw>() {
  private val options: JsonReader.Options = JsonReader.Options.of("privacyPolicy",
      "termsAndConditions")

  /**
   * One adapter instance serves both keys because they share the ApprovalRaw type.
   */
  private val approvalRawAdapter: JsonAdapter<ApprovalRaw> = moshi.adapter(ApprovalRaw::class.java,
      emptySet(), "privacyPolicy")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ApprovalsRaw").append(')') }

  override fun fromJson(reader: JsonReader): ApprovalsRaw {
    var privacyPolicy: ApprovalRaw? = null
    var termsAndConditions: ApprovalRaw? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null nested value throws at once; a nested object missing mandatory, name or url fails
        // inside approvalRawAdapter before returning here.
        0 -> privacyPolicy = approvalRawAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("privacyPolicy", "privacyPolicy", reader)
        1 -> termsAndConditions = approvalRawAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("termsAndConditions", "termsAndConditions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Either key being absent throws missingProperty after the whole object has been read.
    return ApprovalsRaw(
        privacyPolicy = privacyPolicy ?:
            throw Util.missingProperty("privacyPolicy", "privacyPolicy", reader),
        termsAndConditions = termsAndConditions ?:
            throw Util.missingProperty("termsAndConditions", "termsAndConditions", reader)
    )
  }

  /**
   * Null input throws; otherwise the two keys are written in a fixed order, each through the
   * nested adapter.
   */
  override fun toJson(writer: JsonWriter, value_: ApprovalsRaw?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("privacyPolicy")
    approvalRawAdapter.toJson(writer, value_.privacyPolicy)
    writer.name("termsAndConditions")
    approvalRawAdapter.toJson(writer, value_.termsAndConditions)
    writer.endObject()
  }
}
