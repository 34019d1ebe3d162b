package com.qualevik.glide.person.data.network.api.passApi.model

import com.qualevik.glide.person.domain.registration.model.RegionApprovals

/**
 * Converts the raw JSON model [RegionRaw] into the domain specific model [RegionApprovals].
 *
 * @return [RegionApprovals]
 */
internal fun RegionRaw.toDomain(): RegionApprovals {
    // Only the approvals are kept; id, name, status, locales and dates are dropped here.
    return RegionApprovals(
        privacyPolicy = approvals.privacyPolicy.toDomain(),
        termsAndConditions = approvals.termsAndConditions.toDomain()
    )
}
