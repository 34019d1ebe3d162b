/*
 * Base for dialogs whose content subclasses supply as a layout id or as a whole view, set before
 * initDialog runs.
 */
package com.lantaren.lib.core.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog

/**
 * Dialog that shows getCustomView(), by default the inflated getLayoutId(), and then calls
 * initDialog().
 */
abstract class BaseDialog(context: Context, @StyleRes themeId: Int) : AppCompatDialog(context, themeId) {

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Inflated with no parent, so the XML layout parameters of the layout's root are not applied.
     */
    open fun getCustomView(): View = layoutInflater.inflate(getLayoutId(), null)

    abstract fun initDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getCustomView())
        initDialog()
    }
}
