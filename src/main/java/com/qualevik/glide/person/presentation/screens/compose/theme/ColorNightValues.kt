/*
 * Holds the dark theme colours as Compose Color literals in 0xAARRGGBB form. For example,
 * 0x33FFFFFF is white at an alpha of 51 of 255, about 20%.
 */
package com.qualevik.glide.person.presentation.screens.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * Night counterparts of ColorValues, matching values-night/colors_base.xml.
 */
internal object ColorNightValues {
    val colorPrimary = Color(0xFF12223A)
    val colorPrimaryDark = Color(0xFF0B1728)
    val colorAccent = Color(0xFFFFFFFF)
    val color12Accent: Color = Color(0x21FFFFFF)
    val windowsBackgroundColor = Color(0xFF0B1728)
    val cardBackgroundColor: Color = Color(0xFF1F3047)
    val cardStrokeColor: Color = Color(0x33FFFFFF)
    val green: Color = Color(0xFF5CBB56)
}
