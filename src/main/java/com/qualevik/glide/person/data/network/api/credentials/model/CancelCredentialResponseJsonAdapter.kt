/*
 * Converts CancelCredentialResponse to and from a JSON object with Moshi, using one key table and
 * two shared delegate adapters. fromJson reads the keys in any order into nullable locals, closes
 * the object, and only then builds the data class, throwing if any of the twelve fields came as
 * JSON null or never appeared. toJson writes all twelve fields in a fixed order. The positions of
 * names in the key table must match the branch numbers in fromJson's when.
 */
package com.qualevik.glide.person.data.network.api.credentials.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi passes itself in so the String and Long delegate adapters can be looked up once, at
 * construction, and reused on every call.
 */
internal class CancelCredentialResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CancelCredentialResponse>() {
    /**
     * The position of each name is the index selectName returns, so "status" is 0 and "claims" is
     * 11. Inserting or reordering a name without renumbering the when branches would store values
     * in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status",
            "notBeforeDtm", "id", "cid", "eid", "expiringDtm", "credentialProviderName",
            "type", "credentialTypeName", "issuer", "subject", "claims")

    /**
     * One adapter serves all ten String fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "status")

    /**
     * One adapter serves both Long fields, notBeforeDtm and expiringDtm.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "notBeforeDtm")

    override fun toString(): String {
        // The initial capacity matches the result: "GeneratedJsonAdapter(" is 21 characters, the
        // class name 24 and ')' 1, which makes 46.
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("CancelCredentialResponse").append(')')
        }
    }

    /**
     * The reader must be positioned at the start of an object. Because each key only reassigns its
     * local, a key that appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): CancelCredentialResponse {
        reader.beginObject()
        var status: String? = null
        var notBeforeDtm: Long? = null
        var id: String? = null
        var cid: String? = null
        var eid: String? = null
        var expiringDtm: Long? = null
        var credentialProviderName: String? = null
        var type: String? = null
        var credentialTypeName: String? = null
        var issuer: String? = null
        var subject: String? = null
        var claims: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any name not in the table.
            when (reader.selectName(options)) {
                // An explicit JSON null throws here at once, naming the field, instead of being
                // treated later as a missing key.
                0 -> status = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("status", "status", reader)
                1 -> notBeforeDtm = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("notBeforeDtm", "notBeforeDtm", reader)
                2 -> id = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                3 -> cid = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cid", "cid", reader)
                4 -> eid = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("eid", "eid", reader)
                5 -> expiringDtm = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("expiringDtm", "expiringDtm", reader)
                6 -> credentialProviderName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("credentialProviderName",
                            "credentialProviderName", reader)
                7 -> type = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                8 -> credentialTypeName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("credentialTypeName",
                            "credentialTypeName", reader)
                9 -> issuer = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("issuer", "issuer", reader)
                10 -> subject = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("subject", "subject", reader)
                11 -> claims = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("claims", "claims", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including a nested object or array, so
                    // the next hasNext call starts at the following key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader past this object for whoever called
        // fromJson.
        reader.endObject()
        // A key that never appeared leaves its local null, so construction throws. For example, an
        // object that lacks "claims" fails even when the other eleven keys are present.
        return CancelCredentialResponse(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                notBeforeDtm = notBeforeDtm ?: throw Util.missingProperty("notBeforeDtm",
                    "notBeforeDtm", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
                eid = eid ?: throw Util.missingProperty("eid", "eid", reader),
                expiringDtm = expiringDtm ?: throw Util.missingProperty("expiringDtm",
                    "expiringDtm", reader),
                credentialProviderName = credentialProviderName ?:
                        throw Util.missingProperty("credentialProviderName", "credentialProviderName",
                            reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                credentialTypeName = credentialTypeName ?: throw
                        Util.missingProperty("credentialTypeName",
                            "credentialTypeName", reader),
                issuer = issuer ?: throw Util.missingProperty("issuer", "issuer", reader),
                subject = subject ?: throw Util.missingProperty("subject", "subject", reader),
                claims = claims ?: throw Util.missingProperty("claims", "claims", reader)
        )
    }

    /**
     * Every field is written on each call, since none is nullable. A null value is rejected rather
     * than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CancelCredentialResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("notBeforeDtm")
        longAdapter.toJson(writer, value_.notBeforeDtm)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("cid")
        stringAdapter.toJson(writer, value_.cid)
        writer.name("eid")
        stringAdapter.toJson(writer, value_.eid)
        writer.name("expiringDtm")
        longAdapter.toJson(writer, value_.expiringDtm)
        writer.name("credentialProviderName")
        stringAdapter.toJson(writer, value_.credentialProviderName)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("credentialTypeName")
        stringAdapter.toJson(writer, value_.credentialTypeName)
        writer.name("issuer")
        stringAdapter.toJson(writer, value_.issuer)
        writer.name("subject")
        stringAdapter.toJson(writer, value_.subject)
        writer.name("claims")
        stringAdapter.toJson(writer, value_.claims)
        writer.endObject()
    }
}
