/*
 * Lets app dialogs extend BaseDialog, with R.style.AppTheme_Dialog as the theme when none is
 * passed.
 */
package com.qualevik.glide.person.presentation.customview.dialog

import android.content.Context
import com.qualevik.glide.person.R
import com.lantaren.lib.core.presentation.BaseDialog

abstract class AppBaseDialog(context: Context, themeId: Int = R.style.AppTheme_Dialog) :
    BaseDialog(context, themeId)
