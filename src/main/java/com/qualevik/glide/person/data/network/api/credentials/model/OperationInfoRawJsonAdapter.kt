/*
 * Converts OperationInfoRaw to and from a JSON object with the keys issueInfo and cancelInfo. Each
 * value is handled by an adapter for its nested type, taken from the Moshi instance at
 * construction. Reading walks the object once and matches each key against the option table by
 * index, so the order of the options and the when-branches must stay in step.
 */
package com.qualevik.glide.person.data.network.api.credentials.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OperationInfoRawJsonAdapter(moshi: Moshi) : JsonAdapter<OperationInfoRaw>() {
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("OperationInfoRaw").append(')')
    }


    /**
     * Index 0 is issueInfo and 1 is cancelInfo, and fromJson branches on these positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("issueInfo", "cancelInfo")

    private val nullableIssueInfoRawAdapter: JsonAdapter<IssueInfoRaw?> =
        moshi.adapter<IssueInfoRaw?>(IssueInfoRaw::class.java, emptySet(), "issueInfo")


    private val nullableCancelInfoRawAdapter: JsonAdapter<CancelInfoRaw?> =
        moshi.adapter<CancelInfoRaw?>(CancelInfoRaw::class.java, emptySet(), "cancelInfo")

    /**
     * Neither property is required, so a missing key and an explicit JSON null both leave the
     * field null. If a key repeats, the last value wins.
     */
    public override fun fromJson(reader: JsonReader): OperationInfoRaw {
        var issueInfo: IssueInfoRaw? = null
        var cancelInfo: CancelInfoRaw? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> issueInfo = nullableIssueInfoRawAdapter.fromJson(reader)

                1 -> cancelInfo = nullableCancelInfoRawAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OperationInfoRaw(
            issueInfo = issueInfo,
            cancelInfo = cancelInfo,
        )
    }

    /**
     * A null top-level value throws instead of being written as JSON null. Otherwise both keys are
     * written in a fixed order.
     */
    public override fun toJson(writer: JsonWriter, value_: OperationInfoRaw?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("issueInfo")
        nullableIssueInfoRawAdapter.toJson(writer, value_.issueInfo)
        writer.name("cancelInfo")
        nullableCancelInfoRawAdapter.toJson(writer, value_.cancelInfo)
        writer.endObject()
    }
}
