/*
 * Lists the one-off outcomes the notification list reacts to: a fetched page, one message deleted
 * by id, all notifications deleted, or a failed delete carrying its error.
 */
package com.qualevik.glide.person.presentation.screens.home.notifications

import com.qualevik.glide.person.domain.BaseListPagination
import com.qualevik.glide.person.domain.passes.model.PersonNotification
import com.lantaren.lib.core.utils.result.ResultError

sealed class NotifActions {
    data class NewNotifications(val data: BaseListPagination<PersonNotification>) : NotifActions()
    data class NotificationDeleted(val messageId: String) : NotifActions()
    object AllNotificationsDeleted : NotifActions()
    data class NotificationDeleteError(val resultError: ResultError) : NotifActions()
}
