/*
 * Two token kinds, with no fields or behavior of their own.
 */
package com.qualevik.glide.person.domain.mydocuments.model

enum class TokenType {
    USER_RESTRICTED_TOKEN,
    USER_TI_TOKEN,
}
