/*
 * Converts an OptionalInfoEntity to and from a JSON object whose twelve keys are all nullable
 * strings, using Moshi's streaming reader and writer. Both directions use the same single String
 * adapter. In fromJson, each key is matched to an index in options, and that index picks which
 * local variable gets the value. The entity is built only after the whole object has been read.
 * The toJson method writes the same keys in the same order, so the key list, the when branches and
 * the write sequence must change together.
 */
package com.qualevik.glide.person.data.local.db.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

/**
 * Uses the Moshi instance only to get the String adapter in the constructor; no other state is
 * kept between calls.
 */
class OptionalInfoEntityJsonAdapter(moshi: Moshi) : JsonAdapter<OptionalInfoEntity>() {

    /**
     * Returns a fixed label for logs and debugging; the 40 only presizes the builder.
     */
    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("OptionalInfoEntity").append(')')
        }
    }

    /**
     * The position of each name here is the index that selectName returns, so index 0 is
     * newButtonText and 11 is viewPreviousPassesButtonText; reordering this list without the when
     * branches puts values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "newButtonText",
            "statusActionRequired",
            "statusConfirmed",
            "statusInvalid",
            "statusActive",
            "submissionHref",
            "defaultLabel",
            "viewPassesButtonText",
            "managePassesButtonText",
            "newCredentialText",
            "hidePreviousPassesButtonText",
            "viewPreviousPassesButtonText"
        )

    /**
     * One nullable adapter serves all twelve fields; the name argument only labels it in Moshi
     * error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "newButtonText")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): OptionalInfoEntity {

        return reader.run {
            // Every field starts as null, so a key missing from the JSON stays null in the entity,
            // and a key that appears twice keeps its last value.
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
            var hidePreviousPassesButtonText: String? = null
            var viewPreviousPassesButtonText: String? = null
            beginObject()
            while (hasNext()) {
                // Returns the matching index from options, or -1 when the name is not in the list.
                when (selectName(options)) {
                    // The nullable adapter reads a JSON null as null instead of failing, so an
                    // explicit null and a missing key give the same result.
                    0 -> newButtonText = nullableStringAdapter.fromJson(this)
                    1 -> statusActionRequired = nullableStringAdapter.fromJson(this)
                    2 -> statusConfirmed = nullableStringAdapter.fromJson(this)
                    3 -> statusInvalid = nullableStringAdapter.fromJson(this)
                    4 -> statusActive = nullableStringAdapter.fromJson(this)
                    5 -> submissionHref = nullableStringAdapter.fromJson(this)
                    6 -> defaultLabel = nullableStringAdapter.fromJson(this)
                    7 -> viewPassesButtonText = nullableStringAdapter.fromJson(this)
                    8 -> managePassesButtonText = nullableStringAdapter.fromJson(this)
                    9 -> newCredentialText = nullableStringAdapter.fromJson(this)
                    10 -> hidePreviousPassesButtonText = nullableStringAdapter.fromJson(this)
                    11 -> viewPreviousPassesButtonText = nullableStringAdapter.fromJson(this)
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        // Both the unknown name and its value have to be skipped; skipping only
                        // the name would leave the reader on a value and break the next hasNext
                        // and selectName.
                        skipValue()
                    }
                }
            }
            // Consumes the closing brace so the caller's reader is left after this object, which
            // matters when this entity is nested inside a larger document.
            endObject()
            OptionalInfoEntity(
                newButtonText = newButtonText,
                statusActionRequired = statusActionRequired,
                statusConfirmed = statusConfirmed,
                statusInvalid = statusInvalid,
                statusActive = statusActive,
                submissionHref = submissionHref,
                defaultLabel = defaultLabel,
                viewPassesButtonText = viewPassesButtonText,
                managePassesButtonText = managePassesButtonText,
                newCredentialText = newCredentialText,
                hidePreviousPassesButtonText = hidePreviousPassesButtonText,
                viewPreviousPassesButtonText = viewPreviousPassesButtonText
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: OptionalInfoEntity?) {
        // A null root value is rejected here; callers that need null must wrap this adapter with
        // nullSafe.
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.run {
            beginObject()
            name("newButtonText")
            // Null fields go through the nullable adapter, so the writer's own null setting
            // decides whether the key is kept in the output.
            nullableStringAdapter.toJson(writer, value_.newButtonText)
            name("statusActionRequired")
            nullableStringAdapter.toJson(writer, value_.statusActionRequired)
            name("statusConfirmed")
            nullableStringAdapter.toJson(writer, value_.statusConfirmed)
            name("statusInvalid")
            nullableStringAdapter.toJson(writer, value_.statusInvalid)
            name("statusActive")
            nullableStringAdapter.toJson(writer, value_.statusActive)
            name("submissionHref")
            nullableStringAdapter.toJson(writer, value_.submissionHref)
            name("defaultLabel")
            nullableStringAdapter.toJson(writer, value_.defaultLabel)
            name("viewPassesButtonText")
            nullableStringAdapter.toJson(writer, value_.viewPassesButtonText)
            name("managePassesButtonText")
            nullableStringAdapter.toJson(writer, value_.managePassesButtonText)
            name("newCredentialText")
            nullableStringAdapter.toJson(writer, value_.newCredentialText)
            name("hidePreviousPassesButtonText")
            nullableStringAdapter.toJson(writer, value_.hidePreviousPassesButtonText)
            name("viewPreviousPassesButtonText")
            nullableStringAdapter.toJson(writer, value_.viewPreviousPassesButtonText)
            endObject()
        }
    }

}
