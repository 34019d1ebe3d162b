/*
 * Builds the app's Compose theme. GlideTheme picks a light or dark custom palette, publishes it
 * through a composition local and passes that palette's Material colours, plus a Nunito-based
 * typography, to MaterialTheme. Content inside GlideTheme reads Material colours through
 * MaterialTheme and the custom palette through the veriflyColors extension.
 */
package com.qualevik.glide.person.presentation.screens.compose.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.qualevik.glide.person.R

private val GlideThemeLight = lightColors(primary = ColorValues.colorPrimary,
                                          primaryVariant = ColorValues.colorPrimaryDark,
                                          secondary = ColorValues.colorAccent,
                                          secondaryVariant = ColorValues.color12Accent,
                                          background = ColorValues.windowsBackgroundColor,
                                          surface = ColorValues.cardBackgroundColor,
                                          error = ColorValues.errorColor
)

/**
 * Maps the night colour object onto Material roles, but error still comes from the light object,
 * so errors look the same in both modes.
 */
private val GlideThemeDark = lightColors(primary = ColorNightValues.colorPrimary,
                                         primaryVariant = ColorNightValues.colorPrimaryDark,
                                         secondary = ColorNightValues.colorAccent,
                                         secondaryVariant = ColorNightValues.color12Accent,
                                         background = ColorNightValues.windowsBackgroundColor,
                                         surface = ColorNightValues.cardBackgroundColor,
                                         error = ColorValues.errorColor
)

/**
 * Outside any GlideTheme, readers get the light palette. Being static, a newly provided value
 * recomposes the whole subtree under the provider instead of only the readers.
 */
private val LocalColors = staticCompositionLocalOf { LightColorPalette }

/**
 * Returns the palette from the nearest enclosing GlideTheme; as a composable getter it can only be
 * read during composition.
 */
val MaterialTheme.veriflyColors: VeriflyColors @Composable get() = LocalColors.current

@Composable
fun GlideTheme(typography: Typography = buildTypography(), darkTheme: Boolean, content: @Composable (() -> Unit)) {
    // Chosen on every recomposition, so toggling darkTheme swaps both the custom and the
    // Material colours together.
    val veriflyColors = if (darkTheme) DarkColorPalette else LightColorPalette
    // The provider wraps MaterialTheme so content sees the custom palette and Material colours
    // taken from the same palette object.
    CompositionLocalProvider(LocalColors provides veriflyColors) {
        MaterialTheme(colors = veriflyColors.material, typography = typography) {
            content()
        }
    }
}

/**
 * Nothing is remembered here, so the font family and Typography are rebuilt each time GlideTheme
 * recomposes with the default argument.
 */
@Composable
fun buildTypography(): Typography {
    val nunitoFontFamily = FontFamily(Font(R.font.nunito_regular, FontWeight.Normal),
                                      Font(R.font.nunito_bold, FontWeight.Bold),
                                      Font(R.font.nunito_light, FontWeight.Light),
                                      Font(R.font.nunito_italic, FontWeight.Thin))
    // Sizes step down from 28 sp to 8 sp. Styles not set here, such as h5, h6, subtitles and
    // button, keep Material's defaults, which do not use Nunito.
    return Typography(h1 = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Bold, fontFamily = nunitoFontFamily),
                      h2 = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Normal, fontFamily = nunitoFontFamily),
                      h3 = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Normal, fontFamily = nunitoFontFamily),
                      h4 = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Normal, fontFamily = nunitoFontFamily),
                      body1 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = nunitoFontFamily),
                      body2 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = nunitoFontFamily),
                      caption = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = nunitoFontFamily),
                      overline = TextStyle(fontSize = 8.sp, fontWeight = FontWeight.Normal, fontFamily = nunitoFontFamily)
    )
}
