/*
 * Broadcasts each published event through a PublishSubject to the subscribers present at that
 * moment, and nothing is replayed to later subscribers. Handlers run on the computation scheduler,
 * and subscriptions are grouped under a caller-supplied key so that unSubscribe disposes a key's
 * whole group at once.
 */
package com.lantaren.lib.core.utils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.HashMap

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class EventBus<T : Any> @Inject constructor() {

    private val subject: Subject<T> = PublishSubject.create()
    private val subscriptionsMap = HashMap<Any, CompositeDisposable>()

    open fun publishEvent(event: T) {
        subject.onNext(event)
    }

    open fun subscribe(life: Any, function: ((event: T) -> Unit)): Disposable {
        val disposable = subject
            .observeOn(Schedulers.computation())
            .subscribeOn(Schedulers.computation())
            .subscribe { function(it) }
        getCompositeDisposable(life)
            .add(disposable)
        return disposable
    }

    private fun getCompositeDisposable(lifeCycle: Any): CompositeDisposable {
        var disposable = subscriptionsMap[lifeCycle]
        if (disposable == null) {
            disposable = CompositeDisposable()
            subscriptionsMap[lifeCycle] = disposable
        }
        return disposable
    }

    fun unSubscribe(lifeCycle: Any) {
        // An unknown key is a no-op, and a later subscribe with the same key starts a new group.
        subscriptionsMap.remove(lifeCycle)?.dispose()
    }
}
