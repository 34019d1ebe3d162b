/*
 * Drives a screen for a single pass and the principal credentials it needs. getPrincipalData
 * stores the pass, checks it, reloads it, loads the principal credential type and splits the
 * stored credentials into non-expired and expired lists. openCredentialPage checks connectivity,
 * fetches the credential type and posts navigation arguments built from it and the user
 * configuration. The current pass is shared state: getPrincipalData must run first, since
 * modifyPrincipalCredential, addPrincipalCredential and deletePass read pass.value with a non-null
 * assertion. Screen events go out on two streams, actions for Action and action for
 * FlashPassAction.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.prinicipal

import androidx.lifecycle.MutableLiveData
import com.auth0.android.jwt.JWT
import com.qualevik.glide.person.data.network.api.passApi.model.getIdFromCredentialTypeHref
import com.qualevik.glide.person.data.network.connection.InternetConnectivityManager
import com.qualevik.glide.person.domain.config.UserConfiguration
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration
import com.qualevik.glide.person.domain.credential.usecase.FetchCredentialTypeUseCase
import com.qualevik.glide.person.domain.credential.usecase.GetAndFetchCredentialTypeUseCase
import com.qualevik.glide.person.domain.credential.usecase.GetCredentialsByTypeUseCase
import com.qualevik.glide.person.domain.passes.CheckPassError
import com.qualevik.glide.person.domain.passes.CheckPassUseCase
import com.qualevik.glide.person.domain.passes.DeletePassUseCase
import com.qualevik.glide.person.domain.passes.GetPassUseCase
import com.qualevik.glide.person.domain.passes.UpdatePassActivityCounterUseCase
import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.domain.passes.model.CredentialType
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs
import com.qualevik.glide.person.presentation.screens.home.pass.FlashPassAction
import com.qualevik.glide.person.presentation.screens.home.pass.isAppVersionDependent
import com.qualevik.glide.person.presentation.utils.jwt.JwtStatus
import com.qualevik.glide.person.presentation.utils.jwt.getStatus
import com.qualevik.glide.person.utils.GlideError
import com.lantaren.lib.core.presentation.BaseActions
import com.lantaren.lib.core.presentation.CoreViewModel
import com.lantaren.lib.core.presentation.viewmodel.ObservableSingleEvent
import com.lantaren.lib.core.utils.result.SealedResult.OnError
import com.lantaren.lib.core.utils.result.SealedResult.OnSuccess
import javax.inject.Inject
import timber.log.Timber

/**
 * getConfiguration is not kept as a field; it is used only once, in init, to fill userConfig.
 */
