/*
 * Converts BaseListPagination values to and from JSON for Moshi, for one element type T given at
 * construction. fromJson reads object keys in any order into nullable locals, using the index from
 * the options table to pick a list, Boolean or Int delegate adapter. It builds the data class only
 * after all eight fields have been seen. toJson writes the eight fields in a fixed order through
 * the same delegates.
 */
package com.qualevik.glide.person.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * types holds the concrete type argument for T; for a page of strings it holds the String type.
 */
class BaseListPaginationJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
  JsonAdapter<BaseListPagination<T>>() {
  init {
    // This init block runs before the property initializers below, so an empty or two-element
    // array fails here before types[0] is read.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  /**
   * selectName returns positions in this list, so they must match the when branches in fromJson:
   * "list" is 0 and "totalPages" is 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("list", "first", "last",
      "number", "numberOfElements", "size", "totalElements", "totalPages")

  /**
   * Delegate for List<T>, looked up from the Moshi instance using the parameterized type built
   * from types[0].
   */
  private val mutableListOfTNullableAnyAdapter: JsonAdapter<List<T>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, types[0]),
      emptySet(), "list")

  /**
   * Shared by both first and last; the Int delegate below serves all five counters.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "first")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "number")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BaseListPagination").append(')')
  }

  override fun fromJson(reader: JsonReader): BaseListPagination<T> {
    reader.beginObject()

    // Each local stays null until its key is read, which lets the final check tell a missing key
    // from a present one.
    var list: List<T>? = null
    var first: Boolean? = null
    var last: Boolean? = null
    var number: Int? = null
    var numberOfElements: Int? = null
    var size: Int? = null
    var totalElements: Int? = null
    var totalPages: Int? = null

    while (reader.hasNext()) {
      // A key not in options yields -1. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        // An explicit JSON null for any field throws at once, because no field of the data class
        // is nullable.
        0 -> list = mutableListOfTNullableAnyAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("list", "list", reader)
        1 -> first = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("first", "first",
            reader)
        2 -> last = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last", "last",
            reader)
        3 -> number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number",
            reader)
        4 -> numberOfElements = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("numberOfElements", "numberOfElements", reader)
        5 -> size = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size",
            reader)
        6 -> totalElements = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("totalElements", "totalElements", reader)
        7 -> totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages",
            "totalPages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws missingProperty here, so a page without totalPages fails
    // even when the other seven fields are valid.
    return BaseListPagination<T>(
        list = list ?: throw Util.missingProperty("list", "list", reader),
        first = first ?: throw Util.missingProperty("first", "first", reader),
        last = last ?: throw Util.missingProperty("last", "last", reader),
        number = number ?: throw Util.missingProperty("number", "number", reader),
        numberOfElements = numberOfElements ?: throw
            Util.missingProperty("numberOfElements", "numberOfElements",
            reader),
        size = size ?: throw Util.missingProperty("size", "size", reader),
        totalElements = totalElements ?: throw
            Util.missingProperty("totalElements", "totalElements", reader),
        totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BaseListPagination<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table.
    writer.beginObject()
    writer.name("list")
    mutableListOfTNullableAnyAdapter.toJson(writer, value_.list)
    writer.name("first")
    booleanAdapter.toJson(writer, value_.first)
    writer.name("last")
    booleanAdapter.toJson(writer, value_.last)
    writer.name("number")
    intAdapter.toJson(writer, value_.number)
    writer.name("numberOfElements")
    intAdapter.toJson(writer, value_.numberOfElements)
    writer.name("size")
    intAdapter.toJson(writer, value_.size)
    writer.name("totalElements")
    intAdapter.toJson(writer, value_.totalElements)
    writer.name("totalPages")
    intAdapter.toJson(writer, value_.totalPages)
    writer.endObject()
  }
}
