/*
 * Wraps a Material Colors palette together with six extra app colors, and forwards each standard
 * Material slot through a getter so screens read every color from one object; the getters hold no
 * state of their own.
 */
package com.qualevik.glide.person.presentation.screens.compose.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

data class VeriflyColors(val material: Colors, val dividerColor: Color, val backgroundColor: Color, val titleTextColor: Color, val bodyTextColor: Color, val cardBackgroundColor: Color, val textButtonColor: Color) {

    val primary:Color
        get() = material.primary
    val primaryVariant:Color
        get() = material.primaryVariant
    val secondary:Color
        get() = material.secondary
    val secondaryVariant:Color
        get() = material.secondaryVariant
    val background:Color
        get() = material.background
    val surface:Color
        get() = material.surface
    val error:Color
        get() = material.error
    val onPrimary:Color
        get() = material.onPrimary
    val onSecondary:Color
        get() = material.onSecondary
    val onBackground:Color
        get() = material.onBackground
    val onSurface:Color
        get() = material.onSurface
    val onError:Color
        get() = material.onError
    /**
     * isLight comes from the wrapped Material palette, not from backgroundColor, so it follows
     * whichever Colors instance was passed in.
     */
    val isLight: Boolean
        get() = material.isLight
}
