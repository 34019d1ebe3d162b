package com.lantaren.lib.core.presentation.viewmodel

import androidx.compose.runtime.Stable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Used for simple event: Unique event for resume activity/fragment and this is successfully launched just one time
 */
internal val TAG: String by lazy {
    "ObservableScreenState"
}

/**
 * Adds no behaviour to MediatorLiveData; single delivery comes from ObservableFiredEvent.
 */
@Stable
open class ObservableSingleEvent<T> : MediatorLiveData<T>()

fun <T> ObservableSingleEvent<T>.toImmutable(): LiveData<T> {
    return this
}
