/*
 * Delivers each non-null value to the observer once, then posts null to clear it so that later
 * observers skip it.
 */
package com.lantaren.lib.core.presentation.viewmodel

import androidx.compose.runtime.Stable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

@Stable
open class ObservableFiredEvent<T> : ObservableSingleEvent<T>() {
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) {
            it?.let {
                observer.onChanged(it)
                // postValue applies later on the main thread, not immediately.
                postValue(null)
            }
        }
    }
}
