/*
 * Defines the two actions the browse fragment observes, each carrying a page of passes: NewPasses
 * for the main list and SearchPasses for search results.
 */
package com.qualevik.glide.person.presentation.screens.home.browse

import com.qualevik.glide.person.domain.BaseListPagination
import com.qualevik.glide.person.domain.passes.model.Pass
import com.lantaren.lib.core.presentation.BaseActions

class BrowseActions : BaseActions<BrowseActions.Action>() {

    sealed class Action {

        data class NewPasses(
            val data: BaseListPagination<Pass>
        ) : Action()

        data class SearchPasses(
            val data: BaseListPagination<Pass>
        ) : Action()

    }
}
