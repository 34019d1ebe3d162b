/*
 * Request body for the notify endpoint, sent as JSON through the Moshi adapter generated for it.
 */
package com.qualevik.glide.person.data.network.api.credentials.model

import com.qualevik.glide.person.domain.credential.model.EventTypeOfInterest
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AssociatedServiceProviderPersonNotificationBody(
    val credentialTypeHref: String,
    val eventTypeOfInterest: EventTypeOfInterest,
    val spHrefWithPermissions: List<ServiceProviderHrefWithPermission>,
)
