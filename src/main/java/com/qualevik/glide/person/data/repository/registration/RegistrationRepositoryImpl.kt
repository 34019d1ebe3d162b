/*
 * Turns RegistrationApi responses into domain models and keeps the session token in UserStore. The
 * calls that create or reregister a person save the returned bearer token in doOnSuccess before
 * mapping, so the token is stored before subscribers receive the CreatedUser. Other calls pass
 * their results through or map them directly.
 */
package com.qualevik.glide.person.data.repository.registration

import com.qualevik.glide.person.data.local.UserStore
import com.qualevik.glide.person.data.network.api.passApi.PersonBody
import com.qualevik.glide.person.data.network.api.passApi.model.toDomain
import com.qualevik.glide.person.data.network.api.registration.RegistrationApi
import com.qualevik.glide.person.domain.config.UserStatus
import com.qualevik.glide.person.domain.registration.RegistrationRepository
import com.qualevik.glide.person.domain.registration.model.CreatedUser
import com.qualevik.glide.person.domain.registration.model.RegionApprovals
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class RegistrationRepositoryImpl @Inject constructor(
    private val registrationApi: RegistrationApi,
    private val userStore: UserStore
) : RegistrationRepository {
    override fun createUser(
        email: String,
        firstName: String,
        lastName: String
    ): Single<CreatedUser> {
        // PersonBody takes the last name before the first name, the reverse of this method's
        // parameter order. If setToken throws, the Single fails instead of emitting.
        return registrationApi.createUser(PersonBody(email, lastName, firstName)).doOnSuccess {
            userStore.setToken(it!!.sessionInfo.bearerToken)
        }.map { it.toDomain() }.subscribeOn(Schedulers.io())
    }

    override fun getRegionApprovals(locale: String): Single<RegionApprovals> {
        return registrationApi.getRegionByLocale(locale).map { it.toDomain() }
            .subscribeOn(Schedulers.io())
    }

    override fun sendReregistrationEmail(email: String): Completable {
        return registrationApi.sendReregistrationEmail(email).subscribeOn(Schedulers.io())
    }

    override fun reregisterPerson(personId: String, code: String): Single<CreatedUser> {
        return registrationApi.reregisterPerson(personId, code).doOnSuccess {
            userStore.setToken(it.sessionInfo.bearerToken)
        }.map { it.toDomain() }.subscribeOn(Schedulers.io())
    }

    override fun fetchUserVerificationStatus(personId: String): Single<Boolean> {
        // There is no subscribeOn here, so the request runs on whatever scheduler the API Single
        // uses. The result is true only when the user's status string equals
        // UserStatus.ACTIVE.value.
        return registrationApi.getUser(personId).map {
            if (Timber.treeCount > 0) Timber.d(it.toString())
            it.status == UserStatus.ACTIVE.value
        }
    }

    override fun resendVerificationEmail(personId: String): Completable {
        return registrationApi.resendVerificationEmail(personId)!!.subscribeOn(Schedulers.io())
    }
}
