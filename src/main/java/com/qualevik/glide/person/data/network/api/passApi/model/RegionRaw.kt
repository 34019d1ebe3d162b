package com.qualevik.glide.person.data.network.api.passApi.model

import com.qualevik.glide.person.domain.registration.model.RegionApprovals
import com.squareup.moshi.JsonClass

/**
 * The region a locale belongs to, with the approvals (privacy policy, terms and conditions) a
 * person there must give.
 */
@JsonClass(generateAdapter = true)
data class RegionRaw(
    val approvals: ApprovalsRaw,
    val createdDtm: String,
    val description: String,
    val id: String,
    val locales: List<String>,
    val name: String,
    val status: String
)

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
