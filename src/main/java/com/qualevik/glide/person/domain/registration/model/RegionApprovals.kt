/*
 * Groups two Approval values: one for the privacy policy and one for the terms and conditions.
 */
package com.qualevik.glide.person.domain.registration.model

data class RegionApprovals(
        val privacyPolicy: Approval,
        val termsAndConditions: Approval
)
