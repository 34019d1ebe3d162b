/*
 * Waits one second after an action arrives from the view model, then, if the fragment still has a
 * view, routes to home or registration or shows an error toast, and finishes the host activity.
 */
package com.qualevik.glide.person.presentation.screens.launcher.splash

import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.FragmentSplashBinding
import com.lantaren.lib.core.presentation.CoreFragment
import java.util.Timer
import java.util.TimerTask

/**
 * Milliseconds, the unit java.util.Timer.schedule takes, so handling of an action waits one
 * second.
 */
private const val DELAY: Long = 1000

class SplashFragment : CoreFragment<SplashViewModel, SplashRoutes, FragmentSplashBinding>() {
    override val layoutId: Int
        get() = R.layout.fragment_splash

    override fun initView() = Unit

    override fun setObservers() {
        subscribeToActions()
    }

    private fun subscribeToActions() = with(viewModel) {
        observe(action) { action ->
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    // run() executes on the Timer thread after the delay, so this check skips all
                    // work if the view was destroyed meanwhile.
                    if (view != null) {
                        when(action) {
                            is SplashActions.Action.Configured -> {
                                // A configured but unverified user returns to registration with
                                // both user and face marked as existing.
                                if (action.userConfiguration.verified) {
                                    navigation.toHome(requireActivity().intent.extras)
                                } else {
                                    navigation.toRegistration(userExists = true, faceExists = true)
                                }
                            }
                            is SplashActions.Action.NotConfigured -> {
                                navigation.toRegistration(userExists = action.userExists, faceExists = false)
                            }
                            is SplashActions.Action.FidoError -> activity?.runOnUiThread { showToast(action.message) }
                        }
                        // Runs after every branch, the error toast included, so the activity
                        // closes whichever action arrived.
                        activity?.finish()
                    }
                }
            }, DELAY)
        }
    }

}
