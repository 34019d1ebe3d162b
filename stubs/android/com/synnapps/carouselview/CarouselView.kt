// Stand-in for com.synnapps.carouselview.CarouselView (CarouselView, not served): a FrameLayout
// paging ImageViews (a ViewPager inside), one page per position, each image filled by the
// ImageListener.
package com.synnapps.carouselview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * Unlike the library's CarouselView, this stub draws no page indicator and never slides on its
 * own, so pages change only by swiping.
 */
class CarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var imageListener: ImageListener? = null

    private val pager = ViewPager(context)

    /** Number of pages; set it after the image listener, which is asked for each page's image. */
    var pageCount: Int = 0
        set(value) {
            field = value
            pager.adapter?.notifyDataSetChanged() ?: run { pager.adapter = ImagePagerAdapter() }
        }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setImageListener(imageListener: ImageListener) {
        this.imageListener = imageListener
    }

    private inner class ImagePagerAdapter : PagerAdapter() {
        override fun getCount(): Int = pageCount

        override fun isViewFromObject(view: View, page: Any): Boolean = view === page

        // Every page is rebuilt when the page count changes.
        override fun getItemPosition(page: Any): Int = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(context)
            imageListener?.setImageForPosition(position, imageView)
            container.addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
            container.removeView(page as View)
        }
    }
}
