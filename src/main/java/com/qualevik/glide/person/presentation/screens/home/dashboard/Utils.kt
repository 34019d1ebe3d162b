/*
 * Maps each dashboard action to its icon drawable and its label text, covering the pass-category
 * actions and the scan action.
 */
package com.qualevik.glide.person.presentation.screens.home.dashboard

import com.qualevik.glide.person.GlidePersonApplication
import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.passes.PassesCategory
import com.qualevik.glide.person.presentation.screens.home.browse.toMessage

/**
 * Both when expressions have no else branch, so a new PassesCategory or DashboardAction case will
 * not compile until it is mapped here.
 */
fun DashboardAction.toImageId(): Int =
    when (this) {
        is DashboardAction.OnPassCategory -> when (category) {
            PassesCategory.FLIGHT -> R.drawable.ic_flight
            PassesCategory.CRUISE -> R.drawable.ic_cruise
            PassesCategory.EVENT -> R.drawable.ic_event
            PassesCategory.OTHER -> R.drawable.ic_other
        }
        DashboardAction.OnScan -> R.drawable.ic_qr_scan
    }

fun DashboardAction.toMessage(): String {
    // Reads strings through the application-wide resources instead of a passed Context.
    val resources = GlidePersonApplication.app.resources
    return when (this) {
        is DashboardAction.OnPassCategory -> category.toMessage()
        DashboardAction.OnScan -> resources.getString(R.string.action_qr_code)
    }
}
