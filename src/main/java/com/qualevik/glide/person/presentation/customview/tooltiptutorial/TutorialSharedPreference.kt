package com.qualevik.glide.person.presentation.customview.tooltiptutorial

import android.content.Context
import android.content.SharedPreferences

/**
 * Class for shared preferences.
 */
class TutorialSharedPreference(appContext: Context) {

    private val sharedPreferences: SharedPreferences =
        appContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
    /**
     * A single editor is kept and reused for every write.
     */
    private val editor: SharedPreferences.Editor = sharedPreferences.edit()

    /**
     * Lazy, so the nested instance is built only when instance() reads it.
     */
    private val sp by lazy {
        TutorialSharedPreference(appContext)
    }

    /**
     * Marks the tutorial with the given key as shown.
     * @param key the key of the shown tutorial.
     */
    fun show(key: String) {
        // Stores false under the key, since a missing key reads as true and means the tutorial is
        // still due; commit writes synchronously.
        editor.apply {
            putBoolean(key, false)
            commit()
        }
    }

    /**
     * Check if it should be displayed.
     * @param key the key name of which we need to display.
     * @return true if it should be displayed otherwise false.
     */
    fun shouldShow(key: String): Boolean = sharedPreferences.getBoolean(key, true)

    companion object {
        const val USER_PASS_TUTORIAL = "userPassTutorial"

        // Each call builds a new preference object and returns its nested one, so no instance is
        // shared between calls.
        @JvmStatic
        fun instance(appContext: Context): TutorialSharedPreference =
            TutorialSharedPreference(appContext).sp
    }
}
