/*
 * Holds the editable name fields and turns a save request into states. updateUserDetails posts
 * Loading, runs ChangePersonNameUseCase with the trimmed names, then posts UpdateSuccess or an
 * Error carrying the ResultError. The fragment fills the names from navigation arguments and
 * observes state.
 */
package com.qualevik.glide.person.presentation.screens.home.account.username

import androidx.lifecycle.MutableLiveData

import com.qualevik.glide.person.domain.config.usecase.ChangePersonNameUseCase
import com.lantaren.lib.core.presentation.CoreViewModel
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult

import javax.inject.Inject

private const val VALID_EMAIL = "valid@email.com"

class ChangeUsernameViewModel @Inject constructor(
    private val changePersonNameUseCase: ChangePersonNameUseCase
) : CoreViewModel() {
    val firstName = MutableLiveData<String>()
    val lastName = MutableLiveData<String>()
    val email = MutableLiveData(VALID_EMAIL)

    val state = MutableLiveData<State>()

    /**
     * Both firstName and lastName must hold values, because !! throws if either is null. Trimming
     * turns "  Ann " into "Ann" before sending.
     */
    fun updateUserDetails() {
        this.state.postValue(State.Loading)

        executeBy(
            this.changePersonNameUseCase,
            ChangePersonNameUseCase.Params(
                this.firstName.value!!.trim(),
                this.lastName.value!!.trim()
            )
        ) { result ->
            when (result) {
                is SealedResult.OnSuccess -> {
                    this.state.postValue(State.UpdateSuccess)
                }

                is SealedResult.OnError -> {
                    this.state.postValue(State.Error(result.error))
                }
            }
        }
    }

    sealed class State {
        object Loading : State()

        object UpdateSuccess : State()

        /**
         * Error keeps the ResultError so the fragment can turn it into text through ErrorParser.
         */
        data class Error(val resultError: ResultError) : State()
    }
}
