/*
 * Fetches a companion's image from local storage. The companion id goes unchanged to
 * CompanionLocalStore.getCompanionImage, and the resulting Single passes through the library's
 * validate extension, so callers receive a SealedResult holding either the image string or a
 * ResultError.
 */
package com.qualevik.glide.person.domain.companion.usecases

import com.qualevik.glide.person.domain.companion.CompanionLocalStore
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import com.lantaren.lib.core.utils.validate
import io.reactivex.Single
import javax.inject.Inject

/**
 * Get Companion's image
 *
 * This Use Case is use to retrieve the companion's image.
 *
 * @constructor Class constructor.
 * @param companionLocalStore An instance of CompanionLocalStore class.
 *
 */
class GetCompanionImageUseCase @Inject constructor(
  private val companionLocalStore: CompanionLocalStore
) : BaseInteractorSingle<String, String>() {

  /**
   * Build use Execute
   *
   * Method to retrieve companion's image from local stored data.
   *
   * @param companionId the companion Id
   * @return The companion's image
   *
   */
  override fun buildExecute(companionId: String): Single<SealedResult<String, ResultError>> {
    // No caching or mapping happens here, so changes to lookup or error handling belong in the
    // store or in validate.
    return companionLocalStore.getCompanionImage(companionId)
      .validate()
  }
}
