/*
 * Use case with no input that returns the remote store's user-data request as a Completable, so
 * callers see only completion or failure.
 */
package com.qualevik.glide.person.domain.user.usecase

import com.qualevik.glide.person.domain.user.UserRemoteStore
import com.lantaren.lib.core.domain.BaseInteractorCompletable
import io.reactivex.Completable
import javax.inject.Inject

class RequestUserData @Inject constructor(private val userRemoteStore: UserRemoteStore) :
        BaseInteractorCompletable<Unit>() {

    override fun buildExecute(params: Unit): Completable = userRemoteStore.requestUserData()

}
