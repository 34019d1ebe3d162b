/*
 * Gives each interactor a lazily created CompositeDisposable that collects its subscriptions.
 */
package com.lantaren.lib.core.domain

import io.reactivex.disposables.CompositeDisposable

abstract class BaseInteractor : IDisposable {

    override val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

}
