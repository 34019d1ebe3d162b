/*
 * Shows a validation status as a colored label, with an optional title and validity date, and
 * defines ValidationStatus extensions that map each status to a color or a label. The view
 * inflates ViewValidityBinding in init and then reads its mode from XML attributes. Because
 * setMode is private, a view created without attributes stays in FULL mode. setStatus writes the
 * date, the colored status text and the date visibility according to the current mode. The
 * extensions resolve colors and strings through app.resources, and each of their when expressions
 * covers every ValidationStatus case, so a new case needs all of them updated.
 */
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
import com.qualevik.glide.person.GlidePersonApplication.Companion.app
import com.qualevik.glide.person.domain.passes.model.StatusTextInfo
import com.qualevik.glide.person.getString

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

    /**
     * The mode changes only when the XML attribute is present.
     */
    private var mode = Mode.FULL
    //endregion

    //region binding
    private lateinit var binding: ViewValidityBinding
    //endregion

    //region init
    init {
        initialize()
        initializeAttributes(attrs)
    }

    private fun initialize() {
        binding = ViewValidityBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun initializeAttributes(attrs: AttributeSet?) {
        attrs?.let { attrs ->
            val attr = context.obtainStyledAttributes(attrs, R.styleable.ValidityView)

            // The integer maps by ordinal, so 0 gives FULL and 1 gives VALIDITY, defaulting to
            // FULL. setMode writes binding views, so it must run after initialize().
            val mode = attr.getInt(0, Mode.FULL.ordinal)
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
        // The date is formatted even when the date group ends up hidden.
        val useTextDate = validationStatus.date.toDateTimeString()
        binding.tvValidityDate.text = useTextDate
        binding.tvValidityStatus.setTextColor(validationStatus.getColor())
        // With showDefault true and no textInfo, every status maps to a default string, so this
        // text is never null.
        binding.tvValidityStatus.text = validationStatus.toText(showDefault = true)
        // The date group rule below overrides the one set in setMode. For example, FULL with
        // Pending hides the date, FULL with Valid shows it, and VALIDITY always hides it.
        binding.tvValidityStatus.visibility = View.VISIBLE
        // Hide the date for pending and confirmed statuses
        binding.groupValidaDate.visibility = (mode == Mode.FULL
                && validationStatus !is ValidationStatus.Pending
                && validationStatus !is ValidationStatus.Confirmed
                ).toVisibility()
    }

    /**
     * Exposes the status TextView for adjustments that setStatus does not make. A later setStatus
     * overwrites its text, color and visibility.
     */
    fun setStatusText(block: (tv: TextView) -> Unit) {
        block(binding.tvValidityStatus)
    }
    //endregion
}

/**
 * forceRed turns Confirmed, Expired and Pending to the expired color. Valid and ExpiringSoon
 * always use the active color, and Invalid always uses the expired color. Pending is matched by
 * equality rather than with is.
 */
fun ValidationStatus.getColor(forceRed: Boolean = false) = with(app.resources) {
    val activeColor = getColor(R.color.active_color)
    val confirmedColor = getColor(R.color.confirmed_color)
    val pendingColor = getColor(R.color.pending_color)
    val expiredColor = getColor(R.color.expired_color)
    when (this@getColor) {
        is ValidationStatus.Valid, is ValidationStatus.ExpiringSoon -> activeColor
        is ValidationStatus.Confirmed -> if (forceRed) expiredColor else confirmedColor
        is ValidationStatus.Expired, ValidationStatus.Pending -> if (forceRed) expiredColor else pendingColor
        is ValidationStatus.Invalid -> expiredColor
    }
}

/**
 * Unlike getColor, this gives Expired the expired color instead of the pending color, and it has
 * no forceRed switch.
 */
fun ValidationStatus.getPrincipalColor() = with(app.resources) {
    val activeColor = getColor(R.color.active_color)
    val confirmedColor = getColor(R.color.confirmed_color)
    val pendingColor = getColor(R.color.pending_color)
    val expiredColor = getColor(R.color.expired_color)
    when (this@getPrincipalColor) {
        is ValidationStatus.Valid, is ValidationStatus.ExpiringSoon -> activeColor
        is ValidationStatus.Expired -> expiredColor
        ValidationStatus.Pending -> pendingColor
        is ValidationStatus.Confirmed -> confirmedColor
        is ValidationStatus.Invalid -> expiredColor
    }
}

/**
 * Groups statuses into three colors: green for Valid and ExpiringSoon, white for Pending,
 * Confirmed and Expired, and red for Invalid.
 */
fun ValidationStatus.getStatusColor() = with(app.resources) {
    val green = getColor(R.color.glide_green_color)
    val white = getColor(R.color.white_color)
    val red = getColor(R.color.glide_red_color)
    when (this@getStatusColor) {
        is ValidationStatus.Valid, is ValidationStatus.ExpiringSoon -> green
        ValidationStatus.Pending, is ValidationStatus.Confirmed, is ValidationStatus.Expired -> white
        is ValidationStatus.Invalid -> red
    }
}

/**
 * Each branch prefers the matching textInfo field, then the default string when showDefault is
 * true, otherwise null. For example, Expired with no statusActionRequired in textInfo and
 * showDefault false returns null. Expired and Pending share the action-required text.
 */
fun ValidationStatus.toText(showDefault: Boolean, textInfo: StatusTextInfo? = null) = with(app.resources) {
    when (this@toText) {
        is ValidationStatus.Valid, is ValidationStatus.ExpiringSoon -> textInfo?.statusActive ?: when (showDefault) {
            true -> getString(R.string.status_active)
            false -> null
        }
        is ValidationStatus.Expired, ValidationStatus.Pending -> textInfo?.statusActionRequired ?: when (showDefault) {
            true -> getString(R.string.status_action_required)
            false -> null
        }
        is ValidationStatus.Confirmed -> textInfo?.statusConfirmed ?: when (showDefault) {
            true -> getString(R.string.status_confirmed)
            false -> null
        }
        is ValidationStatus.Invalid -> textInfo?.statusInvalid ?: when (showDefault) {
            true -> getString(R.string.status_invalid)
            false -> null
        }
    }
}

/**
 * Works like toText with showDefault always true, so every status gets a label. Expired alone
 * ignores textInfo and passes the status itself and the expired string id to the imported
 * getString helper.
 */
fun ValidationStatus.toPrinicpalText(textInfo: StatusTextInfo? = null) = with(app.resources) {

    when (this@toPrinicpalText) {
        is ValidationStatus.Valid, is ValidationStatus.ExpiringSoon -> textInfo?.statusActive ?: getString(
            R.string.status_active
        )
        is ValidationStatus.Expired -> getString(this@toPrinicpalText, R.string.status_expired)
        ValidationStatus.Pending -> textInfo?.statusActionRequired ?: getString(R.string.status_action_required)
        is ValidationStatus.Confirmed -> textInfo?.statusConfirmed ?: getString(
            R.string.status_confirmed
        )
        is ValidationStatus.Invalid -> textInfo?.statusInvalid ?: getString(R.string.status_invalid)
    }
}
