// Stand-in for com.synnapps.carouselview.ImageListener (CarouselView, not served): fills the image
// of one carousel page.
package com.synnapps.carouselview

import android.widget.ImageView

interface ImageListener {
    fun setImageForPosition(position: Int, imageView: ImageView)
}
