/*
 * Subscribe helpers for four RxJava types: each passes the caller's handler and an error handler
 * to subscribe and adds the returned Disposable to compositeDisposable, which clearDisposables
 * then clears.
 */
package com.lantaren.lib.core.domain

import android.util.Log
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/**
 * Keeps every subscription made through subscribeDispose in one CompositeDisposable, so they can
 * be released together. An error that reaches a subscription is logged.
 */
interface IDisposable {

    /**
     * Must return the same instance on every read, since the helpers add to it and
     * clearDisposables clears it.
     */
    val compositeDisposable: CompositeDisposable

    /**
     * Disposes the current subscriptions; later subscribeDispose calls still work.
     */
    fun clearDisposables() {
        compositeDisposable.clear()
    }

    fun <T> Single<T>.subscribeDispose(onSuccess: (T) -> Unit) {
        // Errors are only logged, never passed to the caller; an error consumer is always
        // supplied, so RxJava never raises OnErrorNotImplementedException here.
        compositeDisposable.add(subscribe({ onSuccess(it) }, { Log.e(TAG, "subscribeDispose: ", it) }))
    }

    fun <T> Observable<T>.subscribeDispose(onNext: (T) -> Unit) {
        compositeDisposable.add(subscribe({ onNext(it) }, { Log.e(TAG, "subscribeDispose: ", it) }))
    }

    fun <T> Flowable<T>.subscribeDispose(onNext: (T) -> Unit) {
        compositeDisposable.add(subscribe({ onNext(it) }, { Log.e(TAG, "subscribeDispose: ", it) }))
    }

    fun Completable.subscribeDispose(onError: (Throwable) -> Unit, onComplete: () -> Unit) {
        // The parameters come in the opposite order to subscribe's; errors go only to onError and
        // are not logged.
        compositeDisposable.add(subscribe({ onComplete() }, { onError(it) }))
    }
}
