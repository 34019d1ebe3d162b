/*
 * Shows a list of credentials, each held as a JWT string, and picks a row layout from the token's
 * claims. getItemViewType parses the token and returns a CredentialType ordinal, which
 * onCreateViewHolder turns back into a questionnaire or reservation holder. Both holders fill a
 * status line from the token's JwtStatus. They then use the shared base holder to set the overflow
 * menu or remove button and the markdown note. User choices leave the adapter only through
 * onCredentialAction, and list updates are diffed with CredentialsDiffCallback.
 */
package com.qualevik.glide.person.presentation.screens.home.credentials.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil

import com.auth0.android.jwt.JWT
import com.qualevik.glide.person.R
import com.qualevik.glide.person.getString
import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.domain.passes.model.StatusTextInfo
import com.qualevik.glide.person.presentation.customview.glide.DividerView
import com.qualevik.glide.person.presentation.customview.glide.ValidityView
import com.qualevik.glide.person.presentation.utils.fromLocalToDate
import com.qualevik.glide.person.presentation.utils.toDateTimeString
import com.qualevik.glide.person.presentation.utils.toDisplayTime
import com.qualevik.glide.person.presentation.utils.toUtcDate
import com.qualevik.glide.person.presentation.utils.jwt.actions
import com.qualevik.glide.person.presentation.utils.jwt.dst
import com.qualevik.glide.person.presentation.utils.jwt.glideNote
import com.qualevik.glide.person.presentation.utils.jwt.getStatus
import com.qualevik.glide.person.presentation.utils.jwt.JwtStatus
import com.qualevik.glide.person.utils.setMarkdown
import com.lantaren.lib.core.presentation.BaseViewHolder
import com.lantaren.lib.core.presentation.CoreAdapter
import com.lantaren.lib.core.presentation.inflate
import com.lantaren.lib.core.presentation.utils.applyVisibility

import java.util.Locale

