/*
 * Reads and writes IdxValidateAuthenticationRequest as a JSON object with a single authRequest
 * member. The contents of that member are handed to the Moshi adapter for IdxAuthRequset. fromJson
 * skips any other names and requires authRequest to be present and non-null. toJson rejects a null
 * value and writes only authRequest.
 */
package com.qualevik.nfc.fido.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IdxValidateAuthenticationRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IdxValidateAuthenticationRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("authRequest")

    /**
     * This adapter is fetched from moshi at construction, so an adapter for IdxAuthRequset must be
     * resolvable when this adapter is built.
     */
    private val idxAuthRequsetAdapter: JsonAdapter<IdxAuthRequset> =
            moshi.adapter(IdxAuthRequset::class.java, emptySet(), "authRequest")

    /**
     * The capacity of 54 matches the length of the text appended below.
     */
    public override fun toString(): String = buildString(54) {

        append("GeneratedJsonAdapter(").append("IdxValidateAuthenticationRequest").append(')')

    }


    public override fun fromJson(reader: JsonReader): IdxValidateAuthenticationRequest {
        var authRequest: IdxAuthRequset? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here throws unexpectedNull, whereas an absent key is caught after
                // the loop by missingProperty.
                0 -> authRequest = idxAuthRequsetAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("authRequest", "authRequest", reader)
            }
        }
        reader.endObject()
        return IdxValidateAuthenticationRequest(authRequest = authRequest ?: throw
                Util.missingProperty("authRequest", "authRequest", reader))
    }


    public override fun toJson(writer: JsonWriter, value_: IdxValidateAuthenticationRequest?):
            Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authRequest")
        idxAuthRequsetAdapter.toJson(writer, value_.authRequest)
        writer.endObject()
    }
}
