/*
 * Stores the chosen theme index in private shared preferences and applies it through
 * AppCompatDelegate night mode. setTheme saves and applies a theme. currentTheme reads it back,
 * with the system theme as the default. isDarkTheme combines the saved choice with the device
 * night flag.
 */
package com.qualevik.glide.person.presentation.utils

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import com.qualevik.glide.person.GlidePersonApplication

/**
 * Utility class for managing app themes, such as persisting and checking the current theme.
 */
object AppThemeUtils {

    private const val SHARED_PREF_THEME = "THEME"
    private const val CURRENT_THEME = "CURRENT_THEME"
    private val DEFAULT_THEME: Int = AppTheme.SYSTEM.index

    private val themes = listOf(AppTheme.LIGHT, AppTheme.DARK, AppTheme.SYSTEM)

    /**
     * Persists [selectedTheme] and triggers theme switching.
     */
    fun setTheme(selectedTheme: Int = currentTheme()) {
        // An index that matches no theme is ignored, so nothing is saved or applied. With the
        // default argument, the saved theme is applied again.
        themes.firstOrNull { it.index == selectedTheme }?.let { theme ->
            GlidePersonApplication.app.getSharedPreferences(SHARED_PREF_THEME, Context.MODE_PRIVATE).edit {
                putInt(CURRENT_THEME, theme.index)
            }
            AppCompatDelegate.setDefaultNightMode(
                when (selectedTheme) {
                    themes.indexOf(AppTheme.LIGHT) -> AppCompatDelegate.MODE_NIGHT_NO
                    themes.indexOf(AppTheme.DARK) -> AppCompatDelegate.MODE_NIGHT_YES
                    else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                }
            )
        }
    }


    /**
     * Gets the user selected current theme.
     */
    fun currentTheme(): Int =
        GlidePersonApplication.app.getSharedPreferences(SHARED_PREF_THEME, Context.MODE_PRIVATE)
            .getInt(CURRENT_THEME, DEFAULT_THEME)

    /**
     * Gets the list of names of supported themes.
     */
    fun getThemeNames(): List<String> =
        themes.map { GlidePersonApplication.app.resources.getString(it.translationResource) }

    /**
     * Checks whether dark theme is currently active.
     */
    @SuppressWarnings("MagicNumber")
    fun isDarkTheme(): Boolean {
        // Masks uiMode down to its night bits; if resources or configuration is null, the
        // comparison is false.
        val isSystemDarkTheme =
            GlidePersonApplication.app.resources?.configuration?.uiMode
                ?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        val selectedTheme = currentTheme()

        // LIGHT always gives false; SYSTEM follows the device.
        return selectedTheme == AppTheme.DARK.index
                || (selectedTheme == AppTheme.SYSTEM.index && isSystemDarkTheme)
    }
}
