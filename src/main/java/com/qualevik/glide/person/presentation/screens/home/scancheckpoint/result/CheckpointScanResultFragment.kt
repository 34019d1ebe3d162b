/*
 * Shows the outcome of a checkpoint scan that arrives in the fragment arguments. On creation it
 * asks the view model to load the pass for the result's serviceId. When the pass LiveData emits,
 * the fragment shows or hides the pass card, then fills the icon, title and subtitle depending on
 * whether the result is Error or Success. The dismiss button pops the back stack.
 */
package com.qualevik.glide.person.presentation.screens.home.scancheckpoint.result

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.FragmentCheckpointScanResultBinding
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.base.AppBaseFragment
import com.qualevik.glide.person.utils.GlideError
import timber.log.Timber

class CheckpointScanResultFragment :
    AppBaseFragment<CheckpointScanResultViewModel, CheckpointScanResultRoutes, FragmentCheckpointScanResultBinding>() {
    /**
     * Read once, on first use, from the "scanResult" argument; the !! throws if that argument is
     * missing, so every caller must supply it.
     */
    private val result by lazy { requireArguments().getParcelable<CheckpointScanResult>("scanResult")!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the pass load at creation; a null serviceId, possible only for Error, makes the
        // view model post null without calling the use case.
        viewModel.getPass(result.serviceId)
    }

    override val layoutId: Int = R.layout.fragment_checkpoint_scan_result

    override fun initView() {
        Timber.d("initView: $result")
        binding.btDismiss.setOnClickListener { navigation.navController.popBackStack() }
    }

    override fun setObservers() {
        observe(viewModel.pass) {
            setPass(it)
            // The pass only decides whether the card and the success subtitle appear; an Error is
            // drawn the same way whether or not a pass was found.
            when (result) {
                is CheckpointScanResult.Error -> fillAsError(result as CheckpointScanResult.Error)
                is CheckpointScanResult.Success -> if (it != null) {
                    fillAsSuccess(
                        result as CheckpointScanResult.Success,
                        it
                    )
                } else {
                    binding.ivStatusIcon.setImageResource(R.drawable.ic_success)
                    binding.tvTitle.text = getString(R.string.fragment_scan_result_success_title)
                }
            }
        }
    }

    /**
     * Hides the whole included pass card when no pass came back, for example after a failed lookup
     * or a null serviceId.
     */
    private fun setPass(pass: Pass?) {
        if (pass != null) {
            binding.includePass.root.visibility = View.VISIBLE
            val view = binding.includePass.browsePassView
            view.setPass(pass)
        } else {
            binding.includePass.root.visibility = View.GONE
        }
    }

    private fun fillAsSuccess(result: CheckpointScanResult.Success, pass: Pass) {
        binding.ivStatusIcon.setImageResource(R.drawable.ic_success)
        binding.tvTitle.text = getString(R.string.fragment_scan_result_success_title)
        binding.tvSubtitle.text =
            getString(R.string.fragment_scan_result_sucess_subtitle, pass.name)
    }

    private fun fillAsError(result: CheckpointScanResult.Error) {
        binding.ivStatusIcon.setImageResource(R.drawable.ic_error)
        // Only the error path tints the icon red; the success path sets no tint.
        binding.ivStatusIcon.setImageTintList(ColorStateList.valueOf(resources.getColor(R.color.glide_red_color)))
        binding.tvTitle.setText(R.string.glide_error_title)
        // The subtitle comes from mapping the numeric code through GlideError, so the result's own
        // message field is never shown.
        binding.tvSubtitle.text = GlideError
            .fromCode(result.code)
            .toMessage()
    }
}
