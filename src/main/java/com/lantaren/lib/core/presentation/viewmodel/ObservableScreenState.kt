/*
 * LiveData holding a ScreenState that starts Idle or Loading and moves to Loading, Idle or Render
 * through posted values; extensions wrap errors in a Render and upcast to read-only LiveData.
 */
package com.lantaren.lib.core.presentation.viewmodel

import androidx.compose.runtime.Stable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lantaren.lib.core.utils.result.ResultError

/**
 *  Simple ViewModel Observable.
 *
 *  T Is data for success State
 * */
@Stable
class ObservableScreenState<T>(isLoading: Boolean = false) :
    MutableLiveData<ScreenState<T>>() {

    /**
     * Assigning value directly makes the start state readable at once, so the object must be
     * constructed on the main thread.
     */
    init {
        value = if (isLoading)
            ScreenState.Loading
        else
            ScreenState.Idle
    }

    fun setLoading() {
        // Skips a post when the state is already Loading; the check sees only the applied value,
        // not pending posts.
        if (value != ScreenState.Loading) {
            postValue(ScreenState.Loading)
        }
    }

    fun setIdle() {
        if (value != ScreenState.Idle) {
            postValue(ScreenState.Idle)
        }
    }

    fun updateValue(result: T) =
        postValue(ScreenState.Render(result))

}

/**
 * default error success Error for send an error for state
 * */
fun <T> ObservableScreenState<SimpleState<T>>.updateError(resultError: ResultError) =
    updateValue(SimpleState.Error(resultError))

fun <T> ObservableScreenState<T>.toImmutable(): LiveData<ScreenState<T>> {
    return this
}

fun <T> MutableLiveData<T>.toImmutable(): LiveData<T> {
    return this
}
