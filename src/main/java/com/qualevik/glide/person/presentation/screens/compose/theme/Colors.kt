/*
 * Defines top-level Color constants as ARGB literals with alpha in the top byte. White30Color's
 * 0x4D is 77 of 255, about 30% opacity, and Black12ColorValues' 0x1F is 31 of 255, about 12%.
 */
package com.qualevik.glide.person.presentation.screens.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * Named colours shared by the day and night palettes (ColorValues, ColorNightValues); the values
 * match the colour resources of the same names.
 */
val White = Color(0xFFFFFFFF)
val Transparent = Color(0x00000000)
val White30Color = Color(0x4DFFFFFF)
val Black12ColorValues = Color(0x1F000000)
val GlideRedColor = Color(0xFFD52B1E)
val GrayBlueColor = Color(0xFF667B99)
