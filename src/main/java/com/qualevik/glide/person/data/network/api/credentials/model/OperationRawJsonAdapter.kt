/*
 * Converts OperationRaw to and from a JSON object whose three keys are all required and non-null.
 * The nested info and person values pass through adapters taken from Moshi at construction, so
 * their own rules apply inside, such as OperationInfoRaw letting both inner fields be absent.
 * fromJson reads keys in any order into nullable locals and skips unknown ones. It checks that the
 * object is complete after the closing brace.
 */
package com.qualevik.glide.person.data.network.api.credentials.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OperationRawJsonAdapter(moshi: Moshi) : JsonAdapter<OperationRaw>() {
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("OperationRaw").append(')')
    }


    /**
     * Positions 0, 1 and 2 map to info, id and person in the when-branches. Reordering one without
     * the other sends values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("info", "id", "person")

    private val operationInfoRawAdapter: JsonAdapter<OperationInfoRaw> =
        moshi.adapter<OperationInfoRaw>(OperationInfoRaw::class.java, emptySet(), "info")


    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "id")


    private val personRawAdapter: JsonAdapter<PersonRaw> =
        moshi.adapter<PersonRaw>(PersonRaw::class.java, emptySet(), "person")

    public override fun fromJson(reader: JsonReader): OperationRaw {
        var info: OperationInfoRaw? = null
        var id: String? = null
        var person: PersonRaw? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the nested adapter yields null, as for "info": null, the value is
                    // rejected here with the field name rather than stored.
                    info = operationInfoRawAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("info", "info", reader)
                }

                1 -> {
                    id = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("id", "id", reader)
                }

                2 -> {
                    person = personRawAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("person", "person", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here. The checks run in the order info, id, person, so
        // an empty object reports info first.
        return OperationRaw(
            info = info ?: throw Util.missingProperty("info", "info", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            person = person ?: throw Util.missingProperty("person", "person", reader),
        )
    }

    /**
     * The output always holds the three keys in declared order. A null value throws, so callers
     * that write a nullable OperationRaw must wrap the adapter.
     */
    public override fun toJson(writer: JsonWriter, value_: OperationRaw?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("info")
        operationInfoRawAdapter.toJson(writer, value_.info)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("person")
        personRawAdapter.toJson(writer, value_.person)
        writer.endObject()
    }
}
