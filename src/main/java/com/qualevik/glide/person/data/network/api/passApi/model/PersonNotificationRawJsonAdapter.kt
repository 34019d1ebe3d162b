/*
 * Converts PersonNotificationRaw to and from JSON using Moshi's streaming reader and writer.
 * Delegate adapters for strings, nullable strings and InfoRawX are looked up once from the Moshi
 * instance at construction, and each is reused for every field of its type. fromJson matches each
 * key against a precomputed options table and collects the values into local nullable variables.
 * It builds the data class only after the whole object is read, so required-field checks come at
 * the end. toJson writes every property back in a fixed order.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PersonNotificationRawJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PersonNotificationRaw>() {
    /**
     * selectName returns positions in this list, so the when branches in fromJson depend on its
     * order: createdDtm is 0 and secureContent is 13. Reordering the list without renumbering the
     * branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createdDtm", "destId", "destName",
        "destType", "emailTo", "id", "info", "note", "sourceId", "sourceName", "sourceType", "subject",
        "type", "secureContent")

    /**
     * One non-null String adapter serves all ten required string properties; createdDtm is only
     * the field name passed to the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "createdDtm")

    /**
     * Shared by the three optional strings emailTo, type and secureContent, so a JSON null is
     * accepted for each of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "emailTo")

    private val nullableInfoRawXAdapter: JsonAdapter<InfoRawX?> = moshi.adapter(InfoRawX::class.java,
        emptySet(), "info")

    /**
     * Capacity 43 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 21 for
     * "PersonNotificationRaw" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PersonNotificationRaw").append(')')
    }

    public override fun fromJson(reader: JsonReader): PersonNotificationRaw {
        reader.beginObject()
        // Every slot starts as null, so a required slot that is still null after the loop means
        // its key never appeared.
        var createdDtm: String? = null
        var destId: String? = null
        var destName: String? = null
        var destType: String? = null
        var emailTo: String? = null
        var id: String? = null
        var info: InfoRawX? = null
        var note: String? = null
        var sourceId: String? = null
        var sourceName: String? = null
        var sourceType: String? = null
        var subject: String? = null
        var type: String? = null
        var secureContent: String? = null
        while (reader.hasNext()) {
            // selectName gives the position of the current key in options, or -1 when the key is
            // not listed. If a key occurs twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value of an unknown key are consumed so the reader
                    // stays aligned on the next key. Extra fields are therefore ignored rather
                    // than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required field that is present but JSON null fails at once through
                // Util.unexpectedNull, before the later missing-property check is reached.
                0 -> createdDtm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "createdDtm", "createdDtm", reader)
                1 -> destId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destId",
                    "destId", reader)
                2 -> destName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destName",
                    "destName", reader)
                3 -> destType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destType",
                    "destType", reader)
                // Optional fields take whatever the nullable adapter returns, so an explicit null
                // and an absent key both end up as null.
                4 -> emailTo = nullableStringAdapter.fromJson(reader)
                5 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                6 -> info = nullableInfoRawXAdapter.fromJson(reader)
                7 -> note = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("note", "note",
                    reader)
                8 -> sourceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceId",
                    "sourceId", reader)
                9 -> sourceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sourceName", "sourceName", reader)
                10 -> sourceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sourceType", "sourceType", reader)
                11 -> subject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subject",
                    "subject", reader)
                12 -> type = nullableStringAdapter.fromJson(reader)
                13 -> secureContent = nullableStringAdapter.fromJson(reader)
            }
        }
        // The object is closed before the result is built, so an unterminated object fails here
        // before any missing-property error is raised.
        reader.endObject()
        // A required field still null here was absent from the JSON. Arguments are evaluated in
        // written order, so the first such field throws Util.missingProperty; an object lacking
        // both id and note reports id.
        return PersonNotificationRaw(createdDtm=createdDtm ?: throw Util.missingProperty("createdDtm",
            "createdDtm", reader), destId=destId ?: throw Util.missingProperty("destId", "destId",
            reader), destName=destName ?: throw Util.missingProperty("destName", "destName", reader),
            destType=destType ?: throw Util.missingProperty("destType", "destType", reader), emailTo=emailTo,
            id=id ?: throw Util.missingProperty("id", "id", reader), info=info, note=note ?: throw
            Util.missingProperty("note", "note", reader), sourceId=sourceId ?: throw
            Util.missingProperty("sourceId", "sourceId", reader), sourceName=sourceName ?: throw
            Util.missingProperty("sourceName", "sourceName", reader), sourceType=sourceType ?: throw
            Util.missingProperty("sourceType", "sourceType", reader),
            subject=subject ?: throw Util.missingProperty("subject", "subject", reader), type=type,
            secureContent=secureContent)
    }

    public override fun toJson(writer: JsonWriter, value_: PersonNotificationRaw?): Unit {
        // This adapter never writes a null root itself; a null value must be handled by a
        // nullSafe() wrapper around it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fourteen keys are written in the same order as options, and nullable ones go through
        // the nullable adapters. Whether a null value actually appears in the output follows the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("createdDtm")
        stringAdapter.toJson(writer, value_.createdDtm)
        writer.name("destId")
        stringAdapter.toJson(writer, value_.destId)
        writer.name("destName")
        stringAdapter.toJson(writer, value_.destName)
        writer.name("destType")
        stringAdapter.toJson(writer, value_.destType)
        writer.name("emailTo")
        nullableStringAdapter.toJson(writer, value_.emailTo)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("info")
        nullableInfoRawXAdapter.toJson(writer, value_.info)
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
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("secureContent")
        nullableStringAdapter.toJson(writer, value_.secureContent)
        writer.endObject()
    }
}
