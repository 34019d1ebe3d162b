/*
 * Holds the state of the pass screen. Construction loads the user configuration synchronously.
 * `getPass` starts an existence check and a full load. The full load sorts credentials into four
 * status lists and posts the pass, and only then asks for the pass status. That status feeds both
 * `validationStatus` and the shared `FlashQRCodeState`. Notes and deletion are separate requests,
 * and one-off outcomes go out through `action`. Binding adapters at the end turn a
 * `ValidationStatus` into a tinted background or an icon.
 */
package com.qualevik.glide.person.presentation.screens.home.pass

import androidx.lifecycle.MutableLiveData
import com.qualevik.glide.person.domain.config.UserConfiguration
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration
import com.qualevik.glide.person.domain.credential.usecase.GetValidPassNotes
import com.qualevik.glide.person.domain.passes.CheckPassError
import com.qualevik.glide.person.domain.passes.CheckPassUseCase
import com.qualevik.glide.person.domain.passes.DeletePassUseCase
import com.qualevik.glide.person.domain.passes.GetMyPassFullUseCase
import com.qualevik.glide.person.domain.passes.GetPassStatusUseCase
import com.qualevik.glide.person.domain.passes.PassesRepository
import com.qualevik.glide.person.domain.passes.model.CredentialTypeWithStatus
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus
import com.lantaren.lib.core.presentation.BaseActions
import com.lantaren.lib.core.presentation.CoreViewModel
import com.lantaren.lib.core.utils.result.SealedResult
import javax.inject.Inject
import timber.log.Timber
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.customview.glide.getStatusColor

