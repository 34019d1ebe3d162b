/*
 * Closed set of dashboard user actions: choosing a pass category, or scanning.
 */
package com.qualevik.glide.person.presentation.screens.home.dashboard

import com.qualevik.glide.person.domain.passes.PassesCategory

sealed class DashboardAction {
    data class OnPassCategory(val category: PassesCategory) : DashboardAction()
    object OnScan : DashboardAction()
}
