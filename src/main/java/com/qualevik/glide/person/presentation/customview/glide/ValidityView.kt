package com.qualevik.glide.person.presentation.customview.glide

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.ViewValidityBinding
import com.qualevik.glide.person.presentation.utils.toDateTimeString
import com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus
import com.lantaren.lib.core.utils.toVisibility
import timber.log.Timber

class ValidityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    //region declaration
    enum class Mode {
        FULL,
        VALIDITY
    }

    private var mode = Mode.FULL
    //endregion

    //region binding
    private lateinit var binding: ViewValidityBinding
    //endregion

    //region init
    init {
        // Inflation comes before the attributes because setMode writes to the binding.
        initialize()
        initializeAttributes(attrs)
    }

    private fun initialize() {
        binding = ViewValidityBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun initializeAttributes(attrs: AttributeSet?) {
        attrs?.let { attrs ->
            val attr = context.obtainStyledAttributes(attrs, R.styleable.ValidityView)

            val mode = attr.getInt(0, Mode.FULL.ordinal)
            // The attribute int is used as an ordinal, so the XML values must follow Mode order
            // (FULL=0, VALIDITY=1).
            setMode(Mode.values()[mode])

            attr.recycle()
        }
    }
    //endregion

    //region public usage
    private fun setMode(mode: Mode) {
        Timber.d("setMode $mode")
        this.mode = mode
        // Show the title
        binding.tvValidityTitle.visibility = (mode == Mode.FULL).toVisibility()

        // Show the validity date
        binding.groupValidaDate.visibility = (mode == Mode.FULL).toVisibility()
    }

    fun setStatus(validationStatus: ValidationStatus) {
        Timber.d("setStatus $validationStatus mode=$mode")
        // The date text is set even when its group is hidden, so a later mode change has nothing
        // to refresh.
        val useTextDate = toDateTimeString(validationStatus.date)
        binding.tvValidityDate.text = useTextDate
        binding.tvValidityStatus.setTextColor(getColor(validationStatus))
        binding.tvValidityStatus.text = validationStatus.toText(showDefault = true)
        binding.tvValidityStatus.visibility = View.VISIBLE
        // Hide the date for pending and confirmed statuses
        binding.groupValidaDate.visibility = (mode == Mode.FULL
                && validationStatus !is ValidationStatus.Pending
                && validationStatus !is ValidationStatus.Confirmed
                ).toVisibility()
    }

    /**
     * Gives callers direct access to the status TextView; a later setStatus overwrites its text
     * and color.
     */
    fun setStatusText(block: (tv: TextView) -> Unit) {
        block(binding.tvValidityStatus)
    }
    //endregion
}
