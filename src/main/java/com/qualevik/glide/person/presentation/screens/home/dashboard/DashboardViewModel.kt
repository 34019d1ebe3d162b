/*
 * Holds the dashboard's state: the active passes and, for a chosen pass, its usable credentials.
 * getActivePasses runs the active-passes use case and feeds both activeDigitalPasses (on success
 * only) and the observable screen state (on either outcome). getCredentials records the chosen
 * pass in selectedPass, raises isLoading around the credential lookup and publishes the filtered
 * list. Views observe the LiveData fields; activeDigitalPassesLoaded is a writable flag that this
 * class never changes itself.
 */
package com.qualevik.glide.person.presentation.screens.home.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.auth0.android.jwt.JWT
import com.qualevik.glide.person.data.network.api.passApi.model.getIdFromCredentialTypeHref
import com.qualevik.glide.person.domain.credential.usecase.GetCredentialsByTypeUseCase
import com.qualevik.glide.person.domain.passes.GetActivePassesUseCase
import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.utils.jwt.JwtStatus
import com.qualevik.glide.person.presentation.utils.jwt.getStatus
import com.lantaren.lib.core.presentation.CoreViewModel
import com.lantaren.lib.core.presentation.viewmodel.ObservableScreenState
import com.lantaren.lib.core.presentation.viewmodel.SimpleState
import com.lantaren.lib.core.presentation.viewmodel.toImmutable
import com.lantaren.lib.core.presentation.viewmodel.toSimpleState
import javax.inject.Inject

class DashboardViewModel @Inject constructor(
    private val getActivePassesUseCase: GetActivePassesUseCase,
    private val getCredentialsByTypeUseCase: GetCredentialsByTypeUseCase
) : CoreViewModel() {

    /**
     * Carries the success or failure of the pass load as a SimpleState, exposed read-only through
     * state.
     */
    private val uiState = ObservableScreenState<SimpleState<List<Pass>>>(true)
    val state = uiState.toImmutable()

    private val _activeDigitalPasses = MutableLiveData<List<Pass>>()
    val activeDigitalPasses: LiveData<List<Pass>> get() = _activeDigitalPasses

    var selectedPass: Pass? = null

    private val _selectedPassCredentials = MutableLiveData<List<Credential>>()
    val selectedPassCredentials: LiveData<List<Credential>> get() = _selectedPassCredentials

    var isLoading = MutableLiveData(false)

    val activeDigitalPassesLoaded = MutableLiveData(false)

    fun getActivePasses() {
        executeBy(getActivePassesUseCase, Unit) { result ->
            result.onSuccess { _activeDigitalPasses.postValue(it) }
            // Runs on both outcomes, so state shows a failure while activeDigitalPasses keeps its
            // previous list.
            uiState.updateValue(result.toSimpleState())
        }
    }

    fun getCredentials(pass: Pass) {
        isLoading.postValue(true)
        selectedPass = pass
        pass.credentialPolicy?.principalCredentialType?.let { passCredentialType ->
            val credentialTypeId = passCredentialType.getIdFromCredentialTypeHref()
            // isLoading is cleared as soon as a result arrives, whether it succeeded or failed; on
            // failure selectedPassCredentials keeps whatever it held before.
            getCredentialsByTypeUseCase.execute(credentialTypeId) { getCredentialTypeResult ->
                isLoading.postValue(false)
                getCredentialTypeResult.onSuccess { foundCredentials ->
                    // Keep only non-expired credentials, oldest issued first
                    val credentials = foundCredentials
                        .filter { credential -> JWT(credential.jwt).getStatus() != JwtStatus.EXPIRED }
                        .sortedBy { credential -> JWT(credential.jwt).issuedAt }
                    // The sort above puts credentials whose token has no issuedAt first, since
                    // Kotlin orders null before any date.
                    _selectedPassCredentials.postValue(credentials)
                }
            }
        } ?: run {
            // Pass has no principal credential type, so there is nothing to look up
            _selectedPassCredentials.postValue(emptyList())
            isLoading.postValue(false)
        }
    }

}
