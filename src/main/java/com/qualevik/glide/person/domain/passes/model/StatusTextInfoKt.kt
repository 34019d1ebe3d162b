/*
 * Copies same-named texts from OptionInfo or PassOptionInfo into a new StatusTextInfo; the
 * PassOptionInfo version leaves both action texts null.
 */
@file:JvmName("StatusTextInfoKt")

package com.qualevik.glide.person.domain.passes.model

fun OptionInfo.toStatusTextInfo(): StatusTextInfo {
    // The arguments are positional, so their order must follow StatusTextInfo's constructor, or
    // texts end up in the wrong fields.
    return StatusTextInfo(
        statusActionRequired, statusConfirmed, statusInvalid, statusActive, actionModifyText, actionCancelText
    )
}

fun PassOptionInfo.toStatusTextInfo(): StatusTextInfo {
    return StatusTextInfo(statusActionRequired, statusConfirmed, statusInvalid, statusActive)
}
