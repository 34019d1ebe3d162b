/*
 * Holds the credentials list screen's state and runs its use cases through executeBy, delivering
 * the results as LiveData. getCredentials loads the credentials of one type and splits them by JWT
 * expiry into available and expired lists, posted together as CredentialListState.Success.
 * fetchCredentialType fills the credentialType LiveData, which cancelCredential later reads to
 * reload the list. Errors are only logged, except in cancelCredential, which restores the earlier
 * state. Every update goes through postValue, so observers see it asynchronously.
 */
package com.qualevik.glide.person.presentation.screens.home.credentials

import androidx.lifecycle.MutableLiveData
import com.auth0.android.jwt.JWT
import com.qualevik.glide.person.domain.credential.usecase.CancelCredentialUseCase
import com.qualevik.glide.person.domain.credential.usecase.FetchCredentialTypeUseCase
import com.qualevik.glide.person.domain.credential.usecase.GetCredentialsByTypeUseCase
import com.qualevik.glide.person.domain.credential.usecase.RemoveCredentialUseCase
import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.domain.passes.model.CredentialType
import com.qualevik.glide.person.presentation.utils.jwt.JwtStatus
import com.qualevik.glide.person.presentation.utils.jwt.getStatus
import com.lantaren.lib.core.presentation.BaseActions
import com.lantaren.lib.core.presentation.CoreViewModel
import com.lantaren.lib.core.utils.result.SealedResult
import javax.inject.Inject
import timber.log.Timber

class CredentialsListViewModel @Inject constructor(
    private val getCredentialsByTypeUseCase: GetCredentialsByTypeUseCase,
    private val cancelCredentialUseCase: CancelCredentialUseCase,
    private val removeCredentialUseCase: RemoveCredentialUseCase,
    private val fetchCredentialTypeUseCase: FetchCredentialTypeUseCase
) : CoreViewModel() {
    /**
     * One-shot events for the screen, such as AddNewCredential.
     */
    val action = BaseActions<CredentialListActions>()
    val state = MutableLiveData<CredentialListState>()
    /**
     * Set only by fetchCredentialType. While it is empty, a successful cancel cannot reload the
     * list and restores the previous state instead.
     */
    val credentialType = MutableLiveData<CredentialType>()

    fun addNewCredential() {
        action.postAction(CredentialListActions.AddNewCredential)
    }

    fun getCredentials(credentialType: CredentialType) {
        executeBy(getCredentialsByTypeUseCase, credentialType.id) {
            when (it) {
                is SealedResult.OnSuccess -> parseJwt(it.data)
                is SealedResult.OnError -> {
                    // The error is logged only when a Timber tree is planted; otherwise the
                    // failure passes silently and state stays unchanged.
                    if (Timber.treeCount > 0) {
                        timber.log.Timber.e("getCredentials: ${it.error}")
                    }
                }
            }
        }
    }

    fun fetchCredentialType(credentialType: CredentialType) {
        // This call uses the type's href, while getCredentials uses its id.
        executeBy(fetchCredentialTypeUseCase, FetchCredentialTypeUseCase.Params(credentialType.href)) {
            when (it) {
                is SealedResult.OnSuccess -> this@CredentialsListViewModel.credentialType.postValue(it.data)
                is SealedResult.OnError -> {
                    if (Timber.treeCount > 0) {
                        timber.log.Timber.d(it.toString())
                    }
                }
            }
        }
    }

    private fun parseJwt(data: List<Credential>) {
        setData(data)
    }

    // Credentials whose JWT is not expired (120 s tolerance) go first, expired ones second
    private fun setData(data: List<Credential>) {
        // Each token is decoded once per filter. The JWT constructor throws on a malformed token,
        // which ends setData before any state is posted.
        val avaliableList = data.filter {
            JWT(it.jwt).getStatus(120L) != JwtStatus.EXPIRED
        }.sortByStatusAndDate()

        val expiredList = data.filter {
            JWT(it.jwt).getStatus(120L) == JwtStatus.EXPIRED
        }.sortByStatusAndDate()


        // Empty input still posts Success, with two empty lists.
        state.postValue(
            CredentialListState.Success(
                avaliableList,
                expiredList
            )
        )
    }

    fun cancelCredential(credential: Credential) {
        // Read before Loading is posted. If nothing was set yet this is null, and null is what
        // gets restored.
        val previousState = state.value
        state.postValue(CredentialListState.Loading)
        executeBy(cancelCredentialUseCase, credential.jwt) {
            if (Timber.treeCount > 0) {
                timber.log.Timber.d(it.toString())
            }
            // On success the list is reloaded (or the previous state restored); errors restore the previous state.
            if (it is SealedResult.OnSuccess) {
                credentialType.value?.let { type -> getCredentials(type) } ?: state.postValue(previousState)
            }
            it.onError {
                state.postValue(previousState)
            }
        }
    }

    fun removeCredential(credential: Credential) {
        // Only the result is logged. No reload or state change follows, so the list reflects the
        // removal only after a later getCredentials call.
        executeBy(removeCredentialUseCase, credential.jwt) {
            if (Timber.treeCount > 0) {
                timber.log.Timber.d(it.toString())
            }
        }
    }
}
