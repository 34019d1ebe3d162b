/*
 * Maps IdxValidateAuthenticationResponse to and from a JSON object with a required status and a
 * nullable fidoResponseMessage. Two String adapters from the same Moshi instance split the null
 * rules. The non-null one rejects a JSON null for status, and the nullable one accepts null for
 * the message. Unknown names are skipped, and fields are written with status first, then the
 * message.
 */
package com.qualevik.nfc.fido.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IdxValidateAuthenticationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IdxValidateAuthenticationResponse>() {
    /**
     * The order sets the selectName indices: 0 for status and 1 for fidoResponseMessage.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status",
            "fidoResponseMessage")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "fidoResponseMessage")

    public override fun toString(): String = buildString(55) {

        append("GeneratedJsonAdapter(").append("IdxValidateAuthenticationResponse").append(')')

    }


    public override fun fromJson(reader: JsonReader): IdxValidateAuthenticationResponse {
        var status: String? = null
        var fidoResponseMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> status = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("status", "status", reader)
                // A JSON null and an absent key both leave the message null. For example,
                // {"status":"ok"} yields status "ok" with a null message.
                1 -> fidoResponseMessage = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only status is checked here, and a missing status throws missingProperty.
        return IdxValidateAuthenticationResponse(status = status ?: throw
                Util.missingProperty("status", "status", reader), fidoResponseMessage =
                fidoResponseMessage)
    }


    public override fun toJson(writer: JsonWriter, value_: IdxValidateAuthenticationResponse?):
            Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("fidoResponseMessage")
        // A null message goes through the nullable adapter instead of throwing, as a null status
        // would.
        nullableStringAdapter.toJson(writer, value_.fidoResponseMessage)
        writer.endObject()
    }
}
