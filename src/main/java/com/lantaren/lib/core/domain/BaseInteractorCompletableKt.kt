/*
 * Holds the log tag used when the completable interactor's execute logs an error.
 */
@file:JvmName("BaseInteractorCompletableKt")

package com.lantaren.lib.core.domain

internal val TAG by lazy { "BaseInteractorCompletable" }
