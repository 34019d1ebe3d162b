/*
 * Connects a WebView's file-upload, camera and location prompts to the hosting fragment's
 * runtime-permission and activity-result flow. A file chooser request either starts a picker
 * activity under PICK_FILE_REQUEST_CODE, keeping the WebView callback in filePathCallback until
 * onReceivedFile delivers the result, or is parked in pendingRequest while permissions are asked
 * under MEDIA_PERMISSION_CODE and later replayed by startPendingRequest. A camera request from
 * page content is granted at once, or kept in permissionRequest while CAMERA is asked under
 * OPEN_CAMERA_PERMISSION_CODE. The fragment must forward those results to these methods, or the
 * callbacks are never answered.
 */
package com.qualevik.glide.person.presentation.screens.home.credentialpage

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import timber.log.Timber

class GlideChromeClient constructor(
    private val fragment: Fragment
) : WebChromeClient() {

    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Holds the WebView, callback and chooser params of a file request that is waiting for
     * permissions. Only one is kept, and a newer request replaces it.
     */
    private var pendingRequest: Triple<WebView?, ValueCallback<Array<Uri>>?, FileChooserParams>? =
        null
    /**
     * Path returned with the chooser intent. It is kept so the result parser can resolve a camera
     * capture when the activity returns.
     */
    private var cameraFilePath: String? = null
    var permissionRequest: PermissionRequest? = null


    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams,
    ): Boolean {
        Timber.d("onShowFileChooser")
        if (checkFileAndCameraPermisson()) {
            // An earlier callback that never got a result is answered with null, which closes it
            // before it is replaced.
            if (this.filePathCallback != null) {
                this.filePathCallback?.onReceiveValue(null)
                this.filePathCallback = null
            }
            this.filePathCallback = filePathCallback
            val (path, intent) = createFileChooseIntent(
                fragment.requireContext(),
                acceptTypes = fileChooserParams.acceptTypes
            )
            cameraFilePath = path
            fragment.startActivityForResult(
                intent,
                PICK_FILE_REQUEST_CODE
            )
        } else {
            // checkFileAndCameraPermisson has already asked for the permissions. True is still
            // returned so the WebView keeps waiting on this callback.
            pendingRequest = Triple(webView, filePathCallback, fileChooserParams)
        }
        return true
    }


    /**
     * Only RESOURCE_VIDEO_CAPTURE is handled. It is granted at once when CAMERA is held; otherwise
     * the request is stored in permissionRequest for whoever handles the
     * OPEN_CAMERA_PERMISSION_CODE result.
     */
    override fun onPermissionRequest(request: PermissionRequest) {
        Timber.d("onPermissionRequest ${request.resources}")
        for (r in request.resources) {
            if (r == PermissionRequest.RESOURCE_VIDEO_CAPTURE) {
                if (ContextCompat.checkSelfPermission(
                        fragment.context!!,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    request.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
                    return
                } else {
                    permissionRequest = request
                    fragment.requestPermissions(
                        arrayOf(Manifest.permission.CAMERA),
                        OPEN_CAMERA_PERMISSION_CODE
                    )
                }
            }
        }
    }

    /**
     * From API 23, both storage write and camera must be granted. If either is missing, both are
     * asked together and false is returned. Below API 23 the permissions are granted at install,
     * so the result is true.
     */
    fun checkFileAndCameraPermisson(): Boolean {
        var hasPermission = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                != PackageManager.PERMISSION_GRANTED
                ||
                ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.CAMERA
                )
                != PackageManager.PERMISSION_GRANTED
            ) {

                hasPermission = false

                fragment.requestPermissions(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ),
                    MEDIA_PERMISSION_CODE
                )

            }
        }
        return hasPermission
    }


    override fun onPermissionRequestCanceled(request: PermissionRequest) {
        Timber.d("onPermissionRequestCanceled ${request}")
        super.onPermissionRequestCanceled(request)
    }


    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback
    ) {
        Timber.d("onGeolocationPermissionsShowPrompt $origin")
        // CredentialPageFragment decides through its own location permission handling. Any other
        // host allows the origin for this request only, since retain is false.
        if (fragment is CredentialPageFragment) {
            fragment.checkLocationPermissions(origin, callback)
        } else {
            callback.invoke(origin, true, false)
        }
    }

    /**
     * Clearing the callback after delivery means each one is answered only once.
     */
    private fun onReceivedFile(data: Array<Uri>?) {
        filePathCallback?.onReceiveValue(data)
        filePathCallback = null
    }

    fun onReceivedFile(resultCode: Int, data: Intent?) {
        onReceivedFile(
            parseOnFileChooseResult(cameraFilePath, resultCode, data)
        )
    }

    /**
     * On grant, the parked request is replayed through onShowFileChooser, which checks permissions
     * again. On denial, the WebView callback gets null, so the page sees a cancelled upload.
     */
    fun startPendingRequest(permisionGranted: Boolean) {
        Timber.d("startPendingRequest $pendingRequest")
        if (permisionGranted) {
            pendingRequest?.let {
                if (onShowFileChooser(it.first, it.second, it.third)) {
                    pendingRequest = null
                }
            }
        } else {
            pendingRequest?.second?.onReceiveValue(null)
            pendingRequest = null
        }

    }
}
