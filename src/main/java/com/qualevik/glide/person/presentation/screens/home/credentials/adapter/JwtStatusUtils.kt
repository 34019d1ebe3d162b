/*
 * Maps each JwtStatus to a display colour and a status label. Resources come from the global
 * application instance, so callers need no Context.
 */
package com.qualevik.glide.person.presentation.screens.home.credentials.adapter

import com.qualevik.glide.person.GlidePersonApplication
import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.passes.model.StatusTextInfo
import com.qualevik.glide.person.presentation.utils.jwt.JwtStatus

fun JwtStatus.getColor(): Int {
    val res = GlidePersonApplication.app.resources
    return when(this) {
        JwtStatus.VALID -> res.getColor(R.color.glide_green_color)
        // EXPIRING_SOON shares VALID's green, EXPIRED and INVALID share red, and only FUTURE is
        // yellow.
        JwtStatus.EXPIRING_SOON -> res.getColor(R.color.glide_green_color)
        JwtStatus.EXPIRED -> res.getColor(R.color.glide_red_color)
        JwtStatus.INVALID -> res.getColor(R.color.glide_red_color)
        JwtStatus.FUTURE -> res.getColor(R.color.yellow_alert_color)
    }
}

/**
 * Labels prefer the per-pass text in optionInfo and fall back to the bundled string when that text
 * is null. EXPIRED always uses the bundled text, and FUTURE shows the confirmed label.
 */
fun JwtStatus.toText(optionInfo: StatusTextInfo): String {
    val res = GlidePersonApplication.app.resources
    return when(this) {
        JwtStatus.VALID -> optionInfo.statusActive ?: res.getString(R.string.status_active)
        JwtStatus.EXPIRING_SOON -> optionInfo.statusActive ?: res.getString(R.string.status_active)
        JwtStatus.EXPIRED -> res.getString(R.string.status_expired)
        JwtStatus.INVALID -> optionInfo.statusInvalid ?: res.getString(R.string.status_invalid)
        JwtStatus.FUTURE -> optionInfo.statusConfirmed ?: res.getString(R.string.status_confirmed)
    }
}
