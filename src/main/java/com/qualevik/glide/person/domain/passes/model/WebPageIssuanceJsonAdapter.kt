/*
 * Converts WebPageIssuance objects to and from JSON with Moshi using a read-then-validate pattern.
 * Keys are matched by position in a name table, and their values go to adapters for Parameters,
 * string lists, strings and FormService. Required properties are checked only after the object
 * closes. parameters, requestedAttributes, type, url and verificationService are required, while
 * cancellationService and modificationService are optional and share one adapter. toJson writes
 * all seven keys in table order.
 */
package com.qualevik.glide.person.domain.passes.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class WebPageIssuanceJsonAdapter(moshi: Moshi) : JsonAdapter<WebPageIssuance>() {
    /**
     * Branch numbers in fromJson are positions in this list, 0 for parameters through 6 for
     * modificationService, so the order must stay in step with the when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("parameters",
        "requestedAttributes",
        "type", "url",
        "verificationService", "cancellationService", "modificationService")
    private val parametersAdapter: JsonAdapter<Parameters> = moshi.adapter(Parameters::class.java,
        emptySet(), "parameters")
    /**
     * Types.newParameterizedType builds the List<String> type at runtime, since a class literal
     * alone cannot carry the element type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java),
        emptySet(), "requestedAttributes")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val formServiceAdapter: JsonAdapter<FormService> = moshi.adapter(
        FormService::class.java,
        emptySet(), "verificationService")
    /**
     * Requests the same FormService type as formServiceAdapter; nullability is enforced only in
     * fromJson, where this field's results are not null-checked.
     */
    private val nullableFormServiceAdapter: JsonAdapter<FormService?> =
        moshi.adapter(FormService::class.java,
            emptySet(), "cancellationService")

    /**
     * Capacity 37 is the exact result length: 21 for the prefix, 15 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("WebPageIssuance").append(')')
    }
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): WebPageIssuance {
        var parameters: Parameters? = null
        var requestedAttributes: List<String>? = null
        var type: String? = null
        var url: String? = null
        var verificationService: FormService? = null
        var cancellationService: FormService? = null
        var modificationService: FormService? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> parameters = parametersAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("parameters", "parameters", reader)
                // An explicit null list is rejected here, while an empty array is accepted and
                // yields an empty list.
                1 -> requestedAttributes = listOfStringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("requestedAttributes",
                    "requestedAttributes",
                    reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("type",
                    "type", reader)
                3 -> url = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("url",
                    "url", reader)
                4 -> verificationService = formServiceAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("verificationService", "verificationService", reader)
                // Both optional services read through one adapter and stay null whether the value
                // is JSON null or the key is absent.
                5 -> cancellationService = nullableFormServiceAdapter.fromJson(reader)
                6 -> modificationService = nullableFormServiceAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched key is still pending after selectName, so its name and whole
                    // value are skipped before the next key is read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Missing required keys are detected only here, after the object is consumed; the first
        // missing one in this order is the one reported.
        reader.endObject()
        if (parameters == null) {
            throw Util.missingProperty("parameters", "parameters", reader)
        }
        if (requestedAttributes == null) {
            throw Util.missingProperty("requestedAttributes", "requestedAttributes", reader)
        }
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (url == null) {
            throw Util.missingProperty("url", "url", reader)
        }
        if (verificationService == null) {
            throw Util.missingProperty("verificationService", "verificationService", reader)
        }
        return WebPageIssuance(
            parameters = parameters,
            requestedAttributes = requestedAttributes,
            type = type,
            url = url,
            verificationService = verificationService,
            cancellationService = cancellationService,
            modificationService = modificationService
        )
    }

    /**
     * A null value is rejected before anything is written; the optional services are still named
     * and passed to the writer even when null.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: WebPageIssuance?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parameters")
        parametersAdapter.toJson(writer, value.parameters)
        writer.name("requestedAttributes")
        listOfStringAdapter.toJson(writer, value.requestedAttributes)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("verificationService")
        formServiceAdapter.toJson(writer, value.verificationService)
        writer.name("cancellationService")
        nullableFormServiceAdapter.toJson(writer, value.cancellationService)
        writer.name("modificationService")
        nullableFormServiceAdapter.toJson(writer, value.modificationService)
        writer.endObject()
    }
}
