/*
 * BaseActions adds postAction to ImmutableBaseAction; toImmutable returns this same object, and
 * only its static type changes.
 */
package com.lantaren.lib.core.presentation

/**
 * One-shot actions a view model sends to its screen.
 */
open class BaseActions<Action> : ImmutableBaseAction<Action>() {

    /**
     * May be called from any thread.
     */
    fun postAction(value: Action) {
        action.postValue(value)
    }
}

/**
 * Narrows the type so only the owner can post.
 */
fun <T> BaseActions<T>.toImmutable(): ImmutableBaseAction<T> = this
