/*
 * Two user states, each carrying a string value equal to its constant name.
 */
package com.qualevik.glide.person.domain.config

enum class UserStatus(val value: String) {
    ACTIVE("ACTIVE"),
    PENDING("PENDING")
}
