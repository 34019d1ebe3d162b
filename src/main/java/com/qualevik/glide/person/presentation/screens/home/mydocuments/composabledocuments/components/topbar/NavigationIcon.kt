package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.topbar

import androidx.annotation.DrawableRes
import com.qualevik.glide.person.R

/**
 * The icon defaults to the back arrow, so callers usually pass only action.
 */
data class NavigationIcon(
    @DrawableRes val icon: Int = R.drawable.ic_arrow_back,
    val action: () -> Unit
)
