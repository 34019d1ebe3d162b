/*
 * One top-level function that passes the context and url straight to WebViewActivity.newInstance,
 * which does the launching.
 */
package com.qualevik.glide.person

import android.content.Context
import com.qualevik.glide.person.presentation.screens.webview.WebViewActivity

/**
 * Opens the url in the app's web view screen (also from a non-activity context).
 */
fun openWebViewActivity(context: Context, url: String) {
    WebViewActivity.newInstance(context, url)
}
