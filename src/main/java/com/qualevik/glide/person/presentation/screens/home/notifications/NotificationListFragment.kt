/*
 * Shows a paged list of notifications, loading more as the user scrolls and asking for
 * confirmation in a dialog before any single or bulk delete reaches the view model. Paging goes
 * through a PageScrollingListener that calls fetchNotifications with a page size of 10 until
 * viewModel.isLastPage is true. Results arrive as NotifActions on viewModel.action: pages replace
 * or extend the adapter, and deletions remove items and flag the list empty when none remain.
 * Errors from viewModel.state and failed deletes are shown as snackbars. The adapter is created
 * once per fragment instance, while the scroll listener is rebuilt each time initAdapter runs.
 */
package com.qualevik.glide.person.presentation.screens.home.notifications

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.FragmentNotificationListBinding
import com.qualevik.glide.person.presentation.base.AppBaseFragment
import com.qualevik.glide.person.presentation.base.DialogFactory
import com.qualevik.glide.person.presentation.base.PageScrollingListener
import com.qualevik.glide.person.presentation.base.showSnackBarMessage
import com.qualevik.glide.person.utils.ErrorParser
import com.lantaren.lib.core.presentation.viewmodel.ScreenState
import com.lantaren.lib.core.presentation.viewmodel.SimpleState

/**
 * A fragment representing a list of Items.
 */
class NotificationListFragment : AppBaseFragment<NotificationListViewModel, NotificationListRoutes, FragmentNotificationListBinding>() {

    private val notificationsAdapter = NotificationsAdapter().apply {
        // Only Delete actions are handled, by opening the confirmation dialog with the item's id;
        // any other action is ignored.
        onItemAction = {
            when (it) {
                is NotificationsAdapter.Actions.Delete -> showDeleteDialog(it.id)
                else -> {
                }
            }
        }
    }

    /**
     * Created with each view, because binding and its layout manager exist only after the view is
     * created; the cast needs the RecyclerView to use a LinearLayoutManager.
     */
    private lateinit var pageScrollingListener: PageScrollingListener

    private fun createPageScrollingListener(): PageScrollingListener {
        val mLayoutManager = binding.rvNotifications.layoutManager as LinearLayoutManager
        // Passes true as the second argument and a visibleThreshold of 1, and forwards the value
        // the listener supplies to fetchNotifications together with a fixed page size of 10.
        return PageScrollingListener(
            layoutManager = mLayoutManager,
            true,
            visibleThreshold = 1,
            isLastPage = { viewModel.isLastPage },
            listener = {
                viewModel.fetchNotifications(it, 10)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // addObserver requires a LifecycleObserver, so the view model receives this fragment's
        // lifecycle events from here on.
        lifecycle.addObserver(viewModel)
    }

    private fun showDeleteDialog(id: String) {
        // Nothing is deleted unless the positive button is pressed; dismissing the dialog leaves
        // the list unchanged.
        DialogFactory.showDialog(requireContext()) {
            message(R.string.dialog_notifications_delete_message)
            positiveButton(R.string.action_delete) {
                viewModel.deleteNotif(id)
            }
        }
    }

    private fun deleteAllNotifications() {
        // Bulk delete also waits for the positive button, and the adapter is only cleared once
        // AllNotificationsDeleted comes back.
        DialogFactory.showDialog(requireContext()) {
            message(R.string.popup_delete_all_notifications_title)
            positiveButton(R.string.action_delete) {
                viewModel.deleteAllNotifications()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.flash_pass_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionDelete -> {
                deleteAllNotifications()
                return false
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override val layoutId: Int
        get() = R.layout.fragment_notification_list

    override fun initView() {
        initAdapter()

    }

    private fun initAdapter() {
        binding.rvNotifications.apply {
            adapter = notificationsAdapter
            // Removing old listeners first keeps exactly one paging listener on the RecyclerView,
            // so repeated calls do not stack listeners that would each request pages.
            clearOnScrollListeners()
            pageScrollingListener = createPageScrollingListener()
            addOnScrollListener(pageScrollingListener)
        }
    }

    override fun setObservers() {
        observe(viewModel.state) { state ->
            when (state) {
                is ScreenState.Render -> {
                    // Success renders nothing here, because list content arrives through the
                    // action stream instead.
                    when (val renderState = state.renderState) {
                        is SimpleState.Error -> showSnackBarMessage(renderState.resultError.message)
                        is SimpleState.Success -> {
                        }
                    }
                }
                else -> {
                }
            }
        }
        observe(viewModel.action) { action ->
            when (action) {
                is NotifActions.NewNotifications -> {
                    // Stored before the adapter is updated, so the scroll listener's isLastPage
                    // lambda stops further fetches after the final page.
                    viewModel.isLastPage = action.data.last
                    // For example, a response with first true and three items resets the scroll
                    // listener's paging and shows exactly those three items; a later page with
                    // first false appends its items.
                    if (action.data.first) { // First page
                        pageScrollingListener.reset()
                        notificationsAdapter.setData(action.data.list)
                    } else {
                        notificationsAdapter.addData(action.data.list)
                    }
                }
                is NotifActions.NotificationDeleted -> {
                    notificationsAdapter.deleteNotification(action.messageId)
                    // Deleting the last remaining item posts isEmpty as true, the same result as
                    // deleting all notifications.
                    if (notificationsAdapter.itemCount == 0) {
                        viewModel.isEmpty.postValue(true)
                    }
                }
                is NotifActions.NotificationDeleteError -> showSnackBarMessage(ErrorParser.parseError(action.resultError))
                is NotifActions.AllNotificationsDeleted -> {
                    notificationsAdapter.clearData()
                    viewModel.isEmpty.postValue(true)
                }
            }
        }
    }
}
