/*
 * Shows one web page in a WebView and decides, for each link, whether the page may load it there
 * or it goes somewhere else. The screen opens in one of two ways. newInstance opens a plain page
 * and returns no result. startStripe runs a Stripe flow that returns a result, and it refuses to
 * start while another Stripe screen is alive. onCreate binds the layout, sets up the WebView with
 * caching off and JavaScript on, and loads the URL from the intent. The inner client routes each
 * navigation and hides the progress bar when a page finishes. A Stripe screen ends by returning a
 * URL or null through redirectToMain, and destroying it clears the shared start flag.
 */
package com.qualevik.glide.person.presentation.screens.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.ActivityWebViewBinding
import com.qualevik.glide.person.presentation.screens.home.credentialpage.GlidePageJavaScriptInterface
import com.qualevik.glide.person.presentation.screens.home.credentialpage.GlideWebViewWhiteList
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * Name that page scripts use to reach the interface object registered in initWebView.
 */
private const val JAVASCRIPT_OBJ_NAME = "GlideFormHandler"

class WebViewActivity : AppCompatActivity() {
    /**
     * Intent extras are read lazily on first use, so they reflect the intent that started this
     * activity; missing booleans default to false.
     */
    private val url by lazy { intent.getStringExtra(URL_EXTRA) }
    private val enableBackNavigation by lazy { intent.getBooleanExtra(ENABLE_BACK_NAVIGATION, false) }
    private val isStripe by lazy { intent.getBooleanExtra(IS_STRIPE, false) }

    private lateinit var binding: ActivityWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)
        initView()
    }

    private fun initView() {
        Timber.d("WEB VIEW InitView")
        with(binding) {
            pbLoading.show()
            initWebView(glideWebView)
            openUrl(glideWebView)
        }
    }

    private fun openUrl(glideWebView: WebView) {
        try {
            with(glideWebView) {
                clearCache(true)
                // The URL extra is required; if it is absent the !! throws, and the catch below
                // handles it, so nothing loads.
                loadUrl(this@WebViewActivity.url!!)
            }
        } catch (e: Exception) {
            // The stack trace is only printed while logging is active
            if (Timber.treeCount > 0) {
                e.printStackTrace()
                Timber.d("Load url ${Unit}")
            }
        }
    }

    private fun initWebView(glideWebView: WebView) {
        with(glideWebView) {
            webViewClient = GlideWebView()
            with(settings) {
                setAppCacheEnabled(false)
                cacheMode = WebSettings.LOAD_NO_CACHE
                useWideViewPort = true
                loadWithOverviewMode = true
                javaScriptEnabled = true
            }
            // Exposes an object to page scripts; its onClose callback closes this screen.
            addJavascriptInterface(GlidePageJavaScriptInterface(glideWebView) {
                onClose = { finish() }
            }, JAVASCRIPT_OBJ_NAME)
        }
    }


    /**
     * With back navigation disabled the press is ignored; a Stripe screen returns a null result
     * instead of going back.
     */
    override fun onBackPressed() {
        if (enableBackNavigation) {
            if (isStripe) {
                redirectToMain(null)
                finish()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Returns [result] to the calling screen and closes this one.
     */
    fun redirectToMain(result: String?) {
        val returnIntent = Intent()
        returnIntent.putExtra("result", result)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    private inner class GlideWebView : WebViewClient() {
        @Suppress("OverridingDeprecatedMember")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return handleUrl(Uri.parse(url))
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return handleUrl(request.url)
        }

        /**
         * Returning true stops the WebView from loading uri, and a null uri returns false. In a
         * Stripe flow, a whitelisted non-Stripe link ends the flow with that URL as the result,
         * and any other link opens outside the app. Outside a Stripe flow, only non-whitelisted
         * links open outside, while whitelisted ones load here.
         */
        fun handleUrl(uri: Uri?): Boolean {
            if (uri == null) return false;
            val isWhiteListed = GlideWebViewWhiteList.isWhiteListed(uri)
            val isStripe = GlideWebViewWhiteList.isStripe(uri)
            if (this@WebViewActivity.isStripe && isWhiteListed && !isStripe) {
                redirectToMain(uri.toString())
            } else if (this@WebViewActivity.isStripe || !isWhiteListed) {
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } else {
                return false
            }
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            with(binding) {
                pbLoading.hide()
                view.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isStripe) {
            // Frees the process-wide guard so startStripe can launch again.
            isStripeStarted.set(false)
        }
    }

    companion object {
        private const val URL_EXTRA = "url_extra"
        private const val ENABLE_BACK_NAVIGATION = "enable_back_navigation"
        private const val IS_STRIPE = "is_stripe"
        /**
         * Shared by every instance in the process; it is true from startStripe until a Stripe
         * screen is destroyed.
         */
        private val isStripeStarted = AtomicBoolean(false)

        fun newInstance(context: Context, url: String, enableBackNavigation: Boolean = false) {
            val intent = Intent(context, WebViewActivity::class.java)
            // Needed when context is not an activity; this launch returns no result.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(URL_EXTRA, url)
            intent.putExtra(ENABLE_BACK_NAVIGATION, enableBackNavigation)
            context.startActivity(intent)
        }

        fun startStripe(fragment: Fragment, url: String, requestId: Int) {
            if (isStripeStarted.get()){
                Timber.w("WebView  already started")
                return
            }else{
                isStripeStarted.set(true)
            }
            val intent = Intent(fragment.requireContext(), WebViewActivity::class.java).apply {
                putExtra(URL_EXTRA, url)
                putExtra(ENABLE_BACK_NAVIGATION, true)
                putExtra(IS_STRIPE, true)
            }
            fragment.startActivityForResult(intent, requestId)
        }

    }
}
