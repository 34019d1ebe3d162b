/*
 * Reads a JSON object into a WebPageIssuanceRaw and writes one back, with all five fields
 * required. fromJson walks the object's names and maps each one through the options table to an
 * index. It then hands the value to the matching per-type adapter, which is built once in the
 * constructor. toJson drives the same adapters in a fixed order. Unknown names are skipped, an
 * explicit JSON null for a known field fails at once, and a field that never appears fails only
 * after the whole object has been read.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class WebPageIssuanceRawJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebPageIssuanceRaw>() {

    /**
     * Positions 0 to 4 are the indices selectName returns, and the when branches in fromJson rely
     * on them, so entries and branches must be reordered together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "parameters",
        "requestedAttributes",
        "type",
        "url",
        "verificationService",
    )

    /**
     * The last argument only names the property in errors Moshi reports while looking up the
     * adapter.
     */
    private val parametersRawAdapter: JsonAdapter<ParametersRaw> =
        moshi.adapter(ParametersRaw::class.java, emptySet(), "parameters")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "requestedAttributes",
        )

    /**
     * Shared by type and url, both plain strings; the "type" label only shows in lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val formServiceRawAdapter: JsonAdapter<FormServiceRaw> =
        moshi.adapter(FormServiceRaw::class.java, emptySet(), "verificationService")

    override fun fromJson(reader: JsonReader): WebPageIssuanceRaw {
        // Each local stays null until its key is read, which is how a missing property is told
        // apart from a present one.
        var parameters: ParametersRaw? = null
        var requestedAttributes: List<String>? = null
        var type: String? = null
        var url: String? = null
        var verificationService: FormServiceRaw? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is simply read again and overwrites the earlier value, so
            // {"type":"a","type":"b"} yields type "b".
            when (reader.selectName(options)) {
                // An explicit null here throws JsonDataException naming the JSON path, rather than
                // being treated as absent.
                0 ->
                    parameters = parametersRawAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "parameters",
                            "parameters",
                            reader,
                        )

                1 ->
                    requestedAttributes = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "requestedAttributes",
                            "requestedAttributes",
                            reader,
                        )

                2 ->
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader,
                    )

                3 ->
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url",
                        "url",
                        reader,
                    )

                4 ->
                    verificationService = formServiceRawAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "verificationService",
                            "verificationService",
                            reader,
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also drops a whole nested object or array, so unknown fields of
                    // any shape are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in constructor order, so an object holding only url reports
        // parameters as missing first.
        return WebPageIssuanceRaw(
            parameters = parameters ?: throw Util.missingProperty(
                "parameters",
                "parameters",
                reader,
            ),
            requestedAttributes = requestedAttributes ?: throw Util.missingProperty(
                "requestedAttributes",
                "requestedAttributes",
                reader,
            ),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            verificationService = verificationService ?: throw Util.missingProperty(
                "verificationService",
                "verificationService",
                reader,
            ),
        )
    }

    /**
     * This adapter writes only non-null objects; a nullSafe wrapper around it writes JSON null
     * instead.
     */
    override fun toJson(writer: JsonWriter, value: WebPageIssuanceRaw?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in this fixed order whatever order the input had.
        writer.beginObject()
        writer.name("parameters")
        parametersRawAdapter.toJson(writer, value.parameters)
        writer.name("requestedAttributes")
        listOfStringAdapter.toJson(writer, value.requestedAttributes)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("verificationService")
        formServiceRawAdapter.toJson(writer, value.verificationService)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("WebPageIssuanceRaw")
        append(')')
    }
}
