/*
 * Terms-and-conditions screen for one pass provider. It reads the provider name from its
 * arguments, puts that name before the terms label, and formats it into the acceptance text.
 * Agree, cancel and terms-link taps are passed to a listener as InvitationAction values. Create it
 * through newInstance, because that is where both the argument and the listener get set.
 */
package com.qualevik.glide.person.presentation.screens.home.scaninvitation.termsandcond

import android.os.Bundle

import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.FragmentInvitationConditionBinding
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.bottom.InvitationAction
import com.lantaren.lib.core.presentation.SimpleBindingCoreFragment

class InvitationConditionFragment : SimpleBindingCoreFragment<FragmentInvitationConditionBinding>() {

    /**
     * Set only by newInstance and not kept in arguments, so a fragment recreated by the system has
     * it uninitialised and button taps are then ignored.
     */
    lateinit var onActionListener: (InvitationAction) -> Unit

    /**
     * Read on first use in initView. A missing argument bundle makes requireArguments throw, and a
     * missing key makes the !! throw.
     */
    private val passProvider: String by lazy {
        requireArguments().getString(PASS_PROVIDER)!!
    }

    override fun getLayoutId() = R.layout.fragment_invitation_condition

    override fun initView() {
        binding.btAgree.setOnClickListener {
            if (::onActionListener.isInitialized) onActionListener.invoke(InvitationAction.ShowPasse)
        }
        binding.btCanecl.setOnClickListener {
            if (::onActionListener.isInitialized) onActionListener.invoke(InvitationAction.Dismiss)
        }
        binding.tvTerms.setOnClickListener {
            if (::onActionListener.isInitialized) onActionListener.invoke(InvitationAction.OpenUrl)
        }
        // Puts the provider name in front of the label text from the layout. For example, provider
        // "X" turns the label into "X " followed by the original text.
        binding.tvTerms.text = "$passProvider ${binding.tvTerms.text}"
        binding.tvAcceptTerms.text = getString(
            R.string.invitation_condition_fragmet_terms_desciption,
            passProvider
        )
    }

    companion object {
        private const val PASS_PROVIDER = "passProvider"

        /**
         * Stores the provider in the arguments so it survives recreation, and assigns the listener
         * straight to the instance.
         */
        fun newInstance(
            passProvider: String,
            actionListener: (InvitationAction) -> Unit
        ) = InvitationConditionFragment().apply {
            this.arguments = Bundle().apply {
                putString(PASS_PROVIDER, passProvider)
            }
            this.onActionListener = actionListener
        }
    }

}
