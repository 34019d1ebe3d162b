/*
 * Moshi adapter that reads and writes Nationality as a JSON object with four string fields.
 * fromJson collects each known field into a local, skips unknown ones, and builds the object only
 * after the whole object is read. toJson writes the same four names in a fixed order.
 */
package com.qualevik.glide.person.presentation.screens.home.companion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NationalityJsonAdapter(moshi: Moshi) : JsonAdapter<Nationality>() {

    /**
     * The name order here fixes the indexes 0 to 3 matched in fromJson, so reordering requires
     * updating the when branches.
     */
    private val options = JsonReader.Options.of("id", "name", "alpha2", "alpha3")

    /**
     * One String adapter serves all four fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Nationality").append(')')
    }

    override fun fromJson(reader: JsonReader): Nationality {
        var id: String? = null
        var name: String? = null
        var alpha2: String? = null
        var alpha3: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull at once, and a repeated key simply
                // overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )

                2 -> alpha2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "alpha2",
                    "alpha2",
                    reader
                )

                3 -> alpha3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "alpha3",
                    "alpha3",
                    reader
                )

                -1 -> {
                    // Unknown names return -1, and both name and value are skipped so reading
                    // stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object throws missingProperty, naming the first missing field in
        // id, name, alpha2, alpha3 order.
        return Nationality(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            alpha2 = alpha2 ?: throw Util.missingProperty("alpha2", "alpha2", reader),
            alpha3 = alpha3 ?: throw Util.missingProperty("alpha3", "alpha3", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Nationality?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("alpha2")
        stringAdapter.toJson(writer, value_.alpha2)
        writer.name("alpha3")
        stringAdapter.toJson(writer, value_.alpha3)
        writer.endObject()
    }
}
