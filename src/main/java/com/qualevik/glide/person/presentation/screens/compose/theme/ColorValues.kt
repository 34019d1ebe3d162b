/*
 * Holds the light-mode colour constants of the Compose theme in one internal object. Each literal
 * is written as 0xAARRGGBB, where the top byte is opacity. Theme.kt maps a subset of them onto
 * Material colour roles. Several entries alias another colour instead of a literal, so editing the
 * source colour changes every alias with it.
 */
package com.qualevik.glide.person.presentation.screens.compose.theme

import androidx.compose.ui.graphics.Color

internal object ColorValues {

    val colorPrimary = Color(0xFFFFFFFF)
    val colorPrimaryDark = Color(0xFFECF1F9)
    val colorAccent = Color(0xFF383838)
    /**
     * Alpha 0x21 is 33 of 255, about 13 percent opacity over the blue 1F5AAD, so it tints rather
     * than covers.
     */
    val color12Accent: Color = Color(0x211F5AAD)
    val colorSnackBar = Color(0xF01F5AAD)
    val windowsBackgroundColor = Color(0xFFFFFFFF)
    val textColorPrimary = Color(0xFF383838)
    val grayButtonBackground = Color(0xFFDCE1EA)
    val blueButtonText = Color(0xFF1F3047)
    val buttonBottomBackground = Transparent
    val colorPrimaryDarkBlack = Color(0xFF232323)
    val grayBackground = Color(0xFFF4F5F7)
    val lightRipple: Color = Black12ColorValues
    val white05Color: Color = Color(0x0DFFFFFF)
    val white90Color: Color = Color(0xE6FFFFFF)
    val cardStrokeColor: Color = Color(0x331F3047)
    val cardBackgroundColor: Color = White
    /**
     * Aliases like this must stay below the property they copy, because object properties
     * initialize in declaration order.
     */
    val colorControlNormal = colorAccent
    val disabledColor: Color = Color(0xFFDDDDDD)
    val disabledTextColor: Color = Color(0xFFA2A4A3)
    val primary50Transparent: Color = Color(0x80FFFFFF)
    val darkBlueGray: Color = Color(0xFF1F3047)
    val lightBlueGray: Color = Color(0xFF667B99)
    /**
     * For these overlays the alpha byte sets the strength: 0x80 is 128/255, about 50 percent, and
     * 0xCC is 204/255, 80 percent.
     */
    val black50Color: Color = Color(0x80000000)
    val black60Color: Color = Color(0x99000000)
    val black80Color: Color = Color(0xCC000000)
    val black86Color: Color = Color(0x3C000000)
    val yellowAlertColor: Color = Color(0xFFE6AC00)
    val glideGreenColor: Color = Color(0xFF00A62B)
    val blueAlert: Color = Color(0xFF00ACE6)
    val greenVerifly: Color = Color(0xFF5CBB56)
    val statusCardColor: Color = Color(0x1A616262)
    val errorColor: Color = GlideRedColor
    val takeSelfieBackground: Color = windowsBackgroundColor
    val stepperCurrentStepColor: Color = blueAlert
    val stepperCurrentStepTextColor: Color = White
    val cardViewBackground: Color = White
    val cardViewDivider: Color = Transparent
    val cardViewBackgroundLight: Color = White
    val cardViewBackgroundDarker: Color = grayBackground
    val navigationView: Color = White
    val principalPassBackground: Color = White30Color
    val markdownEvenRowBackground: Color = White
    val markdownOddRowBackground: Color = White
    /**
     * Shares the 80 percent black with selectionBorder, so changing black80Color changes both.
     */
    val overlayColor: Color = black80Color
    val mtrlTextInputDefaultBoxStrokeColor: Color = GrayBlueColor
    val dialogBackgroundColor: Color = White
    val selectionBorder: Color = black80Color
    val circleStepperActiveColor: Color = Color(0xDE000000)
    val circleStepperInactiveColor: Color = Color(0x33000000)
    val iconTintColor: Color = Color(0xFF212529)
    val cancelButtonPopupColor: Color = Color(0xFF526777)


}
