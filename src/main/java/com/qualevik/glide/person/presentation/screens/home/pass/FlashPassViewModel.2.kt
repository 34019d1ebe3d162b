package com.qualevik.glide.person.presentation.screens.home.pass

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.customview.glide.getStatusColor
import com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus

/**
 * Returns null for an empty list so callers can tell "no notes" apart from blank text; otherwise
 * joins entries with newlines, e.g. ["a","b"] gives "a\nb" after trimming the trailing break.
 */
private fun List<String>.toNotes(): String? {
    if (isEmpty()) {
        return null
    }
    return fold("") { acc, s ->
        acc + s + "\n"
    }.trim()
}

@BindingAdapter(
    value = ["viewColor", "alphaColor"],
    requireAll = false,
)
/**
 * Does nothing when status is null, leaving the previous background in place; alpha defaults to 80
 * out of 255 when the layout omits alphaColor.
 */
fun View.statusColor(
    status: ValidationStatus?,
    alpha: Int = 80,
) {
    status?.let {
        setBackgroundColor(ColorUtils.setAlphaComponent(it.getStatusColor(), alpha))
    }
}

@BindingAdapter(
    value = ["icon"],
)
fun ImageView.statusIcon(
    status: ValidationStatus?,
) {
    status?.let {
        // Valid and ExpiringSoon share the check icon, tinted with their own status colour; any
        // other non-null status hides the icon, while a null status leaves it unchanged.
        when (true) {
            (status is ValidationStatus.Valid || status is ValidationStatus.ExpiringSoon) -> {
                isVisible = true
                setImageResource(R.drawable.ic_outline_check_circle)
                ImageViewCompat.setImageTintList(
                    this,
                    ColorStateList.valueOf(status.getStatusColor())
                )
            }

            (status is ValidationStatus.Invalid) -> {
                isVisible = true
                setImageResource(R.drawable.ic_outline_circle_close)
                ImageViewCompat.setImageTintList(
                    this,
                    ColorStateList.valueOf(status.getStatusColor())
                )
            }

            else -> {
                isVisible = false
            }
        }
    }
}
