/*
 * Converts between JSON objects and GetMessageResponseRaw with Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed options table and decodes its value. String
 * values go through one String adapter and "info" through an InfoRaw adapter; both adapters come
 * from the Moshi instance at construction. Unknown keys are skipped, and the result is built only
 * after the whole object has been read. All twelve properties are required and non-null. toJson
 * writes all twelve in a fixed order and rejects a null value.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetMessageResponseRawJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetMessageResponseRaw>() {
    /**
     * The index of each name here is what selectName returns, so the when branches in fromJson
     * depend on this order; for example "info" is index 5, the only index routed to
     * infoRawAdapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createdDtm", "destName",
            "destType", "emailTo", "id", "info", "note", "sourceId", "sourceName", "sourceType",
            "subject", "type")

    /**
     * One String adapter is reused for all eleven string properties; "createdDtm" is only the
     * field name Moshi reports if the lookup fails.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "createdDtm")

    private val infoRawAdapter: JsonAdapter<InfoRaw> = moshi.adapter(InfoRaw::class.java,
            emptySet(), "info")

    /**
     * The capacity 43 is the exact length: "GeneratedJsonAdapter(" is 21 characters,
     * "GetMessageResponseRaw" is 21, and ")" is 1.
     */
    public override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("GetMessageResponseRaw").append(')') }

    public override fun fromJson(reader: JsonReader): GetMessageResponseRaw {
        // Each local stays null until its key is read, so after the loop a null means the key
        // never appeared.
        var createdDtm: String? = null
        var destName: String? = null
        var destType: String? = null
        var emailTo: String? = null
        var id: String? = null
        var info: InfoRaw? = null
        var note: String? = null
        var sourceId: String? = null
        var sourceName: String? = null
        var sourceType: String? = null
        var subject: String? = null
        var type: String? = null
        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required property throws at once, before the rest of
                // the object is read.
                0 -> createdDtm = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("createdDtm", "createdDtm", reader)
                1 -> destName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("destName", "destName", reader)
                2 -> destType = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("destType", "destType", reader)
                3 -> emailTo = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("emailTo", "emailTo", reader)
                4 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                5 -> info = infoRawAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("info", "info", reader)
                6 -> note = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("note",
                        "note", reader)
                7 -> sourceId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sourceId", "sourceId", reader)
                8 -> sourceName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sourceName", "sourceName", reader)
                9 -> sourceType = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sourceType", "sourceType", reader)
                10 -> subject = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("subject", "subject", reader)
                11 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the required-property checks, so every field is consumed and the
        // reader is positioned past this object.
        reader.endObject()
        // A key absent from the input is reported here via missingProperty, which is separate from
        // the explicit-null error raised inside the loop.
        return GetMessageResponseRaw(
            createdDtm = createdDtm ?: throw Util.missingProperty("createdDtm", "createdDtm",
                    reader),
            destName = destName ?: throw Util.missingProperty("destName", "destName", reader),
            destType = destType ?: throw Util.missingProperty("destType", "destType", reader),
            emailTo = emailTo ?: throw Util.missingProperty("emailTo", "emailTo", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            info = info ?: throw Util.missingProperty("info", "info", reader),
            note = note ?: throw Util.missingProperty("note", "note", reader),
            sourceId = sourceId ?: throw Util.missingProperty("sourceId", "sourceId", reader),
            sourceName = sourceName ?: throw Util.missingProperty("sourceName", "sourceName",
                    reader),
            sourceType = sourceType ?: throw Util.missingProperty("sourceType", "sourceType",
                    reader),
            subject = subject ?: throw Util.missingProperty("subject", "subject", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: GetMessageResponseRaw?) {
        // A null value is rejected rather than written as JSON null; callers that need null
        // support must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, and every property is always
        // emitted because none may be null.
        writer.beginObject()
        writer.name("createdDtm")
        stringAdapter.toJson(writer, value_.createdDtm)
        writer.name("destName")
        stringAdapter.toJson(writer, value_.destName)
        writer.name("destType")
        stringAdapter.toJson(writer, value_.destType)
        writer.name("emailTo")
        stringAdapter.toJson(writer, value_.emailTo)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("info")
        // The nested object is serialized by infoRawAdapter, which keeps its format consistent
        // with how fromJson decodes "info".
        infoRawAdapter.toJson(writer, value_.info)
        writer.name("note")
        stringAdapter.toJson(writer, value_.note)
        writer.name("sourceId")
        stringAdapter.toJson(writer, value_.sourceId)
        writer.name("sourceName")
        stringAdapter.toJson(writer, value_.sourceName)
        writer.name("sourceType")
        stringAdapter.toJson(writer, value_.sourceType)
        writer.name("subject")
        stringAdapter.toJson(writer, value_.subject)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
