/*
 * Displays each credential as a card: header and footer notes come from its JWT, and the border,
 * status icon and status text come from its status. The mode icon depends on two LiveData values
 * that are shared across all rows: the toggle mode and the QR generation state. Each view holder
 * subscribes to both when it is created, using its context as the lifecycle owner. It also
 * remembers the last item bound to it. As a result, observer updates and late avatar results act
 * on the row's current item only. bind must store that item before drawing the icon, and both
 * LiveData values must already hold a value.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.user.adapter

import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.auth0.android.jwt.JWT
import com.bumptech.glide.request.RequestOptions
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.ItemUserCredentialBinding
import com.qualevik.glide.person.domain.checkpoint.model.UserCredential
import com.qualevik.glide.person.domain.companion.usecases.GetCompanionBase64ImageUseCase
import com.qualevik.glide.person.domain.config.UserConfiguration
import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.domain.passes.model.StatusTextInfo
import com.qualevik.glide.person.presentation.customview.glide.getPrincipalColor
import com.qualevik.glide.person.presentation.customview.glide.toPrinicpalText
import com.qualevik.glide.person.presentation.customview.toggle.QrCodeToggleView
import com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassQRCodeState
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.BaseQRCodeState
import com.qualevik.glide.person.presentation.utils.createQrCode
import com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus
import com.qualevik.glide.person.presentation.utils.jwt.getFooterNote
import com.qualevik.glide.person.presentation.utils.jwt.getHeaderNote
import com.qualevik.glide.person.utils.setMarkdown
import com.lantaren.lib.core.presentation.BaseViewHolder
import com.lantaren.lib.core.presentation.CoreAdapter
import com.lantaren.lib.core.presentation.inflate
import com.lantaren.lib.core.utils.loadBase64Image
import com.lantaren.lib.core.utils.loadCircleImage
import com.lantaren.lib.core.utils.result.SealedResult
import com.lantaren.lib.core.utils.toVisibility

class UserCredentialsAdapter(
    private val statusTextInfo: StatusTextInfo,
    private val userConfiguration: UserConfiguration,
    private val viewMode: MutableLiveData<QrCodeToggleView.ToggleMode>,
    private val getCompanionImageUseCase: GetCompanionBase64ImageUseCase,
    private val qrCodeState: UserPassQRCodeState,
    private val shouldUseCustomQR: Boolean = false
) : CoreAdapter<Pair<UserCredential, UserCredential.Status>, UserCredentialsAdapter.UserCredentialViewHolder>() {

    /**
     * In the code here only MANAGE is ever sent, with the item's main credential, when the status
     * layer is tapped.
     */
    var onCredentialAction: ((CredentialAction, Credential) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UserCredentialViewHolder(
        parent.inflate(R.layout.item_user_credential)
    )

    enum class CredentialAction {
        VIEW, MANAGE
    }

    inner class UserCredentialViewHolder(itemView: View) :
        BaseViewHolder<Pair<UserCredential, UserCredential.Status>>(itemView) {
        val binding = ItemUserCredentialBinding.bind(itemView)

        /**
         * Null until the first bind, so observer updates that arrive earlier are ignored. Later it
         * holds the current item, which the image callbacks compare by identity.
         */
        private var data: Pair<UserCredential, UserCredential.Status>? = null

        init {
            // The cast throws if the inflating context is not a LifecycleOwner. These
            // subscriptions follow that owner's lifecycle rather than the holder's, and the QR
            // status value must be non-null whenever the mode changes.
            viewMode.observe(itemView.context as LifecycleOwner) { mode ->
                data?.let {
                    setIcon(it, mode, qrCodeState.status.value!!)
                }
            }

            // QR status changes only matter while the QR code mode is shown
            qrCodeState.status.observe(itemView.context as LifecycleOwner) { status ->
                data?.let {
                    if (viewMode.value == QrCodeToggleView.ToggleMode.QR_CODE) {
                        setIcon(it, viewMode.value!!, status)
                    }
                }
            }
        }

        override fun bind(item: Pair<UserCredential, UserCredential.Status>) {
            // The item is stored first so that any observer update or image result arriving after
            // this point refers to it.
            data = item

            // The token is decoded here only to get the notes; setIcon decodes it again to read
            // the subject.
            val jwt = JWT(item.first.mainCredential.jwt)

            binding.tvHeader.setMarkdown(jwt.getHeaderNote())

            binding.tvFooter.setMarkdown(jwt.getFooterNote())

            binding.rvStatusLayer.setOnClickListener {
                onCredentialAction?.invoke(CredentialAction.MANAGE, item.first.mainCredential)
            }

            // setStatus posts its work to the main looper, so the colours and status text are
            // applied after bind returns, not during it.
            setStatus(item.second)

            // Both LiveData values must already be set; a null value makes the non-null assertion
            // throw.
            setIcon(item, viewMode.value!!, qrCodeState.status.value!!)
        }

        private fun setIcon(
            item: Pair<UserCredential, UserCredential.Status>,
            viewMode: QrCodeToggleView.ToggleMode,
            status: BaseQRCodeState.Status
        ) {
            val jwt = JWT(item.first.mainCredential.jwt)

            // There are three cases. Flash-pass mode shows an avatar. Any other mode with an
            // ACTIVE credential shows the QR code or a spinner. Any other mode with an inactive
            // credential shows a fixed icon.
            if (viewMode == QrCodeToggleView.ToggleMode.FLASH_PASS) {
                binding.cpbLoading.hide()

                binding.ivModeIcon.visibility = View.VISIBLE

                // If the token's subject is the current user, their own image is loaded. When
                // imagePath is null, the icon keeps whatever it last displayed.
                if (jwt.subject == userConfiguration.id) {

                    userConfiguration.imagePath?.let {
                        binding.ivModeIcon.loadCircleImage(
                            it
                        )
                    }
                } else {
                    // The callback may come off the main thread, so the image load is posted to
                    // the main looper. The image is applied only if the holder still shows the
                    // same item when it arrives.
                    getCompanionImageUseCase.execute(jwt.subject!!) {
                        if (it is SealedResult.OnSuccess) {
                            Handler(Looper.getMainLooper()).post {
                                if (data === item) {
                                    binding.ivModeIcon.loadBase64Image(
                                        it.data, RequestOptions()
                                            .circleCrop()
                                    )
                                }
                            }
                        } else if (it is SealedResult.OnError) {
                            Handler(Looper.getMainLooper()).post {
                                if (data === item) {
                                    binding.ivModeIcon.loadCircleImage(R.drawable.ic_silhouette)
                                }
                            }
                        }
                    }
                }
            } else if (item.second == UserCredential.Status.ACTIVE) {
                // Only a Generated state carries a key to draw. For any other state the spinner is
                // shown and the icon is set to INVISIBLE, which keeps its layout space.
                if (status is BaseQRCodeState.Status.Generated) {
                    binding.ivModeIcon.createQrCode(status.key, shouldUseCustomQR = shouldUseCustomQR)

                    binding.cpbLoading.hide()

                    binding.ivModeIcon.visibility = View.VISIBLE
                } else {
                    binding.cpbLoading.visibility = View.VISIBLE

                    binding.ivModeIcon.visibility = View.INVISIBLE
                }
            } else {
                binding.ivModeIcon.visibility = View.VISIBLE

                // For example, EXPIRED shows the logo, while NOT_ACTIVE or CONFIRMED shows the
                // generic QR icon.
                val icon = if (item.second == UserCredential.Status.EXPIRED) {
                    R.drawable.ic_logo_circle_without_stroke
                } else {
                    R.drawable.ic_qr_code
                }

                binding.ivModeIcon.setImageResource(icon)
            }
        }

        private fun setStatus(status: UserCredential.Status) {
            Handler(Looper.getMainLooper()).post {
                // Each credential status maps to one validation status, which then drives the
                // stroke colour, the icon tint and the text.
                val validationStatus: ValidationStatus = when (status) {
                    UserCredential.Status.CONFIRMED -> ValidationStatus.Confirmed()
                    UserCredential.Status.NOT_ACTIVE -> {
                        ValidationStatus.Pending
                    }
                    UserCredential.Status.ACTIVE -> {
                        ValidationStatus.Valid(null, null)
                    }
                    UserCredential.Status.EXPIRED -> {
                        ValidationStatus.Expired(null, null)
                    }
                }

                binding.rootCard.setStrokeColor(validationStatus.getPrincipalColor())

                binding.ivStatusIcon.visibility = validationStatus.isActive().toVisibility()

                binding.ivStatusIcon.imageTintList =
                    ColorStateList.valueOf(validationStatus.getPrincipalColor())

                // Rows that are not active have their mode icon dimmed to 20% opacity.
                binding.ivModeIcon.alpha = if (validationStatus.isActive()) 1f else 0.2f

                // The tappable status layer appears only when the status is neither active nor
                // Expired, so the MANAGE action can be triggered only then.
                binding.rvStatusLayer.visibility =
                    if (validationStatus.isActive() || validationStatus is ValidationStatus.Expired) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                binding.tvStatus.text = validationStatus.toPrinicpalText(statusTextInfo)

                binding.tvStatus.setTextColor(validationStatus.getPrincipalColor())
            }
        }
    }
}
