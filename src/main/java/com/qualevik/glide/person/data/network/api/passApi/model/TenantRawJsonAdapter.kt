/*
 * Converts TenantRaw to and from a JSON object with Moshi. fromJson matches each key against a
 * fixed options list and reads values through a shared String adapter or an IdTokenInfoRaw adapter
 * into local nullable slots. It builds TenantRaw only after the object closes, and throws if any
 * field was null or absent. toJson rejects a null value and writes all six fields in a fixed
 * order. Both inner adapters come from the Moshi instance given to the constructor, so that
 * instance decides how strings and IdTokenInfoRaw are handled.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TenantRawJsonAdapter(moshi: Moshi) : JsonAdapter<TenantRaw>() {
    /**
     * The when branches in fromJson use indices 0 to 5 in this key order, so reordering keys here
     * without reordering those branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "createdDtm",
        "id",
        "idTokenInfo",
        "lastUpdatedDtm",
        "name",
        "status"
    )

    /**
     * One String adapter serves all five string fields; the trailing name is only what Moshi
     * reports if the lookup fails.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "createdDtm"
    )

    private val idTokenInfoAdapter: JsonAdapter<IdTokenInfoRaw> = moshi.adapter(
        IdTokenInfoRaw::class.java, emptySet(),
        "idTokenInfo"
    )

    override fun fromJson(reader: JsonReader): TenantRaw {
        // Every slot starts as null, so after the loop an absent key can be detected and reported
        // by name.
        var createdDtm: String? = null
        var id: String? = null
        var idTokenInfo: IdTokenInfoRaw? = null
        var lastUpdatedDtm: String? = null
        var name: String? = null
        var status: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options or -1 for any other key; if a key
            // repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed with their whole value, nested objects included,
                    // so {"id":"a","extra":{"x":1}} reads id and passes over extra.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null fails here at once, because the property is non-null
                    // and null is never stored in the slot.
                    createdDtm = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createdDtm", "createdDtm", reader)
                }

                1 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }

                2 -> {
                    idTokenInfo = idTokenInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("idTokenInfo", "idTokenInfo", reader)
                }

                3 -> {
                    lastUpdatedDtm = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lastUpdatedDtm", "lastUpdatedDtm", reader)
                }

                4 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name",
                        reader
                    )
                }

                5 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status", reader
                    )
                }
            }
        }
        reader.endObject()
        // An absent key throws missingProperty for the first empty slot in this argument order, so
        // a body holding only "id" fails on createdDtm.
        return TenantRaw(
            createdDtm = createdDtm ?: throw Util.missingProperty(
                "createdDtm", "createdDtm",
                reader
            ),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            idTokenInfo = idTokenInfo ?: throw Util.missingProperty(
                "idTokenInfo",
                "idTokenInfo", reader
            ),
            lastUpdatedDtm = lastUpdatedDtm ?: throw Util.missingProperty(
                "lastUpdatedDtm",
                "lastUpdatedDtm", reader
            ),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: TenantRaw?) {
        // A null value is refused rather than written as JSON null; callers needing null must wrap
        // the adapter with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order is fixed here and does not depend on the order the fields were read in.
        writer.beginObject()
        writer.name("createdDtm")
        stringAdapter.toJson(writer, value.createdDtm)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("idTokenInfo")
        idTokenInfoAdapter.toJson(writer, value.idTokenInfo)
        writer.name("lastUpdatedDtm")
        stringAdapter.toJson(writer, value.lastUpdatedDtm)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * Capacity 31 equals the returned text length: 21 characters for the prefix, 9 for TenantRaw
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("TenantRaw").append(')')
    }

}
