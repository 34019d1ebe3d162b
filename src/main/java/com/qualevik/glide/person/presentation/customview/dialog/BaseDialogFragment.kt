/*
 * Gives dialog fragments a shared setup: a title-less Dialog, themed when a subclass sets themeId,
 * that outside touches do not cancel, and a view built from the subclass layout. Subclasses supply
 * the layout id and three hooks, which onCreateView calls in the order views, texts, listeners.
 */
package com.qualevik.glide.person.presentation.customview.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import timber.log.Timber

abstract class BaseDialogFragment constructor() : DialogFragment() {

    protected open var themeId: Int? = null
    private lateinit var dialogView: View

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The activity!! assertions throw if the fragment is not attached to an activity.
        val dialog: Dialog = if (themeId != null) Dialog(activity!!, themeId!!) else Dialog(activity!!)
        if (dialog.window != null) {
            // requestFeature must run before any content is set on the window.
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With a null parent, the layout params of the layout's root element are not applied.
        dialogView = inflater.inflate(getContentResource(), null)
        loadBundleData(arguments)
        initViews(dialogView)
        initTexts()
        initListeners()
        return dialogView
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            // commitAllowingStateLoss lets show run after state is saved, and an
            // IllegalStateException is only logged at debug level.
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Timber.d(e, "Exception: ")
        }
    }
    
    private fun loadBundleData(bundle: Bundle?) {
        
    }

    protected abstract fun getContentResource(): Int

    protected abstract fun initListeners()

    protected abstract fun initTexts()

    protected abstract fun initViews(root: View)

}
