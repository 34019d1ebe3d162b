/*
 * Converts Sort to and from JSON with Moshi, using one boolean adapter for all three flags.
 * fromJson tracks each flag as a nullable Boolean so that an absent key can be told apart from
 * false. It builds Sort only once every flag has been seen. toJson writes empty, sorted and
 * unsorted in that fixed order.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "EnumEntryName",
    "RedundantVisibilityModifier",
    "UNCHECKED_CAST",
    "UnusedImport"
)
class SortJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Sort>() {
    /**
     * Indices 0, 1 and 2 map to empty, sorted and unsorted in the when below, so reordering these
     * names requires reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("empty", "sorted", "unsorted")

    /**
     * One adapter serves all three fields, since each is a primitive boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
            emptySet(), "empty")

    /**
     * 26 is the exact length: 21 for the prefix, 4 for Sort and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Sort")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Sort {
        // These are nullable so that a missing key stays null and is caught after the loop; a
        // default of false would hide the gap.
        var empty: Boolean? = null
        var sorted: Boolean? = null
        var unsorted: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    empty = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("empty", "empty",
                            reader)
                }
                1 -> {
                    sorted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sorted", "sorted",
                            reader)
                }
                2 -> {
                    unsorted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unsorted",
                            "unsorted", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key such as "foo" gives -1, and both its name and its entire
                    // value are skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"empty":false,"sorted":true} ends with unsorted still null, so missingProperty
        // is thrown for unsorted even though the other two parsed.
        return Sort(
            empty = empty ?: throw Util.missingProperty("empty", "empty", reader),
            sorted = sorted ?: throw Util.missingProperty("sorted", "sorted", reader),
            unsorted = unsorted ?: throw Util.missingProperty("unsorted", "unsorted", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Sort?) {
        // A null Sort throws here; wrap the adapter with nullSafe() to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("empty")
        booleanAdapter.toJson(writer, value_.empty)
        writer.name("sorted")
        booleanAdapter.toJson(writer, value_.sorted)
        writer.name("unsorted")
        booleanAdapter.toJson(writer, value_.unsorted)
        writer.endObject()
    }
}
