/*
 * Reads string, colour and asset resources through GlidePersonApplication.app instead of a
 * passed-in context. The top-level functions below forward to the Resources object. Resources are
 * fetched from the application on every call, never cached here.
 */
package com.qualevik.glide.person

import android.content.res.AssetManager
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus
import com.qualevik.glide.person.presentation.utils.toDateTimeString

/**
 * The application's resources, for code that has no context of its own (view models, use cases,
 * enums).
 */
object Resources {
    /**
     * This is a getter, not a stored value, so each access asks the application for its Resources
     * again.
     */
    val androidResources: android.content.res.Resources
        get() = GlidePersonApplication.app.resources

    /**
     * formatArgs is spread into Resources.getString. For example, a "%1$d passes" string with 3
     * gives "3 passes"; with no args the string comes back unformatted.
     */
    fun getString(@StringRes id: Int, vararg formatArgs: Any?): String =
        androidResources.getString(id, *formatArgs)

    /**
     * ContextCompat resolves the colour with the application context, returning it as an ARGB int.
     */
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(GlidePersonApplication.app, id)

    /**
     * The AssetManager comes from the same application Resources as the strings and colours.
     */
    fun getAssets(): AssetManager = androidResources.assets
}

/**
 * The application's string, from any object, whatever its own context.
 */
fun Any.getString(@StringRes id: Int, vararg formatArgs: Any?): String =
    Resources.getString(id, *formatArgs)

/**
 * The string with the status date (date and time, device zone) as its argument.
 */
fun getString(validationStatus: ValidationStatus, @StringRes id: Int): String =
    Resources.getString(id, validationStatus.date.toDateTimeString())

/**
 * The application's colour as an ARGB int.
 */
fun getColor(@ColorRes id: Int): Int = Resources.getColor(id)
