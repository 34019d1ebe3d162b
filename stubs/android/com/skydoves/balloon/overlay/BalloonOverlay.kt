// Stand-in for com.skydoves.balloon.overlay (Balloon tooltips' overlay, not served): the overlay
// shape and animation the tooltip tutorial names.
package com.skydoves.balloon.overlay

/** Shape of the hole cut in the overlay around the anchor. */
sealed class BalloonOverlayShape

/** A rounded rectangle hole with the given corner radii, in dp. */
class BalloonOverlayRoundRect(val radiusX: Float, val radiusY: Float) : BalloonOverlayShape()

/** The overlay window's show/hide animation. */
enum class BalloonOverlayAnimation {
    /**
     * Balloon also has NONE; this stub offers only FADE.
     */
    FADE
}
