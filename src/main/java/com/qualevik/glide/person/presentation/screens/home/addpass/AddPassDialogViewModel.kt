/*
 * Adds passes through a chain of use cases and reports progress through addPassStatus. For each
 * pass it first fetches the credential types named by the pass's credential policy, then saves the
 * pass with those types. Only if the pass lists associated services does it add those as well. A
 * failure at any step posts an error status and ends that chain. addPasses starts one chain per
 * pass, and all of them write to the same addPassStatus.
 */
package com.qualevik.glide.person.presentation.screens.home.addpass

import androidx.lifecycle.MutableLiveData

import com.qualevik.glide.person.domain.credential.usecase.AddAssociatedServicesUseCase
import com.qualevik.glide.person.domain.credential.usecase.FetchCredentialTypeListUseCase
import com.qualevik.glide.person.domain.passes.AddToMyPassesUseCase
import com.qualevik.glide.person.domain.passes.model.CredentialType
import com.qualevik.glide.person.domain.passes.model.Pass
import com.lantaren.lib.core.presentation.Status
import com.lantaren.lib.core.presentation.toStatus

import javax.inject.Inject

class AddPassDialogViewModel @Inject constructor(
    private val fetchCredentialTypeListUseCase: FetchCredentialTypeListUseCase,
    private val addToMyPassesUseCase: AddToMyPassesUseCase,
    private val addAssociatedServicesUseCase: AddAssociatedServicesUseCase
) {
    val addPassStatus = MutableLiveData<Status>(Status.Idle)

    /**
     * A pass is added here as soon as its credential fetch succeeds, before the save runs, so the
     * list can hold passes whose save later failed.
     */
    var addedPasses: MutableList<Pass> = mutableListOf()

    fun addPass(pass: Pass) {
        addPassStatus.postValue(Status.Loading)

        // A pass without a credential policy or credential types is added with none, so the
        // Loading status posted above is still followed by the add's result.
        (pass.credentialPolicy?.credentialTypes ?: emptyList()).let { credTypes ->
            fetchCredentialTypeListUseCase.execute(credTypes) { result ->
                result.onSuccess { credentialsList: List<CredentialType> ->
                    addedPasses.add(pass)
                    addToMyPassesUseCase
                        .execute(AddToMyPassesUseCase.Params(pass, credentialTypes = credentialsList)) { saveResult ->
                            saveResult.onSuccess {
                                addPassWithAssociatedServices(pass)
                            }
                            saveResult.onError {
                                addPassStatus.postValue(saveResult.toStatus())
                            }
                        }
                }
                result.onError { resultError ->
                    addPassStatus.postValue(Status.Error(resultError))
                }
            }
        }
    }

    private fun addPassWithAssociatedServices(pass: Pass) {
        // A null and an empty service list both end the chain with Success.
        if (pass.optionInfo.associatedServices.isNullOrEmpty()) {
            addPassStatus.postValue(Status.Success)
        } else {
            addAssociatedServicesUseCase
                .execute(AddAssociatedServicesUseCase.Params(pass)) { result ->
                    addPassStatus.postValue(result.toStatus())
                }
        }
    }

    /** public methods */
    fun addPasses(passes: List<Pass>) {
        // Each addPass posts Loading and later its own result to the shared status. With several
        // passes the statuses interleave, and no single value shows that all of them have
        // finished.
        passes.forEach {
            addPass(it)
        }
    }
}
