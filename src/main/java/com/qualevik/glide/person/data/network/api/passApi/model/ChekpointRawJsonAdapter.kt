/*
 * Converts between JSON objects and ChekpointRaw values for Moshi, using adapters for each
 * property type that are looked up once from the Moshi instance at construction. fromJson walks
 * the object's keys once, matches each key by its index in a fixed option list, and hands the
 * value to the matching adapter. toJson writes the same nine keys in the same order. All nine
 * properties are required: a JSON null fails as soon as it is read, an absent key fails only after
 * the whole object has been consumed, and unknown keys are skipped.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChekpointRawJsonAdapter(moshi: Moshi) : JsonAdapter<ChekpointRaw>() {
    /**
     * Order matters: selectName returns a position in this list, so 0 is checkpointType and 8 is
     * status, and the branches in fromJson must use the same indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("checkpointType",
            "createdDtm", "description", "id", "lastUpdatedDtm", "location", "name", "serviceProvider",
            "status")
    private val checkpointTypeIdAdapter: JsonAdapter<CheckpointTypeId> =
            moshi.adapter<CheckpointTypeId>(CheckpointTypeId::class.java, emptySet(),
                    "checkpointType")
    /**
     * This single String adapter is reused for all six string properties; the name argument only
     * labels lookup failures.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "createdDtm")
    private val locationAdapter: JsonAdapter<Location> = moshi.adapter<Location>(Location::class.java,
            emptySet(), "location")
    private val serviceProviderRawAdapter: JsonAdapter<ServiceProviderRaw> =
            moshi.adapter<ServiceProviderRaw>(ServiceProviderRaw::class.java, emptySet(),
                    "serviceProvider")

    /**
     * The capacity 34 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 12 for "ChekpointRaw" and 1 for ")".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ChekpointRaw").append(')')
    }

    override fun fromJson(reader: JsonReader): ChekpointRaw {
        // Each local starts null, so after the loop a null means the key never appeared, because a
        // JSON null value throws right away.
        var checkpointType: CheckpointTypeId? = null
        var createdDtm: String? = null
        var description: String? = null
        var id: String? = null
        var lastUpdatedDtm: String? = null
        var location: Location? = null
        var name: String? = null
        var serviceProvider: ServiceProviderRaw? = null
        var status: String? = null
        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    checkpointType = checkpointTypeIdAdapter.fromJson(reader)
                    // A key that is present with a null value is rejected here with the property's
                    // name, before any other keys are read.
                    if (checkpointType == null) {
                        throw Util.unexpectedNull("checkpointType", "checkpointType", reader)
                    }
                }
                1 -> {
                    createdDtm = stringAdapter.fromJson(reader)
                    if (createdDtm == null) {
                        throw Util.unexpectedNull("createdDtm", "createdDtm", reader)
                    }
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }
                3 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                4 -> {
                    lastUpdatedDtm = stringAdapter.fromJson(reader)
                    if (lastUpdatedDtm == null) {
                        throw Util.unexpectedNull("lastUpdatedDtm", "lastUpdatedDtm", reader)
                    }
                }
                5 -> {
                    location = locationAdapter.fromJson(reader)
                    if (location == null) {
                        throw Util.unexpectedNull("location", "location", reader)
                    }
                }
                6 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                7 -> {
                    serviceProvider = serviceProviderRawAdapter.fromJson(reader)
                    if (serviceProvider == null) {
                        throw Util.unexpectedNull("serviceProvider", "serviceProvider", reader)
                    }
                }
                8 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so both the name
                    // and its value must be skipped to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the required-property checks, so a missing key is only reported
        // after the whole object has been read.
        reader.endObject()
        // The elvis checks run in argument order, so the first absent property is the one
        // reported; for example, an object with only id set fails on checkpointType.
        return ChekpointRaw(
                checkpointType = checkpointType ?: throw Util.missingProperty("checkpointType", "checkpointType", reader),
                createdDtm = createdDtm ?: throw Util.missingProperty("createdDtm", "createdDtm", reader),
                description = description ?: throw Util.missingProperty("description", "description", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                lastUpdatedDtm = lastUpdatedDtm ?: throw Util.missingProperty("lastUpdatedDtm", "lastUpdatedDtm", reader),
                location = location ?: throw Util.missingProperty("location", "location", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                serviceProvider = serviceProvider ?: throw Util.missingProperty("serviceProvider", "serviceProvider", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChekpointRaw?) {
        // Null is refused outright, so callers that need to write nullable values must wrap this
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written each time, in the same order as the option list.
        writer.beginObject()
        writer.name("checkpointType")
        checkpointTypeIdAdapter.toJson(writer, value.checkpointType)
        writer.name("createdDtm")
        stringAdapter.toJson(writer, value.createdDtm)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("lastUpdatedDtm")
        stringAdapter.toJson(writer, value.lastUpdatedDtm)
        writer.name("location")
        locationAdapter.toJson(writer, value.location)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("serviceProvider")
        serviceProviderRawAdapter.toJson(writer, value.serviceProvider)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
