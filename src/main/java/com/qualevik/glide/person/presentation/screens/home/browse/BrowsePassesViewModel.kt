/*
 * Loads the browsable passes of one category page by page and leaves out passes the user already
 * holds. The constructor fetches the user's own passes synchronously into myPasses once. Every
 * page request then goes through getPasses, which filters the result by id against that list,
 * posts a search or new-page action, and updates the screen state. setBrowseCategoryAndSearch must
 * run first, because fetchPasses and refreshPasses both read the lateinit category.
 */
package com.qualevik.glide.person.presentation.screens.home.browse

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.qualevik.glide.person.domain.passes.GetAllPassesUseCase
import com.qualevik.glide.person.domain.passes.GetMyPassesUseCase
import com.qualevik.glide.person.domain.passes.PassesCategory
import com.qualevik.glide.person.domain.passes.model.Pass
import com.lantaren.lib.core.presentation.CoreViewModel
import com.lantaren.lib.core.presentation.viewmodel.ObservableScreenState
import com.lantaren.lib.core.presentation.viewmodel.SimpleState
import com.lantaren.lib.core.presentation.viewmodel.toImmutable
import com.lantaren.lib.core.utils.result.SealedResult

import javax.inject.Inject

import timber.log.Timber

class BrowsePassesViewModel @Inject constructor(
  private val getAllPassesUseCase: GetAllPassesUseCase,
  getMyPassesUseCase: GetMyPassesUseCase
) :
  CoreViewModel() {

  /**
   * Only setBrowseCategoryAndSearch sets this, and reading it before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var browseCategory: PassesCategory
  var isLastPage = false
  var isLastSearchPage = false
  var searchName = ""

  val action = BrowseActions()

  private val uiState = ObservableScreenState<SimpleState<Unit>>()
  val state = uiState.toImmutable()

  private val myPasses = mutableListOf<Pass>()
  private var _dataCountLive = MutableLiveData(1)
  var dataCountLive: LiveData<Int> = _dataCountLive


  companion object {
    /**
     * This wildcard matches any name, and getPasses compares against it to tell plain browsing
     * from a search.
     */
    const val DEFAULT_NAME = "%"
    const val DEFAULT_PASSES_PAGE_SIZE = 12
  }

  var searchMessageByCategory = ""

  init {
    uiState.setLoading()
    if (Timber.treeCount > 0) {
      Timber.d("IntiViewMOdel and getAllPasses")
    }

    // This blocks construction until it returns, and on failure myPasses stays empty so no browsed
    // pass is filtered out.
    getMyPassesUseCase.executeSync(Unit)
      .onSuccess {
        myPasses += it
      }
  }

  fun setBrowseCategoryAndSearch(category: PassesCategory) {
    this.browseCategory = category
    searchMessageByCategory = category.toMessage()
    getPasses(true, 0, DEFAULT_PASSES_PAGE_SIZE, browseCategory = this.browseCategory)
  }

  private fun getPasses(
    fetch: Boolean,
    page: Int,
    size: Int,
    name: String = DEFAULT_NAME,
    browseCategory: PassesCategory
  ) {
    if (Timber.treeCount > 0) {
      Timber.d("getPasses:")
    }
    getAllPassesUseCase.executeBy(
      GetAllPassesUseCase.Params(
        fetch,
        name,
        page,
        size,
        browseCategory
      )
    ) { result ->
      if (result is SealedResult.OnSuccess) {
        // Leave out passes the user already holds
        (result.data.list as MutableList<Pass>).removeAll { browsedPass ->
          myPasses.find { browsedPass.id == it.id } != null
        }
        // fetchPasses wraps any non-null name in "%", so an empty search "" becomes "%%" and still
        // posts SearchPasses, while only a null name gives "%" and NewPasses.
        if (name != DEFAULT_NAME) {
          action.postAction(
            BrowseActions.Action.SearchPasses(data = result.data)
          )
        } else {
          action.postAction(
            BrowseActions.Action.NewPasses(data = result.data)
          )
        }
        uiState.updateValue(SimpleState.Success(Unit))
      } else if (result is SealedResult.OnError) {
        // On error no action is posted and only the screen state changes.
        uiState.updateValue(SimpleState.Error(resultError = result.error))
      }
    }
  }

  fun fetchPasses(page: Int, size: Int, name: String? = null) {
    if (Timber.treeCount > 0) {
      Timber.d("fetchPasses: $page")
    }
    // Page and size pass through unchanged, and a name such as "jazz" becomes "%jazz%".
    getPasses(
      true, page, size, name?.let { "%$it%" } ?: DEFAULT_NAME, browseCategory = browseCategory
    )
  }

  fun refreshPasses() {
    // Unlike fetchPasses, this shows loading again and restarts at page 0 with the default size of
    // 12.
    uiState.setLoading()
    getPasses(true, 0, DEFAULT_PASSES_PAGE_SIZE, browseCategory = this.browseCategory)
  }

  fun setDataCount(dataCount: Int) {
    // postValue can be called from any thread, and until the first call the count reads 1.
    _dataCountLive.postValue(dataCount)
  }
}
