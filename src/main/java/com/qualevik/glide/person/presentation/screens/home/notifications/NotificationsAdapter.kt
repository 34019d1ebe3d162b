/*
 * Adapts person notifications into list rows. Each row shows the formatted creation date and the
 * note rendered as markdown. When secure content is present, it is appended after a blank line.
 * Tapping a row's delete button does not remove the row. It reports Actions.Delete with the item
 * id through onItemAction. The row disappears only when deleteNotification is later called with
 * that id.
 */
package com.qualevik.glide.person.presentation.screens.home.notifications

import android.view.View
import android.view.ViewGroup
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.ItemPersonNotificationBinding
import com.qualevik.glide.person.domain.passes.model.PersonNotification
import com.qualevik.glide.person.presentation.utils.formatNotificationDateString
import com.qualevik.glide.person.utils.setMarkdown
import com.lantaren.lib.core.presentation.BaseAdapter
import com.lantaren.lib.core.presentation.BaseViewHolder
import com.lantaren.lib.core.presentation.inflate

class NotificationsAdapter :
    BaseAdapter<PersonNotification>() {

    sealed class Actions {
        data class Delete(val id: String) : Actions()
    }

    /**
     * While this is null, delete taps do nothing.
     */
    var onItemAction: ((Actions) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PersonNotification> {
        return NotificationViewHolder(parent.inflate(R.layout.item_person_notification))
    }

    fun deleteNotification(messaageId: String) {
        // Only the first item with a matching id is removed. An unknown id leaves the list
        // untouched.
        val index =
            adapterData.indexOfFirst { it.id == messaageId }
        if (index != -1) {
            adapterData.removeAt(index)
            // Reports the same index that was removed, so the list's animation stays in step with
            // adapterData.
            notifyItemRemoved(index)
        }
    }

    inner class NotificationViewHolder(itemView: View) :
        BaseViewHolder<PersonNotification>(itemView) {

        val binding = ItemPersonNotificationBinding.bind(itemView)

        override fun bind(item: PersonNotification) = with(binding) {
            tvDate.text = item.createdDtm.formatNotificationDateString()
            val content =
                if (item.secureContent == null) item.note else "${item.note}\n\n${item.secureContent}"
            tvNotification.setMarkdown(content, false)
            // The listener is reset on every bind, so a recycled row always reports the id of the
            // item it currently shows.
            btAction.setOnClickListener {
                onItemAction?.invoke(Actions.Delete(item.id))
            }
        }
    }
}
