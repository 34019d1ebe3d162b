/*
 * Connects JavaScript calls from a WebView to the credential page's view model and navigation. On
 * construction it builds one GlidePageJavaScriptInterface and fills its callback slots with
 * lambdas. Those lambdas log when a Timber tree is planted, decode JSON payloads with Moshi into
 * request types, and forward the work to CredentialPageViewModel. They often hand on the
 * JavaScript-side callback so the view model can reply later. The close and cancel paths also pop
 * the navigation back stack, and callers reach the finished bridge through getGlideJsInterface.
 */
package com.qualevik.glide.person.presentation.screens.home.credentialpage

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import com.qualevik.glide.person.domain.mydocuments.model.AttributeCredentialType
import com.qualevik.glide.person.domain.credential.model.AuthenticationResponse
import com.qualevik.glide.person.domain.credential.model.EventTypeOfInterest
import com.qualevik.glide.person.domain.credential.model.GetAttributesRequestParams
import com.qualevik.glide.person.domain.credential.model.IssueDocumentCredentialsRequest
import com.qualevik.glide.person.domain.credential.model.RequestBiometricsRequestParams
import com.qualevik.glide.person.domain.passes.model.CredentialActionParser
import com.squareup.moshi.Moshi
import timber.log.Timber

/**
 * parseCredentialsJson is the host's parser for the close result; its boolean decides whether
 * onClose reports a successful issuance or leaves the page.
 */
