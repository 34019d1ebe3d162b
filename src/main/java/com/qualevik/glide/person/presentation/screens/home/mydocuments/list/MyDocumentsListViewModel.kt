/*
 * Loads the user's documents each time the observing screen resumes. It keeps only the long-lived
 * credential items, turns each one into a LongLivedCredentialView, and publishes the outcome as a
 * SimpleLoadingState that starts as Loading.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.qualevik.glide.person.domain.mydocuments.usercases.GetMyDocumentsUseCase
import com.qualevik.glide.person.presentation.screens.home.mydocuments.LongLivedCredentialView
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.details.LongLivedCredentialDocumentItem
import com.lantaren.lib.core.presentation.CoreViewModel
import com.lantaren.lib.core.presentation.viewmodel.toImmutable
import com.lantaren.lib.core.presentation.viewmodel.SimpleLoadingState
import javax.inject.Inject

class MyDocumentsListViewModel @Inject constructor(
    private val getMyDocumentsUseCase: GetMyDocumentsUseCase,
) : CoreViewModel(), LifecycleObserver {

    private val _documentsCountLiveData = MutableLiveData(0)
    val documentsCountLiveData: LiveData<Int> = _documentsCountLiveData

    private val _state: MutableLiveData<SimpleLoadingState<List<LongLivedCredentialView>>>
            = MutableLiveData(SimpleLoadingState.Loading)
    val state = _state.toImmutable()

    /**
     * This runs on every ON_RESUME, so returning to the screen loads the documents again and
     * replaces the earlier state.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun getDocuments() {
        executeBy(getMyDocumentsUseCase, Unit) { result ->
            result.onSuccess {
                val items = arrayListOf<LongLivedCredentialView>()
                // Each result keeps its order; an empty result posts Success with an empty list.
                // The list shows the long-lived credentials among the documents.
                for (state in it.filterIsInstance<LongLivedCredentialDocumentItem>()){
                    // Only id, title, subTitle, bodyText and images are copied into the view
                    // object.
                    items.add(LongLivedCredentialView(state.id, state.title, state.subTitle, state.bodyText, state.images))
                }
                // postValue hands the value to the main thread. If it is called several times
                // before that thread runs, observers receive only the last value.
                _state.postValue(SimpleLoadingState.Success(items))
            }
            result.onError {
                // A failure replaces any list shown earlier with the Error state, which the
                // fragment displays.
                _state.postValue(SimpleLoadingState.Error(it))
            }
        }

    }
}
