/*
 * Converts FormService to and from a JSON object using Moshi. fromJson reads the object's members
 * once, matching each name against the options table by index and decoding it with one of three
 * delegate adapters. It builds FormService only after the object closes, so all six fields must be
 * present. toJson writes the same six names through the same delegates. The integer delegate is
 * shared by connectTimeout, proxyPort and readTimeout.
 */
package com.qualevik.glide.person.domain.passes.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FormServiceJsonAdapter(moshi: Moshi) : JsonAdapter<FormService>() {
    /**
     * The position of each name here is the number selectName returns, so the when branches in
     * fromJson must keep this order; moving a name without renumbering its branch would put values
     * into the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("connectTimeout",
            "contentType", "headers", "proxyPort", "readTimeout", "url")

    /**
     * Requested for the primitive int type; this one delegate decodes and encodes all three
     * integer fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "connectTimeout")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "contentType")

    private val headersAdapter: JsonAdapter<Headers> = moshi.adapter<Headers>(Headers::class.java,
            emptySet(), "headers")

    /**
     * The capacity 33 is the exact result length: 21 characters of prefix, 11 of the type name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("FormService").append(')')
    }

    override fun fromJson(reader: JsonReader): FormService {
        // Each local stays null until its key is read; a repeated key overwrites the earlier
        // value, so {"url":"a","url":"b"} yields url b.
        var connectTimeout: Int? = null
        var contentType: String? = null
        var headers: Headers? = null
        var proxyPort: Int? = null
        var readTimeout: Int? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any field is rejected here rather than being treated
                // as an absent key.
                0 -> connectTimeout = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("connectTimeout", "connectTimeout", reader)
                1 -> contentType = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("contentType", "contentType", reader)
                2 -> headers = headersAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("headers", "headers", reader)
                3 -> proxyPort = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("proxyPort", "proxyPort", reader)
                4 -> readTimeout = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("readTimeout", "readTimeout", reader)
                5 -> url = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any local still null means its key never appeared, and missingProperty throws instead of
        // building a partial object.
        return FormService (
                connectTimeout = connectTimeout ?: throw Util.missingProperty("connectTimeout", "connectTimeout", reader),
                contentType = contentType ?: throw Util.missingProperty("contentType", "contentType", reader),
                headers = headers ?: throw Util.missingProperty("headers", "headers", reader),
                proxyPort = proxyPort ?: throw Util.missingProperty("proxyPort", "proxyPort", reader),
                readTimeout = readTimeout ?: throw Util.missingProperty("readTimeout", "readTimeout", reader),
                url = url ?: throw Util.missingProperty("url", "url", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: FormService?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in this fixed order whatever order they were read in.
        writer.beginObject()
        writer.name("connectTimeout")
        intAdapter.toJson(writer, value_.connectTimeout)
        writer.name("contentType")
        stringAdapter.toJson(writer, value_.contentType)
        writer.name("headers")
        headersAdapter.toJson(writer, value_.headers)
        writer.name("proxyPort")
        intAdapter.toJson(writer, value_.proxyPort)
        writer.name("readTimeout")
        intAdapter.toJson(writer, value_.readTimeout)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