class FlashPassViewModel @Inject constructor(
    private val getMyPassFullUseCase: GetMyPassFullUseCase,
    private val getConfiguration: GetConfiguration,
    private val getPassStatusUseCase: GetPassStatusUseCase,
    private val deletePassStatusUseCase: DeletePassUseCase,
    private val checkPassUseCase: CheckPassUseCase,
    val flashQRCodeState: FlashQRCodeState,
    val passesRepository: PassesRepository,
    private val getValidPassNotes: GetValidPassNotes
) : CoreViewModel() {

    val pass = MutableLiveData<Pass?>()
    val validationStatus = MutableLiveData<ValidationStatus>()
    val actionRequiredCredentials = MutableLiveData<List<CredentialTypeWithStatus>>()
    val invalidCredentials = MutableLiveData<List<CredentialTypeWithStatus>>()
    val activeCredentials = MutableLiveData<List<CredentialTypeWithStatus>>()
    val confirmedCredentials = MutableLiveData<List<CredentialTypeWithStatus>>()

    val userConfig = MutableLiveData<UserConfiguration>()
    val action = BaseActions<FlashPassAction>()
    val notes = MutableLiveData<String?>()

    private var isPassChecked = false
    var alertPosition = -1

    init {
        // Blocks the constructor until the configuration returns. An error result throws, so the
        // ViewModel cannot be created without a configuration. Any other non-success result leaves
        // `userConfig` unset.
        val userConfigResponse = getConfiguration.executeSync(Unit)
        if (userConfigResponse is SealedResult.OnSuccess) {
            // `postValue` delivers the value later on the main thread, so `userConfig.value` may
            // still be null right after construction.
            userConfig.postValue(userConfigResponse.data)
        } else if (userConfigResponse is SealedResult.OnError) {
            throw IllegalStateException("User id not exists")
        }
    }

    fun getNotes(passId: String) {
        // Only a success posts notes. A failure leaves the previous notes in place.
        executeBy(getValidPassNotes, GetValidPassNotes.Params(passId = passId)) {
            Timber.d("getNotes:$it")
            it.onSuccess {
                notes.postValue(it.toNotes())
            }
        }
    }

    private fun checkPass(passId: String) {
        executeBy(checkPassUseCase, CheckPassUseCase.Params(passId)) { result ->
            result.onError { error ->
                Timber.d(error.toString())
                // `PassNotExists` is matched by equality and `OtherError` by type. Any other error
                // is only logged and never reaches the UI.
                if (error == CheckPassError.PassNotExists) {
                    action.postAction(FlashPassAction.PassIsNotValid)
                } else if (error is CheckPassError.OtherError) {
                    Timber.d(error.message)
                }
            }
        }
    }

    fun getPass(passId: String) {
        // Stored before any request starts, so the shared QR state knows which pass it belongs to.
        flashQRCodeState.passId = passId
        // The existence check and the full load run as separate requests; a missing pass posts
        // PassIsNotValid whatever the full load returns.
        checkPass(passId)
        getFullPassInfo(passId = passId)
    }

    private fun getFullPassInfo(passId: String) {
        // The status request is chained inside the success branch. On a failed full load,
        // `validationStatus` and the QR state are not updated.
        executeBy(getMyPassFullUseCase, passId) { data ->
            if (data is SealedResult.OnSuccess) {
                val credentials = data.data.pass
                parseCredentials(data.data.credentials)
                this.pass.postValue(credentials)

                Timber.d("getStatusL:Call")
                // The pass's `showQR` option decides how the QR state reacts to the status that
                // comes back.
                getStatus(passId, data.data.pass.optionInfo.showQR)
            } else if (data is SealedResult.OnError){
                Timber.e(data.error.toString())
            }
        }
    }

    /**
     * The four filters do not overlap, so each credential lands in at most one list. For example,
     * credentials with statuses Valid, ExpiringSoon, Pending, Expired, Confirmed and Invalid give
     * two active, two action-required, one confirmed and one invalid. A status outside these six
     * appears in no list.
     */
    private fun parseCredentials(credentials: List<CredentialTypeWithStatus>) {
        val activeCredentials = credentials.filter {
            it.validationStatus is ValidationStatus.Valid || it.validationStatus is ValidationStatus.ExpiringSoon
        }
        this.activeCredentials.postValue(activeCredentials)

        val invalidCredentials = credentials.filter {
            it.validationStatus is ValidationStatus.Invalid
        }
        this.invalidCredentials.postValue(invalidCredentials)

        val confirmedCredentials = credentials.filter {
            it.validationStatus is ValidationStatus.Confirmed
        }
        this.confirmedCredentials.postValue(confirmedCredentials)

        val inProcessCredentials = credentials.filter {
            it.validationStatus is ValidationStatus.Expired || it.validationStatus is ValidationStatus.Pending
        }
        this.actionRequiredCredentials.postValue(inProcessCredentials)
    }

    private fun getStatus(passId: String, showQrCode: Boolean) {
        executeBy(getPassStatusUseCase, passId) { validationStatus ->
            validationStatus.onSuccess {
                Timber.d("getStatus $it")
                this.validationStatus.postValue(it)
                // Updates the shared QR state as well as the LiveData, so both always reflect the
                // same status.
                flashQRCodeState.updateOnPassStatus(it, showQrCode)
            }
        }
    }

    /**
     * Success posts `PassDeleted` and an error posts its message. Any other result posts nothing.
     */
    fun deletePass(passId: String) {
        executeBy(deletePassStatusUseCase, passId) {
            if (it is SealedResult.OnSuccess) {
                action.postAction(FlashPassAction.PassDeleted)
            } else {
                if (it is SealedResult.OnError) {
                    action.postAction(FlashPassAction.Error(it.error.message))
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the shared QR state along with this ViewModel.
        flashQRCodeState.onCleared()
    }
}

/**
 * Joins notes one per line. For example, ["a", "b"] folds to "a\nb\n" and trims to "a\nb". An
 * empty list gives null, but a list of blank strings gives "". The trim also strips whitespace at
 * the start of the first note and the end of the last.
 */
private fun List<String>.toNotes(): String? {
    if (isEmpty()) {
        return null
    }
    return fold("") { acc, s ->
        acc + s + "\n"
    }.trim()
}

/**
 * `requireAll = false` lets a layout set either attribute without the other.
 */
@BindingAdapter(
    value = ["viewColor", "alphaColor"],
    requireAll = false,
)
/**
 * `alpha` is the 0–255 alpha channel; 80 gives a faint tint of the status colour.
 */
fun View.statusColor(
    status: ValidationStatus?,
    alpha: Int = 80,
) {
    // A null status leaves the current background unchanged.
    status?.let {
        setBackgroundColor(ColorUtils.setAlphaComponent(it.getStatusColor(), alpha))
    }
}

@BindingAdapter(
    value = ["icon"],
)
fun ImageView.statusIcon(
    status: ValidationStatus?,
) {
    status?.let {
        // Matches on boolean conditions. Valid and ExpiringSoon show a check icon, and Invalid
        // shows a close icon, each tinted with the status colour. Any other status hides the view.
        // A null status leaves the view as it was.
        when (true) {
            (status is ValidationStatus.Valid || status is ValidationStatus.ExpiringSoon) -> {
                isVisible = true
                setImageResource(R.drawable.ic_outline_check_circle)
                ImageViewCompat.setImageTintList(
                    this,
                    ColorStateList.valueOf(status.getStatusColor())
                )
            }

            (status is ValidationStatus.Invalid) -> {
                isVisible = true
                setImageResource(R.drawable.ic_outline_circle_close)
                ImageViewCompat.setImageTintList(
                    this,
                    ColorStateList.valueOf(status.getStatusColor())
                )
            }

            else -> {
                isVisible = false
            }
        }
    }
}
