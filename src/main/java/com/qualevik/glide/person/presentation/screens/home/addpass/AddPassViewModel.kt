/*
 * Holds the add-pass screen state. initPass stores the pass and starts loading its credential
 * types, and addToMyPasses submits the pass together with any types that loaded successfully.
 * Results reach the screen through the LiveData and ObservableScreenState fields. initPass must
 * run before addToMyPasses because pass is lateinit.
 */
package com.qualevik.glide.person.presentation.screens.home.addpass

import androidx.lifecycle.MutableLiveData
import com.qualevik.glide.person.domain.credential.usecase.FetchCredentialTypeListUseCase
import com.qualevik.glide.person.domain.passes.AddToMyPassesUseCase
import com.qualevik.glide.person.domain.passes.model.CredentialType
import com.qualevik.glide.person.domain.passes.model.Pass
import com.lantaren.lib.core.presentation.CoreViewModel
import com.lantaren.lib.core.presentation.Status
import com.lantaren.lib.core.presentation.toStatus
import com.lantaren.lib.core.presentation.viewmodel.ObservableScreenState
import com.lantaren.lib.core.presentation.viewmodel.ScreenState
import com.lantaren.lib.core.presentation.viewmodel.SimpleState
import com.lantaren.lib.core.presentation.viewmodel.toSimpleState
import timber.log.Timber
import javax.inject.Inject

class AddPassViewModel @Inject constructor(
    private val fetchCredentialTypeListUseCase: FetchCredentialTypeListUseCase,
    private val addToMyPassesUseCase: AddToMyPassesUseCase
) : CoreViewModel() {

    /**
     * Reading this before initPass throws UninitializedPropertyAccessException.
     */
    lateinit var pass: Pass
    var enableReadMore = MutableLiveData(false)
    val credentialTypesState = ObservableScreenState<SimpleState<List<CredentialType>>>(true)
    val addPassStatus = MutableLiveData<Status>()
    val missingRequirements = MutableLiveData(false)


    fun initPass(pass: Pass) {
        this.pass = pass
        // A null policy or a null type list leaves every state untouched. An empty list marks the
        // screen idle and flags missing requirements.
        pass.credentialPolicy?.credentialTypes?.let {
            if (it.isNotEmpty()) {
                getCredentialTypes(it)
            } else {
                credentialTypesState.postValue(ScreenState.Idle)
                missingRequirements.postValue(true)
            }
        }
    }

    private fun getCredentialTypes(credentialTypeList: List<String>) {
        executeBy(fetchCredentialTypeListUseCase, credentialTypeList) {
            credentialTypesState.updateValue(it.toSimpleState())
        }
    }

    fun addToMyPasses() {
        addPassStatus.postValue(Status.Loading)
        val credentialTypes = mutableListOf<CredentialType>()
        // Only a Success render contributes types. If the fetch failed or is still loading, the
        // pass is submitted with zero credential types.
        credentialTypesState.value.let {
            if (it is ScreenState.Render && it.renderState is SimpleState.Success) {
               credentialTypes.addAll(it.renderState.data)
            }

        }
        executeBy(addToMyPassesUseCase, AddToMyPassesUseCase.Params(pass, credentialTypes)
        ) {
            // The debug line is built and logged only when a Timber tree is planted.
            if (Timber.treeCount > 0) {
                Timber.d("addToMyPasses: $it")
            }
            // The Loading status posted earlier is replaced by the mapped outcome of the use case.
            addPassStatus.postValue(it.toStatus())
        }
    }
}
