package com.qualevik.glide.person.data.network.api.passApi.model

import com.qualevik.glide.person.domain.passes.model.PassOptionInfo

/**
 * Converts the raw json [ServiceOptionalInfoRaw] into the domain specific model [PassOptionInfo].
 *
 * @return [PassOptionInfo]
 */
internal fun ServiceOptionalInfoRaw?.toDomain() = (this?.let {
    // A null receiver yields the default PassOptionInfo instead of null.
    PassOptionInfo(
        statusActive = statusActive,
        statusActionRequired = statusActionRequired,
        statusConfirmed = statusConfirmed,
        statusInvalid = statusInvalid,
        showQR = showQR?.toBoolean() ?: true,
        //if not returned default to false (null to false)
        customQR = customQR?.toBoolean() ?: false,
        minAndroidClientAppVersion = minAndroidClientAppVersion,
        noteUrl = noteUrl,
        associatedServices = associatedServices?.split(','),
        //if not returned default to false (null to false)
        userPassExpiration = userPassExpiration?.toBoolean() ?: false,
    )
}) ?: PassOptionInfo() //default instance
