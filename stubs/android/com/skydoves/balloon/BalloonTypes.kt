// Stand-in for com.skydoves.balloon (Balloon tooltips, not served): the enums, size spec and
// dismiss listener that the tooltip tutorial names.
package com.skydoves.balloon

/** Side of the balloon the arrow sits on; the balloon is shown on the opposite side of the anchor. */
enum class ArrowOrientation {
    TOP,
    BOTTOM,
    LEFT,
    RIGHT
}

/** How the arrow position is measured: along the anchor. */
enum class ArrowPositionRules {
    /**
     * Balloon's ArrowPositionRules also has ALIGN_BALLOON; this stub keeps only ALIGN_ANCHOR.
     */
    ALIGN_ANCHOR
}

/** The balloon window's show/hide animation. */
enum class BalloonAnimation {
    FADE
}

/** Animation played on the balloon while it is shown. */
enum class BalloonHighlightAnimation {
    NONE,
    SHAKE
}

/** Size values for the balloon's width and height. */
object BalloonSizeSpec {
    const val WRAP: Int = Int.MIN_VALUE
}

/** Called when a balloon is dismissed, however that happened. */
fun interface OnBalloonDismissListener {
    fun onBalloonDismiss()
}
