/*
 * Only the ContentLoadingProgressBar given at construction is held. This client hides it but never
 * shows it, so whoever starts a page load must show it beforehand.
 */
package com.qualevik.glide.person.presentation.screens.home.credentialpage

import android.content.ActivityNotFoundException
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
        // A request without a URL returns false, leaving the WebView to load it as usual.
        val uri: Uri = request.url ?: return false
        if (GlideWebViewWhiteList.isWhiteListed(uri)) return false
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // No installed app handles this address; stay on the current page.
        }
        // True tells the WebView not to load this address, whether or not an outside app opened
        // it.
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        progressBar.hide()
    }
}
