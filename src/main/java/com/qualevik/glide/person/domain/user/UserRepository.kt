/*
 * Contract for deleting a user and changing a person's name; neither call takes a user id, and
 * both report only success or an error through Completable.
 */
package com.qualevik.glide.person.domain.user

import io.reactivex.Completable

interface UserRepository {

    fun deleteUser(): Completable

    fun changePersonName(firstName: String, lastName: String): Completable
}
