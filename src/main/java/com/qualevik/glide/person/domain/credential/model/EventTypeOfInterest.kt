/*
 * Names two issuance outcomes: success and failure.
 */
package com.qualevik.glide.person.domain.credential.model

enum class EventTypeOfInterest {
    SUCCESSFUL_ISSUANCE,
    FAILED_ISSUANCE
}
