/*
 * Holds the profile settings display state as LiveData: a flag that says whether the classic
 * layout is active, and the current user configuration. Because it is a Singleton, every injection
 * site shares one instance, so values that AccountViewModel posts reach any other screen observing
 * it. Both setters use postValue, so callers may be on background threads.
 */
package com.qualevik.glide.person.presentation.screens.home.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.qualevik.glide.person.domain.config.UserConfiguration
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProfileSettingsViewModel @Inject constructor(

) : ViewModel() {

    /**
     * Starts as true, meaning classic, until setType posts a value.
     */
    private val _isTypeClassic = MutableLiveData(true)
    val isTypeClassic: LiveData<Boolean> = _isTypeClassic

    /**
     * Has no initial value, so observers get nothing until the first setUserConfiguration call.
     */
    private val _userConfigurationLiveData = MutableLiveData<UserConfiguration>()
    val userConfigurationLiveData: LiveData<UserConfiguration> = _userConfigurationLiveData

    fun setUserConfiguration(userConfiguration: UserConfiguration) {
        _userConfigurationLiveData.postValue(userConfiguration)
    }

    fun setType(type: ProfileSettingsViewType) {
        // Only Classic gives true; Simple gives false.
        _isTypeClassic.postValue(type is ProfileSettingsViewType.Classic)

    }

}
