/*
 * Renames the user by forwarding both fields of Params to UserRepository.changePersonName and
 * returning its Completable unchanged.
 */
package com.qualevik.glide.person.domain.config.usecase

import com.qualevik.glide.person.domain.user.UserRepository
import com.lantaren.lib.core.domain.BaseInteractorCompletable

import io.reactivex.Completable

import javax.inject.Inject

class ChangePersonNameUseCase @Inject constructor(
    private val userRepository: UserRepository
) : BaseInteractorCompletable<ChangePersonNameUseCase.Params>() {

    /**
     * Nothing is validated here: empty names reach the repository as given.
     */
    override fun buildExecute(params: Params): Completable =
        userRepository.changePersonName(params.firstName, params.lastName)

    data class Params(
        val firstName: String,
        val lastName: String
    )
}
