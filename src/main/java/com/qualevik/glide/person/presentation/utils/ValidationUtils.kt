/*
 * Email check: null or blank input fails, and surrounding whitespace is trimmed before matching
 * Android's email pattern.
 */
package com.qualevik.glide.person.presentation.utils

import android.util.Patterns

/**
 * Checks used by the data binding validators of the forms.
 */
object ValidationUtils {
    fun validateEmail(input: String?): Boolean =
        !input.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(input.trim()).matches()
}
