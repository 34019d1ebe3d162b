/*
 * Holds the data download screen's email and request status. requestData posts Loading, then runs
 * RequestUserData with no input and posts its result as a SimpleLoadingState.
 */
package com.qualevik.glide.person.presentation.screens.home.account.datadownload

import androidx.lifecycle.MutableLiveData

import com.qualevik.glide.person.domain.user.usecase.RequestUserData
import com.lantaren.lib.core.presentation.CoreViewModel
import com.lantaren.lib.core.presentation.viewmodel.SimpleLoadingState
import com.lantaren.lib.core.presentation.viewmodel.toSimpleLoadingState

import javax.inject.Inject

class DataDownloadViewModel @Inject constructor(
    private val requestUserData: RequestUserData
) : CoreViewModel() {

    /**
     * Filled by the fragment from the navigation arguments on start, and requestData does not read
     * it.
     */
    val email = MutableLiveData<String>()

    val status = MutableLiveData<SimpleLoadingState<Unit>>()

    fun requestData() {
        status.postValue(SimpleLoadingState.Loading)
        executeBy(requestUserData, Unit) {
            status.postValue(it.toSimpleLoadingState())
        }
    }
}
