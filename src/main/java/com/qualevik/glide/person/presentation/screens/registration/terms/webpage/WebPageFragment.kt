/*
 * Shows a URL passed in arguments in a WebView with JavaScript and DOM storage enabled and caching
 * off, and hides the progress indicator when a page finishes. The system back press, the toolbar
 * arrow and the home item all first step back through the WebView history and leave the page only
 * when there is none. Link clicks go through the WebView's handleUrl extension with a flag saying
 * whether the URL is outside GlideWebViewWhiteList. File chooser results with code 100 and
 * permission results with code 1 go to the GlideChromeClient created in onCreate and attached in
 * initView.
 */
package com.qualevik.glide.person.presentation.screens.registration.terms.webpage

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.qualevik.glide.person.databinding.FragmentWebPageBinding
import com.qualevik.glide.person.presentation.screens.home.credentialpage.GlideChromeClient
import com.qualevik.glide.person.presentation.screens.home.credentialpage.GlideWebViewWhiteList
import com.qualevik.glide.person.presentation.screens.home.navigation.HomeComponentsViewModel
import com.qualevik.glide.person.presentation.utils.AppThemeUtils
import com.lantaren.lib.core.presentation.SimpleBindingCoreFragment
import java.net.MalformedURLException
import timber.log.Timber

private const val TAG = "WebPageFragment"

class WebPageFragment : SimpleBindingCoreFragment<FragmentWebPageBinding>() {

    /**
     * Created in onCreate, before initView attaches it; both result callbacks use it, so it must
     * be set before they run.
     */
    private lateinit var glideChromeClient: GlideChromeClient

    /**
     * Read lazily, so the arguments are needed only on first use; it is null if the bundle has no
     * URL entry.
     */
    private val url: String? by lazy { requireArguments().getString(URL) }
    /**
     * newInstance never puts this key, so it is false unless another caller builds the arguments.
     */
    private val hideToolbar: Boolean by lazy {
        requireArguments().getBoolean(HIDE_TOOLBAR, false)
    }

    /**
     * A plain field, not stored in arguments; only newInstance sets it, so a fragment recreated by
     * the system has it null and uses the standard toolbar.
     */
    private var onBack: (() -> Unit)? = null

    /**
     * Scoped to the activity, so its toolbar state is shared with the activity's other fragments.
     */
    private val homeComponentsViewModel: HomeComponentsViewModel by lazy {
        ViewModelProvider(requireActivity() as ViewModelStoreOwner)
            .get(HomeComponentsViewModel::class.java)
    }

    companion object {

        private const val URL: String = "url"
        private const val HIDE_TOOLBAR: String = "hideToolbar"

        /**
         * The url goes into the arguments bundle; onBack is stored directly on the instance.
         */
        fun newInstance(url: String, onBack: (() -> Unit)? = null): WebPageFragment {
            val instance = WebPageFragment()

            val args = Bundle()
            args.putString(URL, url)
            instance.arguments = args
            instance.onBack = onBack
            return instance
        }
    }

    override fun getLayoutId(): Int = com.qualevik.glide.person.R.layout.fragment_web_page

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Needed so onOptionsItemSelected receives the home item.
        setHasOptionsMenu(true)
        // Tied to this fragment's lifecycle; when the WebView has no history, it disables itself
        // before calling onBackPressed, so the dispatcher skips it and the press reaches the next
        // handler instead of returning here.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (!handlePageBack()) {
                isEnabled = false
                requireActivity().onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        glideChromeClient = GlideChromeClient(this)
        homeComponentsViewModel.expandToolbar(true)
    }

    override fun initView() {
        // Three toolbar modes: hidden, a back arrow wired to onBack, or the standard toolbar with
        // an empty title.
        if (hideToolbar) {
            binding.include.defaultToolbar.visibility = View.GONE
        } else {
            if (onBack != null) {
                binding.include.defaultToolbar.setNavigationIcon(com.qualevik.glide.person.R.drawable.ic_arrow_back)
                binding.include.defaultToolbar.setNavigationOnClickListener {
                    if (!handlePageBack()) {
                        // The !! holds because this listener is set only in the branch where
                        // onBack was non-null.
                        onBack!!.invoke()
                    }
                }
            } else {
                setToolbar(binding.include.defaultToolbar, true)
                setToolbarTitle("")
            }
        }

        binding.webView.webChromeClient = glideChromeClient
        binding.webView.settings.apply {
            this.cacheMode = WebSettings.LOAD_NO_CACHE
            this.useWideViewPort = true
            this.javaScriptEnabled = true
            this.loadWithOverviewMode = true
            this.domStorageEnabled = true
        }
        // Called after the settings and chrome client are applied, so the first load uses them.
        openUrl()
    }

    override fun onStart() {
        super.onStart()
        // A new client replaces the previous one on every start.
        binding.webView.webViewClient = object : WebViewClient() {

            // Older WebView versions call the String overload and newer ones call the request
            // overload; both feed handleUrl.
            @Suppress("OverridingDeprecatedMember", "DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return handleUrl(view, Uri.parse(url))
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                return handleUrl(view, request.url)

            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                binding.pbLoading.hide()
                // Makes the WebView visible once a page has finished loading.
                view.visibility = View.VISIBLE
            }

            private fun setTextColor(view: WebView) {
                if (AppThemeUtils.isDarkTheme()) {
                    view.loadUrl(
                        "javascript:document.body.style.setProperty(\"color\", \"white\");"
                    )
                }
            }

            // The flag is true when the URI is not in GlideWebViewWhiteList; the result goes back
            // to WebView, where true means the load was handled outside it.
            fun handleUrl(view: WebView, uri: Uri): Boolean {
                return view.handleUrl(
                    uri.toString(),
                    !GlideWebViewWhiteList.isWhiteListed(uri)
                )
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only code 100 reaches the chrome client's file handler; other codes are ignored and
        // super is not called.
        if (requestCode == 100) {
            glideChromeClient.onReceivedFile(resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Builds the log message only when a Timber tree is planted.
        if (Timber.treeCount > 0) {
            Timber.d(null as Throwable?, "onRequestPermissionsResult $requestCode $permissions $grantResults")
        }
        // Granted only if there is at least one result and none is denied: [GRANTED, DENIED] gives
        // false, and an empty array gives false.
        val response = grantResults.isNotEmpty() && !grantResults.contains(PackageManager.PERMISSION_DENIED)
        if (requestCode == 1) {
            glideChromeClient.startPendingRequest(response)
        }
    }

    private fun openUrl() {
        binding.pbLoading.show()
        // Passing false clears only the in-memory cache; disk files are kept.
        binding.webView.clearCache(false)
        try {
            Log.d("WebPageFragment", "openUrl:${url} ")
            binding.webView.loadUrl(url!!)
        } catch (e: MalformedURLException) {
            Log.e("gwv", "Malformed glide form URL", e)
        } catch (e: Exception) {
            Log.e("gwv", "Exception loading glide web form", e)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Consumes the home item when the WebView went back; otherwise leaves it to super.
            android.R.id.home -> if (handlePageBack()) return true else super.onOptionsItemSelected(
                item
            )

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }


    /**
     * Shared by the back callback, the toolbar arrow and the home item: it steps one page back and
     * returns true, or returns false when there is no history.
     */
    private fun handlePageBack(): Boolean {
        return if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            true
        } else {
            false
        }
    }


}
