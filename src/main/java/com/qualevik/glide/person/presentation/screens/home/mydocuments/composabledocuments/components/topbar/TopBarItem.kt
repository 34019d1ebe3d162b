/*
 * Models top bar entries: either a single clickable MenuItem, or a Menu icon that groups a list of
 * MenuItems as its children.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.topbar

import androidx.annotation.DrawableRes

sealed class TopBarItem {
    data class MenuItem(@DrawableRes val icon: Int, val title: String, val action: () -> Unit) : TopBarItem()

    data class Menu(@DrawableRes val icon: Int, val children: List<MenuItem>) : TopBarItem()
}
