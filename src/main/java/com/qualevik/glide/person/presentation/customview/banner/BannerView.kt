/*
 * A banner view that inflates its layout through data binding directly into itself. Its setters
 * swap the icon for the banner type and fill the title and message, collapsing either text view
 * when it is empty.
 */
package com.qualevik.glide.person.presentation.customview.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.ViewBannerBinding
import com.lantaren.lib.core.utils.isNotNullOrEmpty

class BannerView constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Assigned in init before any setter can run, so the setters use it without a check.
     */
    private lateinit var binding: ViewBannerBinding

    init {
        initialize()
    }

    private fun initialize() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_banner,
            this,
            true
        )
    }

    fun setBannerType(type: BannerType) {
        binding.ivBannerIcon.setImageResource(
            when (type) {
                BannerType.INFO -> R.drawable.ic_outline_info
                BannerType.ERROR -> R.drawable.ic_error_outline
            }
        )
    }

    fun setTitle(title: String) {
        binding.tvBannerTitle.apply {
            text = title
            // GONE rather than INVISIBLE, so an empty title takes no space in the banner; the
            // message below follows the same rule.
            visibility = if (title.isNotNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    fun setMessage(message: String) {
        binding.tvBannerMessage.apply {
            text = message
            visibility = if (message.isNotNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    sealed class BannerType {
        object INFO : BannerType()
        object ERROR : BannerType()
    }
}
