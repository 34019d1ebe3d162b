/*
 * Returns a page of passes, either fetched from the server with name, paging and category filters
 * or read from the local store, and wraps the result as a SealedResult.
 */
package com.qualevik.glide.person.domain.passes

import com.qualevik.glide.person.domain.BaseListPagination
import com.qualevik.glide.person.domain.passes.model.Pass
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import com.lantaren.lib.core.utils.validate
import io.reactivex.Single
import javax.inject.Inject

class GetAllPassesUseCase @Inject constructor(
    private val passesRepository: PassesRepository
) : BaseInteractorSingle<GetAllPassesUseCase.Params, BaseListPagination<Pass>>() {

    /**
     * The defaults give page 0, a size of 10 and the FLIGHT category. The name, page, size and
     * category fields are read only when fetch is true.
     */
    class Params(
        val fetch: Boolean,
        val name: String = "%",
        val page: Int = 0,
        val size: Int = 10,
        val browseCategory: PassesCategory = PassesCategory.FLIGHT
    )

    override fun buildExecute(params: Params): Single<SealedResult<BaseListPagination<Pass>, ResultError>> {
        return if (params.fetch) {
            passesRepository.fetchPasses(
                params.name,
                params.page,
                params.size,
                params.browseCategory
            )
        } else {
            // The local read takes no parameters, so name, page, size and category have no effect
            // on this branch.
            passesRepository.getAllPasses()
        }.validate()
    }
}
