package com.qualevik.glide.person.presentation.screens.home.credentialpage

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.widget.ContentLoadingProgressBar

/**
 * Client of the credential form's WebView: hides the loading indicator once a page has loaded,
 * keeps whitelisted hosts in the WebView and opens any other address outside the app.
 */
class GlideWebView(private val progressBar: ContentLoadingProgressBar) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri: Uri = request.url ?: return false
        if (GlideWebViewWhiteList.isWhiteListed(uri)) return false
        view.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        progressBar.hide()
    }
}
