/*
 * Shows a dialog built by DialogFactory whose custom layout holds a WebView, a close icon and
 * loading and content groups, then loads the given URL into it. showDialog creates the dialog,
 * binds its view, wires the close icon and configures the WebView, and only then starts loading,
 * so the client and the loading state are in place before any page event arrives. The inner client
 * hides the loading group and shows the content group when a page finishes. In dark theme it also
 * runs script that turns the body text white.
 */
package com.qualevik.glide.person.presentation.customview.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.Group
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.DialogWebViewBinding
import com.qualevik.glide.person.presentation.base.DialogFactory
import com.qualevik.glide.person.presentation.screens.registration.terms.webpage.handleUrl
import com.qualevik.glide.person.presentation.utils.AppThemeUtils

class WebViewDialog {

    /**
     * Each call to showDialog replaces this with the newly created dialog.
     */
    private var dialog: MaterialDialog? = null

    private val layoutId: Int = R.layout.dialog_web_view
    /**
     * Assigned in initView; reading it before showDialog has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogWebViewBinding

    fun showDialog(context: Context, url: String) {
        // initView must run before loadUrl, because loadUrl reads binding, which initView assigns.
        dialog = DialogFactory.showCustomViewDialog(
            context = context,
            customViewId = layoutId
        ).also { dialog ->
            initView(dialog)
            loadUrl(dialog, url)
        }
    }

    private fun initView(dialog: MaterialDialog) {
        binding = DialogWebViewBinding.bind(dialog.getCustomView())
        setListeners(dialog)

        initializeWebView(binding.wvDialogWebView, binding.groupLoading, binding.groupContent)
        // The loading group is shown first, and the client's onPageFinished swaps it for the
        // content group.
        binding.groupLoading.visibility = View.VISIBLE
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initializeWebView(webView: WebView, groupLoading: Group? = null, groupContent: Group? = null) {
        webView.run {
            // With false, only the in-memory cache is cleared and cached disk files are kept.
            clearCache(false)
            // Colour 0 is fully transparent, so the dialog's own background shows behind the page.
            setBackgroundColor(0)
            settings.run {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                domStorageEnabled = true
            }
            // The client receives the same groups that initView shows and hides, so page events
            // drive the loading state.
            webViewClient = WebViewDialogClient(groupLoading, groupContent)
        }
    }

    private fun loadUrl(dialog: MaterialDialog, url: String) {
        binding.wvDialogWebView.loadUrl(url)
    }

    private fun setListeners(dialog: MaterialDialog) {
        // Cancelling rather than dismissing also triggers any cancel listener on the dialog.
        binding.ivDialogWebViewClose.setOnClickListener { dialog.cancel() }
    }

    private inner class WebViewDialogClient(
        private val groupLoading: Group? = null,
        private val groupContent: Group? = null
    ) : WebViewClient() {

        /**
         * Both overloads route every navigation through handleUrl with openExternally set, so older
         * and newer WebView versions behave the same.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return view.handleUrl(url, openExternally = true)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return view.handleUrl(request.url.toString(), openExternally = true)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // This runs after every finished page, so later navigations leave the loading group
            // hidden.
            groupLoading?.visibility = View.GONE
            groupContent?.visibility = View.VISIBLE
            setTextColor(view)
        }

        private fun setTextColor(view: WebView) {
            if (AppThemeUtils.isDarkTheme()) {
                // The script runs after each page finishes. In light theme nothing is injected and
                // the page keeps its own text colour.
                view.loadUrl("javascript:document.body.style.setProperty(\"color\", \"white\");")
            }
        }

    }
}
