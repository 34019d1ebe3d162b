/*
 * Chains Completables; andThenDeferOf is the Java-callable name for the same chaining.
 */
package com.lantaren.lib.core.utils

import io.reactivex.Completable
import io.reactivex.CompletableSource

/**
 * Subscribes to next only after this completes; an error here skips next.
 */
fun Completable.andThenDefer(next: CompletableSource): Completable =
    andThen(Completable.defer { next })

/**
 * Renamed because the extension already compiles to a static andThenDefer(Completable,
 * CompletableSource).
 */
@JvmName("andThenDeferOf")
fun andThenDefer(first: Completable, next: CompletableSource): Completable =
    first.andThenDefer(next)
