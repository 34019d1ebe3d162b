/*
 * Sends user requests to PassApi for the current person, whose id comes from the stored UserStore
 * config and is cached once found. Each call runs on the IO scheduler. When no config id exists,
 * requestUserData throws and addUserExtInfo returns a UserNotExists error.
 */
package com.qualevik.glide.person.data.remote

import com.qualevik.glide.person.data.local.UserStore
import com.qualevik.glide.person.data.network.api.passApi.PassApi
import com.qualevik.glide.person.data.network.api.passApi.model.ExtInfoBody
import com.qualevik.glide.person.domain.user.UserRemoteStore
import com.qualevik.glide.person.domain.user.model.ResponseMessage
import com.qualevik.glide.person.domain.user.model.UserNotExists

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class UserRemoteStoreImpl @Inject constructor(
    private val passApi: PassApi,
    private val configStore: UserStore
) : UserRemoteStore {

    // Lazily resolved from the stored configuration
    private var personId: String? = null
        get() {
            // A null result is not cached, so the config is re-read on each access until an id
            // appears.
            if (field == null) {
                field = configStore.getConfig()?.id
            }
            return field
        }

    override fun requestUserData(): Completable = passApi.requestPIIData(personId!!)
        .subscribeOn(Schedulers.io())

    override fun addUserExtInfo(extInfo: String): Single<ResponseMessage> {
        personId?.let {
            // Only the status and message fields of the response are kept.
            return passApi.addPersonExtInfo(it, ExtInfoBody(extInfo))
                .map { body ->
                    ResponseMessage(
                        status = body.status,
                        message = body.message
                    )
                }
                .subscribeOn(Schedulers.io())
        }
        return Single.error(UserNotExists())
    }
}
