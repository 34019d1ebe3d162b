/*
 * Converts ServiceDetails to and from a JSON object with the keys href, id, name and
 * credentialPolicy. fromJson streams through the object and stores each known key in a local
 * nullable variable, then builds ServiceDetails only after endObject, so key order in the input
 * does not matter. toJson writes the four keys in a fixed order. One String adapter serves all
 * three text fields, and a separate adapter from the same Moshi instance handles CredentialPolicy.
 */
package com.qualevik.glide.person.domain.checkpoint

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServiceDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceDetails>() {
    /**
     * Index order here must match the when branches in fromJson: href is 0, id 1, name 2,
     * credentialPolicy 3.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("href", "id", "name", "credentialPolicy")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "href")

    private val credentialPolicyAdapter: JsonAdapter<CredentialPolicy> =
            moshi.adapter<CredentialPolicy>(CredentialPolicy::class.java, emptySet(),
                    "credentialPolicy")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ServiceDetails").append(')') }

    override fun fromJson(reader: JsonReader): ServiceDetails {
        var href: String? = null
        var id: String? = null
        var name: String? = null
        var credentialPolicy: CredentialPolicy? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options; a key seen twice keeps its last
            // value.
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with unexpectedNull, which is separate from
                // an absent key, checked after the loop.
                0 -> href = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("href",
                        "href", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                3 -> credentialPolicy =
                    credentialPolicyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "credentialPolicy", "credentialPolicy", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key that never appeared is reported by missingProperty; for example
        // {"href":"a","id":"b","name":"c"} fails on credentialPolicy.
        return ServiceDetails(
                href = href ?: throw Util.missingProperty("href", "href", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                credentialPolicy = credentialPolicy ?:
                        throw Util.missingProperty("credentialPolicy", "credentialPolicy", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ServiceDetails?) {
        // Null is refused rather than written as JSON null; callers needing that wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("href")
        stringAdapter.toJson(writer, value.href)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("credentialPolicy")
        credentialPolicyAdapter.toJson(writer, value.credentialPolicy)
        writer.endObject()
    }
}
