/*
 * Persists the chosen theme index in private SharedPreferences and applies it as
 * AppCompatDelegate's default night mode. setTheme saves and maps the index, currentTheme reads it
 * back with SYSTEM as fallback, and isDarkTheme combines it with the system UI mode. Every method
 * reaches preferences or resources through GlidePersonApplication.app, so that instance must exist
 * before any call.
 */
package com.qualevik.glide.person.presentation.utils.jwt

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate

import com.qualevik.glide.person.GlidePersonApplication

import okhttp3.internal.immutableListOf

object AppThemeUtils {

    private const val SHARED_PREF_THEME = "THEME"
    private const val CURRENT_THEME = "CURRENT_THEME"

    // Default theme is SYSTEM
    private val DEFAULT_THEME = AppTheme.SYSTEM.index

    private val themes = immutableListOf(
        AppTheme.LIGHT,
        AppTheme.DARK,
        AppTheme.SYSTEM
    )

    /**
     * The default argument re-applies the stored theme; an index outside 0..2 matches no Theme, so
     * nothing is saved or applied.
     */
    fun setTheme(@AppTheme selectedTheme: Int = currentTheme()) {
        val theme = themes.firstOrNull { it.index == selectedTheme }
        if (theme != null) {
            val preferences: SharedPreferences = GlidePersonApplication.app
                .getSharedPreferences(SHARED_PREF_THEME, Context.MODE_PRIVATE)
            val editor = preferences.edit()
            editor.putInt(CURRENT_THEME, theme.index)
            editor.apply()

            // Compares list positions, which equal indices 0 and 1 only because themes is ordered
            // LIGHT, DARK, SYSTEM.
            val nightMode = when (selectedTheme) {
                themes.indexOf(AppTheme.LIGHT) -> AppCompatDelegate.MODE_NIGHT_NO
                themes.indexOf(AppTheme.DARK) -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }

            AppCompatDelegate.setDefaultNightMode(nightMode)
        }
    }

    @SuppressLint("WrongConstant")
    fun currentTheme(): Int =
        GlidePersonApplication.app
            .getSharedPreferences(SHARED_PREF_THEME, Context.MODE_PRIVATE)
            .getInt(CURRENT_THEME, DEFAULT_THEME)

    /**
     * Names come out in list order, so position i names the theme with index i.
     */
    fun getThemeNames(): List<String> {
        return themes.map {
            GlidePersonApplication.app.resources.getString(it.translationResource)
        }
    }

    fun isDarkTheme(): Boolean {
        val currentNightMode = GlidePersonApplication.app.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val currentTheme = currentTheme()
        return currentTheme == AppTheme.DARK.index ||
            (currentTheme == AppTheme.SYSTEM.index && currentNightMode == Configuration.UI_MODE_NIGHT_YES)
    }
}
