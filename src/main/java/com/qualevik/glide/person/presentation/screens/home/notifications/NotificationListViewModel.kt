/*
 * Loads, pages and deletes the person's notifications through injected use cases and reports the
 * outcomes to the screen. Every load goes through the private getNotifications. On success it
 * updates isEmpty, posts a NewNotifications action with the page data and sets a Success state. On
 * error it sets an Error state. A first-page load starts on ON_START of the lifecycle this object
 * observes, and again on each FcmEvent.NewNotification from the event bus. The bus is subscribed
 * in init and unsubscribed in onCleared. Deletions report only through action, never through
 * state.
 */
package com.qualevik.glide.person.presentation.screens.home.notifications

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.qualevik.glide.person.data.fcm.FcmEvent
import com.qualevik.glide.person.data.fcm.FcmEventBus
import com.qualevik.glide.person.domain.notification.DeleteAllPersonNotificationUseCase
import com.qualevik.glide.person.domain.notification.DeletePersonNotificationUseCase
import com.qualevik.glide.person.domain.notification.GetPersonNotificationsUseCase
import com.lantaren.lib.core.presentation.BaseActions
import com.lantaren.lib.core.presentation.CoreViewModel
import com.lantaren.lib.core.presentation.viewmodel.ObservableScreenState
import com.lantaren.lib.core.presentation.viewmodel.ScreenState
import com.lantaren.lib.core.presentation.viewmodel.SimpleState
import com.lantaren.lib.core.presentation.viewmodel.toImmutable
import com.lantaren.lib.core.utils.result.SealedResult
import javax.inject.Inject
import timber.log.Timber

class NotificationListViewModel @Inject constructor(
    private val getPersonNotificationsUseCase: GetPersonNotificationsUseCase,
    private val deletePersonNotificationUseCase: DeletePersonNotificationUseCase,
    private val deleteAllPersonNotificationUseCase: DeleteAllPersonNotificationUseCase,
    private val fcmEventBus: FcmEventBus
) : CoreViewModel(), LifecycleObserver {

    var isLastPage = false

    /**
     * Carries one-off events for the screen: loaded pages, a deleted id, delete errors, and the
     * all-deleted signal.
     */
    val action = BaseActions<NotifActions>()

    /**
     * Mutable state stays private, and observers get only the read-only LiveData below.
     */
    private val uiState = ObservableScreenState<SimpleState<Unit>>()
    val state: LiveData<ScreenState<SimpleState<Unit>>> = uiState.toImmutable()

    /**
     * Becomes true only when the first page (page 0) comes back empty, so an empty later page
     * never marks the whole list as empty.
     */
    var isEmpty = MutableLiveData(false)

    init {
        subsribeToFcm()
    }

    /**
     * Runs on every ON_START, so each return to the screen reloads page 0 with 10 items behind a
     * loading state.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun getData() {
        uiState.setLoading()
        getNotifications(true, 0, 10)
    }

    private fun subsribeToFcm() {
        // This view model is the subscriber key that onCleared later removes. Event types other
        // than NewNotification are ignored.
        fcmEventBus.subscribe(this) {
            when (it) {
                is FcmEvent.NewNotification -> {
                    getNotifications()
                }
                else -> {}
            }
        }
    }

    /**
     * name defaults to "%". It goes into Params unchanged, in the order fetch, name, page, size.
     */
    private fun getNotifications(
        fetch: Boolean,
        page: Int,
        size: Int,
        name: String = "%"
    ) {
        Timber.d("getNotifications:")
        executeBy(
            getPersonNotificationsUseCase,
            GetPersonNotificationsUseCase.Params(
                fetch,
                name,
                page,
                size
            )
        ) { result ->
            when (result) {
                is SealedResult.OnSuccess -> {
                    // Example: page 0 with an empty list posts true, while page 3 with an empty
                    // list posts false.
                    isEmpty.postValue(page == 0 && result.data.list.isEmpty())
                    // Posted for every successful page, even an empty one, so the receiver decides
                    // how to merge it with the rows it already shows.
                    action.postAction(NotifActions.NewNotifications(result.data))
                    uiState.updateValue(SimpleState.Success(Unit))
                }

                is SealedResult.OnError -> {
                    uiState.updateValue(SimpleState.Error(result.error))
                }

                else -> {}
            }
        }
    }

    /**
     * Unlike getNotifications(), this does not call setLoading, so loading further pages leaves
     * the current state in place.
     */
    fun fetchNotifications(page: Int, size: Int) {
        Timber.d("fetchPasses: $page")
        getNotifications(true, page, size)
    }

    fun getNotifications() {
        uiState.setLoading()
        getNotifications(true, 0, 10)
    }

    /**
     * Only action reports the result. The id is echoed on success so the matching row can be
     * removed.
     */
    fun deleteNotif(id: String) {
        executeBy(
            deletePersonNotificationUseCase,
            DeletePersonNotificationUseCase.Params(id)
        ) { result ->
            when (result) {
                is SealedResult.OnSuccess -> {
                    action.postAction(NotifActions.NotificationDeleted(id))
                }
                is SealedResult.OnError -> {
                    action.postAction(NotifActions.NotificationDeleteError(result.error))
                }
                else -> {}
            }
        }
    }

    /**
     * Failures here reuse NotificationDeleteError, the same action as a single-item delete
     * failure.
     */
    fun deleteAllNotifications() {
        executeBy(
            deleteAllPersonNotificationUseCase,
            Unit
        ) { result ->
            when (result) {
                is SealedResult.OnSuccess -> {
                    action.postAction(NotifActions.AllNotificationsDeleted)
                }
                is SealedResult.OnError -> {
                    action.postAction(NotifActions.NotificationDeleteError(result.error))
                }
                else -> {}
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Removes this view model from the bus so it no longer receives events after being
        // cleared.
        fcmEventBus.unSubscribe(this)
    }
}
