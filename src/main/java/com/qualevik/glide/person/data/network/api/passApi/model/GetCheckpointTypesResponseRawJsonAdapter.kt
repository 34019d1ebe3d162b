/*
 * Converts between JSON objects and GetCheckpointTypesResponseRaw by streaming through Moshi's
 * JsonReader and JsonWriter. The constructor fetches one delegate adapter per property type from
 * the Moshi instance, and both directions pass each property value through those delegates.
 * Reading collects eleven keys into nullable locals and builds the object only after the whole
 * object is consumed. Writing emits the same eleven keys in a fixed order.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class GetCheckpointTypesResponseRawJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetCheckpointTypesResponseRaw>() {
    /**
     * Key order fixes the index that selectName returns, so each position must match a branch
     * number in fromJson; for example "pageable" sits at position 6 and lands in branch 6. A new
     * key is appended here and given a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "empty",
        "first", "last", "number", "numberOfElements", "pageable", "size", "sort",
        "totalElements", "totalPages")

    /**
     * Resolved once with a parameterized List<CheckPointTypeRaw> type, so each list element goes
     * through Moshi's adapter for CheckPointTypeRaw.
     */
    private val listOfCheckPointTypeRawAdapter: JsonAdapter<List<CheckPointTypeRaw>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CheckPointTypeRaw::class.java),
            emptySet(), "content")

    /**
     * Shared by empty, first and last.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "empty")

    /**
     * Shared by number, numberOfElements, size, totalElements and totalPages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "number")

    private val pageableAdapter: JsonAdapter<Pageable> = moshi.adapter(Pageable::class.java,
        emptySet(), "pageable")

    private val sortAdapter: JsonAdapter<Sort> = moshi.adapter(Sort::class.java, emptySet(),
        "sort")

    override fun toString(): String = "GeneratedJsonAdapter(${"GetCheckpointTypesResponseRaw"})"

    /**
     * Keys may arrive in any order, and when a key repeats, the later value overwrites the earlier
     * one.
     */
    override fun fromJson(reader: JsonReader): GetCheckpointTypesResponseRaw {
        // Null in these locals means the key has not been seen yet, which is how an absent key is
        // detected after the loop.
        var content: List<CheckPointTypeRaw>? = null
        var empty: Boolean? = null
        var first: Boolean? = null
        var last: Boolean? = null
        var number: Int? = null
        var numberOfElements: Int? = null
        var pageable: Pageable? = null
        var size: Int? = null
        var sort: Sort? = null
        var totalElements: Int? = null
        var totalPages: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key throws at once through unexpectedNull,
                // before the rest of the object is read. For example, "sort": null fails here
                // rather than at construction.
                0 -> content = listOfCheckPointTypeRawAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("content", "content", reader)
                1 -> empty = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("empty", "empty", reader)
                2 -> first = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("first", "first", reader)
                3 -> last = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("last", "last", reader)
                4 -> number = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("number", "number", reader)
                5 -> numberOfElements = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("numberOfElements", "numberOfElements", reader)
                6 -> pageable = pageableAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("pageable", "pageable", reader)
                7 -> size = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("size", "size", reader)
                8 -> sort = sortAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sort", "sort", reader)
                9 -> totalElements = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalElements", "totalElements", reader)
                10 -> totalPages = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalPages", "totalPages", reader)
                -1 -> {
                    // An unknown key yields -1. Skipping both the name and its whole value, nested
                    // objects included, leaves the reader at the next key, so "extra": {"a": 1} is
                    // discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any absent key throws through missingProperty, so a partial object is never returned.
        // The first absent key in this list is the one reported.
        return GetCheckpointTypesResponseRaw(
            content = content ?: throw Util.missingProperty("content", "content", reader),
            empty = empty ?: throw Util.missingProperty("empty", "empty", reader),
            first = first ?: throw Util.missingProperty("first", "first", reader),
            last = last ?: throw Util.missingProperty("last", "last", reader),
            number = number ?: throw Util.missingProperty("number", "number", reader),
            numberOfElements = numberOfElements ?: throw
                    Util.missingProperty("numberOfElements", "numberOfElements", reader),
            pageable = pageable ?: throw Util.missingProperty("pageable", "pageable", reader),
            size = size ?: throw Util.missingProperty("size", "size", reader),
            sort = sort ?: throw Util.missingProperty("sort", "sort", reader),
            totalElements = totalElements ?: throw
                    Util.missingProperty("totalElements", "totalElements", reader),
            totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetCheckpointTypesResponseRaw?) {
        // A null top-level value is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        listOfCheckPointTypeRawAdapter.toJson(writer, value.content)
        writer.name("empty")
        booleanAdapter.toJson(writer, value.empty)
        writer.name("first")
        booleanAdapter.toJson(writer, value.first)
        writer.name("last")
        booleanAdapter.toJson(writer, value.last)
        writer.name("number")
        intAdapter.toJson(writer, value.number)
        writer.name("numberOfElements")
        intAdapter.toJson(writer, value.numberOfElements)
        writer.name("pageable")
        pageableAdapter.toJson(writer, value.pageable)
        writer.name("size")
        intAdapter.toJson(writer, value.size)
        writer.name("sort")
        sortAdapter.toJson(writer, value.sort)
        writer.name("totalElements")
        intAdapter.toJson(writer, value.totalElements)
        writer.name("totalPages")
        intAdapter.toJson(writer, value.totalPages)
        writer.endObject()
    }
}