class CredentialJsInterface(
    glideWebView: WebView,
    private val viewModel: CredentialPageViewModel,
    private val navigation: CredentialPageRoutes,
    private val parseCredentialsJson: (String) -> Boolean
) {
    /**
     * The lambda has Callback as its receiver, so each assignment below sets one handler property
     * on the interface before construction finishes.
     */
    private val glideJsInterface = GlidePageJavaScriptInterface(glideWebView, fun GlidePageJavaScriptInterface.Callback.() {
        // A non-null result that parses triggers the service-provider check for successful
        // issuance; a null or unparsable result pops the page instead.
        onClose = { result ->
            if (Timber.forest().any()) Timber.d("onClose: $result")
            if (parseCredentials(result)) {
                viewModel.checkAssociatedServiceProviders(EventTypeOfInterest.SUCCESSFUL_ISSUANCE)
            } else {
                // Posting to the main looper moves the back-stack pop onto the main thread,
                // whichever thread calls onClose.
                Handler(Looper.getMainLooper()).post {
                    navigation.navController.popBackStack()
                }
            }
        }
        // The callback is passed through unchanged, so the view model decides when the token
        // reaches the page.
        onBearerToken = { callback: (String) -> Unit ->
            if (Timber.forest().any()) Timber.d("onBearerToken:")
            viewModel.getUserRestrictedToken(callback)
        }
        onIssuanceFailed = {
            if (Timber.forest().any()) Timber.d("onIssuanceFailed:")
            viewModel.checkAssociatedServiceProviders(EventTypeOfInterest.FAILED_ISSUANCE)
        }
        onGetQrCode = {
            viewModel.setAction(CredentialPageAction.OpenQrCode)
        }
        // The credential is removed before the pop, so the page being left no longer holds that
        // id.
        onCancelCredential = { id ->
            if (Timber.forest().any()) Timber.d("onCancelCredential")
            viewModel.removeCredential(id)
            navigation.navController.popBackStack()
        }
        onHandleCapResponse = { result ->
            if (Timber.forest().any()) Timber.d("onHandleCapResponse: $result")
            if (result != null) {
                // A null CAP response is dropped without any action or navigation.
                parseCredentialsAction(result)
            }
        }
        onCapturePicture = { capId, capType, packageName, pictureGuideType ->
            viewModel.setAction(
                CredentialPageAction.OpenCheckFace(
                    capId,
                    capType,
                    packageName,
                    pictureGuideType
                )
            )
        }
        onGetPicture = { capId, callback ->
            if (Timber.forest().any()) Timber.d("onGetPicture: $capId")
            viewModel.getSubjectPicture(capId, callback)
        }
        // Only the policies and the callback reach the view model's JSON-logic evaluation.
        onCheckPolicy = { policies, subjectId, callback ->
            viewModel.runJsonLogic(policies, callback)
        }
        onGoToPass = {
            viewModel.goToViewPass()
        }
        onOpenNewWindow = { url ->
            if (Timber.forest().any()) Timber.d("onOpenNewWindow")
            viewModel.toNewWindow(url)
        }
        onGetMrzCode = { shortDocument ->
            viewModel.setAction(CredentialPageAction.GoToMRZScan(shortDocument))
        }
        // This handler and the JSON handlers below share one pattern: a null payload, or one that
        // Moshi decodes to null, is ignored silently. Malformed JSON makes fromJson throw instead.
        onIssueDocumentCredentials = { json ->
            if (Timber.forest().any()) Timber.d("onIssueDocumentCredentials")
            json?.let {
                // A fresh Moshi instance is built on every call; no adapter is cached between
                // calls.
                val moshi = Moshi.Builder().build()
                val adapter = moshi.adapter(IssueDocumentCredentialsRequest::class.java)
                val request = adapter.fromJson(json)
                request?.let { issueDocumentCredentialsRequest ->
                    viewModel.onIssueDocumentCredentials(issueDocumentCredentialsRequest)
                }
            }
        }
        onRequestDocuments = { json, callback ->
            if (Timber.forest().any()) Timber.d("onRequestDocuments")
            json?.let {
                val moshi = Moshi.Builder().build()
                // The raw List type makes Moshi produce its generic element types, and the
                // unchecked cast below only re-types the list.
                val adapter = moshi.adapter(List::class.java)
                val request = adapter.fromJson(json)
                request?.let { documents ->
                    @Suppress("UNCHECKED_CAST")
                    viewModel.getDocumentCredentials(documents as List<AttributeCredentialType>, callback)
                }
            }
        }
        onRequestAttributes = { json, callback ->
            if (Timber.forest().any()) Timber.d("onRequestAttributes")
            json?.let {
                val moshi = Moshi.Builder().build()
                val adapter = moshi.adapter(GetAttributesRequestParams::class.java)
                val request = adapter.fromJson(json)
                request?.let { getAttributesRequestParams ->
                    viewModel.requestAttributes(getAttributesRequestParams, callback)
                }
            }
        }
        onRequestBiometrics = { json, callback ->
            if (Timber.forest().any()) Timber.d("onRequestBiometrics")
            json?.let {
                val moshi = Moshi.Builder().build()
                val adapter = moshi.adapter(RequestBiometricsRequestParams::class.java)
                val request = adapter.fromJson(json)
                request?.let { requestBiometricsRequestParams ->
                    viewModel.requestBiometrics(requestBiometricsRequestParams, callback)
                }
            }
        }
        // The decoded AuthenticationResponse is handed over whole, with no reply callback to the
        // page.
        onDocumentAuthenticationComplete = { result ->
            if (Timber.forest().any()) Timber.d("onDocumentAuthenticationComplete")
            result?.let {
                val moshi = Moshi.Builder().build()
                val adapter = moshi.adapter(AuthenticationResponse::class.java)
                val res = adapter.fromJson(result)
                res?.let { response -> viewModel.onDocumentAuthenticationComplete(response) }
            }
        }
        // Works like onBearerToken, but the token comes from getTiToken for tokenized identity.
        onAppGetBearerForTokenizedIdentity = { callback ->
            if (Timber.forest().any()) Timber.d("onAppGetBearerForTokenizedIdentity")
            viewModel.getTiToken(callback)
        }
    })

    /**
     * Returns the single instance built at construction, so every caller shares the same handlers.
     */
    fun getGlideJsInterface(): GlidePageJavaScriptInterface {
        return glideJsInterface
    }

    /**
     * Passes the credentials JSON to [parseCredentialsJson]; a missing result counts as not parsed.
     */
    private fun parseCredentials(result: String?): Boolean {
        return if (result != null) {
            parseCredentialsJson.invoke(result)
        } else {
            false
        }
    }

    private fun parseCredentialsAction(result: String) {

        // An empty parse result skips executeActions entirely, so the view model only ever
        // receives a non-empty action list.
        val actions = CredentialActionParser.parse(result)

        if (actions.isNotEmpty()) {
            viewModel.executeActions(actions)
        }
    }
}
