/*
 * Maps a decoded message response to the domain PassInvitation, taking service URLs and optional
 * terms from its invitation.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.qualevik.glide.person.domain.passes.model.PassInvitation

fun GetMessageResponseRaw.toPassInvitation(): PassInvitation =
    PassInvitation(
        id,
        subject,
        sourceName,
        info.invitation.serviceUrls,
        info.invitation.associationRequest?.termsAndConditionsUrl,
    )
