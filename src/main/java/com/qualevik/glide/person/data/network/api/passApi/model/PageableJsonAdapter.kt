/*
 * Converts Pageable objects to and from JSON objects with six fields, using Moshi. fromJson
 * matches each key to an index through options and reads its value with one of three adapters: a
 * shared Int adapter, a shared Boolean adapter and a Sort adapter. It rejects explicit nulls and
 * skips unknown keys. After the object closes, it requires all six fields before building the
 * result. toJson writes the same six keys in a fixed order and rejects a null Pageable.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PageableJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Pageable>() {
    /**
     * The position of each name sets the index that selectName returns in fromJson: 0 is offset, 1
     * is pageNumber, and so on up to 5 for unpaged. Reordering this list without changing the when
     * branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offset", "pageNumber",
            "pageSize", "paged", "sort", "unpaged")

    /**
     * One Int adapter serves offset, pageNumber and pageSize.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "offset")

    /**
     * Shared by both paged and unpaged.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "paged")

    private val sortAdapter: JsonAdapter<Sort> = moshi.adapter(Sort::class.java, emptySet(), "sort")

    public override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Pageable").append(')')
    }

    /**
     * Each local starts as null so that a key that never appears can be told apart from one that
     * was read. If a key appears twice, the later value overwrites the earlier one.
     */
    public override fun fromJson(reader: JsonReader): Pageable {
        var offset: Int? = null
        var pageNumber: Int? = null
        var pageSize: Int? = null
        var paged: Boolean? = null
        var sort: Sort? = null
        var unpaged: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of these keys throws at once through unexpectedNull rather
                // than being stored, because every Pageable field is non-null.
                0 -> offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset",
                        "offset", reader)

                1 -> pageNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNumber",
                        "pageNumber", reader)

                2 -> pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
                        "pageSize", reader)

                3 -> paged = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paged",
                        "paged", reader)

                4 -> sort = sortAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort",
                        reader)

                5 -> unpaged = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unpaged",
                        "unpaged", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well as the name, so the reader is left on the
                    // next key or on the end of the object.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader is positioned after this object for any
        // enclosing adapter.
        reader.endObject()
        // Any key absent from the JSON throws missingProperty here. For example, an object with
        // five keys but no "sort" fails. Only null is checked, so values such as offset 0 or paged
        // false are accepted.
        return Pageable(
                offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
                pageNumber = pageNumber ?: throw Util.missingProperty("pageNumber", "pageNumber",
                        reader),
                pageSize = pageSize ?: throw Util.missingProperty("pageSize", "pageSize", reader),
                paged = paged ?: throw Util.missingProperty("paged", "paged", reader),
                sort = sort ?: throw Util.missingProperty("sort", "sort", reader),
                unpaged = unpaged ?: throw Util.missingProperty("unpaged", "unpaged", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Pageable?) {
        // Passing null throws. An adapter wrapped with nullSafe() writes a JSON null instead of
        // calling this.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are always written, under the same names that fromJson accepts.
        writer.beginObject()
        writer.name("offset")
        intAdapter.toJson(writer, value_.offset)

        writer.name("pageNumber")
        intAdapter.toJson(writer, value_.pageNumber)

        writer.name("pageSize")
        intAdapter.toJson(writer, value_.pageSize)

        writer.name("paged")
        booleanAdapter.toJson(writer, value_.paged)

        writer.name("sort")
        sortAdapter.toJson(writer, value_.sort)

        writer.name("unpaged")
        booleanAdapter.toJson(writer, value_.unpaged)
        writer.endObject()
    }
}
