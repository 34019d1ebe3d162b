/*
 * Use case that sends one extension-info string to the remote user store and passes the returned
 * Single through validate(), so callers get a SealedResult holding either a ResponseMessage or a
 * ResultError.
 */
package com.qualevik.glide.person.domain.user.usecase

import com.qualevik.glide.person.domain.user.UserRemoteStore
import com.qualevik.glide.person.domain.user.model.ResponseMessage
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.validate
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import io.reactivex.Single
import javax.inject.Inject

class AddUserExtInfoUseCase @Inject constructor(private val userRemoteStore: UserRemoteStore) :
        BaseInteractorSingle<String, ResponseMessage>() {

    override fun buildExecute(extInfo: String): Single<SealedResult<ResponseMessage, ResultError>> =
            userRemoteStore.addUserExtInfo(extInfo).validate()

}
