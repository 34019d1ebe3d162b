/*
 * Settings screen. A three-segment control shows and changes the app theme. The screen opens the
 * web links that its view model emits and shows the user's profile image once the profile
 * configuration arrives. Tapping the profile card moves to the account screen. Each link request
 * is cleared after it opens, so a redelivered value does not open it again.
 */
package com.qualevik.glide.person.presentation.screens.home.settings

import androidx.core.view.isVisible

import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.FragmentSettingsBinding
import com.qualevik.glide.person.presentation.base.AppBaseFragment
import com.qualevik.glide.person.presentation.screens.home.account.ProfileSettingsViewType
import com.qualevik.glide.person.presentation.utils.AppTheme
import com.qualevik.glide.person.presentation.utils.AppThemeUtils
import com.lantaren.lib.core.utils.isNotNullOrEmpty
import com.lantaren.lib.core.utils.loadCircleImage

/**
 * These are segment positions in the theme control, not AppTheme index values. The two when blocks
 * below convert between the two numberings.
 */
private const val THEME_SYSTEM_INDEX = 0
private const val THEME_LIGHT_INDEX = 1
private const val THEME_DARK_INDEX = 2

class SettingsFragment : AppBaseFragment<SettingsViewModel, SettingsRoutes, FragmentSettingsBinding>() {
    override val layoutId = R.layout.fragment_settings

    override fun initView() {
        binding.includeSettingsDisplay.sgSettingsDisplayTheme.apply {
            val theme = AppThemeUtils.currentTheme()
            // Any stored theme other than system or light, including an unknown value, selects the
            // dark segment.
            val position = when (theme) {
                AppTheme.SYSTEM.index -> THEME_SYSTEM_INDEX
                AppTheme.LIGHT.index -> THEME_LIGHT_INDEX
                else -> THEME_DARK_INDEX
            }
            setPosition(position, false)
        }
    }

    override fun onStart() {
        super.onStart()
        // Sets the shared profile settings view model to the classic type every time this screen
        // starts.
        viewModel.profileSettingsViewModel.setType(ProfileSettingsViewType.Classic)
    }

    override fun setObservers() {
        super.setObservers()
        // Positions other than the three known ones cause no theme change.
        binding.includeSettingsDisplay.sgSettingsDisplayTheme.setOnPositionChangedListener { position ->
            when (position) {
                THEME_SYSTEM_INDEX -> AppThemeUtils.setTheme(AppTheme.SYSTEM.index)
                THEME_LIGHT_INDEX -> AppThemeUtils.setTheme(AppTheme.LIGHT.index)
                THEME_DARK_INDEX -> AppThemeUtils.setTheme(AppTheme.DARK.index)
            }
        }

        observe(viewModel.openLinkLiveData) {
            // Skips null and empty URLs, which includes the null posted after a link opens.
            if (it.isNotNullOrEmpty()) {
                openWebPage(it)
            }
        }

        observe(viewModel.profileSettingsViewModel.userConfigurationLiveData) {
            // The image view is loaded and shown only when a path is present. A null path leaves
            // the view as it was.
            it.imagePath?.let { imagePath ->
                with(binding.includeSettingsProfile.ivSettingsProfileImage) {
                    loadCircleImage(imagePath)
                    isVisible = true
                }
            }
        }

        binding.includeSettingsProfile.cvSettingsProfileUserInfo.setOnClickListener {
            navigation.toAccount()
        }
    }

    // Private Functions
    private fun openWebPage(url: String) {
        navigation.openWebPage(url)
        // Clears the pending link. Without this, LiveData would hand the same URL to the observer
        // again when the screen re-subscribes, for example after coming back from the web page.
        viewModel.openLinkLiveData.postValue(null)
    }
}
