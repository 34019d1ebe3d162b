/*
 * Converts a PersonNotification to and from a nine-key JSON object using Moshi. fromJson reads
 * keys in any order and maps each one through options to an index. It passes each value to one of
 * three delegate adapters, which are built once in the constructor, and builds the object only
 * after the whole JSON object is consumed. toJson writes all nine keys in one fixed order.
 * createdDtm, emailTo and secureContent may be null or absent, and the other six are required.
 */
package com.qualevik.glide.person.domain.passes.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class PersonNotificationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PersonNotification>() {
    /**
     * The indices 0 to 8 in fromJson follow this list's order, so a key added or moved here must
     * be matched in the when branches there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createdDtm", "destId",
            "destName", "destType", "emailTo", "id", "note", "subject", "secureContent")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
            "createdDtm")

    /**
     * One adapter serves all six required string fields; the name passed is only the label Moshi
     * uses in its error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "destId")

    /**
     * This is also a String adapter. Required fields reject null in fromJson itself, so this one
     * is used only for the two fields allowed to be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "emailTo")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PersonNotification").append(')')
    }

    override fun fromJson(reader: JsonReader): PersonNotification {
        // Every field starts as null so that a key absent from the JSON can be detected at the
        // end; if a key repeats, the later value overwrites the earlier one.
        var createdDtm: Date? = null
        var destId: String? = null
        var destName: String? = null
        var destType: String? = null
        var emailTo: String? = null
        var id: String? = null
        var note: String? = null
        var subject: String? = null
        var secureContent: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> createdDtm = nullableDateAdapter.fromJson(reader)
                // A required key given an explicit JSON null fails here with unexpectedNull,
                // before the rest of the object is read.
                1 -> destId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destId",
                        "destId", reader)
                2 -> destName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destName",
                        "destName", reader)
                3 -> destType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destType",
                        "destType", reader)
                4 -> emailTo = nullableStringAdapter.fromJson(reader)
                5 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                6 -> note = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("note", "note",
                        reader)
                7 -> subject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subject",
                        "subject", reader)
                8 -> secureContent = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and the value must be skipped to keep the reader positioned on
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that was never seen throws missingProperty; for example, JSON with every
        // key except note fails on note only after the whole object is read.
        return PersonNotification(
            createdDtm = createdDtm,
            destId = destId ?: throw Util.missingProperty("destId", "destId", reader),
            destName = destName ?: throw Util.missingProperty("destName", "destName", reader),
            destType = destType ?: throw Util.missingProperty("destType", "destType", reader),
            emailTo = emailTo,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            note = note ?: throw Util.missingProperty("note", "note", reader),
            subject = subject ?: throw Util.missingProperty("subject", "subject", reader),
            secureContent = secureContent
        )
    }

    override fun toJson(writer: JsonWriter, value_: PersonNotification?) {
        // Only non-null values are accepted; the message points to nullSafe(), which handles null
        // before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createdDtm")
        nullableDateAdapter.toJson(writer, value_.createdDtm)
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
        writer.name("note")
        stringAdapter.toJson(writer, value_.note)
        writer.name("subject")
        stringAdapter.toJson(writer, value_.subject)
        writer.name("secureContent")
        nullableStringAdapter.toJson(writer, value_.secureContent)
        writer.endObject()
    }
}
