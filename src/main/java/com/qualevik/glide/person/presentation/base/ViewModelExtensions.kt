/*
 * Lets any CoreViewModel resolve a string resource through the global application instance,
 * without needing a Context.
 */
package com.qualevik.glide.person.presentation.base

import androidx.annotation.StringRes
import com.qualevik.glide.person.GlidePersonApplication
import com.lantaren.lib.core.presentation.CoreViewModel

fun CoreViewModel.getString(@StringRes intId: Int): String = GlidePersonApplication.app.getString(intId)
