/*
 * Converts the raw pass API model into the domain OptionInfo, copying its text fields across by
 * name.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.qualevik.glide.person.domain.passes.model.OptionInfo

fun OptionalInfoRaw?.toDomain(): OptionInfo {
    // A null receiver falls back to OptionInfo(), so callers get an instance even when the
    // response lacked this object.
    return this?.let {
        OptionInfo(
            newButtonText = newButtonText,
            statusActionRequired = statusActionRequired,
            statusConfirmed = statusConfirmed,
            statusInvalid = statusInvalid,
            statusActive = statusActive,
            submissionHref = submissionHref,
            defaultLabel = defaultLabel,
            viewPassesButtonText = viewPassesButtonText,
            managePassesButtonText = managePassesButtonText,
            newCredentialText = newCredentialText,
            hidePreviousPassesButtonText = hidePreviousPassesButtonText,
            viewPreviousPassesButtonText = viewPreviousPassesButtonText
        )
    } ?: OptionInfo()

}
