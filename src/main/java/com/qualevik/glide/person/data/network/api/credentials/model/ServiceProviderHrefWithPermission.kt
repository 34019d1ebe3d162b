/*
 * Pairs a service provider href with the PermissionDecision for it; Moshi generates its JSON
 * adapter from the annotation.
 */
package com.qualevik.glide.person.data.network.api.credentials.model

import com.qualevik.glide.person.domain.credential.model.PermissionDecision
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ServiceProviderHrefWithPermission(
    val serviceProviderHref: String,
    val permissionDecision: PermissionDecision
)
