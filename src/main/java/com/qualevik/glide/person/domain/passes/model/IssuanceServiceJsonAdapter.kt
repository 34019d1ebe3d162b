/*
 * Converts IssuanceService to and from a JSON object with exactly one recognised key,
 * webPageIssuance, whose value goes through a delegate adapter obtained from Moshi. Unknown keys
 * are skipped, and the object is built only after it closes.
 */
package com.qualevik.glide.person.domain.passes.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IssuanceServiceJsonAdapter(moshi: Moshi) : JsonAdapter<IssuanceService>() {
    private val options: JsonReader.Options = JsonReader.Options.of("webPageIssuance")

    /**
     * Values inside webPageIssuance are handled by whatever adapter Moshi supplies for
     * WebPageIssuance, so that type's own rules apply at this level.
     */
    private val webPageIssuanceAdapter: JsonAdapter<WebPageIssuance> =
            moshi.adapter<WebPageIssuance>(WebPageIssuance::class.java, emptySet(),
            "webPageIssuance")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("IssuanceService").append(')')
    }

    override fun fromJson(reader: JsonReader): IssuanceService {
        var webPageIssuance: WebPageIssuance? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once; a repeated key keeps the last value read.
                0 -> webPageIssuance = webPageIssuanceAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("webPageIssuance", "webPageIssuance", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, the local is still null and missingProperty throws instead of
        // building the object.
        return IssuanceService(
                webPageIssuance = webPageIssuance ?: throw Util.missingProperty("webPageIssuance",
                        "webPageIssuance", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: IssuanceService?) {
        // Null is refused here; callers needing a nullable value must use the nullSafe wrapper
        // named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("webPageIssuance")
        webPageIssuanceAdapter.toJson(writer, value_.webPageIssuance)
        writer.endObject()
    }
}
