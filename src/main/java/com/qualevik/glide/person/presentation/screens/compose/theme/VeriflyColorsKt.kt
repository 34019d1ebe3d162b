/*
 * Builds the two ready-made palettes, light and dark, as VeriflyColors values, pairing Compose
 * Material's default lightColors or darkColors with app colors from ColorValues, ColorNightValues
 * and GrayBlueColor. The JvmName annotation fixes the generated class name, so Java code reaches
 * these values through VeriflyColorsKt.
 */
@file:JvmName("VeriflyColorsKt")

package com.qualevik.glide.person.presentation.screens.compose.theme

import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

/**
 * Material slots use library defaults here, so primary, surface and the other forwarded getters do
 * not carry app colors; only the extra fields do, and title and body text share the accent color.
 */
internal val LightColorPalette = VeriflyColors(material = lightColors(),
                                               dividerColor = ColorValues.cardStrokeColor,
                                               backgroundColor = Color.White,
                                               titleTextColor = ColorValues.colorAccent,
                                               bodyTextColor = ColorValues.colorAccent,
                                               cardBackgroundColor = ColorValues.cardBackgroundColor,
                                               textButtonColor = GrayBlueColor)

/**
 * Background uses the night window background, while title, body and text button colors are
 * white, so text drawn on backgroundColor in dark mode stays readable.
 */
internal val DarkColorPalette = VeriflyColors(material = darkColors(),
                                              dividerColor = ColorNightValues.cardStrokeColor,
                                              backgroundColor = ColorNightValues.windowsBackgroundColor,
                                              titleTextColor = Color.White,
                                              bodyTextColor = Color.White,
                                              cardBackgroundColor = ColorNightValues.cardBackgroundColor,
                                              textButtonColor = Color.White)
