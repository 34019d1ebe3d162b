/*
 * Inflates a two-position segmented toggle and exposes it as a QR_CODE or FLASH_PASS mode, mapping
 * button positions to enum ordinals in both directions.
 */
package com.qualevik.glide.person.presentation.customview.toggle

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.qualevik.glide.person.R

import timber.log.Timber

/**
 * Custom view that contains a Toggle to switch between QR code scan and FlashPass
 *
 */
class QrCodeToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Ordinals must match button positions: QR_CODE is 0 and FLASH_PASS is 1.
     */
    enum class ToggleMode {
        QR_CODE,
        FLASH_PASS
    }

    init {
        initialize()
    }

    private var toggle: SegmentedButtonGroup

    /**
     * Initializers run in declaration order, so this lookup follows the inflation in the first
     * init block; swapping them would leave R.id.toggle unfound.
     */
    init {
        toggle = findViewById(R.id.toggle)!!
    }

    private fun initialize() {
        LayoutInflater.from(context).inflate(R.layout.view_qr_code_toggle, this, true)
        setBackgroundColor(Color.TRANSPARENT)
    }

    fun setOnToggleListener(listener: (ToggleMode) -> Unit) {
        toggle.setOnPositionChangedListener {
            // Positions other than 0 and 1 are ignored.
            when (it) {
                0 -> listener.invoke(ToggleMode.QR_CODE)
                1 -> listener.invoke(ToggleMode.FLASH_PASS)
            }
        }
    }

    var mode: ToggleMode
        get() {
            return ToggleMode.values()[toggle.position]
        }
        set(value) {
            Timber.d("Set mode out")
            // Skips setPosition when the toggle is already on the target, so no animated move is
            // started.
            if (mode != value) {
                Timber.d("Set mode")
                toggle.setPosition(value.ordinal, true)
            }
        }

    fun isQrModeActive(): Boolean = visibility == VISIBLE && findViewById<SegmentedButtonGroup>(R.id.toggle)!!.position == 0
}
