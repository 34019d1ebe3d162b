/*
 * Converts JSON to and from BaseListResponseRaw<T>, a paged list wrapper, using Moshi. The
 * constructor checks that exactly one type argument is supplied and builds one delegate adapter
 * per field kind, with the list adapter parameterized by that argument. fromJson reads fields in
 * any order into nullable locals and skips unknown names. It then builds the object, throwing if a
 * required field is missing or null, while pageable and sort may be absent or null. toJson writes
 * all ten fields in a fixed order.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * The caller passes one type per generic parameter, e.g. [Foo] for BaseListResponseRaw<Foo>; any
 * other count fails here before adapters are built.
 */
class BaseListResponseRawJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<BaseListResponseRaw<T>>() {
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * selectName returns this index (0 for "content" through 9 for "totalPages", -1 for any other
     * name), so the order must match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("content", "first", "last", "number", "numberOfElements", "pageable", "size", "sort", "totalElements", "totalPages")

    /**
     * The element type comes from types[0], so BaseListResponseRaw<Foo> decodes content as
     * List<Foo>.
     */
    private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> =
        moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "content")

    /**
     * Shared by first and last; a JSON null for either triggers unexpectedNull in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "first")

    /**
     * Reused for all five Int fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "number")

    /**
     * A nullable delegate, so a JSON null for pageable (and likewise sort) is stored as null
     * without error.
     */
    private val nullablePageableAdapter: JsonAdapter<Pageable?> = moshi.adapter<Pageable?>(Pageable::class.java, emptySet(), "pageable")

    private val nullableSortAdapter: JsonAdapter<Sort?> = moshi.adapter<Sort?>(Sort::class.java, emptySet(), "sort")

    override fun toString(): String = "GeneratedJsonAdapter(BaseListResponseRaw)"

    override fun fromJson(reader: JsonReader): BaseListResponseRaw<T> {
        // Locals start null so that after the loop null means the key never appeared; a repeated
        // key overwrites the earlier value.
        var content: List<T>? = null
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
                // The elvis throw rejects an explicit JSON null here, while an absent key is
                // rejected only after the loop.
                0 -> content = listOfTNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                1 -> first = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("first", "first", reader)
                2 -> last = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last", "last", reader)
                3 -> number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number", reader)
                4 -> numberOfElements = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberOfElements", "numberOfElements", reader)
                5 -> pageable = nullablePageableAdapter.fromJson(reader)
                6 -> size = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
                7 -> sort = nullableSortAdapter.fromJson(reader)
                8 -> totalElements = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalElements", "totalElements", reader)
                9 -> totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages", "totalPages", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // A required local still null here raises missingProperty, e.g. a body without
        // "totalPages" fails even if all other fields are present.
        reader.endObject()
        return BaseListResponseRaw(
            content = content ?: throw Util.missingProperty("content", "content", reader),
            first = first ?: throw Util.missingProperty("first", "first", reader),
            last = last ?: throw Util.missingProperty("last", "last", reader),
            number = number ?: throw Util.missingProperty("number", "number", reader),
            numberOfElements = numberOfElements ?: throw Util.missingProperty("numberOfElements", "numberOfElements", reader),
            pageable = pageable,
            size = size ?: throw Util.missingProperty("size", "size", reader),
            sort = sort,
            totalElements = totalElements ?: throw Util.missingProperty("totalElements", "totalElements", reader),
            totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BaseListResponseRaw<T>?) {
        // Null is rejected rather than written; callers needing JSON null wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        listOfTNullableAnyAdapter.toJson(writer, value_.content)
        writer.name("first")
        booleanAdapter.toJson(writer, value_.first)
        writer.name("last")
        booleanAdapter.toJson(writer, value_.last)
        writer.name("number")
        intAdapter.toJson(writer, value_.number)
        writer.name("numberOfElements")
        intAdapter.toJson(writer, value_.numberOfElements)
        writer.name("pageable")
        // pageable and sort are written even when null, so the output always has all ten keys.
        nullablePageableAdapter.toJson(writer, value_.pageable)
        writer.name("size")
        intAdapter.toJson(writer, value_.size)
        writer.name("sort")
        nullableSortAdapter.toJson(writer, value_.sort)
        writer.name("totalElements")
        intAdapter.toJson(writer, value_.totalElements)
        writer.name("totalPages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.endObject()
    }
}
