/*
 * A card that inflates its alert layout into itself and fills the icon, the markdown description
 * and the card colour from XML attributes, falling back to defaults when an attribute is missing.
 * The description can be replaced later through setAlertText, which the data binding adapter uses.
 */
package com.qualevik.glide.person.presentation.customview.glide

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.ViewAlertBinding
import com.qualevik.glide.person.utils.setMarkdown
import com.google.android.material.card.MaterialCardView
import timber.log.Timber

class AlertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MaterialCardView(context, attrs, defStyle) {

    private lateinit var binding: ViewAlertBinding

    init {
        // Inflation must come before reading attributes, because every setter writes into binding.
        initialize()
        initializeAttributes(attrs)
    }

    private fun initialize() {
        binding = ViewAlertBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun initializeAttributes(attrs: AttributeSet?) {
        Timber.d("$this initializeAttributes")
        // Without an attribute set nothing is applied, so the icon, text and colour stay as the
        // layout defines them.
        attrs?.let { attributeSet ->
            context.obtainStyledAttributes(attributeSet, R.styleable.AlertView).let { attrArray ->
                setColor(attrArray.getResourceId(R.styleable.AlertView_alertViewColor, R.color.green))
                setText(attrArray.getResourceId(R.styleable.AlertView_alertViewText, R.string.alert_dialog_positive_button_text))
                setIcon(attrArray.getResourceId(R.styleable.AlertView_alertViewIcon, R.drawable.ic_error))
                // The typed array is recycled only after all three values have been read.
                attrArray.recycle()
            }
        }
    }

    private fun setIcon(iconId: Int) {
        binding.ivAlertIcon.setImageResource(iconId)
    }

    private fun setText(textId: Int) {
        // The string resource is resolved first, then rendered as markdown, the same way
        // setAlertText does it.
        binding.tvAlertDescription.setMarkdown(context.getString(textId))
    }

    fun setAlertText(text: String?) {
        binding.tvAlertDescription.setMarkdown(text)
    }

    private fun setColor(colorId: Int) {
        // colorId is a colour resource id rather than a colour value, so it is resolved through
        // resources.
        binding.alertRoot.setCardBackgroundColor(resources.getColor(colorId))
    }

}
