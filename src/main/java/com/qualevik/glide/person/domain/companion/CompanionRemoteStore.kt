/*
 * Declares remote operations on a person's companions: list, fetch one, add, update and delete.
 * Reads come back as a Single and changes as a Completable.
 */
package com.qualevik.glide.person.domain.companion

import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date

interface CompanionRemoteStore {
  fun getPersonCompanions(personId: String): Single<List<UserCompanion>>
  fun getPersonCompanion(personId: String, companionId: String): Single<UserCompanion>
  /**
   * Takes the companion's fields one by one rather than a UserCompanion, and imagePath may be
   * null.
   */
  fun addPersonCompanion(personId: String, firstName: String, lastName: String, birthday: Date,
                         nationalityCode: String, passportCountryCode: String, imagePath:
                         String?): Completable
  fun deletePersonCompanion(personId: String, companionId: String): Completable
  /**
   * Takes the same fields as adding, plus the companion id that picks the record to change.
   */
  fun updatePersonCompanion(personId: String, companionId: String, firstName: String, lastName:
  String, birthday: Date, nationalityCode: String, passportCountryCode: String, imagePath:
                            String?): Completable
}
