/*
 * Bridges a web page shown in a WebView with the host app in both directions. The page calls the
 * @JavascriptInterface methods, and each one forwards its arguments to a handler stored in the
 * inner Callback object. Those handlers are assigned once, by the builder lambda given to the
 * constructor. For requests that need an answer, a reference to one of the reply methods, such as
 * checkPolicyCallback or requestDocumentsCallback, is handed to the handler, which calls it later.
 * Each reply method builds a script with formatJsScript and passes it to callJavaScriptFunction
 * together with webView. Most handlers throw through error when unset, while a few are optional
 * and are skipped.
 */
package com.qualevik.glide.person.presentation.screens.home.credentialpage

import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.qualevik.glide.person.presentation.screens.mrz.sdk.MRZAnalytics
import com.qualevik.glide.person.presentation.screens.mrz.sdk.ScanType
import com.qualevik.glide.person.presentation.screens.mrz.sdk.VisaPassportScanInfo

import org.json.JSONArray

import timber.log.Timber

/**
 * The builder lambda runs against a fresh Callback during construction, so every handler the page
 * may call has to be assigned there; the webView is kept for every reply script.
 */
class GlidePageJavaScriptInterface(
    val webView: WebView,
    callback: (Callback.() -> Unit)
) {

    /**
     * Callback is an inner class, so it can only be created through this instance; apply runs the
     * lambda with the Callback as receiver and returns it, so a builder like { onClose = { creds
     * -> ... } } sets the handler that appCloseWebView reaches.
     */
    private val callback = Callback().apply(callback)

    /**
     * Receives a JSON string with the details of the credential to be stored and passes it
     * on to the close-page callback.
     *
     * @param [credentials] A JSON string containing the details of the credential to be stored.
     */
    @JavascriptInterface
    fun appCloseWebView(credentials: String?) {
        // Throws IllegalStateException from Callback.onClosePage if the builder did not assign
        // onClose; a null credentials string is passed through unchanged.
        callback.onClosePage(credentials)
    }

    /**
     *  Receives a URL string and instructs the host to present it to the user.
     *
     *  @param [url] URL to present to the user
     */
    @JavascriptInterface
    fun openNewWindow(url: String) {
        // The treeCount guard skips the Timber call entirely when no logging tree is planted;
        // every log in this class uses it, and it matters most where the message is a string
        // template, such as the id list in checkPolicyCallback.
        if (Timber.treeCount > 0) Timber.d("onOpenNewWindow")
        // Unlike most entries, nothing happens here if onOpenNewWindow was never assigned.
        callback.onOpenNewWindow(url)
    }

    /**
     * Receives a JSON policy string and passes it to the policy-check callback.
     * The result is sent back to the web view through the JavaScript function
     * `checkPolicyCallback(pass, creds)`.
     *
     * @param [policyJson] JSON policy string
     * @param returnCredentials Boolean value that determines if the policy check should return the
     *        credentials
     */
    @JavascriptInterface
    fun checkPolicy(policyJson: String, returnCredentials: Boolean) {
        // The function reference ties the handler's answer to checkPolicyCallback; if
        // onCheckPolicy is unset, the page never gets a reply, because only an error is logged.
        callback.onCheckPolicy(policyJson, returnCredentials, ::checkPolicyCallback)
    }

    /**
     * Receives a String containing a subject ID
     *
     * @param [subjectId] A String containing a subject ID to use during retrieval of the photo.
     */
    @JavascriptInterface
    fun getPhotograph(subjectId: String) {
        // The handler receives getPhotoCallback as its reply; the two strings it supplies become
        // the first two arguments of getPhotographCallback, followed by "PNG".
        callback.onGetPicture(subjectId, ::getPhotoCallback)
    }

    /**
     * Instructs the app to launch a camera screen
     *
     * @param [subjectId] A String containing a subject ID to use during retrieval of the photo.
     * @param [offeredCameras] A String instructing the host app which camera to offer to the user.
     * @param [allowUpload] A Boolean value instructing the host app if it should allow the user to
     *                      upload a photo from the device gallery.
     */
    @JavascriptInterface
    fun capturePhotograph(
        subjectId: String,
        offeredCameras: String,
        allowUpload: Boolean,
        photoQuality: String,
        isCheckFace: Boolean
    ) {
        callback.onCapturePicture(
            subjectId,
            offeredCameras,
            allowUpload,
            isCheckFace
        )
    }

    /**
     * Overload without photo quality and face check; the face check is turned off.
     */
    @JavascriptInterface
    fun capturePhotograph(subjectId: String, offeredCameras: String, allowUpload: Boolean) {
        callback.onCapturePicture(
            subjectId,
            offeredCameras,
            allowUpload,
            false
        )
    }

    /**
     * Asks the host for a bearer token and passes it to the page through [setToken].
     */
    @JavascriptInterface
    fun appGetBearerToken() {
        // The lambda defers to setToken, so the handler may deliver the token later; setToken then
        // calls setBearerToken in the page.
        callback.onGetToken { token -> setToken(token) }
    }

    @JavascriptInterface
    fun appIssuanceFailed() {
        callback.onIssuanceFailed()
    }

    @JavascriptInterface
    fun appGetQrCode() {
        callback.onGetQrCode()
    }

    @JavascriptInterface
    fun appCancelCredential(extIdList: String) {
        callback.onCancelCredential(extIdList)
    }

    @JavascriptInterface
    fun appHandleCapResponse(actions: String) {
        callback.onHandleCapResponse(actions)
    }

    @JavascriptInterface
    fun checkSmartHealthCardSupported() {
        // Answers at once with the default value false from checkSmartHealthCardSupportedCallback,
        // without consulting any Callback handler.
        checkSmartHealthCardSupportedCallback()
    }

    @JavascriptInterface
    fun goToPass() {
        callback.onGoToPass()
    }

    @JavascriptInterface
    fun appGetMrzDetails(type: String) {
        callback.onMRZScan(
            when (type) {
                ScanType.PASSPORT.type -> ScanType.PASSPORT
                else -> ScanType.VISA
            }
        )
    }

    @JavascriptInterface
    fun issueDocumentCredentials(jsonCredentials: String) {
        callback.onIssueDocumentCredentials(jsonCredentials)
    }

    @JavascriptInterface
    fun appGetBearerTokenForTokenizedIdentity() {
        // Same shape as appGetBearerToken, but the token goes through setTiToken, and an unset
        // handler is skipped silently instead of throwing.
        callback.onAppGetBearerForTokenizedIdentity { tiToken -> setTiToken(tiToken) }
    }

    @JavascriptInterface
    fun requestDocuments(jsonParams: String) {
        // Each of the three request methods passes the matching reply method, so the handler's
        // string answer reaches the page function of the same name.
        callback.onRequestDocuments(jsonParams, ::requestDocumentsCallback)
    }

    @JavascriptInterface
    fun requestAttributes(jsonParams: String) {
        callback.onRequestAttributes(jsonParams, ::requestAttributesCallback)
    }

    @JavascriptInterface
    fun requestBiometrics(jsonParams: String) {
        callback.onRequestBiometrics(jsonParams, ::requestBiometricsCallback)
    }

    @JavascriptInterface
    fun documentAuthenticationComplete(authenticationResponse: String) {
        callback.onDocumentAuthenticationComplete(authenticationResponse)
    }

    /**
     * Passes the bearer token to the page's `setBearerToken` JavaScript function.
     *
     * @param [token] A bearer token to be set as the active token for network calls inside the page
     */
    internal fun setToken(token: String) {
        if (Timber.treeCount > 0) Timber.d("setToken")
        callJavaScriptFunction(
            webView, formatJsScript("setBearerToken", token)
        )
    }

    /**
     * Replies to appGetBearerTokenForTokenizedIdentity by calling a page function with that same
     * name, carrying the token.
     */
    internal fun setTiToken(token: String) {
        if (Timber.treeCount > 0) Timber.d("setTiToken")
        callJavaScriptFunction(
            webView, formatJsScript("appGetBearerTokenForTokenizedIdentity", token)
        )
    }

    /**
     * Sends the policy check result to the page's `checkPolicyCallback` JavaScript function.
     *
     * @param [success] The pass-fail result of the policy check
     * @param ids The list of ids returned by the policy check
     */
    internal fun checkPolicyCallback(success: Boolean, ids: List<String>) {
        if (Timber.treeCount > 0) Timber.d("checkPolicyCallback:$ids")
        val arr = StringBuilder()
        // Worked example: ids ["a'b"] give the JSON ["a'b"], which becomes ["a\'b"] after
        // escaping. Backslashes are doubled before quotes are escaped; the other order would also
        // double the backslash just added in front of each quote.
        val json = JSONArray(ids).toString()
            .replace("\\", "\\\\")
            .replace("'", "\\'")
        // The single quotes around the escaped JSON mean that, when this text lands in the script
        // as written, it reads as a JavaScript string literal whose value is the original JSON,
        // for example '["a\'b"]' evaluating to ["a'b"].
        arr.append("'")
        arr.append(json)
        arr.append("'")
        // success and the quoted JSON are passed in that order, matching checkPolicyCallback(pass,
        // creds) in the page.
        val jsScript = formatJsScript(
            "checkPolicyCallback",
            success,
            arr
        )
        callJavaScriptFunction(
            webView, jsScript
        )
    }

    /**
     * Updates the QR code in the browser using the page call setQrCode(result)
     */
    fun setQrCode(result: String) {
        // The result string is logged in full whenever a tree is planted.
        if (Timber.treeCount > 0) Timber.d("setQrCode:$result")
        val script = formatJsScript("setQrCode", result)
        callJavaScriptFunction(webView, script)
    }

    fun handlePaymentResult(url: String?) {
        if (Timber.treeCount > 0) Timber.d("handlePaymentResult:$url")
        // A null url is passed on to formatJsScript as is.
        val script = formatJsScript("handlePaymentResult", url)
        callJavaScriptFunction(webView, script)
    }

    /**
     * Public and not handed to any handler in this class, unlike getPhotoCallback, so the answer
     * to capturePhotograph has to come from code holding this instance; the script shape matches
     * getPhotoCallback but targets capturePhotographCallback.
     */
    fun submitPhoto(subjectId: String, base64Data: String) {
        // Only the subject id is logged, never the image data.
        if (Timber.treeCount > 0) Timber.d("submitPhotoCallback $subjectId ")
        callJavaScriptFunction(
            webView, formatJsScript("capturePhotographCallback", subjectId, base64Data, "PNG")
        )
    }

    internal fun getPhotoCallback(subjectId: String, base64Data: String) {
        if (Timber.treeCount > 0) Timber.d("getPhotographCallback $subjectId ")
        callJavaScriptFunction(
            webView, formatJsScript("getPhotographCallback", subjectId, base64Data, "PNG")
        )
    }

    /**
     * The default false is what checkSmartHealthCardSupported sends, since it calls this with no
     * argument.
     */
    private fun checkSmartHealthCardSupportedCallback(supported: Boolean = false) {
        val jsScript = formatJsScript("checkSmartHealthCardSupportedCallback", supported)
        callJavaScriptFunction(
            webView, jsScript
        )
    }

    internal fun setMrzDetails(visaPassportScanInfo: VisaPassportScanInfo?, mrzAnalytics: MRZAnalytics?) {
        // mrzAnalytics is only logged and never reaches the page.
        if (Timber.treeCount > 0) Timber.d("getPassportVisaScanCallback $visaPassportScanInfo and $mrzAnalytics")
        // When visaPassportScanInfo is null, toJsonString is not called and null is given to
        // formatJsScript.
        callJavaScriptFunction(
            webView, formatJsScript("setMrzDetails", visaPassportScanInfo?.toJsonString())
        )
    }

    internal fun requestDocumentsCallback(documentCredentials: String) {
        if (Timber.treeCount > 0) Timber.d("setRequestDocuments")
        callJavaScriptFunction(
            webView,
            formatJsScript("requestDocumentsCallback", documentCredentials)
        )
    }

    internal fun requestAttributesCallback(attributeCredentials: String) {
        if (Timber.treeCount > 0) Timber.d("requestAttributesCallback")
        callJavaScriptFunction(
            webView,
            formatJsScript("requestAttributesCallback", attributeCredentials)
        )
    }

    internal fun requestBiometricsCallback(biometricCredentials: String) {
        if (Timber.treeCount > 0) Timber.d("requestBiometricsCallback")
        callJavaScriptFunction(
            webView,
            formatJsScript("requestBiometricsCallback", biometricCredentials)
        )
    }

    /**
     * Uses properties of the object to callback parent functionality
     */
    inner class Callback {

        /**
         * Handler for appCloseWebView; note that its name differs from the onClosePage method that
         * calls it.
         */
        var onClose: ((String?) -> Unit)? = null

        fun onClosePage(credentials: String?) {
            // invoke returns Unit, which is never null, so the elvis branch runs only when the
            // handler itself is unset; error then throws IllegalStateException with this message.
            // The same rule holds for every "?: error" below.
            onClose?.invoke(credentials) ?: error("Must not be a null")
        }

        var onOpenNewWindow: ((String) -> Unit)? = null

        /**
         * The handler receives the function to call with the token, so it can answer
         * asynchronously; appGetBearerToken supplies one that calls setToken.
         */
        var onBearerToken: (((String) -> Unit) -> Unit)? = null
        fun onGetToken(block: (String) -> Unit) {
            onBearerToken?.invoke(block) ?: error("Must not be a null")
        }

        var onIssuanceFailed: (() -> Unit)? = null
        /**
         * A property and a member function share the name here; a call such as onIssuanceFailed()
         * resolves to the member function, while onIssuanceFailed?.invoke() inside it reaches the
         * property.
         */
        fun onIssuanceFailed() {
            onIssuanceFailed?.invoke() ?: error("Must not be a null")
        }

        var onGetQrCode: (() -> Unit)? = null
        fun onGetQrCode() {
            onGetQrCode?.invoke() ?: error("Must not be a null")
        }

        var onCancelCredential: ((String) -> Unit)? = null

        fun onCancelCredential(extId: String) {
            onCancelCredential?.invoke(extId) ?: error("Must not be a null")
        }

        var onHandleCapResponse: ((String?) -> Unit)? = null
        fun onHandleCapResponse(actions: String?) {
            onHandleCapResponse?.invoke(actions) ?: error("Must not be a null")
        }

        var onCapturePicture: ((
            subjectId: String,
            offeredCameras: String,
            allowUpload: Boolean,
            isCheckFace: Boolean
        ) -> Unit)? = null
        fun onCapturePicture(
            subjectId: String,
            offeredCameras: String,
            allowUpload: Boolean,
            isCheckFace: Boolean
        ) {
            onCapturePicture?.invoke(
                subjectId, offeredCameras, allowUpload, isCheckFace
            ) ?: error("Must not be a null")
        }

        /**
         * The second parameter is the reply function, which getPhotograph fills with
         * getPhotoCallback.
         */
        var onGetPicture: ((String, (String, String) -> Unit) -> Unit)? = null
        fun onGetPicture(subjectId: String, block: (status: String, data: String) -> Unit) {
            onGetPicture?.invoke(subjectId, block) ?: error("Must not be a null")
        }

        /**
         * The handler must call the given function with the pass result and the list of ids to
         * send an answer back to the page.
         */
        var onCheckPolicy: ((
            jsonPolicy: String,
            returnCredentials: Boolean,
            callback: (Boolean, List<String>) -> Unit
        ) -> Unit)? = null

        /**
         * Unlike the throwing handlers, a missing onCheckPolicy only logs, and the if-else yields
         * Unit so the elvis expression has one type; without a planted tree, nothing is recorded
         * at all.
         */
        fun onCheckPolicy(
            jsonPolicy: String,
            returnCredentials: Boolean,
            callback: (Boolean, List<String>) -> Unit
        ) {
            // Explicitly use nullable function receivers in-case the consumer passes a null value.
            // It will not throw an NPE but only log the error
            onCheckPolicy?.invoke(jsonPolicy, returnCredentials, callback)
                ?: if (Timber.treeCount > 0) Timber.e("onCheckPolicy not implemented") else Unit
        }

        var onGoToPass: (() -> Unit)? = null
        /**
         * Optional handler: an unset onGoToPass, onOpenNewWindow, onGetMrzCode or
         * onAppGetBearerForTokenizedIdentity is skipped without any error.
         */
        fun onGoToPass() {
            onGoToPass?.invoke()
        }

        fun onOpenNewWindow(url: String) {
            onOpenNewWindow?.invoke(url)
        }

        /**
         * Internal, so only code in the same module can assign the MRZ handler.
         */
        internal var onGetMrzCode: ((ScanType) -> Unit)? = null

        internal fun onMRZScan(type: ScanType) {
            onGetMrzCode?.invoke(type)
        }

        var onIssueDocumentCredentials: ((jsonCredentials: String) -> Unit)? =
            null

        fun onIssueDocumentCredentials(jsonCredentials: String) {
            onIssueDocumentCredentials?.invoke(jsonCredentials) ?: error("Must not be null")
        }

        var onAppGetBearerForTokenizedIdentity: (((String) -> Unit) -> Unit)? =
            null

        fun onAppGetBearerForTokenizedIdentity(tiToken: (String) -> Unit) {
            onAppGetBearerForTokenizedIdentity?.invoke(tiToken)
        }

        /**
         * The three request handlers get the raw JSON parameters and a reply function taking one
         * string; if a handler never calls it, the page gets no answer.
         */
        var onRequestDocuments: ((
            jsonParams: String,
            callback: (String) -> Unit
        ) -> Unit)? = null

        fun onRequestDocuments(
            jsonParams: String,
            callback: (availableDocumentCredentials: String) -> Unit
        ) {
            onRequestDocuments?.invoke(jsonParams, callback) ?: error("Must not be null")
        }

        var onRequestAttributes: ((
            jsonParams: String,
            callback: (availableAttributeCredentials: String) -> Unit
        ) -> Unit)? = null

        fun onRequestAttributes(
            jsonParams: String,
            callback: (availableAttributeCredentials: String) -> Unit
        ) {
            onRequestAttributes?.invoke(jsonParams, callback) ?: error("Must not be null")
        }

        var onRequestBiometrics: ((
            jsonParams: String,
            callback: (availableBiometricCredentials: String) -> Unit
        ) -> Unit)? = null

        fun onRequestBiometrics(
            jsonParams: String,
            callback: (availableBiometricCredentials: String) -> Unit
        ) {
            onRequestBiometrics?.invoke(jsonParams, callback) ?: error("Must not be null")
        }

        var onDocumentAuthenticationComplete: ((String) -> Unit)? = null

        fun onDocumentAuthenticationComplete(authenticationResponse: String) {
            // Throws IllegalStateException when the handler is unset, like the other required
            // handlers.
            onDocumentAuthenticationComplete?.invoke(authenticationResponse)
                ?: error("Must not be null")
        }
    }
}
