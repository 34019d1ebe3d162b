/*
 * Annotation marking Int values as theme indices; its companion holds the three Theme constants,
 * indices 0, 1 and 2, that AppThemeUtils stores.
 */
package com.qualevik.glide.person.presentation.utils.jwt

import com.qualevik.glide.person.R

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
annotation class AppTheme {
    companion object {
        val LIGHT = Theme(0, R.string.theme_light)
        val DARK = Theme(1, R.string.theme_dark)
        val SYSTEM = Theme(2, R.string.theme_system_default)
    }
}
