/*
 * Shows the last onboarding screen, with a subtitle for either new or existing users, and a
 * dashboard button that navigates to the home destination and closes the hosting activity. The
 * status observer writes isExistingUser, and the click listener reads it. So the flag sent with
 * the navigation matches the last status the view model delivered before the tap. If no status has
 * arrived yet, the flag stays false and the user is sent on as new.
 */
package com.qualevik.glide.person.presentation.screens.registration.completed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.FragmentOnboardingCompletedBinding
import com.qualevik.glide.person.presentation.screens.registration.UserStatus
import com.qualevik.glide.person.presentation.screens.registration.UserStatusViewModel
import com.qualevik.glide.person.utils.extensions.safeNavigate
import com.lantaren.lib.core.presentation.SimpleBindingCoreFragment

class OnboardingCompletedFragment : SimpleBindingCoreFragment<FragmentOnboardingCompletedBinding>() {

    /**
     * Uses the activity as the owner, so this fragment shares one view model instance with the
     * other fragments of that activity and sees the status set earlier in registration.
     */
    private val userStatusViewModel: UserStatusViewModel by lazy {
        ViewModelProvider(requireActivity()).get(UserStatusViewModel::class.java)
    }

    /**
     * Starts false, so a tap before any status arrives puts isNewUser = true into the bundle.
     */
    private var isExistingUser = false

    override fun getLayoutId(): Int = R.layout.fragment_onboarding_completed

    override fun initView() {
        userStatusViewModel.observeUserStatus(this) { status: UserStatus ->
            isExistingUser = status is UserStatus.ExistingUser
            binding.tvSubtitle.text = if (status is UserStatus.ExistingUser) {
                requireContext().getString(R.string.fragment_onboarding_completed_existing_user_description)
            } else {
                requireContext().getString(R.string.fragment_onboarding_completed_new_user_description)
            }
        }

        binding.btDashboard.setOnClickListener { view: View ->
            val b = Bundle()
            // Follows the last status the view model reported, the same one the subtitle choice
            // above uses.
            b.putBoolean(ARG_IS_NEW_USER, !isExistingUser)
            view.findNavController().safeNavigate(R.id.action_onboardingCompletedFragment_to_homeActivity2, b)
            // Runs after the navigate call, so the onboarding activity is removed and Back from
            // home does not return to this screen.
            requireActivity().finish()
        }
    }

    companion object {
        /**
         * Must equal the key that the directions class writes, "isNewUser", or the home side reads
         * its default.
         */
        const val ARG_IS_NEW_USER = "isNewUser"
    }
}
