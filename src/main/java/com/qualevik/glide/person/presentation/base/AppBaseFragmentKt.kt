/*
 * Snackbar helper for any AppBaseFragment, whatever its type arguments, that forwards to
 * showSnackBarMessageCore with R.id.bottomContainer; by default the message is short, with no
 * bottom margin and no action.
 */
@file:JvmName("AppBaseFragmentKt")

package com.qualevik.glide.person.presentation.base

import com.qualevik.glide.person.R
import com.google.android.material.snackbar.Snackbar
import com.lantaren.lib.core.utils.SnackAction
import com.lantaren.lib.core.utils.showSnackBarMessageCore

fun AppBaseFragment<*, *, *>.showSnackBarMessage(
        message: String,
        duration: Int = Snackbar.LENGTH_SHORT,
        marginBottom: Int? = null,
        snackAction: SnackAction? = null
): Snackbar =
        showSnackBarMessageCore(
                message,
                duration,
                marginBottom,
                snackAction,
                R.id.bottomContainer)
