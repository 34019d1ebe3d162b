/*
 * Reads and writes FormServiceRaw as a JSON object with six required keys. Ints, strings and the
 * nested HeadersRaw object go to adapters taken from the given Moshi once, at construction.
 * fromJson gathers each value into a nullable local as keys arrive in any order. It builds the
 * object only after the closing brace, so absent keys are detected once the whole object is read.
 * toJson writes the keys in the order the class declares them.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FormServiceRawJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FormServiceRaw>() {

    /**
     * Order matters here: selectName returns a key's position, 0 for connectTimeout through 5 for
     * url, which matches the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("connectTimeout",
            "contentType", "headers", "proxyPort", "readTimeout", "url")
    /**
     * One int adapter is shared by connectTimeout, proxyPort and readTimeout, and one string
     * adapter serves both contentType and url.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "connectTimeout")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "contentType")

    /**
     * The nested headers object is handled by whatever adapter the Moshi instance provides for
     * HeadersRaw.
     */
    private val headersRawAdapter: JsonAdapter<HeadersRaw> =
        moshi.adapter<HeadersRaw>(HeadersRaw::class.java, emptySet(), "headers")

    /**
     * The capacity of 36 fits the result exactly: 21 characters of prefix, 14 for the type name
     * and 1 for the parenthesis.
     */
    override fun toString(): String =
        StringBuilder(36).append("GeneratedJsonAdapter(").append("FormServiceRaw").append(')')
                .toString()

    override fun fromJson(reader: JsonReader): FormServiceRaw {
        var result: FormServiceRaw? = null
        var connectTimeout: Int? = null
        var contentType: String? = null
        var headers: HeadersRaw? = null
        var proxyPort: Int? = null
        var readTimeout: Int? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key outside the options list is dropped together with its value, nested
                    // objects included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present but null fails immediately with the field name. A key
                    // seen twice overwrites the earlier value.
                    connectTimeout = intAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("connectTimeout", "connectTimeout", reader)
                }
                1 -> {
                    contentType = stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("contentType", "contentType", reader)
                }
                2 -> {
                    headers = headersRawAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("headers", "headers", reader)
                }
                3 -> {
                    proxyPort = intAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("proxyPort", "proxyPort", reader)
                }
                4 -> {
                    readTimeout = intAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("readTimeout", "readTimeout", reader)
                }
                5 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("url", "url", reader)
                }
            }
        }
        reader.endObject()
        // Absent keys throw while the constructor arguments are evaluated in order. A response
        // missing both url and proxyPort therefore reports proxyPort, because it comes earlier in
        // the argument list.
        result = FormServiceRaw(
                connectTimeout = connectTimeout ?: throw Util
                .missingProperty("connectTimeout", "connectTimeout", reader),
                contentType = contentType ?: throw Util
                .missingProperty("contentType", "contentType", reader),
                headers = headers ?: throw Util.missingProperty("headers", "headers", reader),
                proxyPort = proxyPort ?: throw Util.missingProperty("proxyPort", "proxyPort",
                        reader),
                readTimeout = readTimeout ?: throw Util.missingProperty("readTimeout", "readTimeout",
                        reader),
                url = url ?: throw Util.missingProperty("url", "url", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: FormServiceRaw?) {
        // A null cannot be written as an object. Callers that may pass null need the nullSafe()
        // wrapper, which writes a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("connectTimeout")
        intAdapter.toJson(writer, value_.connectTimeout)
        writer.name("contentType")
        stringAdapter.toJson(writer, value_.contentType)
        writer.name("headers")
        headersRawAdapter.toJson(writer, value_.headers)
        writer.name("proxyPort")
        intAdapter.toJson(writer, value_.proxyPort)
        writer.name("readTimeout")
        intAdapter.toJson(writer, value_.readTimeout)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
