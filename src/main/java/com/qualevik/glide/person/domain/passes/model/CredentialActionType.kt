/*
 * Lists the two kinds of change a credential action can request.
 */
package com.qualevik.glide.person.domain.passes.model

enum class CredentialActionType {
    ADD,
    REMOVE
}
