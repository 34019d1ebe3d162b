/*
 * Onboarding start screen whose only action moves the user on to the terms and conditions screen.
 */
package com.qualevik.glide.person.presentation.screens.registration.intro

import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.FragmentOnboardingIntroBinding
import com.qualevik.glide.person.setOnSingleClickListener
import com.qualevik.glide.person.utils.extensions.safeNavigate
import com.qualevik.glide.person.utils.extensions.getSlidingNavOptionBuilder
import com.lantaren.lib.core.presentation.SimpleBindingCoreFragment

class OnboardingIntroFragment : SimpleBindingCoreFragment<FragmentOnboardingIntroBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_onboarding_intro

    override fun initView() {
        binding.btGetStarted.setOnSingleClickListener {
            // Navigates with sliding animations and pops everything above the root graph, but not
            // the graph itself. Pressing back on the terms screen therefore does not return to
            // this intro.
            it.findNavController().safeNavigate(
                R.id.action_onboardingIntroFragment_to_termsAndCondFragment,
                null,
                getSlidingNavOptionBuilder()
                    .setPopUpTo(R.id.nav_graph_xml, inclusive = false).build()
            )
        }
    }

}
