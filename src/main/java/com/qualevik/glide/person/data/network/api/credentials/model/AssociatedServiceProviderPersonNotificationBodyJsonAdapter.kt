/*
 * Converts AssociatedServiceProviderPersonNotificationBody to and from a JSON object with three
 * fields: credentialTypeHref, eventTypeOfInterest and spHrefWithPermissions. Each field gets its
 * own delegate adapter from Moshi when the adapter is constructed. fromJson matches keys against
 * the options table by index, and toJson writes the fields in a fixed order through the same
 * delegates. All three fields are required in both directions.
 */
package com.qualevik.glide.person.data.network.api.credentials.model

import com.qualevik.glide.person.domain.credential.model.EventTypeOfInterest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AssociatedServiceProviderPersonNotificationBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<AssociatedServiceProviderPersonNotificationBody>() {
    /**
     * The indexes selectName returns follow this order, so the branches 0, 1 and 2 in fromJson
     * must stay in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "credentialTypeHref",
        "eventTypeOfInterest",
        "spHrefWithPermissions"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet<Annotation>(), "credentialTypeHref"
    )
    private val eventTypeOfInterestAdapter: JsonAdapter<EventTypeOfInterest> =
        moshi.adapter(
            EventTypeOfInterest::class.java, emptySet<Annotation>(), "eventTypeOfInterest"
        )
    /**
     * The list type is built with Types.newParameterizedType because
     * List<ServiceProviderHrefWithPermission> cannot be expressed as a plain Class.
     */
    private val listOfServiceProviderHrefWithPermissionAdapter:
            JsonAdapter<List<ServiceProviderHrefWithPermission>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ServiceProviderHrefWithPermission::class.java
        ),
        emptySet<Annotation>(), "spHrefWithPermissions"
    )

    /**
     * 69 is the exact length of the result: 21 characters of prefix, 47 of class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(69) {
        append("GeneratedJsonAdapter(").append("AssociatedServiceProviderPersonNotificationBody")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): AssociatedServiceProviderPersonNotificationBody {
        // Locals start as null so that, after the loop, a null still means the key never appeared;
        // a repeated key just overwrites the earlier value.
        var credentialTypeHref: String? = null
        var eventTypeOfInterest: EventTypeOfInterest? = null
        var spHrefWithPermissions: List<ServiceProviderHrefWithPermission>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null is rejected here with unexpectedNull, which is a separate
                // error from the missingProperty raised after the loop when the key is absent.
                0 -> credentialTypeHref = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "credentialTypeHref", "credentialTypeHref", reader
                )

                1 -> eventTypeOfInterest = eventTypeOfInterestAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "eventTypeOfInterest", "eventTypeOfInterest", reader
                )

                2 -> spHrefWithPermissions = listOfServiceProviderHrefWithPermissionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "spHrefWithPermissions", "spHrefWithPermissions", reader
                    )
            }
        }
        reader.endObject()
        return AssociatedServiceProviderPersonNotificationBody(
            credentialTypeHref = credentialTypeHref ?: throw Util.missingProperty(
                "credentialTypeHref", "credentialTypeHref", reader
            ),
            eventTypeOfInterest = eventTypeOfInterest ?: throw Util.missingProperty(
                "eventTypeOfInterest", "eventTypeOfInterest", reader
            ),
            spHrefWithPermissions = spHrefWithPermissions ?: throw Util.missingProperty(
                "spHrefWithPermissions", "spHrefWithPermissions", reader
            )
        )
    }

    /**
     * A null body is refused rather than written as JSON null; callers that need a null written
     * use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AssociatedServiceProviderPersonNotificationBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("credentialTypeHref")
        stringAdapter.toJson(writer, value_.credentialTypeHref)
        writer.name("eventTypeOfInterest")
        eventTypeOfInterestAdapter.toJson(writer, value_.eventTypeOfInterest)
        writer.name("spHrefWithPermissions")
        listOfServiceProviderHrefWithPermissionAdapter.toJson(writer, value_.spHrefWithPermissions)
        writer.endObject()
    }
}
