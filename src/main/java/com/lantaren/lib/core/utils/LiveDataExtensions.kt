/*
 * Thin wrapper over LiveData.observe that forwards each delivered value to a Kotlin lambda.
 */
package com.lantaren.lib.core.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Observes for as long as owner's lifecycle allows, passing each value to block.
 */
fun <T> LiveData<T>.observeBy(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner) { block(it) }
}
