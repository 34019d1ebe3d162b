/*
 * Sends user deletion and name changes to the user API under the stored config's id, on the IO
 * scheduler, and copies a successful name change into the local store.
 */
package com.qualevik.glide.person.data.repository.user

import com.qualevik.glide.person.data.local.UserStore
import com.qualevik.glide.person.data.network.api.passApi.PersonBody
import com.qualevik.glide.person.data.network.api.user.UserApi
import com.qualevik.glide.person.domain.user.UserRepository
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class UserRepositoryImpl @Inject constructor(
    private val userApi: UserApi,
    private val configStore: UserStore
) : UserRepository {
    /**
     * The id is read when the method is called, not on subscribe, so a null config or id throws at
     * the call site.
     */
    override fun deleteUser() = userApi.deleteUser(configStore.getConfig()?.id!!)
        .subscribeOn(Schedulers.io())

    override fun changePersonName(firstName: String, lastName: String) =
        userApi.updatePerson(
            configStore.getConfig()?.id!!,
            PersonBody(lastName = lastName, firstName = firstName)
        ).doOnComplete { configStore.updateUserDetails(firstName, lastName) }
            .subscribeOn(Schedulers.io())
}
