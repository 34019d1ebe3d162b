/*
 * Backs an account-verification screen: it reads the user configuration once at construction, then
 * reports results through LiveData fields and one-shot actions. doAction either asks the view to
 * scan a QR code or resends the verification email. A resend first checks connectivity, then asks
 * the server whether the user is already verified, and only sends the email if not. deleteAccount
 * moves deleteState from Loading to a success or error state.
 */
package com.qualevik.glide.person.presentation.screens.registration.verify

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData

import com.qualevik.glide.person.R
import com.qualevik.glide.person.Resources
import com.qualevik.glide.person.data.network.connection.InternetConnectivityManager
import com.qualevik.glide.person.domain.config.UserConfiguration
import com.qualevik.glide.person.domain.config.usecase.DeleteAccountUseCase
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration
import com.qualevik.glide.person.domain.config.usecase.GetUserVerificationStatusUseCase
import com.qualevik.glide.person.domain.config.usecase.ResendVerificationEmailUseCase
import com.qualevik.glide.person.presentation.DeleteState
import com.lantaren.lib.core.presentation.BaseActions
import com.lantaren.lib.core.presentation.CoreViewModel
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult

import javax.inject.Inject

class VerifyAccountViewModel @Inject constructor(
    getConfiguration: GetConfiguration,
    private val getUserVerificationStatusUseCase: GetUserVerificationStatusUseCase,
    private val resendVerificationEmailUseCase: ResendVerificationEmailUseCase,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val connectionManager: InternetConnectivityManager
) : CoreViewModel() {
    val isRecover = MutableLiveData(false)
    /**
     * Assigned only when the configuration read in init succeeds; otherwise reading it throws
     * UninitializedPropertyAccessException, so every status and resend request depends on that
     * success.
     */
    lateinit var userConfiguration: UserConfiguration
    val email = MutableLiveData<String>()
    val action = BaseActions<RecoveryAction>()
    val resendLoading = MutableLiveData(false)
    val isUserVerified = MutableLiveData(false)
    val deleteState = MutableLiveData<DeleteState>()

    init {
        // Read synchronously, so the configuration is in place before any public method can run;
        // on failure nothing is assigned and email stays empty.
        getConfiguration.executeSync(Unit).onSuccess {
            userConfiguration = it
            email.postValue(it.email)
        }
    }

    fun doAction() {
        // Only an exact true selects scanning; false, which is the initial value, and null both
        // lead to a resend.
        if (isRecover.value == true) {
            action.postAction(RecoveryAction.ScanQrCode)
        } else {
            resendEmail()
        }
    }

    private fun resendEmail() {
        // Checked before resendLoading is raised, so an offline tap posts an error without
        // toggling the loading flag.
        if (!connectionManager.isNetworkAvailable()) {
            action.postAction(
                RecoveryAction.ResentError(
                    ResultError.ConnectionError(Throwable(Resources.getString(R.string.glide_error_connection)))
                )
            )
            return
        }

        resendLoading.postValue(true)
        // The status check guards against mailing an already verified user; a failed check reports
        // false, so the email is still sent.
        getUserVerificationStatus {
            if (it.not()) {
                executeBy(resendVerificationEmailUseCase, userConfiguration.id) {
                    when (it) {
                        is SealedResult.OnSuccess -> action.postAction(RecoveryAction.ResendSuccess)
                        is SealedResult.OnError -> {
                            action.postAction(RecoveryAction.ResentError(it.error))
                        }
                    }
                    // Runs after both outcomes, so the loading flag is cleared whether the resend
                    // succeeded or failed.
                    resendLoading.postValue(false)
                }
            } else {
                resendLoading.postValue(false)
                action.postAction(RecoveryAction.UserAlreadyVerified)
            }
        }
    }

    private fun getUserVerificationStatus(result: ((Boolean) -> Unit)? = null) {
        executeBy(
            getUserVerificationStatusUseCase,
            userConfiguration.id
        ) {
            when (it) {
                is SealedResult.OnSuccess -> {
                    // Skips redundant updates; for example, a stored false and a server false post
                    // nothing.
                    if (it.data != isUserVerified.value) {
                        // LiveData.setValue must run on the main thread
                        Handler(Looper.getMainLooper()).post {
                            isUserVerified.value = it.data
                        }
                    }
                    // The caller gets the server value at once and does not wait for the posted
                    // LiveData update.
                    result?.invoke(it.data)
                }
                is SealedResult.OnError -> {
                    result?.invoke(false)
                }
            }
        }
    }

    fun checkVerification() {
        // The empty callback leaves the isUserVerified refresh as the only effect.
        getUserVerificationStatus {}
    }

    fun deleteAccount() {
        if (!connectionManager.isNetworkAvailable()) {
            deleteState.postValue(
                DeleteState.DeletingError(
                    ResultError.ConnectionError(
                        Throwable(
                            Resources.getString(R.string.glide_error_connection)
                        )
                    )
                )
            )
            return
        }

        // Observers see Loading, then either DeletingSuccess or DeletingError; the offline path
        // skips Loading.
        deleteState.postValue(DeleteState.Loading)
        executeBy(deleteAccountUseCase, Unit) {
            when (it) {
                is SealedResult.OnSuccess -> deleteState.postValue(DeleteState.DeletingSuccess)
                is SealedResult.OnError -> deleteState.postValue(DeleteState.DeletingError(it.error))
            }
        }
    }
}
