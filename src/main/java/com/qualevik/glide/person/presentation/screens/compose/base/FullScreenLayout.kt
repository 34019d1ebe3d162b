/*
 * Puts compose content in its own panel window, tied to the host view's window token. setContent
 * must run before show: it sets the parent composition and the content, and only then allows a
 * composition to be created when show adds the view to the window manager. dismiss tears the
 * composition down before removing the view.
 */
package com.qualevik.glide.person.presentation.screens.compose.base

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.R
import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import java.util.UUID

/**
 * A compose view added straight to the window manager above the composeView's window, covering the
 * whole screen, so FullScreen content draws over toolbars and bottom bars.
 */
@SuppressLint("ViewConstructor")
class FullScreenLayout(
    private val composeView: View,
    uniqueId: UUID
) : AbstractComposeView(composeView.context) {

    private val windowManager =
        composeView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    private val params = WindowManager.LayoutParams().apply {
        // A panel window needs an application window token, taken from the host view. That token
        // is null until the host is attached to a window, and it is read only once, here.
        type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
        token = composeView.applicationWindowToken
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.MATCH_PARENT
        format = PixelFormat.TRANSLUCENT
        // Together these flags let the window extend over the whole screen instead of stopping at
        // its insets.
        flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    }

    /**
     * Held in compose state, so replacing it through setContent recomposes Content. It starts as
     * an empty lambda.
     */
    private var content: @Composable () -> Unit by mutableStateOf({})

    /**
     * Starts false, so attaching the view cannot compose anything before setContent supplies a
     * parent context and content.
     */
    override var shouldCreateCompositionOnAttachedToWindow: Boolean = false
        private set

    init {
        id = android.R.id.content
        // The owners of the host view are handed on, so the content can use lifecycle, view
        // models and saved state as the screen does.
        setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())
        // This tag keys the view's saveable state, so passing a fresh UUID for each layout keeps
        // their saved state from colliding.
        setTag(R.id.compose_view_saveable_id_tag, "CustomLayout:$uniqueId")
    }

    @Composable
    override fun Content() {
        content()
    }

    fun setContent(parent: CompositionContext, content: @Composable () -> Unit) {
        setParentCompositionContext(parent)
        this.content = content
        shouldCreateCompositionOnAttachedToWindow = true
    }

    fun show() {
        windowManager.addView(this, params)
    }

    fun dismiss() {
        // The composition is disposed while the view is still attached, and the lifecycle owner is
        // cleared so the view no longer holds the host's lifecycle. removeViewImmediate then takes
        // the view out synchronously.
        disposeComposition()
        setViewTreeLifecycleOwner(null)
        windowManager.removeViewImmediate(this)
    }
}
