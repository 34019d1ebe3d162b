/*
 * Lists three permission answers: never, always, or just once.
 */
package com.qualevik.glide.person.domain.credential.model

enum class PermissionDecision {
    NEVER,
    ALWAYS,
    JUST_ONCE
}