class PrincipalPassViewModel @Inject constructor(
    private val getPassUseCase: GetPassUseCase,
    getConfiguration: GetConfiguration,
    private val fetchCredentialTypeUseCase: FetchCredentialTypeUseCase,
    private val getAndFetchCredentialTypeUseCase: GetAndFetchCredentialTypeUseCase,
    private val getCredentialsByTypeUseCase: GetCredentialsByTypeUseCase,
    private val checkPassUseCase: CheckPassUseCase,
    private val deletePassStatusUseCase: DeletePassUseCase,
    private val updatePassActivityCounterUseCase: UpdatePassActivityCounterUseCase,
    private val connectivityManager: InternetConnectivityManager
) : CoreViewModel() {

    val pass = MutableLiveData<Pass>()
    val actions = BaseActions<Action>()
    val nonExpiredPricipalCredentials = MutableLiveData<List<Credential>>()
    val previousPricipalCredentials = MutableLiveData<List<Credential>>()
    val isLoading = MutableLiveData<Boolean>()
    val showPreviousState = MutableLiveData(false)
    /**
     * This stream carries flash messages, errors and pass deletion, while actions carries
     * navigation and app-update requests.
     */
    val action = BaseActions<FlashPassAction>()
    val principalCredential = MutableLiveData<CredentialType>()
    val showRatingLiveData = ObservableSingleEvent<Boolean>()

    var userConfig: UserConfiguration

    init {
        // The configuration is read synchronously at construction, and an OnError throws
        // IllegalStateException, so the view model cannot be built without a stored user
        // configuration; its id and email later go into the credential page arguments.
        userConfig = when (val result = getConfiguration.executeSync(Unit)) {
            is OnSuccess -> result.data
            is OnError -> error("User id not exists")
        }
    }

    private fun checkPass(passId: String) {
        executeBy(checkPassUseCase, CheckPassUseCase.Params(passId)) {
            it.onError { error ->
                Timber.d(error.toString())
                // Only a missing pass reaches the screen, as PassIsNotValid; any other failure is
                // just logged.
                when (error) {
                    CheckPassError.PassNotExists -> action.postAction(FlashPassAction.PassIsNotValid)
                    is CheckPassError.OtherError -> Timber.d(error.message)
                }
            }
            it.onSuccess { passIt ->

                if (passIt.isAppVersionDependent()) {
                    // A pass that passes the check but depends on the app version asks the screen
                    // for an app update.
                    actions.postAction(Action.AppUpdateNeeded)
                }
            }
        }
    }

    fun getPrincipalData(pass: Pass) {
        // The value is set synchronously so later pass.value reads work right away; the fetched
        // pass then replaces it through postValue.
        this.pass.value = pass
        checkPass(pass.id)
        executeBy(getPassUseCase, pass.id) {
            it.onSuccess { passIt ->
                this.pass.postValue(passIt)
            }
        }

        executeBy(
            getAndFetchCredentialTypeUseCase,
            GetAndFetchCredentialTypeUseCase.Params(pass.credentialPolicy!!.principalCredentialType!!)
        ) {
            it.onSuccess { credentialType ->
                principalCredential.postValue(credentialType)
            }
        }
        // The principal credential type href is reduced to its id before credentials are queried.
        getCredentialsByTypeUseCase.execute(pass.credentialPolicy!!.principalCredentialType!!.getIdFromCredentialTypeHref()) {
            it.onSuccess { data ->
                val nonExpired = data.filter {
                    // Every status other than EXPIRED counts as non-expired, and each list is
                    // sorted by JWT issue date ascending, with null dates first. Example: valid at
                    // t1, expired at t3 and valid at t2 give nonExpired [t1, t2] and previous
                    // [t3]. Each JWT is parsed anew for every filter and sort.
                    JWT(it.jwt).getStatus() != JwtStatus.EXPIRED
                }.sortedBy { JWT(it.jwt).issuedAt }
                val previous = data.filter {
                    JWT(it.jwt).getStatus() == JwtStatus.EXPIRED
                }.sortedBy { JWT(it.jwt).issuedAt }
                nonExpiredPricipalCredentials.postValue(nonExpired)
                previousPricipalCredentials.postValue(previous)
            }
        }
    }

    /**
     * This needs getPrincipalData to have run; otherwise pass.value is null and the assertion
     * throws.
     */
    fun modifyPrincipalCredential(extId: String?, credentialId: String?) =
        openCredentialPage(
            pass = pass.value!!,
            extId = extId,
            credentialId = credentialId
        )

    fun addPrincipalCredential() = openCredentialPage(
        pass = pass.value!!
    )

    fun openCredentialPage(pass: Pass, extId: String? = null, credentialId: String? = null) {

        // When offline, only an error flash is posted, and no loading state or fetch happens.
        if (!connectivityManager.isNetworkOnline()) {
            action.postAction(FlashPassAction.Error(GlideError.NoConnection.toMessage()))
            return
        }

        // The loading flag is set here and cleared at the start of the callback on both outcomes.
        isLoading.postValue(true)
        fetchCredentialTypeUseCase.execute(
            FetchCredentialTypeUseCase.Params(requireNotNull(pass.credentialPolicy).principalCredentialType!!)
        ) { result ->
            isLoading.postValue(false)
            when (result) {
                is OnSuccess -> {
                    val webPageIssuance = result.data.webPageIssuance
                    val modificationService = webPageIssuance.modificationService

                    // The modification service URL is used only when an extId is given and the
                    // type has such a service, and then no capture form is sent. Example: an extId
                    // with no modificationService falls back to the issuance URL and its capture
                    // form.
                    val (url, captureForm) = if (extId != null && modificationService != null) {
                        modificationService.url to null
                    } else {
                        webPageIssuance.url to webPageIssuance.parameters.captureForm
                    }

                    // handleWebNavigation and isPrincipal are always true here, because this
                    // screen only opens principal credential pages.
                    val credentialPageArgs = CredentialPageArgs(
                        baseUrl = url,
                        formUrl = captureForm,
                        personId = userConfig.id,
                        credentialTypeHref = result.data.href,
                        email = userConfig.email,
                        extId = extId,
                        currentCredentialId = credentialId,
                        submissionHref = result.data.optionInfo.submissionHref,
                        handleWebNavigation = true,
                        isPrincipal = true
                    )

                    actions.postAction(Action.OpenCredentialPage(credentialPageArgs))
                }

                is OnError -> {
                    isLoading.postValue(false)
                    action.postAction(FlashPassAction.Error(result.error.message))
                    Timber.d(result.error.message)
                }
            }
        }
    }

    fun deletePass() {

        // The pass id comes from the current pass, so getPrincipalData must have run first.
        executeBy(deletePassStatusUseCase, pass.value!!.id) {
            if (it is OnSuccess) {
                action.postAction(FlashPassAction.PassDeleted)
            } else if (it is OnError) {
                action.postAction(FlashPassAction.Error(it.error.message))
            }
        }
    }

    fun updatePassActivityCounter(passId: String) {
        // The result of the counter update is ignored, and neither success nor failure reaches the
        // screen.
        updatePassActivityCounterUseCase.execute(passId) {}
    }

    fun showRating() {
        // The rating prompt is sent as a single event rather than as persistent state.
        showRatingLiveData.postValue(true)
    }

}
