/*
 * Backs a web-based credential page. setCredentialArgs stores the page arguments and posts the
 * base URL through status. The page then calls in for user tokens, to add or remove stored
 * credentials, for document, attribute and biometric data, and to run JSON policies, and results
 * go back through the caller's callbacks. setCredentialArgs must run before
 * checkAssociatedServiceProviders or sendAssociateResults, because both read credentialTypeHref.
 * sendAssociateResults also reads eventTypeOfInterest, which only checkAssociatedServiceProviders
 * sets. Navigation requests go out as CredentialPageAction events on action.
 */
package com.qualevik.glide.person.presentation.screens.home.credentialpage

import androidx.lifecycle.MutableLiveData

import com.auth0.android.jwt.JWT
import com.qualevik.glide.person.domain.checkpoint.StoreJwtUseCase
import com.qualevik.glide.person.domain.companion.usecases.GetCompanionBase64ImageUseCase
import com.qualevik.glide.person.domain.config.model.PrivacyConfig
import com.qualevik.glide.person.domain.config.usecase.GetUserSpecificTokenUseCase
import com.qualevik.glide.person.domain.credential.model.AuthenticationResponse
import com.qualevik.glide.person.domain.credential.model.AttributeCredentialResponse
import com.qualevik.glide.person.domain.credential.model.BiometricCredentialResponse
import com.qualevik.glide.person.domain.credential.model.DocumentCredentialResponse
import com.qualevik.glide.person.domain.credential.model.EventTypeOfInterest
import com.qualevik.glide.person.domain.credential.model.GetAttributesRequestParams
import com.qualevik.glide.person.domain.credential.model.IssueDocumentCredentialsRequest
import com.qualevik.glide.person.domain.credential.model.PermissionDecision
import com.qualevik.glide.person.domain.credential.model.RequestBiometricsRequestParams
import com.qualevik.glide.person.domain.credential.usecase.GetAsscoiatedServiceProvidersUseCase
import com.qualevik.glide.person.domain.credential.usecase.GetCredentialByExtIdUseCase
import com.qualevik.glide.person.domain.credential.usecase.NotifyAssociateProvidersUseCase
import com.qualevik.glide.person.domain.credential.usecase.RemoveCredentialByExtIdUseCase
import com.qualevik.glide.person.domain.credential.usecase.RemoveCredentialByIdUseCase
import com.qualevik.glide.person.domain.credential.usecase.RequestAttributesUseCase
import com.qualevik.glide.person.domain.credential.usecase.RequestBiometricsUseCase
import com.qualevik.glide.person.domain.credential.usecase.RequestDocumentCredentialsUseCase
import com.qualevik.glide.person.domain.credential.usecase.RunJSLogicAgainstAllCredUseCase
import com.qualevik.glide.person.domain.mydocuments.model.AttributeCredentialType
import com.qualevik.glide.person.domain.mydocuments.model.TokenType
import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.domain.passes.model.CredentialAction
import com.qualevik.glide.person.domain.passes.model.CredentialActionType
import com.qualevik.glide.person.domain.passes.model.toCredentail
import com.qualevik.glide.person.domain.passes.model.ServiceProvider
import com.qualevik.glide.person.presentation.utils.addBase64Prefix
import com.qualevik.glide.person.presentation.utils.jwt.isTokenValid
import com.lantaren.lib.core.presentation.BaseActions
import com.lantaren.lib.core.presentation.CoreViewModel
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult

import com.squareup.moshi.Moshi

import java.util.LinkedList

import javax.inject.Inject

import kotlin.Pair

import timber.log.Timber

/**
 * Every use case is injected. privacyConfig is read only once, to seed userAnalyticsPreference,
 * and is not kept as a field.
 */
