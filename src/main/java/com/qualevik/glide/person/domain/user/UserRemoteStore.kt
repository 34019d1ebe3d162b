/*
 * Declares two remote user operations as RxJava types: requestUserData reports only completion or
 * an error, while addUserExtInfo sends a string and emits one ResponseMessage.
 */
package com.qualevik.glide.person.domain.user

import com.qualevik.glide.person.domain.user.model.ResponseMessage

import io.reactivex.Completable
import io.reactivex.Single

interface UserRemoteStore {

    fun requestUserData(): Completable

    fun addUserExtInfo(extInfo: String): Single<ResponseMessage>
}
