@file:JvmName("VeriflyColorsKt")

package com.qualevik.glide.person.presentation.screens.compose.theme

import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

/**
 * Title and body text share the accent color, while text buttons use the gray-blue value.
 */
internal val LightColorPalette = VeriflyColors(material = lightColors(),
                                               dividerColor = ColorValues.cardStrokeColor,
                                               backgroundColor = Color.White,
                                               titleTextColor = ColorValues.colorAccent,
                                               bodyTextColor = ColorValues.colorAccent,
                                               cardBackgroundColor = ColorValues.cardBackgroundColor,
                                               textButtonColor = GrayBlueColor)

/**
 * Background stays white even in the dark palette, while title, body and text button colors are
 * white too; any screen drawing that text on backgroundColor in dark mode gets white on white.
 */
internal val DarkColorPalette = VeriflyColors(material = darkColors(),
                                              dividerColor = ColorNightValues.cardStrokeColor,
                                              backgroundColor = Color.White,
                                              titleTextColor = Color.White,
                                              bodyTextColor = Color.White,
                                              cardBackgroundColor = ColorNightValues.cardBackgroundColor,
                                              textButtonColor = Color.White)
