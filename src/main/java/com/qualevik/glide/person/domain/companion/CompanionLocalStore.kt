/*
 * Declares reactive reads and writes of a companion's stored image path, keyed by companion id.
 */
package com.qualevik.glide.person.domain.companion

import io.reactivex.Completable
import io.reactivex.Single

interface CompanionLocalStore {
  fun getCompanionImage(companionId: String): Single<String>
  fun setCompanionImage(companionId: String, imagePath: String): Completable
}
