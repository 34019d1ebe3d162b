/*
 * Hosts a WebView that shows a credential form and bridges it to native screens. onCreate resolves
 * the arguments, from navigation or by an extId lookup, and hands them to the view model; when the
 * view model reports success, loadPage builds the form URL from those arguments and the user
 * configuration. The page sends credential JSON through the JavaScript interface to
 * parseCredentials. Actions posted on viewModel.action start QR, face check, MRZ scan or
 * new-window screens, and onActivityResult passes their results back to the page through the same
 * interface. Geolocation requests keep their origin and callback in fields until allowGeoLocation
 * answers them, and onResume retries a request that is still pending.
 */
package com.qualevik.glide.person.presentation.screens.home.credentialpage

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.WebSettings
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.FragmentCredentialPageBinding
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration
import com.qualevik.glide.person.domain.credential.model.EventTypeOfInterest
import com.qualevik.glide.person.domain.credential.model.PermissionDecision
import com.qualevik.glide.person.domain.credential.usecase.GetCredentialArgsByExtId
import com.qualevik.glide.person.domain.passes.model.CredentialParser
import com.qualevik.glide.person.presentation.base.AppBaseFragment
import com.qualevik.glide.person.presentation.base.DialogFactory
import com.qualevik.glide.person.presentation.base.showSnackBarMessage
import com.qualevik.glide.person.presentation.screens.facechecker.AllowedCameras
import com.qualevik.glide.person.presentation.screens.facechecker.CheckFaceActivity
import com.qualevik.glide.person.presentation.screens.facechecker.CheckFaceArgs
import com.qualevik.glide.person.presentation.screens.mrz.MRZScanActivity
import com.qualevik.glide.person.presentation.screens.mrz.sdk.MRZAnalytics
import com.qualevik.glide.person.presentation.screens.mrz.sdk.VisaPassportScanInfo
import com.qualevik.glide.person.presentation.screens.qr.ScanQrCodeActivity
import com.qualevik.glide.person.presentation.utils.AppThemeUtils
import com.qualevik.glide.person.presentation.utils.PermissionManager
import com.qualevik.glide.person.presentation.utils.toBase64Image
import com.qualevik.glide.person.utils.ErrorParser
import com.datadog.android.webview.DatadogEventBridge
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lantaren.lib.core.utils.isNotNullOrEmpty
import com.lantaren.lib.core.utils.result.SealedResult
import java.io.FileInputStream
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.util.Locale
import javax.inject.Inject
import kotlin.io.readBytes
import timber.log.Timber

private const val JAVASCRIPT_OBJ_NAME = "GlideFormHandler"

private const val OPEN_CHECK_FACE_REQUEST = 12000 + 378

private const val OPEN_MRZ_SCAN_ACTIVITY = 1000 + 244

private const val CREDENTIAL_ARG_BUNDLE_KEY = "credentialArgs"

