/*
 * Defines the three selectable themes as Theme values whose indexes 0, 1 and 2 match their order
 * in the AppThemeUtils list.
 */
package com.qualevik.glide.person.presentation.utils

import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.utils.jwt.Theme

/**
 * Holds the themes the app supports.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
annotation class AppTheme {
    companion object {
        val LIGHT = Theme(0, R.string.theme_light)
        val DARK = Theme(1, R.string.theme_dark)
        val SYSTEM = Theme(2, R.string.theme_system_default)
    }
}
