/*
 * Reads and writes ServiceProviderHrefWithPermission as a JSON object with the string
 * "serviceProviderHref" and "permissionDecision". The second field is delegated to whatever
 * adapter the Moshi instance supplies for PermissionDecision. fromJson walks the object one field
 * at a time and keeps each known value in a nullable local. Only after endObject does it check
 * that both values arrived. toJson writes the two fields in a fixed order.
 */
package com.qualevik.glide.person.data.network.api.credentials.model

import com.qualevik.glide.person.domain.credential.model.PermissionDecision
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServiceProviderHrefWithPermissionJsonAdapter(moshi: Moshi) :
    JsonAdapter<ServiceProviderHrefWithPermission>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("serviceProviderHref", "permissionDecision")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "serviceProviderHref")
    private val permissionDecisionAdapter: JsonAdapter<PermissionDecision> =
        moshi.adapter(PermissionDecision::class.java, emptySet(), "permissionDecision")

    override fun toString(): String {
        return buildString(55) {
            append("GeneratedJsonAdapter(").append("ServiceProviderHrefWithPermission").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ServiceProviderHrefWithPermission {
        reader.beginObject()
        var serviceProviderHref: String? = null
        var permissionDecision: PermissionDecision? = null
        while (reader.hasNext()) {
            // Indices follow the order in options: 0 is serviceProviderHref, 1 is
            // permissionDecision, and -1 is any other name, which is skipped along with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present-but-null value throws immediately. For example,
                    // {"serviceProviderHref":null} fails here, while an object missing the key
                    // fails later at construction. A repeated key keeps its last value.
                    serviceProviderHref = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "serviceProviderHref",
                            "serviceProviderHref",
                            reader
                        )
                }
                1 -> {
                    // The PermissionDecision adapter's own parsing rules apply here; only a null
                    // result is rejected by this code.
                    permissionDecision = permissionDecisionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "permissionDecision",
                            "permissionDecision",
                            reader
                        )
                }
            }
        }
        reader.endObject()
        // Each missing field is reported by its own name. If both are absent, the first check, for
        // serviceProviderHref, is the one that throws.
        return ServiceProviderHrefWithPermission(
            serviceProviderHref = serviceProviderHref
                ?: throw Util.missingProperty("serviceProviderHref", "serviceProviderHref", reader),
            permissionDecision = permissionDecision
                ?: throw Util.missingProperty("permissionDecision", "permissionDecision", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServiceProviderHrefWithPermission?) {
        // Null input is rejected; wrap this adapter with nullSafe() to allow nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceProviderHref")
        stringAdapter.toJson(writer, value_.serviceProviderHref)
        writer.name("permissionDecision")
        permissionDecisionAdapter.toJson(writer, value_.permissionDecision)
        writer.endObject()
    }
}
