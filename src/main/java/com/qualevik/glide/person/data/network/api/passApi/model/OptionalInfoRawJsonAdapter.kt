/*
 * Reads and writes OptionalInfoRaw as a JSON object through Moshi's streaming reader and writer.
 * fromJson walks the object's keys, matches each against a fixed name table by index, and fills
 * local variables that start as null before building the model at the end. toJson writes the same
 * thirteen keys in the same order. Both directions pass every value through one shared nullable
 * String adapter, so each field is read and written as a string or null.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Uses the Moshi instance only to look up the String adapter during construction; the instance
 * itself is not stored.
 */
class OptionalInfoRawJsonAdapter(moshi: Moshi) : JsonAdapter<OptionalInfoRaw>() {

    /**
     * Order matters: selectName returns a key's position in this list, and the when branches in
     * fromJson depend on those indices, so adding or moving a name means renumbering the branches.
     */
    private val options = JsonReader.Options.of("newButtonText",
            "statusActionRequired",
            "statusConfirmed",
            "statusInvalid",
            "statusActive",
            "submissionHref",
            "defaultLabel",
            "viewPassesButtonText",
            "managePassesButtonText",
            "newCredentialText",
            "actionButtonText",
            "hidePreviousPassesButtonText",
            "viewPreviousPassesButtonText")
    /**
     * One adapter serves all thirteen fields, since each one is a nullable String.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "newButtonText")

    override fun toString(): String {
        // Capacity 37 equals the finished text's length: 21 characters for the prefix with its
        // parenthesis, 15 for the class name and 1 for the closing parenthesis.
        return StringBuilder(37).append("GeneratedJsonAdapter(").append("OptionalInfoRaw").append(')')
                .toString()
    }

    /**
     * A missing key leaves its field null, an explicit JSON null also gives null, and a repeated
     * key keeps its last value; the returned model itself is never null.
     */
    override fun fromJson(reader: JsonReader): OptionalInfoRaw {
        reader.beginObject()
        var newButtonText: String? = null
        var statusActionRequired: String? = null
        var statusConfirmed: String? = null
        var statusInvalid: String? = null
        var statusActive: String? = null
        var submissionHref: String? = null
        var defaultLabel: String? = null
        var viewPassesButtonText: String? = null
        var managePassesButtonText: String? = null
        var newCredentialText: String? = null
        var actionButtonText: String? = null
        var hidePreviousPassesButtonText: String? = null
        var viewPreviousPassesButtonText: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> newButtonText = nullableStringAdapter.fromJson(reader)
                1 -> statusActionRequired = nullableStringAdapter.fromJson(reader)
                2 -> statusConfirmed = nullableStringAdapter.fromJson(reader)
                3 -> statusInvalid = nullableStringAdapter.fromJson(reader)
                4 -> statusActive = nullableStringAdapter.fromJson(reader)
                5 -> submissionHref = nullableStringAdapter.fromJson(reader)
                6 -> defaultLabel = nullableStringAdapter.fromJson(reader)
                7 -> viewPassesButtonText = nullableStringAdapter.fromJson(reader)
                8 -> managePassesButtonText = nullableStringAdapter.fromJson(reader)
                9 -> newCredentialText = nullableStringAdapter.fromJson(reader)
                10 -> actionButtonText = nullableStringAdapter.fromJson(reader)
                11 -> hidePreviousPassesButtonText = nullableStringAdapter.fromJson(reader)
                12 -> viewPreviousPassesButtonText = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name and
                    // then its value must both be skipped, or the reader would stay stuck on that
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closes the object so the reader is positioned after it for any enclosing parse.
        reader.endObject()
        return OptionalInfoRaw(
            newButtonText,
            statusActionRequired,
            statusConfirmed,
            statusInvalid,
            statusActive,
            submissionHref,
            defaultLabel,
            viewPassesButtonText,
            managePassesButtonText,
            newCredentialText,
            actionButtonText,
            hidePreviousPassesButtonText,
            viewPreviousPassesButtonText,
        )
    }

    /**
     * Writes all thirteen keys on every call; whether a null field actually appears in the output
     * is left to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: OptionalInfoRaw?) {
        if (value == null) {
            // A null model is rejected here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("newButtonText")
        nullableStringAdapter.toJson(writer, value.newButtonText)
        writer.name("statusActionRequired")
        nullableStringAdapter.toJson(writer, value.statusActionRequired)
        writer.name("statusConfirmed")
        nullableStringAdapter.toJson(writer, value.statusConfirmed)
        writer.name("statusInvalid")
        nullableStringAdapter.toJson(writer, value.statusInvalid)
        writer.name("statusActive")
        nullableStringAdapter.toJson(writer, value.statusActive)
        writer.name("submissionHref")
        nullableStringAdapter.toJson(writer, value.submissionHref)
        writer.name("defaultLabel")
        nullableStringAdapter.toJson(writer, value.defaultLabel)
        writer.name("viewPassesButtonText")
        nullableStringAdapter.toJson(writer, value.viewPassesButtonText)
        writer.name("managePassesButtonText")
        nullableStringAdapter.toJson(writer, value.managePassesButtonText)
        writer.name("newCredentialText")
        nullableStringAdapter.toJson(writer, value.newCredentialText)
        writer.name("actionButtonText")
        nullableStringAdapter.toJson(writer, value.actionButtonText)
        writer.name("hidePreviousPassesButtonText")
        nullableStringAdapter.toJson(writer, value.hidePreviousPassesButtonText)
        writer.name("viewPreviousPassesButtonText")
        nullableStringAdapter.toJson(writer, value.viewPreviousPassesButtonText)
        writer.endObject()
    }
}
