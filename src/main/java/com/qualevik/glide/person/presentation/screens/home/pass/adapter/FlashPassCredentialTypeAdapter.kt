/*
 * Shows a list of credential types, each with its validation status, using one row layout whose
 * item view is set once to the adapter's view mode. The base adapter drives binding. notifyChanged
 * diffs the old and new lists by credential href for identity and by the string forms of type, JWT
 * and formatted date for content. Each bind attaches a click listener that reports the bound item
 * through onItemClick unless clicks are disabled.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.passes.model.CredentialTypeWithStatus
import com.qualevik.glide.person.domain.passes.model.StatusTextInfo
import com.qualevik.glide.person.domain.passes.model.toStatusTextInfo
import com.qualevik.glide.person.presentation.customview.glide.CredentialTypeItemView
import com.qualevik.glide.person.presentation.customview.glide.GlideItemView
import com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus
import com.qualevik.glide.person.presentation.utils.toDateString
import com.lantaren.lib.core.presentation.BaseAdapter
import com.lantaren.lib.core.presentation.BaseViewHolder
import com.lantaren.lib.core.presentation.inflate

class FlashPassCredentialTypeAdapter(private val mode: GlideItemView.ViewMode) :
    BaseAdapter<CredentialTypeWithStatus>() {

    /**
     * When false, the next row click is swallowed and turns clicks back on instead of reporting
     * the item.
     */
    private var isClickEnabled = true

    override fun onBindViewHolder(holder: BaseViewHolder<CredentialTypeWithStatus>, position: Int) {
        super.onBindViewHolder(holder, position)
        val dataObject = getItemOnPosition(position)
        // The listener captures the item fetched at bind time and is replaced on every rebind, so
        // it reports the row's current item.
        holder.itemView.setOnClickListener {
            if (isClickEnabled) {
                onItemClick?.invoke(dataObject)
            } else {
                isClickEnabled = true
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<CredentialTypeWithStatus> = CredentialTypeViewHolder.create(parent, mode)

    override fun notifyChanged(
        old: List<CredentialTypeWithStatus>,
        new: List<CredentialTypeWithStatus>
    ): DiffUtil.DiffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun getOldListSize(): Int = old.size

        override fun getNewListSize(): Int = new.size

        // Rows are matched by credentialType.href, so a changed credential with the same href is
        // updated in place rather than removed and reinserted.
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            old[oldItemPosition].credentialType.href == new[newItemPosition].credentialType.href

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = old[oldItemPosition]
            val newItem = new[newItemPosition]
            val sameCredentialType =
                oldItem.credentialType.toString() == newItem.credentialType.toString()

            val sameStatus =
                oldItem.validationStatus.jwt.toString() == newItem.validationStatus.jwt.toString() &&
                        oldItem.validationStatus.date.toDateString() == newItem.validationStatus.date.toDateString()

            return sameCredentialType && sameStatus
        }

    })

    class CredentialTypeViewHolder(itemView: View, private val mode: GlideItemView.ViewMode) :
        BaseViewHolder<CredentialTypeWithStatus>(itemView) {
        init {
            // The mode is applied once per holder at creation and bind never resets it. This works
            // because every holder made by this adapter gets the same mode.
            itemView.findViewById<CredentialTypeItemView>(R.id.flashCredentialTypeItem).mode = mode
        }

        override fun bind(item: CredentialTypeWithStatus) {
            item.let {
                itemView.findViewById<CredentialTypeItemView>(R.id.flashCredentialTypeItem)
                    .setCredentialType(it.credentialType)
                itemView.setStatus(it.validationStatus, it.credentialType.optionInfo.toStatusTextInfo())
            }
        }

        // The default status text is shown when the credential type gives none, as for every
        // credential type row.
        private fun View.setStatus(status: ValidationStatus, textInfo: StatusTextInfo) {
            findViewById<CredentialTypeItemView>(R.id.flashCredentialTypeItem).setStatus(
                validationStatus = status,
                textInfo = textInfo,
                showDefault = true
            )
        }

        companion object {
            /**
             * Inflates item_credential_type_with_status, which must contain a
             * CredentialTypeItemView with id flashCredentialTypeItem, because init and bind look
             * it up without a null check.
             */
            fun create(
                parent: ViewGroup,
                mode: GlideItemView.ViewMode
            ): CredentialTypeViewHolder =
                CredentialTypeViewHolder(
                    parent.inflate(R.layout.item_credential_type_with_status),
                    mode
                )
        }
    }
}