class CredentialPageViewModel @Inject constructor(
    private val getTokenUseCase: GetUserSpecificTokenUseCase,
    private val requestDocumentCredentialsUseCase: RequestDocumentCredentialsUseCase,
    private val requestAttributesUseCase: RequestAttributesUseCase,
    private val requestBiometricsUseCase: RequestBiometricsUseCase,
    private val storeJwtUseCase: StoreJwtUseCase,
    private val getAsscoiatedServiceProvidersUseCase: GetAsscoiatedServiceProvidersUseCase,
    private val notifyAssociateProvidersUseCase: NotifyAssociateProvidersUseCase,
    private val removeCredentialByIdUseCase: RemoveCredentialByIdUseCase,
    private val removeCredentialByExtIdUseCase: RemoveCredentialByExtIdUseCase,
    private val getCredentialByExtIdUseCase: GetCredentialByExtIdUseCase,
    private val getCompanionImageUseCase: GetCompanionBase64ImageUseCase,
    private val runJSLogicAgainstAllCredUseCase: RunJSLogicAgainstAllCredUseCase,
    privacyConfig: PrivacyConfig
) : CoreViewModel() {
    init {
        Timber.d("Init")
    }

    /**
     * Hands back the cached token only when it is non-null and isTokenValid accepts it with
     * VALIDITY_IN_SECONDS. Otherwise getUserToken fetches a new token, which also replaces the
     * cache, so the callback gets a token either way unless the fetch fails.
     */
    fun getUserRestrictedToken(setToken: ((token: String) -> Unit)){
        if (token != null && JWT(token.toString()).isTokenValid(VALIDITY_IN_SECONDS)) {
            setToken?.invoke(token as String)
        } else {
            getUserToken(setToken)
        }
    }

    /**
     * Set only through setCredentialArgs. Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var credentialPageArgs: CredentialPageArgs
        private set
    /**
     * Copied from the page args and sent as the credential type in both the associated-provider
     * lookup and the notify call.
     */
    private lateinit var credentialTypeHref: String
    /**
     * Written by checkAssociatedServiceProviders and read again by sendAssociateResults, so a
     * notify without a prior check throws for an uninitialized lateinit.
     */
    lateinit var eventTypeOfInterest: EventTypeOfInterest
    /**
     * Fallback key for goToViewPass when no parentCredential has been recorded.
     */
    private var extId : String? = null
    /**
     * Set by addCredential when an added credential's correlationId equals its extId. goToViewPass
     * prefers it over the extId lookup.
     */
    var parentCredential: Credential? = null



    @Volatile
    private var token : String? = null

    /**
     * Holds the last TI token delivered by getTiToken.
     */
    @Volatile
    private var tiToken: String? = null

    /**
     * Filled with addAll on each successful lookup and never cleared in this class, so repeated
     * checks append to the earlier entries.
     */
    val associateProviders = LinkedList<ServiceProvider>()
    /**
     * Each pair holds a permission decision and the provider it applies to. sendAssociateResults
     * sends these pairs, with each provider reduced to its href.
     */
    val assoiateResult = mutableListOf<Pair<PermissionDecision, ServiceProvider>>()
    /**
     * Starts false and turns true after a successful provider lookup, even when that lookup
     * returns no providers.
     */
    val showDialogs = MutableLiveData<Boolean>(false)
    /**
     * Carries the page URL after setCredentialArgs, or an error when a token fetch fails.
     */
    val status = MutableLiveData<WebPageStatus>()
    var userAnalyticsPreference = privacyConfig.analyticsPreference
    val action = BaseActions<CredentialPageAction>()


    /**
     * Fetches a USER_RESTRICTED_TOKEN. On success it caches the token before calling back. On
     * error it only posts an Error status, and setToken is never called.
     */
    private fun getUserToken(setToken: ((token: String) -> Unit)){
        executeBy(getTokenUseCase, TokenType.USER_RESTRICTED_TOKEN){ result ->
            result.onSuccess {
                token = it
                setToken(it)
            }
            result.onError {
                status.postValue(WebPageStatus.Error(it))
            }
        }
    }

    /**
     * Always fetches a new USER_TI_TOKEN, with no validity check. Failures post an Error status
     * and skip the callback.
     */
    fun getTiToken(setToken: ((token: String) -> Unit)){
        executeBy(getTokenUseCase, TokenType.USER_TI_TOKEN){ result ->
            result.onSuccess {
                tiToken = it
                setToken(it)
            }
            result.onError {
                status.postValue(WebPageStatus.Error(it))
            }
        }
    }

    /**
     * Records the event type first, so that a later sendAssociateResults reports against the same
     * event. Only a success changes associateProviders or showDialogs, and an error is just
     * logged.
     */
    fun checkAssociatedServiceProviders(eventTypeOfInterest: EventTypeOfInterest) {
        this.eventTypeOfInterest= eventTypeOfInterest
        executeBy(getAsscoiatedServiceProvidersUseCase,
            GetAsscoiatedServiceProvidersUseCase.Params(this.credentialTypeHref, eventTypeOfInterest)
        ) { result ->
            if (result is SealedResult.OnSuccess){
                associateProviders.addAll(result.data)
                showDialogs.postValue(true)
                Timber.d("checkAssociatedServiceProviders: ${result.data.size}")
            } else if (result is SealedResult.OnError){
                Timber.d("checkAssociatedServiceProviders: ${result.error}")
            }
        }
    }

    /**
     * Stores each credential in list order through executeSync. An empty list does nothing.
     */
    fun saveJwt(credential: List<Credential>) {
        credential.forEach {

            storeJwtUseCase.executeSync(it)
        }
    }

    fun sendAssociateResults() {

        // With no recorded decisions, no request is sent. For example, (ALLOW, provider with href
        // "h") would be sent as (ALLOW, "h").
        if (assoiateResult.size > 0) {
            notifyAssociateProvidersUseCase.execute(
                NotifyAssociateProvidersUseCase.Params(
                    credentialTypeHref,
                    eventTypeOfInterest,
                    assoiateResult.map { it.first to it.second.href }

                )
            ) { result -> Timber.d("sendAssociateResults: $result") }
        }
    }

    /**
     * Deletes a stored credential by its external id. The outcome is only logged.
     */
    fun removeCredential(extId: String) {
        executeBy(removeCredentialByExtIdUseCase, extId){result ->
            Timber.d(result.toString())
        }
    }

    /**
     * Removes the credential with the given id first, then stores the new list in its place.
     */
    fun updateJwt(credentailId: String, credentials: List<Credential>) {
        removeCredentialByIdUseCase.executeSync(credentailId)
        saveJwt(credentials)

    }





   /**
    * Must run before any method that reads credentialTypeHref or credentialPageArgs. Posting
    * Success with baseUrl tells the page which URL to load.
    */
   fun setCredentialArgs(credentialPageArgs: CredentialPageArgs){
       this.credentialPageArgs = credentialPageArgs
       this.credentialTypeHref = credentialPageArgs.credentialTypeHref
       status.postValue(WebPageStatus.Success( credentialPageArgs.baseUrl))
   }

    fun setExtId(extId: String){
        this.extId = extId
    }

    /**
     * Handles the actions in list order. Only ADD and REMOVE do anything, and other types are
     * skipped.
     */
    fun executeActions(actions: List<CredentialAction>){
        actions.forEach { credentalAction ->
            when(credentalAction.type){
                CredentialActionType.ADD -> addCredential(credentalAction)
                CredentialActionType.REMOVE -> removeCredential(credentalAction)
                else ->{}
            }

        }
    }

    /**
     * Converts the raw credential once to test whether it is the parent, then converts it again
     * for storage. The store runs with an empty callback, so failures are not reported.
     */
    private fun addCredential(action: CredentialAction){
        val credential = action.credentialRaw.toCredentail()
        // For example, correlationId "a" with extId "a" marks this credential as the parent, while
        // "a" with "b" does not.
        if (credential.correlationId == credential.extId){
            parentCredential = credential
        }
        storeJwtUseCase.execute(action.credentialRaw.toCredentail()){}
    }

    /**
     * A raw credential without an extId is ignored.
     */
    private fun removeCredential(action: CredentialAction){
        action.credentialRaw.extId?.let { removeCredential(it) }
    }

    /**
     * Passes subjectId back to the callback along with the base64-prefixed image, so a caller can
     * match replies to requests. On error the callback is not called.
     */
    fun getSubjectPicture(subjectId: String, callback: (String, String)-> Unit){
        getCompanionImageUseCase.execute(subjectId){
            it.onSuccess { result -> callback(subjectId,  result.addBase64Prefix()) }
        }

    }

    fun setAction(action: CredentialPageAction) {
        this.action.postAction(action)
    }

    /**
     * The first argument is true when no credential matched. For example, two matches give (false,
     * [jwt1, jwt2]) and none give (true, []). On error the callback is not called.
     */
    fun runJsonLogic(jsonPolicy: String, callback: (Boolean, List<String>)->Unit){
        runJSLogicAgainstAllCredUseCase.execute(jsonPolicy){
            it.onSuccess { creds ->
                Timber.d("JSLOGIC: $creds")
                callback(creds.isEmpty(), creds.map { cred-> cred.jwt })

            }
        }
    }

    /**
     * Navigates using parentCredential when one is set. Otherwise it looks the credential up by
     * extId. When both are null, nothing is posted.
     */
    fun goToViewPass(){
        parentCredential?.let {credential ->
            action.postAction(CredentialPageAction.GoToViewPass(credential))
        }?: extId?.let {
            executeBy(getCredentialByExtIdUseCase, it){
                it.onSuccess { credentialByExtId ->
                    action.postAction(
                        CredentialPageAction.GoToViewPass(
                            credentialByExtId
                        )
                    )
                }
            }
        }
    }

    fun toNewWindow(url: String) {
        action.postAction(CredentialPageAction.GoToNewWindow(url))
    }


    /**
     * On success the response is serialized to a JSON string with a newly built Moshi adapter, so
     * the page receives text rather than objects.
     */
    fun getDocumentCredentials(
        attributeTypes: List<@JvmSuppressWildcards AttributeCredentialType>,
        callback: (String) -> Unit
    ) {
        // An empty list answers "" right away and skips the request.
        if (attributeTypes.isEmpty()) {
            callback("")
            return
        }
        executeBy(requestDocumentCredentialsUseCase, attributeTypes) { result ->
            result.onSuccess {
                val response =
                    Moshi.Builder().build().adapter(DocumentCredentialResponse::class.java)
                        .toJson(it)
                callback(response)
            }
            // On error the callback answers "".
            result.onError {
                callback("")
            }
        }
    }

    /**
     * A null params or an empty documentCredentialId answers "" without sending a request. On
     * success the attribute response is returned as JSON.
     */
    fun requestAttributes(params: GetAttributesRequestParams?, callback: (String) -> Unit) {
        if (params == null || params.documentCredentialId.isEmpty()) {
            callback("")
            return
        }
        executeBy(requestAttributesUseCase, params!!) { result ->
            result.onSuccess {
                val response =
                    Moshi.Builder().build().adapter(AttributeCredentialResponse::class.java)
                        .toJson(it)
                callback(response)
            }
            // On error the callback answers "".
            result.onError {
                callback("")
            }
        }
    }

    /**
     * Uses the same guard as requestAttributes: a null or empty documentCredentialId answers "" at
     * once. On success the biometric response is serialized to JSON.
     */
    fun requestBiometrics(requestParams: RequestBiometricsRequestParams?, callback: (String) -> Unit) {
        if (requestParams == null || requestParams.documentCredentialId.isEmpty()) {
            callback("")
            return
        }
        executeBy(requestBiometricsUseCase, requestParams!!) { result ->
            result.onSuccess {
                val response =
                    Moshi.Builder().build().adapter(BiometricCredentialResponse::class.java)
                        .toJson(it)
                callback(response)
            }
            // On error the callback answers "".
            result.onError {
                callback("")
            }
        }
    }

    /**
     * Stores each issued credential in its own request. Each outcome is only logged, and a failure
     * does not stop the others.
     */
    fun onIssueDocumentCredentials(issueDocumentCredentialsRequest: IssueDocumentCredentialsRequest) {
        issueDocumentCredentialsRequest.credentials.forEach { documentCredential ->
            executeBy(storeJwtUseCase, documentCredential){
                it.onSuccess {
                    Timber.d("Success in storing credentials")
                }
                it.onError {
                    Timber.d("Error in storing credentials ${it.message}")
                }
            }
        }
    }

    fun onDocumentAuthenticationComplete(authenticationResponse: AuthenticationResponse) {
        // Check if authentication was successful
        if (authenticationResponse.errorCode == 0) {
            val redirectUrl = authenticationResponse.redirectUrl
        }
    }









    /**
     * Success holds the URL to load, and Error holds the failure from a token fetch.
     */
    sealed class WebPageStatus {
        data class Success(val url: String) : WebPageStatus()
        data class Error(val result: ResultError) : WebPageStatus()
    }

    companion object{
        /**
         * The value passed to isTokenValid when deciding whether the cached user token can be
         * reused.
         */
        private val VALIDITY_IN_SECONDS = 5.toLong()
    }

}
