/*
 * Sends the ext string through AddUserExtInfoUseCase and turns the result into one MsiState posted
 * to state. An UnrecognizedError whose throwable is UserNotExists becomes NotLogged, and every
 * other error becomes Error with its message. On success it then runs
 * CheckPushedCredentialsUseCase. When that call finishes, it posts Message with the text from the
 * first result, whatever the second call returned. postValue allows these callbacks to post from a
 * background thread.
 */
package com.qualevik.glide.person.presentation.screens.home.msi

import androidx.lifecycle.MutableLiveData
import com.qualevik.glide.person.domain.credential.usecase.CheckPushedCredentialsUseCase
import com.qualevik.glide.person.domain.user.model.ResponseMessage
import com.qualevik.glide.person.domain.user.model.UserNotExists
import com.qualevik.glide.person.domain.user.usecase.AddUserExtInfoUseCase
import com.lantaren.lib.core.presentation.CoreViewModel
import com.lantaren.lib.core.presentation.viewmodel.toImmutable
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import javax.inject.Inject

class MsiViewModel @Inject constructor(
    private val addUserExtInfoUseCase: AddUserExtInfoUseCase,
    private val checkPushedCredentialsUseCase: CheckPushedCredentialsUseCase
) : CoreViewModel() {

    /**
     * Has no initial value, so observers receive nothing until the first post.
     */
    private val _state = MutableLiveData<MsiState>()
    val state = _state.toImmutable()

    fun addUserExtInfo(ext: String) {
        executeBy(addUserExtInfoUseCase, ext) { extData ->
            when(extData) {
                is SealedResult.OnError -> when(extData.error) {
                    is ResultError.UnrecognizedError -> {
                        // Only UnrecognizedError carries a throwable t that can identify a missing
                        // user; other error types skip this check.
                        if (extData.error.t is UserNotExists) _state.postValue(MsiState.NotLogged)
                        else _state.postValue(MsiState.Error(extData.error.message))
                    }
                    else -> _state.postValue(MsiState.Error(extData.error.message))
                }

                is SealedResult.OnSuccess -> {
                    executeBy(checkPushedCredentialsUseCase, Unit) {
                        // The cast requires the success data to be a ResponseMessage; any other
                        // type throws ClassCastException here.
                        _state.postValue(MsiState.Message((extData.data as ResponseMessage).message))
                    }
                }
            }
        }
    }
}
