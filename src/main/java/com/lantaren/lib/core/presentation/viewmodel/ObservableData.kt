package com.lantaren.lib.core.presentation.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Used in application for send information to UI not related with state
 */
open class ObservableData<T> {
    val data = MutableLiveData<T>()

    fun updateValue(value: T) {
        // postValue may be called from any thread; quick successive updates can merge so observers
        // see only the latest.
        data.postValue(value)
    }

    fun observe(lifecycle: LifecycleOwner, observer: Observer<T>) {
        data.observe(lifecycle, observer)
    }
}
