package com.qualevik.glide.person.presentation.customview.glide

import com.qualevik.glide.person.GlidePersonApplication.Companion.app
import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.passes.model.StatusTextInfo
import com.qualevik.glide.person.getString
import com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus

/**
 * Maps a status to a list color; forceRed turns Confirmed, Expired and Pending red, while Valid
 * and ExpiringSoon stay active and Invalid is always red.
 */
fun ValidationStatus.getColor(forceRed: Boolean = false) = with(app.resources) {
    val activeColor = getColor(R.color.active_color)
    val confirmedColor = getColor(R.color.confirmed_color)
    val pendingColor = getColor(R.color.pending_color)
    val expiredColor = getColor(R.color.expired_color)
    when (this@getColor) {
        is ValidationStatus.Valid, is ValidationStatus.ExpiringSoon -> activeColor
        is ValidationStatus.Confirmed -> if (forceRed) expiredColor else confirmedColor
        is ValidationStatus.Expired, ValidationStatus.Pending -> if (forceRed) expiredColor else pendingColor
        is ValidationStatus.Invalid -> expiredColor
    }
}

/**
 * Unlike getColor, Expired gets its own red here instead of sharing the pending color, and there
 * is no override flag.
 */
fun ValidationStatus.getPrincipalColor() = with(app.resources) {
    val activeColor = getColor(R.color.active_color)
    val confirmedColor = getColor(R.color.confirmed_color)
    val pendingColor = getColor(R.color.pending_color)
    val expiredColor = getColor(R.color.expired_color)
    when (this@getPrincipalColor) {
        is ValidationStatus.Valid, is ValidationStatus.ExpiringSoon -> activeColor
        is ValidationStatus.Expired -> expiredColor
        ValidationStatus.Pending -> pendingColor
        is ValidationStatus.Confirmed -> confirmedColor
        is ValidationStatus.Invalid -> expiredColor
    }
}

/**
 * Only Valid and ExpiringSoon are green and only Invalid is red; every status that still needs
 * attention falls back to white.
 */
fun ValidationStatus.getStatusColor() = with(app.resources) {
    val green = getColor(R.color.glide_green_color)
    val white = getColor(R.color.white_color)
    val red = getColor(R.color.glide_red_color)
    when (this@getStatusColor) {
        is ValidationStatus.Valid, is ValidationStatus.ExpiringSoon -> green
        ValidationStatus.Pending, is ValidationStatus.Confirmed, is ValidationStatus.Expired -> white
        is ValidationStatus.Invalid -> red
    }
}

/**
 * A caller-supplied text wins over the bundled string; with showDefault false and no such text the
 * result is null, so callers must handle null.
 */
fun ValidationStatus.toText(showDefault: Boolean, textInfo: StatusTextInfo? = null) = with(app.resources) {
    when (this@toText) {
        is ValidationStatus.Valid, is ValidationStatus.ExpiringSoon -> textInfo?.statusActive ?: when (showDefault) {
            true -> getString(R.string.status_active)
            false -> null
        }
        is ValidationStatus.Expired, ValidationStatus.Pending -> textInfo?.statusActionRequired ?: when (showDefault) {
            true -> getString(R.string.status_action_required)
            false -> null
        }
        is ValidationStatus.Confirmed -> textInfo?.statusConfirmed ?: when (showDefault) {
            true -> getString(R.string.status_confirmed)
            false -> null
        }
        is ValidationStatus.Invalid -> textInfo?.statusInvalid ?: when (showDefault) {
            true -> getString(R.string.status_invalid)
            false -> null
        }
    }
}

/**
 * Never returns null, since every branch falls back to a bundled string.
 */
fun ValidationStatus.toPrinicpalText(textInfo: StatusTextInfo? = null) = with(app.resources) {

    when (this@toPrinicpalText) {
        is ValidationStatus.Valid, is ValidationStatus.ExpiringSoon -> textInfo?.statusActive ?: getString(
            R.string.status_active
        )
        is ValidationStatus.Expired -> getString(this@toPrinicpalText, R.string.status_expired)
        // Pending shares the action-required text with Expired in toText, but here Expired is
        // formatted separately and ignores textInfo.
        ValidationStatus.Pending -> textInfo?.statusActionRequired ?: getString(R.string.status_action_required)
        is ValidationStatus.Confirmed -> textInfo?.statusConfirmed ?: getString(
            R.string.status_confirmed
        )
        is ValidationStatus.Invalid -> textInfo?.statusInvalid ?: getString(R.string.status_invalid)
    }
}
