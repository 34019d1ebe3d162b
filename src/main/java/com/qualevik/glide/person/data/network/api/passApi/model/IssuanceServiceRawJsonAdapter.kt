/*
 * Converts IssuanceServiceRaw to and from a JSON object. Each property is handled by a nested
 * adapter taken from the Moshi instance at construction. fromJson collects fields in any order
 * into local nulls and builds the object only after the reader leaves the object. toJson writes
 * all three names in a fixed order. webPageIssuance is required on read, while both service fields
 * may be absent or null.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "RedundantVisibilityModifier",
)
public class IssuanceServiceRawJsonAdapter(moshi: Moshi) :
    JsonAdapter<IssuanceServiceRaw>() {
  /**
   * selectName returns the index of a name in this list, so the order here must match the 0, 1 and
   * 2 branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("webPageIssuance",
      "modificationService", "cancellationService")

  private val webPageIssuanceRawAdapter: JsonAdapter<WebPageIssuanceRaw> =
      moshi.adapter(WebPageIssuanceRaw::class.java, emptySet(), "webPageIssuance")

  /**
   * This one adapter serves both modificationService and cancellationService.
   */
  private val nullableFormServiceRawAdapter: JsonAdapter<FormServiceRaw?> =
      moshi.adapter(FormServiceRaw::class.java, emptySet(), "modificationService")

  public override fun toString(): String {
    return buildString(40) {
      append("GeneratedJsonAdapter(").append("IssuanceServiceRaw").append(')')
    }
  }

  public override fun fromJson(reader: JsonReader): IssuanceServiceRaw {
    var webPageIssuance: WebPageIssuanceRaw? = null
    var modificationService: FormServiceRaw? = null
    var cancellationService: FormServiceRaw? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for webPageIssuance fails at once with the reader path, while an absent key
        // is caught only after endObject.
        0 -> webPageIssuance = webPageIssuanceRawAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webPageIssuance", "webPageIssuance", reader)
        1 -> modificationService = nullableFormServiceRawAdapter.fromJson(reader)
        2 -> cancellationService = nullableFormServiceRawAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // At -1 selectName has not consumed the key, so skipName must run before skipValue.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without webPageIssuance throws here, while missing service keys simply leave those
    // fields null.
    return IssuanceServiceRaw(
        webPageIssuance = webPageIssuance ?: throw Util.missingProperty("webPageIssuance", "webPageIssuance", reader),
        modificationService = modificationService,
        cancellationService = cancellationService
    )
  }

  public override fun toJson(writer: JsonWriter, value_: IssuanceServiceRaw?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("webPageIssuance")
    webPageIssuanceRawAdapter.toJson(writer, value_.webPageIssuance)
    writer.name("modificationService")
    nullableFormServiceRawAdapter.toJson(writer, value_.modificationService)
    writer.name("cancellationService")
    nullableFormServiceRawAdapter.toJson(writer, value_.cancellationService)
    writer.endObject()
  }
}