class CredentialsAdapter(
    val optionInfo: StatusTextInfo
) : CoreAdapter<Credential, CredentialsAdapter.BaseCredentialViewHolder>() {

    /**
     * Receives the chosen action and the row's credential; while it is null, menu and button
     * clicks do nothing.
     */
    var onCredentialAction: ((action: CredentialAction, credential: Credential) -> Unit)? = null

    /**
     * Ordinals double as popup menu item ids and are read back with values()[itemId] in
     * setActionButton. Reordering or inserting entries therefore changes which action a menu click
     * reports: MODIFY is id 3 and CANCEL is id 1 as declared.
     */
    enum class CredentialAction {
        OPEN,
        CANCEL,
        REMOVE,
        MODIFY;

        /**
         * Gives a lower-cased label in the device locale, preferring the texts from optionInfo
         * over string resources. OPEN yields an empty string, and REMOVE always comes from
         * resources.
         */
        fun toString(optionInfo: StatusTextInfo): String {
            return when (this) {
                OPEN -> ""
                CANCEL -> (
                    optionInfo.actionCancelText ?: getString(R.string.action_cancel)
                ).lowercase(Locale.getDefault())
                REMOVE -> getString(R.string.action_remove).lowercase(Locale.getDefault())
                MODIFY -> (
                    optionInfo.actionModifyText ?: getString(R.string.action_modify)
                ).lowercase(Locale.getDefault())
            }
        }
    }

    /**
     * Its ordinal is the RecyclerView view type, so getItemViewType and onCreateViewHolder rely on
     * this order together.
     */
    private enum class CredentialType {
        QUESTIONNAIRE,
        RESERVATION
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseCredentialViewHolder {
        // viewType is the ordinal produced by getItemViewType, so only values inside the enum
        // range reach here.
        return when (CredentialType.values()[viewType]) {
            CredentialType.QUESTIONNAIRE -> QuestionnaireCredentialViewHolder(
                parent.inflate(R.layout.item_credential_regular)
            )
            CredentialType.RESERVATION -> ReservationCredentialViewHolder(
                parent.inflate(R.layout.item_credential)
            )
        }
    }

    /**
     * calculateDiff runs on the calling thread and compares the whole old list with the whole new
     * one.
     */
    override fun notifyChanged(
        old: List<Credential>,
        new: List<Credential>
    ): DiffUtil.DiffResult =
        DiffUtil.calculateDiff(CredentialsDiffCallback(old, new))

    /**
     * The token is parsed here and parsed again in bind, once per call.
     */
    override fun getItemViewType(position: Int): Int {
        val jwt = (getItemOnPosition(position) as Credential).jwt
        val token = JWT(jwt)

        // Tokens carrying a start time ("dst") are reservations
        return token.dst.let {
            when {
                it != null -> CredentialType.RESERVATION.ordinal
                else -> CredentialType.QUESTIONNAIRE.ordinal
            }
        }
    }

    /**
     * Row for tokens without a start time, showing the status and the token's expiry as the active
     * value.
     */
    inner class QuestionnaireCredentialViewHolder(itemView: View) : BaseCredentialViewHolder(itemView) {
        override fun bind(item: Credential) {
            with(itemView) {
                val jwtToken = JWT(item.jwt)
                val status = jwtToken.getStatus()

                // Handed to ValidityView as a function, so the view decides when to apply it to
                // its own status TextView.
                val statusToApply: (TextView) -> Unit = {
                    with(it) {
                        visibility = View.VISIBLE
                        text = status.toText(optionInfo)
                        setTextColor(status.getColor())
                    }
                }
                findViewById<ValidityView>(R.id.validityView)
                    .setStatusText(statusToApply)

                // expiresAt is the token's exp claim as the JWT library reads it.
                jwtToken.expiresAt.let {
                    val stAt = it.toDateTimeString()
                    findViewById<TextView>(R.id.tvActiveValue).text = stAt
                }

                // TODO Remove duplication
                setActionButton(status, jwtToken, item)

                setNote(jwtToken)
            }
        }
    }

    /**
     * Row for tokens with a start time, showing a date taken from the "dst" claim and a time range
     * running from "dst" to "det".
     */
    inner class ReservationCredentialViewHolder(itemView: View) : BaseCredentialViewHolder(itemView) {
        override fun bind(item: Credential) {
            with(itemView) {
                val jwtToken = JWT(item.jwt)
                val status = jwtToken.getStatus()

                val statusToApply: (TextView) -> Unit = {
                    with(it) {
                        visibility = View.VISIBLE
                        text = status.toText(optionInfo)
                        setTextColor(status.getColor())
                    }
                }
                findViewById<ValidityView>(R.id.validityView)
                    .setStatusText(statusToApply)

                val src = jwtToken.getClaim("dst").asString()
                val det = jwtToken.getClaim("det").asString()

                // The date goes through a local-to-UTC conversion, while the time range below
                // formats both claims directly with toDisplayTime.
                val stat = src.fromLocalToDate().toUtcDate()
                findViewById<TextView>(R.id.tvDateValue).text = stat

                val stAt = src.toDisplayTime()
                val stEt = det.toDisplayTime()

                findViewById<TextView>(R.id.tvTimeValue).text = "$stAt - $stEt"
                // TODO Remove duplication
                setActionButton(status, jwtToken, item)

                setNote(jwtToken)
            }
        }
    }

    /**
     * Shared by both row types, so the action controls and the note follow the same rules
     * whichever layout is bound.
     */
    abstract inner class BaseCredentialViewHolder(itemView: View) : BaseViewHolder<Credential>(itemView) {

        /**
         * The four non-expired statuses get an overflow menu built from the token's actions claim,
         * and only when that claim is present. EXPIRED gets a visible remove button instead.
         */
        protected fun setActionButton(
            status: JwtStatus,
            jwt: JWT,
            credential: Credential
        ) {
            // Both ivMore and btAction start hidden on every bind; an unlisted JwtStatus leaves
            // them hidden.
            itemView.findViewById<ImageView>(R.id.ivMore).visibility = View.GONE
            itemView.findViewById<Button>(R.id.btAction).visibility = View.GONE
            when (status) {
                JwtStatus.INVALID,
                JwtStatus.VALID,
                JwtStatus.EXPIRING_SOON,
                JwtStatus.FUTURE -> jwt.actions.let { actions ->
                    if (actions != null) {
                        with(itemView) {
                            findViewById<ImageView>(R.id.ivMore).visibility = View.VISIBLE

                            // A new menu is built on every bind and anchored to ivMore, so items
                            // from a credential bound earlier do not carry over to a recycled row.
                            val popup = PopupMenu(context, findViewById<ImageView>(R.id.ivMore))

                            // Returning true marks the click as handled, and the item id is mapped
                            // back to a CredentialAction by ordinal.
                            popup.setOnMenuItemClickListener {
                                onCredentialAction?.invoke(
                                    CredentialAction.values()[it.itemId],
                                    credential
                                )
                                true
                            }

                            // Both entries use group 1 and order 1, and modify is added before
                            // cancel. Labels come from optionInfo first and fall back to string
                            // resources, and they are not lower-cased here, unlike
                            // CredentialAction.toString.
                            if (actions.contains("mod")) {
                                val item =
                                    optionInfo.actionModifyText
                                        ?: this@BaseCredentialViewHolder.getString(R.string.action_modify)
                                popup.menu
                                    .add(
                                        1,
                                        CredentialAction.MODIFY.ordinal,
                                        1,
                                        item
                                    )
                            }

                            if (actions.contains("can")) {
                                val item =
                                    optionInfo.actionCancelText
                                        ?: this@BaseCredentialViewHolder.getString(R.string.action_cancel)
                                popup.menu
                                    .add(
                                        1,
                                        CredentialAction.CANCEL.ordinal,
                                        1,
                                        item
                                    )
                            }

                            // Setting the listener on each bind ties the icon to the popup built
                            // for the credential now in this row.
                            findViewById<ImageView>(R.id.ivMore)
                                .setOnClickListener {
                                    popup.show()
                                }
                        }
                    }
                }
                // The button reports REMOVE for this row's credential, and its listener is set
                // again on each bind.
                JwtStatus.EXPIRED -> {

                    with(itemView) {
                        findViewById<Button>(R.id.btAction).visibility = View.VISIBLE
                        findViewById<Button>(R.id.btAction).setOnClickListener {
                            onCredentialAction?.invoke(
                                CredentialAction.REMOVE,
                                credential
                            )
                        }
                    }
                }
            }
        }

        /**
         * The note is rendered as markdown. Label, value and divider always switch visibility
         * together, so none of them shows alone.
         */
        fun setNote(jwt: JWT) {
            with(itemView) {
                val notes = jwt.glideNote
                // Without a note, the note views are hidden.
                if (notes != null) {
                    findViewById<TextView>(R.id.tvNotesValue).setMarkdown(notes)

                    View.VISIBLE.applyVisibility(
                        findViewById<TextView>(R.id.tvNotesLabel),
                        findViewById<TextView>(R.id.tvNotesValue),
                        findViewById<DividerView>(R.id.dividerViewNote)
                    )
                } else {
                    View.GONE.applyVisibility(
                        findViewById<TextView>(R.id.tvNotesLabel),
                        findViewById<TextView>(R.id.tvNotesValue),
                        findViewById<DividerView>(R.id.dividerViewNote)
                    )
                }
            }
        }
    }
}
