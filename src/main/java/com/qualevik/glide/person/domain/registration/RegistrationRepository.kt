/*
 * Declares the registration operations as Rx types: creating and re-registering a person yield a
 * CreatedUser, region approvals are looked up by locale, verification status is a Boolean per
 * person id, and the email sends only signal completion or error.
 */
package com.qualevik.glide.person.domain.registration

import com.qualevik.glide.person.domain.registration.model.CreatedUser
import com.qualevik.glide.person.domain.registration.model.RegionApprovals
import io.reactivex.Completable
import io.reactivex.Single

interface RegistrationRepository {

    fun createUser(
        email: String,
        firstName: String,
        lastName: String,
    ): Single<CreatedUser>

    fun sendReregistrationEmail(email: String): Completable

    fun reregisterPerson(
        personId: String,
        code: String,
    ): Single<CreatedUser>

    fun getRegionApprovals(locale: String): Single<RegionApprovals>

    fun fetchUserVerificationStatus(personId: String): Single<Boolean>

    fun resendVerificationEmail(personId: String): Completable
}
