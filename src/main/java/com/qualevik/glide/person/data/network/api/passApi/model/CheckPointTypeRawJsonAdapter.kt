/*
 * Converts between JSON objects and CheckPointTypeRaw values. The constructor gets one adapter per
 * distinct field type from the supplied Moshi, and both directions reuse those adapters. fromJson
 * collects each known key into a local and builds the value once the object closes, while toJson
 * writes the same nine keys in a fixed order. Only configuration may be null or absent; every
 * other field must be present and non-null.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
public class CheckPointTypeRawJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CheckPointTypeRaw>() {
    /**
     * The capacity 39 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 17 for the class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("CheckPointTypeRaw").append(')')
        }


    /**
     * The order of these names sets the indices that selectName returns in fromJson, so 0 is
     * configuration and 8 is status; reordering them means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("configuration", "createdDtm",
            "description", "id", "lastUpdatedDtm", "name", "service", "serviceProvider", "status")

    /**
     * This is the only adapter whose result may be null, matching the only optional field.
     */
    private val nullableConfigurationRawAdapter: JsonAdapter<ConfigurationRaw?> =
            moshi.adapter(ConfigurationRaw::class.java, emptySet(), "configuration")

    /**
     * All six String fields share this adapter, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "createdDtm")

    private val serviceRawAdapter: JsonAdapter<ServiceRaw> = moshi.adapter(ServiceRaw::class.java,
            emptySet(), "service")

    private val serviceProviderRawAdapter: JsonAdapter<ServiceProviderRaw> =
            moshi.adapter(ServiceProviderRaw::class.java, emptySet(), "serviceProvider")

    /**
     * Every local starts as null so that a missing key can be detected after the loop; if a key
     * appears twice, the later value overwrites the earlier one.
     */
    public override fun fromJson(reader: JsonReader): CheckPointTypeRaw {
        var configuration: ConfigurationRaw? = null
        var createdDtm: String? = null
        var description: String? = null
        var id: String? = null
        var lastUpdatedDtm: String? = null
        var name: String? = null
        var service: ServiceRaw? = null
        var serviceProvider: ServiceProviderRaw? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> configuration = nullableConfigurationRawAdapter.fromJson(reader)
                // A JSON null for a required field fails here at once, naming the field and the
                // reader path, before the missing-property checks below run.
                1 -> createdDtm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdDtm", "createdDtm", reader)
                2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                3 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                4 -> lastUpdatedDtm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUpdatedDtm", "lastUpdatedDtm", reader)
                5 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                6 -> service = serviceRawAdapter.fromJson(reader) ?: throw Util.unexpectedNull("service", "service", reader)
                7 -> serviceProvider = serviceProviderRawAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceProvider", "serviceProvider", reader)
                8 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after the whole object has been consumed; configuration has no
        // check and stays null when its key is absent.
        return CheckPointTypeRaw(
            configuration = configuration,
            createdDtm = createdDtm ?: throw Util.missingProperty("createdDtm", "createdDtm", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            lastUpdatedDtm = lastUpdatedDtm ?: throw Util.missingProperty("lastUpdatedDtm",
                    "lastUpdatedDtm", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            service = service ?: throw Util.missingProperty("service", "service", reader),
            serviceProvider = serviceProvider ?: throw Util.missingProperty("serviceProvider",
                    "serviceProvider", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    /**
     * Writing a null value is refused rather than written as JSON null, so callers that need nulls
     * must wrap this adapter with nullSafe.
     */
    public override fun toJson(writer: JsonWriter, value_: CheckPointTypeRaw?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as the options list, and configuration is passed
        // through even when it is null.
        writer.beginObject()
        writer.name("configuration")
        nullableConfigurationRawAdapter.toJson(writer, value_.configuration)

        writer.name("createdDtm")
        stringAdapter.toJson(writer, value_.createdDtm)

        writer.name("description")
        stringAdapter.toJson(writer, value_.description)

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("lastUpdatedDtm")
        stringAdapter.toJson(writer, value_.lastUpdatedDtm)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("service")
        serviceRawAdapter.toJson(writer, value_.service)

        writer.name("serviceProvider")
        serviceProviderRawAdapter.toJson(writer, value_.serviceProvider)

        writer.name("status")
        stringAdapter.toJson(writer, value_.status)

        writer.endObject()
    }
}
