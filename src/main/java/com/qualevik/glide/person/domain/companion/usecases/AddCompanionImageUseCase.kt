/*
 * Stores an image path for a companion by handing both Params values straight to the local store's
 * setCompanionImage and returning its Completable, with no scheduling or transformation added
 * here.
 */
package com.qualevik.glide.person.domain.companion.usecases

import com.qualevik.glide.person.domain.companion.CompanionLocalStore
import com.lantaren.lib.core.domain.BaseInteractorCompletable
import io.reactivex.Completable
import javax.inject.Inject

class AddCompanionImageUseCase @Inject constructor(
    private val companionLocalStore: CompanionLocalStore
) : BaseInteractorCompletable<AddCompanionImageUseCase.Params>() {

    override fun buildExecute(params: Params): Completable {
        return companionLocalStore.setCompanionImage(params.companionId, params.imagePath)
    }

    data class Params(
        val companionId: String,
        val imagePath: String
    )
}
