/*
 * A singleton holder of app-wide status, starting as Idle and exposed to callers only as read-only
 * LiveData. set uses postValue, so any thread may call it, and it skips values equal to the
 * current one.
 */
package com.qualevik.glide.person

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lantaren.lib.core.presentation.viewmodel.toImmutable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppState @Inject constructor(){
    sealed class State {
        object Idle : State()
        data class AuthenticationError(val code: Int?, val message: String?) : State()
        object NoConnection : State()

        object ServerNotAvailable : State()
    }

    private val state = MutableLiveData<State>(State.Idle)

    fun get(): LiveData<State> {
        return state.toImmutable()
    }

    fun set(state: State) {
        // Objects compare by identity and AuthenticationError by code and message. Because
        // postValue is asynchronous, two identical sets made before dispatch both pass this check.
        if (this.state.value != state){
            this.state.postValue(state)
        }
    }

    fun observe(lifecycleOwner: LifecycleOwner, action: (newState: State?) -> Unit) {
        this.state.observe(lifecycleOwner) {
            action(this.state.value)
        }
    }
}
