/*
 * Builds the account screen's menu list and runs account deletion. On construction it subscribes
 * to configuration updates. Each UserConfiguration it receives switches the shared
 * ProfileSettingsViewModel to the Simple type, passes the configuration on, and posts a new list
 * with two entries: edit personal details, and download all data with the user's email.
 * deleteAccount reports progress through deleteState: Loading first, then success or error from
 * the use case callback. Every LiveData write uses postValue, so any thread may make it.
 */
package com.qualevik.glide.person.presentation.screens.home.account

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.qualevik.glide.person.GlidePersonApplication
import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.config.UserConfiguration
import com.qualevik.glide.person.domain.config.usecase.DeleteAccountUseCase
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration
import com.qualevik.glide.person.getString
import com.qualevik.glide.person.presentation.DeleteState
import com.qualevik.glide.person.presentation.screens.home.account.adapter.AccountItem
import com.qualevik.glide.person.presentation.screens.home.account.adapter.BaseAccountItem
import com.lantaren.lib.core.presentation.CoreViewModel
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import javax.inject.Inject

class AccountViewModel @Inject constructor(
    getConfiguration: GetConfiguration,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    val profileSettingsViewModel: ProfileSettingsViewModel,
) : CoreViewModel() {

    val items = MutableLiveData<List<BaseAccountItem>>()
    val deleteState: MutableLiveData<DeleteState> = MutableLiveData()


    init {
        // Each emission rebuilds the whole list and replaces the previous one rather than adding
        // to it.
        getConfiguration.observe {
            initItems(it)
        }
    }

    private fun initItems(it: UserConfiguration) {
        // Simple makes the shared view model post false to isTypeClassic.
        profileSettingsViewModel.setType(ProfileSettingsViewType.Simple)
        profileSettingsViewModel.setUserConfiguration(it)
        items.postValue(
            mutableListOf<BaseAccountItem>().apply {
                add(
                    AccountItem.EditPersonalDetails(
                        getString(R.string.account_menu_header_profile),
                        getString(R.string.content_settings_profile_username)
                    )
                )
                add(
                    AccountItem.DownloadAllData(
                        email = it.email
                    )
                )
            }
        )
    }

    fun deleteAccount() {
        // postValue keeps only the latest pending value, so a fast result can replace Loading
        // before observers ever see it.
        deleteState.postValue(DeleteState.Loading)
        // Results that are neither OnSuccess nor OnError leave deleteState at Loading.
        deleteAccountUseCase.executeBy(Unit) {
            if (it is SealedResult.OnSuccess) {
                deleteState.postValue(DeleteState.DeletingSuccess)
            } else if (it is SealedResult.OnError) {
                deleteState.postValue(DeleteState.DeletingError(it.error as ResultError))
            }
        }
    }

    fun saveUserImage(userImage: Bitmap) {
        // blockingGet holds the calling thread until the save completes.
        GlidePersonApplication.app.saveUserImage(userImage).blockingGet()
    }

}