class CredentialPageFragment :
    AppBaseFragment<
            CredentialPageViewModel,
            CredentialPageRoutes,
            FragmentCredentialPageBinding
            >() {

    // Created in initView. onActivityResult and parseAction results reach the page through it, and
    // reading it before initView throws UninitializedPropertyAccessException.
    private lateinit var credentialJsInterface: CredentialJsInterface

    private val navArgs by navArgs<CredentialPageFragmentArgs>()
    // Created in onCreate with this fragment, so it exists before initView attaches it to the
    // WebView and before any permission or file-chooser result arrives.
    private lateinit var glideChromeClient: GlideChromeClient
    // The pending page geolocation request. checkLocationPermissions sets it and allowGeoLocation
    // clears it; while both fields are non-null, onResume runs the check again.
    private var geoLocationRequestOrigin: String? = null
    private var geoLocationCallback: GeolocationPermissions.Callback? = null

    // Lazy because binding, and its progress bar, can only be used once the view exists; the first
    // read happens in initView.
    private val glideWebViewClient: GlideWebView by lazy {
        GlideWebView(binding.pbLoading)
    }

    @Inject lateinit var getUserConfiguration: GetConfiguration

    @Inject
    lateinit var getCredentialArgsByExtId: GetCredentialArgsByExtId

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is at least started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this
        ) {
            if (!handlePageBack()) {
                // clear callback before default call
                isEnabled = false
                // With this callback disabled, the activity's back dispatch skips it and reaches
                // other callbacks or the default. If it stayed enabled, this call would loop back
                // into the same callback.
                requireActivity().onBackPressed()
            }
        }
    }

    override val layoutId = R.layout.fragment_credential_page

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        glideChromeClient = GlideChromeClient(this)

        // args is a getter that may run a synchronous lookup and pop the screen, so it is read
        // only once into a local.
        val args = args
        // When args is null, the getter has already shown the error and popped the back stack, so
        // the view model receives no arguments.
        if (args != null) {
            viewModel.setCredentialArgs(args)
        }
    }

    // Prefers the parsed CredentialPageArgs from navigation; if those are absent, it looks them up
    // by extId synchronously on the calling thread. It returns null, after logging and leaving the
    // screen, when neither source gives arguments, for example when extId is null or the lookup
    // returns OnError. Each read repeats the whole process.
    private val args: CredentialPageArgs?
        get() {
            var credentialPageArgs = navArgs.credentialPageArgs
            if (credentialPageArgs == null) {
                Timber.w("CredentialPageFragment: credentialArgs are null")
                FirebaseCrashlytics.getInstance().log("CredentialPageFragment: credentialArgs are null")

                val argsByExtId = when (val extId = navArgs.extId) {
                    null -> null
                    else -> {
                        when (val e = getCredentialArgsByExtId.executeSync(extId)) {
                            // the error is handled once below, when no args are available
                            is SealedResult.OnError -> null

                            is SealedResult.OnSuccess -> e.data
                        }
                    }
                }

                if (argsByExtId == null) {
                    Timber.w("CredentialPageFragment: extId is null")
                    FirebaseCrashlytics.getInstance().log("CredentialPageFragment: extId is null")
                    onArgumentsError()
                } else {
                    credentialPageArgs = argsByExtId
                }
            }
            return credentialPageArgs
        }

    private fun onArgumentsError() {
        showToast("Unknown request")
        findNavController().popBackStack()
    }

    // Covers returning from the settings or location screens. A request still stored re-runs
    // checkLocationPermissions, which may now be able to grant it.
    override fun onResume() {
        super.onResume()
        if (geoLocationRequestOrigin != null && geoLocationCallback != null) {
            checkLocationPermissions(geoLocationRequestOrigin, geoLocationCallback!!)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        DatadogEventBridge.setup(binding.glideWebView)
        // The lambda lets the interface hand credential JSON to parseCredentials, and its Boolean
        // result goes back to the interface.
        credentialJsInterface =
            CredentialJsInterface(binding.glideWebView, viewModel, navigation) { json ->
                parseCredentials(json)
            }

        navArgs.extId?.let { viewModel.setExtId(it) }
        binding.glideWebView.apply {
            webViewClient = glideWebViewClient
            webChromeClient = glideChromeClient
            with(settings) {
                domStorageEnabled = true
                allowContentAccess = true
                allowFileAccess = true
                setAppCacheEnabled(false)
                // Every load fetches from the network, so the form is never served from the
                // WebView cache.
                cacheMode = WebSettings.LOAD_NO_CACHE
                useWideViewPort = true // support viewport in HTML meta tags
                javaScriptEnabled = true
                mediaPlaybackRequiresUserGesture = false
            }

            // Exposes the interface object to page scripts as a global named GlideFormHandler. The
            // object is visible to pages loaded after this call, which includes the form that
            // loadPage loads.
            addJavascriptInterface(credentialJsInterface.getGlideJsInterface(), "GlideFormHandler")
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    // The result returns to onActivityResult under OPEN_QR_CODE_REQUEST_CODE, where the scanned
    // text goes to the page.
    private fun openQrCodeActivity() {
        val intent = Intent(context, ScanQrCodeActivity::class.java)
        startActivityForResult(intent, OPEN_QR_CODE_REQUEST_CODE)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        Timber.d("onRequestPermissionsResult $requestCode $permissions $grantResults")
        // True only when at least one result exists and none is denied. An empty array, which
        // Android gives when the request is cancelled, counts as a refusal.
        val shouldAllowAction =
            grantResults.isNotEmpty() && !grantResults.contains(PackageManager.PERMISSION_DENIED)

        when (requestCode) {
            // The chrome client's pending request learns the decision through startPendingRequest.
            // On a refusal, the user is also offered the app settings screen.
            MEDIA_PERMISSION_CODE -> {
                glideChromeClient.startPendingRequest(shouldAllowAction)
                if (!shouldAllowAction){
                    showPermissionsPopup()
                }
            }

            // camera permission requested by the web page
            OPEN_CAMERA_PERMISSION_CODE -> {
                // Grants only video capture on the request the chrome client kept, then drops that
                // request so it is not answered twice.
                if (shouldAllowAction) {
                    glideChromeClient.permissionRequest?.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
                    glideChromeClient.permissionRequest = null
                } else {
                    glideChromeClient.permissionRequest?.deny()
                }
            }

            // location permission, see checkLocationPermissions
            PermissionManager.REQUEST_LOCATION_PERMISSION -> {
                // Permission alone is not enough. If location services are off, requestGPSLocation
                // runs first and the page's callback stays pending.
                if (shouldAllowAction) {
                    if (!isGPSLocationEnabled()) {
                        requestGPSLocation()
                    } else {
                        allowGeoLocation(true)
                    }
                } else {
                    // On a refusal the fragment is left through back, and the page's geolocation
                    // callback is answered with false.
                    requireActivity().onBackPressed()
                    allowGeoLocation(shouldAllowAction)
                }
            }
        }
    }

    // Offers the app's system details screen so the user can grant permissions after a denial;
    // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
    private fun showPermissionsPopup() {
        DialogFactory.showDialog(requireContext()) {
            title(R.string.popup_permissions_title)
            message(R.string.popup_permissions_text)
            positiveButton(R.string.popup_permissions_settings) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                val uri = Uri.fromParts("package", requireContext().packageName, null)
                intent.data = uri
                startActivity(intent)
            }
            negativeButton(R.string.action_cancel) {
                it.dismiss()
            }
        }
    }

    // Entry point for a page geolocation request, called with the WebView's origin and callback.
    // It stores both first so that allowGeoLocation can answer later, whether the answer comes
    // from this call, the permission result, the location-service prompt or onResume.
    fun checkLocationPermissions(
        geoLocationRequestOrigin: String?,
        geoLocationCallback: GeolocationPermissions.Callback,
    ) {
        this.geoLocationRequestOrigin = geoLocationRequestOrigin
        this.geoLocationCallback = geoLocationCallback
        if (PermissionManager.isPermissionGranted(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (!isGPSLocationEnabled()) {
                requestGPSLocation()
            } else {
                allowGeoLocation(true)
            }
        } else {
            // This settings intent is started only if PermissionManager calls the first lambda;
            // the second lambda answers the page with false.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", requireActivity().packageName, null)
            intent.data = uri

            PermissionManager.requestPermissionWithDialog(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION,
                PermissionManager.REQUEST_LOCATION_PERMISSION,
                { // Settings intent
                    startActivity(intent)
                },
                {
                    allowGeoLocation(false)
                }
            )
        }
    }

    // Asks to switch on location services only when they are off, and the lambda answers the page
    // with false. Otherwise the callback stays stored, so the next onResume checks again and
    // grants once services are on.
    @SuppressLint("MissingPermission")
    private fun requestGPSLocation() {
        if (!PermissionManager.isLocationServiceEnabled(requireActivity())) {
            PermissionManager.enableLocationService(
                requireActivity(),
                {
                    allowGeoLocation(false)
                }
            )
        }
    }

    private fun isGPSLocationEnabled() =
        PermissionManager.isLocationServiceEnabled(requireActivity())


    // Answers the stored WebView callback with retain set to false, so the WebView does not
    // remember the decision and can ask again. It then clears the pending state so onResume does
    // not retry. A second call finds no callback and only logs.
    private fun allowGeoLocation(shouldAllow: Boolean) {
        Timber.d("allowGeoLocation $geoLocationCallback = $shouldAllow")
        this.geoLocationCallback?.invoke(this.geoLocationRequestOrigin, shouldAllow, false)
        this.geoLocationCallback = null
        this.geoLocationRequestOrigin = null
    }

    // A true showDialogs starts the provider dialog chain. A Success status loads the form, an
    // Error status shows the parsed error and leaves the screen, and any other status is ignored.
    override fun setObservers() {
        viewModel.showDialogs.observe { showDialogs -> if (showDialogs) showAscoiateDialog() }
        viewModel.status.observe { status ->
            when (status) {
                is CredentialPageViewModel.WebPageStatus.Success -> loadPage()

                is CredentialPageViewModel.WebPageStatus.Error -> {
                    showSnackBarMessage(
                        ErrorParser.parseError(status.result)
                    )

                    navigation.navController.popBackStack()
                }

                else -> Unit
            }
        }
        viewModel.action.observe {
            parseAction(it)
        }
    }

    private fun parseAction(action: CredentialPageAction) {
        when (action) {
            is CredentialPageAction.OpenQrCode -> openQrCodeActivity()
            is CredentialPageAction.OpenCheckFace -> {
                val companionId = action.subjectId
                val offeredCameras = action.offeredCameras
                // Request code 12378 must match the check-face branch of onActivityResult. The
                // companion id is taken from the action's subjectId. valueOf needs offeredCameras,
                // once uppercased, to name an AllowedCameras constant exactly; otherwise it throws
                // IllegalArgumentException.
                CheckFaceActivity.startActivityForResult(
                    this, 12378, CheckFaceArgs(
                        allowUpload = action.allowedUpload,
                        allowedCameras = AllowedCameras.valueOf(offeredCameras.uppercase(Locale.getDefault())),
                        companionId = companionId,
                        isCheckFace = action.isCheckFace,
                    )
                )
            }

            is CredentialPageAction.GoToViewPass -> {
                // Navigating to the pass needs passId from the navigation arguments; without it,
                // the action is only logged.
                navArgs.passId?.let { passId ->
                    val parentCredentialId = action.parentCredential
                    navigation.toViewPass(passId, parentCredentialId)
                } ?: Timber.w("Pass id is null so app is not able to navigate to pass")
            }

            is CredentialPageAction.GoToNewWindow -> {
                Timber.d("Parse Action :$action")
                action.url.let {
                    openNewWindow(it)
                }
            }

            is CredentialPageAction.GoToMRZScan -> {
                // Request code 1244 must match the MRZ branch of onActivityResult.
                MRZScanActivity.startActivityForResult(
                    this, 1244, action.type
                )
            }
        }
    }

    private fun openNewWindow(url: String) {
        navigation.toNewWebView(this, url)
    }

    // Shows one dialog per entry in associateProviders, removing each entry as it is shown.
    // onDismiss calls this method again, so with two providers the second dialog appears after the
    // first is dismissed, and the third call finds the list empty. Each button records its
    // decision in assoiateResult, while a dismissal without a button press moves on with no
    // record. With the list empty, the collected results are sent, and the screen is left only
    // after a successful issuance.
    fun showAscoiateDialog() {
        Timber.d("showAscoiateDialog: ")
        viewModel.associateProviders.apply {
            if (this.size > 0) {
                val provider = removeFirst()
                val messageRes =
                    if (viewModel.eventTypeOfInterest == EventTypeOfInterest.SUCCESSFUL_ISSUANCE) {
                        R.string.dialog_associate_providers_content_received
                    } else {
                        R.string.dialog_associate_providers_content_not_received
                    }

                val message =
                    getString(messageRes) + "\n\n" + getString(R.string.dialog_associate_providers_content_second_part)

                DialogFactory.showDialog(requireContext()) {
                    title(text = provider.name)
                    message(text = message)
                    positiveButton(R.string.action_always) {
                        viewModel.assoiateResult.add(Pair(PermissionDecision.ALWAYS, provider))
                    }
                    negativeButton(R.string.action_just_once) {
                        viewModel.assoiateResult.add(Pair(PermissionDecision.JUST_ONCE, provider))
                    }
                    neutralButton(R.string.action_never) {
                        viewModel.assoiateResult.add(Pair(PermissionDecision.NEVER, provider))
                    }
                    onDismiss { showAscoiateDialog() }
                }
            } else {
                viewModel.sendAssociateResults()
                if (viewModel.eventTypeOfInterest == EventTypeOfInterest.SUCCESSFUL_ISSUANCE) {
                    navigation.navController.popBackStack()
                }
            }
        }
    }


    // Shows the progress bar before the URL is built. Any failure while building or loading the
    // URL is only logged, and the page stays unloaded.
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadPage() {
        try {
            binding.pbLoading.show()
            binding.glideWebView.loadUrl(generateFormViewUrl())
        } catch (e: MalformedURLException) {
            Log.e("gwv", "Malformed glide form URL", e)
        } catch (e: Exception) {
            Log.e("gwv", "Exception loading glide web form", e)
        }
    }

    // Reads the configuration synchronously and the device time format, then adds the view model's
    // arguments as query parameters. firstName and lastName are appended as text to the finished
    // URL, and only when the configuration call succeeded.
    @Suppress("HardCodedStringLiteral")
    @Throws(UnsupportedEncodingException::class)
    private fun generateFormViewUrl(): String {
        val configuration = getUserConfiguration.executeSync(Unit)
        val hourFormat = TimeFormat.getTimeFormat(requireContext()).format

        val credentialParameters = viewModel.credentialPageArgs

        with(credentialParameters) {
            val queryUrl = QueryUrl(baseUrl)
                .addQuery("personId", personId)
                .addQuery("credentialTypeHref", credentialTypeHref)
                .addQuery("email", email, true)
                .addQuery("appVersion", "android:1.5.3.7")
                .addQuery("language", Locale.getDefault().toLanguageTag())
                .addQuery("analyticsEnabled", viewModel.userAnalyticsPreference.toString())
                .addQuery("webFormUrl", formUrl, true)
                .addQuery("extId", extId)
                .addQuery("subject", subject)
                .addQuery("submissionHref", submissionHref)
                .addQuery("companionId", companionId)
                .addQuery("correlationId", correlationId)
                .addQuery("hourFormat", hourFormat)

            // stepId joins fsdReference and companionId: an fsdReference of "F1" and a companionId
            // of "C2" give "F1:C2". With no fsdReference, stepId is companionId alone.
            if (fsdReference.isNotNullOrEmpty()) {
                queryUrl.addQuery("fsdReference", fsdReference)
                queryUrl.addQuery("stepId", "$fsdReference:${companionId}")
            } else {
                queryUrl.addQuery("stepId", companionId)
            }

            if (AppThemeUtils.isDarkTheme()) {
                queryUrl.addQuery("theme", "dark")
            }

            var validUrl = queryUrl.toUrl()
            configuration.onSuccess {
                validUrl = validUrl + "&firstName=${it.firstName}&lastName=${it.lastName}"
            }
            Timber.i("CredentialPage URL= $validUrl")
            return validUrl
        }
    }


    // Each branch passes a started screen's result to the page through the JavaScript interface.
    // The request codes here must match those used to start the screens.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("onActivityResult $resultCode     $requestCode   $data")
        when (requestCode) {
            // file chooser
            PICK_FILE_REQUEST_CODE -> {
                glideChromeClient.onReceivedFile(resultCode, data)
            }

            // QR code scan
            OPEN_QR_CODE_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val qrCodeResult = data.getStringExtra("qr_code_result_extra")
                    qrCodeResult?.let {
                        credentialJsInterface.getGlideJsInterface().setQrCode(it)
                    }
                }
            }

            // MRZ scan
            1244 -> {
                // Read whatever the result code is; a missing extra gives null, which is still
                // passed to the page. The stored scan image is read, and its file deleted, only
                // when a result exists, because a safe-call assignment skips its right side on
                // null.
                var result = data?.getParcelableExtra<VisaPassportScanInfo>("mrz_scan_bac")
                result?.documentImage = getBase64ImageData()
                val analytics = data?.getParcelableExtra<MRZAnalytics>("mrz_scan_analytics")

                credentialJsInterface.getGlideJsInterface().setMrzDetails(result, analytics)
            }

            // new window
            9876 -> {
                if (resultCode == Activity.RESULT_OK) {
                    Timber.d("Open new windows result SUCCESS")
                    val result = data?.getStringExtra("result")
                    credentialJsInterface.getGlideJsInterface().handlePaymentResult(result)
                } else {
                    Timber.d("Open new window result code CANCEL $data")
                }
            }

            // check face
            12378 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        Timber.w("Could not submit photo for OPEN_CHECK_FACE_REQUEST, intent is null")
                        FirebaseCrashlytics.getInstance()
                            .log("Could not submit photo for OPEN_CHECK_FACE_REQUEST, intent is null")
                    } else {
                        // The face image arrives as a file path. The file is read in full,
                        // base64-encoded with its prefix, and sent with the companion id; a
                        // missing companion_id_extra makes the !! throw.
                        val imagePath = data.getStringExtra("companion_image_extra")
                        val companionId = data.getStringExtra("companion_id_extra")
                        val imageBytes = FileInputStream(imagePath).use { it.readBytes() }
                        val base64EncodedImage = imageBytes.toBase64Image(enableBase64Prefix = true)
                        Timber.d("check face request = base64 size ${base64EncodedImage.length}")

                        credentialJsInterface.getGlideJsInterface().submitPhoto(
                            companionId!!,
                            base64EncodedImage
                        )
                    }
                }
            }
        }
    }

    // Reads the scan image the MRZ screen left in the app's private file storage, encodes it, then
    // deletes the file so a later scan cannot reuse it. Any exception, such as a missing file,
    // gives null, and deletion happens only after a successful read.
    private fun getBase64ImageData(): String? {
        return try {
            val imageBytes = requireContext().openFileInput("PassportVisaScan").readBytes()
            val base64EncodedImage = imageBytes.toBase64Image(enableBase64Prefix = true)
            requireContext().deleteFile("PassportVisaScan")
            base64EncodedImage
        } catch (ex: Exception) {
            null
        }
    }

    // The toolbar home button steps back through the WebView history only when handleWebNavigation
    // is set. Otherwise, or when there is no history, the superclass handles it.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (viewModel.credentialPageArgs.handleWebNavigation) {
                    return if (handlePageBack()) {
                        true
                    } else {
                        super.onOptionsItemSelected(item)
                    }
                } 
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // Returns true when the WebView had history and went back, which tells both back paths that
    // the press was consumed.
    private fun handlePageBack(): Boolean {
        if (binding.glideWebView.canGoBack()) {
            binding.glideWebView.goBack()
            return true
        }
        return false
    }

    // Called with credential JSON from the JavaScript interface, and stores credentials only when
    // parsing gives at least one. With extId set on a non-principal page, they update the
    // credential that currentCredentialId names, which must then be non-null or the !! throws.
    // Otherwise they go to saveJwt. Returns whether any credential was found.
    fun parseCredentials(json: String): Boolean {

        val credentialParameters = viewModel.credentialPageArgs
        val credentials = CredentialParser.parse(json)

        if (credentials.isNotEmpty()) {
            if (credentialParameters.extId != null && !credentialParameters.isPrincipal) {
                viewModel.updateJwt(credentialParameters.currentCredentialId!!, credentials)
            } else {
                viewModel.saveJwt(credentials)
            }
        }

        return credentials.isNotEmpty()
    }
}
