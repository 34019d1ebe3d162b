// Stand-in for com.datadog.android.webview.DatadogEventBridge (Datadog SDK 1.x, not served): the
// JavaScript bridge a web page's RUM/log events reach the SDK through. This stand-in receives them
// and drops them: nothing is sent.
package com.datadog.android.webview

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebView

class DatadogEventBridge {

    @JavascriptInterface
    fun send(event: String) {
        // Dropped: the analytics service is not rebuilt.
    }

    companion object {
        private const val JAVASCRIPT_INTERFACE_NAME = "DatadogEventBridge"

        @SuppressLint("JavascriptInterface")
        @JvmStatic
        fun setup(webView: WebView) {
            webView.addJavascriptInterface(DatadogEventBridge(), JAVASCRIPT_INTERFACE_NAME)
        }
    }
}
