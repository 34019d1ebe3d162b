/*
 * Shows a list of credentials, with each row's name, a markdown note read from the credential's
 * JWT, and view and manage buttons that report through onCredentialAction. Each row also gets a
 * status chip whose state comes from an optional use case. Rows watch the shared pass and
 * principalCredential LiveData only while they are attached to the window. A pass change redraws
 * the status, and a principalCredential change relabels the buttons and the name. Drawing the
 * status is posted to the main thread and then sets currentCredentialLoadedLiveData to true, which
 * clearCurrentCredentialLoaded sets back to false.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.prinicipal.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil

import com.auth0.android.jwt.JWT
import com.qualevik.glide.person.R
import com.qualevik.glide.person.getString
import com.qualevik.glide.person.databinding.ItemPrincipalCredentialBinding
import com.qualevik.glide.person.domain.checkpoint.model.toValidationStatus
import com.qualevik.glide.person.domain.credential.usecase.GetUserTypeCredentialsWithStatusUseCase
import com.qualevik.glide.person.domain.credential.usecase.ObserveUserTypeCredentialsWithStatusUseCase
import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.domain.passes.model.CredentialType
import com.qualevik.glide.person.domain.passes.model.OptionInfo
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.domain.passes.model.toStatusTextInfo
import com.qualevik.glide.person.presentation.customview.glide.getPrincipalColor
import com.qualevik.glide.person.presentation.customview.glide.toPrinicpalText
import com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus
import com.qualevik.glide.person.presentation.utils.jwt.getPrincipalNote
import com.qualevik.glide.person.utils.setMarkdownTable
import com.lantaren.lib.core.presentation.BaseViewHolder
import com.lantaren.lib.core.presentation.CoreAdapter
import com.lantaren.lib.core.utils.toVisibility

class PrincipalCredentialsAdapter(
    private val getUserTypeCredentialsWithStatusUseCase: GetUserTypeCredentialsWithStatusUseCase? = null,
    private val pass: MutableLiveData<Pass>,
    private val principalCredential: MutableLiveData<CredentialType>,
    private val isExpired: Boolean = false
) : CoreAdapter<Credential, PrincipalCredentialsAdapter.PrincipalCredentialViewHolder>() {

    /**
     * Starts false and is set true only after a status chip has been drawn. It is written with
     * postValue, so both setting and clearing work from any thread.
     */
    private val _currentCredentialLoadedLiveData = MutableLiveData(false)
    val currentCredentialLoadedLiveData: LiveData<Boolean> = _currentCredentialLoadedLiveData

    fun clearCurrentCredentialLoaded() {
        _currentCredentialLoadedLiveData.postValue(false)
    }

    /**
     * When this is null, button clicks and rating events are dropped without notice, because each
     * call goes through ?.invoke.
     */
    var onCredentialAction: ((eventType: CredentialAction, credential: Credential) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrincipalCredentialViewHolder {
        return PrincipalCredentialViewHolder(
                ItemPrincipalCredentialBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
        )
    }

    override fun notifyChanged(old: List<Credential>, new: List<Credential>): DiffUtil.DiffResult {
        return DiffUtil.calculateDiff(
            CredentialsDiffCallback(
                old,
                new
            )
        )
    }

    inner class PrincipalCredentialViewHolder(val binding: ItemPrincipalCredentialBinding) : BaseViewHolder<Credential>(binding.root) {

        /**
         * Holds the credential last bound so the principalCredential observer can redraw the name.
         * It stays null until the first bind.
         */
        private var item: Credential? = null
        /**
         * Caches the option info from the latest principalCredential emission so bind can build
         * the name label. While it is null, the label falls back to the default string.
         */
        private var optionInfo: OptionInfo? = null
        /**
         * In an expired adapter this starts as Expired, which makes bind return before any status
         * lookup. Otherwise it stays Pending until a use-case result replaces it.
         */
        var validationStatus: ValidationStatus = if (isExpired) {
            ValidationStatus.Expired()
        } else {
            ValidationStatus.Pending
        }

        /**
         * Redraws using the status already stored. It does not fetch the status again.
         */
        private val passObserver = Observer<Pass> {
            setStatus(validationStatus, it)
        }

        private val principalCredentialObserver = Observer<CredentialType> { credentialType ->
            setButtonText(credentialType.optionInfo)
            item?.let { setName(credentialType.optionInfo, it) }
            this.optionInfo = credentialType.optionInfo
        }

        init {
            if (isExpired) {
                hideStatus()
            }

            // Observers are registered only while the item view is attached, so each holder
            // redraws its status on every pass change while shown.
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Expired rows never observe pass, so pass changes never redraw their chip.
                    if (!isExpired) {
                        pass.observeForever(passObserver)
                    }
                    principalCredential.observeForever(principalCredentialObserver)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // Each observeForever is matched by a removal here, so a detached row stops
                    // reacting to the shared LiveData.
                    pass.removeObserver(passObserver)
                    principalCredential.removeObserver(principalCredentialObserver)
                }
            })
        }

        private fun hideStatus() {
            binding.tvPrincipalCredentialStatus.visibility = View.GONE
        }

        @SuppressLint("SetTextI18n")
        override fun bind(item: Credential) {
            this.item = item
            // Uses the cached optionInfo, so the label may be the default until
            // principalCredential emits.
            setName(optionInfo, item)
            binding.tvNote.setMarkdownTable(
                JWT(item.jwt).getPrincipalNote(),
                color = ContextCompat.getColor(itemView.context, R.color.markdown_odd_row_background)
            )

            // The listeners are set again on each bind, so they capture the item that is bound now
            // and not a recycled one.
            binding.btManage.setOnClickListener {
                onCredentialAction?.invoke(CredentialAction.MANAGE, item)
            }

            binding.btView.setOnClickListener {
                onCredentialAction?.invoke(CredentialAction.VIEW, item)
            }

            binding.tvPrincipalCredentialStatus.visibility = (getUserTypeCredentialsWithStatusUseCase != null).toVisibility()

            // Expired rows stop here and never call the use case.
            if (validationStatus is ValidationStatus.Expired) return

            // This requires pass to hold a value whenever a non-expired row binds while a use case
            // is present.
            getUserTypeCredentialsWithStatusUseCase?.execute(ObserveUserTypeCredentialsWithStatusUseCase.Params(pass.value!!, item)) { result ->
                result.onSuccess { userTypeCredentialsWithStatus ->
                    validationStatus = userTypeCredentialsWithStatus.toValidationStatus()
                    setStatus(validationStatus, pass.value!!)

                    // Sends SHOW_RATING for each successful result that reports completion.
                    if (validationStatus.isCompleted()) {
                        onCredentialAction?.invoke(CredentialAction.SHOW_RATING, item)
                    }
                }
            }
        }

        private fun setName(optionInfo: OptionInfo?, item: Credential) {
            // For example, a credential with index 2 and no option info is labelled as the default
            // label string followed by " 2".
            binding.tvItemName.text = "${optionInfo?.defaultLabel ?: getString(R.string.fragment_principal_pass_default_label)} ${item.index}"
        }

        private fun setButtonText(optionInfo: OptionInfo) {
            // When the option info gives no text, the buttons fall back to the shared action
            // strings.
            binding.btView.text = optionInfo.viewPassesButtonText ?: getString(R.string.action_view)
            binding.btManage.text = optionInfo.managePassesButtonText ?: getString(R.string.action_manage)
        }

        fun setStatus(validationStatus: ValidationStatus, pass: Pass) {
            // Posting to the main looper lets this run from the use-case callback or an observer
            // while all view changes still happen on the main thread.
            Handler(Looper.getMainLooper()).post {
                // If the adapter holds no items by the time the post runs, nothing is drawn and
                // the loaded flag is left unchanged.
                if (adapterData.isEmpty()) {
                    return@post
                }

                // The chip text combines the status with the status text info taken from the
                // pass's option info.
                binding.tvPrincipalCredentialStatus.text = validationStatus.toPrinicpalText(pass.optionInfo.toStatusTextInfo())

                val color = ColorStateList.valueOf(validationStatus.getPrincipalColor())
                binding.tvPrincipalCredentialStatus.setChipStrokeColor(color)
                binding.tvPrincipalCredentialStatus.setTextColor(color)

                // Queuing on the chip view means the loaded flag is set only after this status
                // update has been applied.
                binding.tvPrincipalCredentialStatus.post {
                    _currentCredentialLoadedLiveData.postValue(true)
                }
            }
        }
    }

    /**
     * VIEW and MANAGE come from the two buttons, and SHOW_RATING comes from a completed validation
     * status.
     */
    enum class CredentialAction {
        VIEW,
        MANAGE,
        SHOW_RATING
    }
}
