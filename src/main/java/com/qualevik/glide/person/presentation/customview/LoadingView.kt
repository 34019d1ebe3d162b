package com.qualevik.glide.person.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.qualevik.glide.person.R
import com.lantaren.lib.core.presentation.utils.hideKeyboard

import timber.log.Timber

class LoadingView @JvmOverloads constructor(context: Context,
                                            attrs: AttributeSet? = null) : FrameLayout(context,
                                                                                        attrs) {
   /**
    * Wait in milliseconds before the spinner appears; it can be overridden by the LoadingView
    * styleable's index 0.
    */
   private var delay = MIN_DELAY
   private var mDismissed = false
   private var mPostedHide = false
   private var mPostedShow = false
   /**
    * Holds -1 while the spinner is not on screen, and hide() reads that as "hide at once".
    */
   private var mStartTime = -1L
   private var listener: Listener? = null
   private val mDelayedHide = Runnable { hideRun() }
   private val mDelayedShow = Runnable { showRun() }

   init {
      initialize()
      initializeAttributes(attrs)
   }

   private fun initialize() {
      LayoutInflater.from(context)
         .inflate(R.layout.view_loading, this, true);
      isClickable = true
      isFocusable = true
   }

   private fun initializeAttributes(attrs: AttributeSet?) {
      if (attrs != null) {
         // The styleable is read by index: 1 is the initial shown state, 0 is the delay.
         val attr = context.obtainStyledAttributes(attrs, R.styleable.LoadingView)
         val state = attr.getBoolean(1, false)
         delay = attr.getInt(0, MIN_DELAY)
         attr.recycle()
         if (state) {
            setState(true) // show loading
         }
      }
   }

   fun setState(show: Boolean) {
      if (Timber.treeCount > 0) {
         Timber.d("setState: $show")
      }

      if (show) {
         show()
      } else {
         hide()
      }
   }

   fun getState(): Boolean {
      // Reports a pending show, not whether the view is visible; it is false once showRun has run.
      return this.mPostedShow
   }

   private fun hideRun() {
      mPostedHide = false
      mStartTime = -1

      //hide loader
      visibility = View.GONE

      listener?.onHide()
   }

   private fun showRun() {
      mPostedShow = false

      if (Timber.treeCount > 0) {
         Timber.d("delay show: ")
      }
      // A hide() during the delay sets mDismissed, so the late show does nothing.
      if (!mDismissed) {
         mStartTime = System.currentTimeMillis()

         //show loader
         hideKeyboard()
         visibility = View.VISIBLE

         listener?.onShow()
      }
   }


   /**
    * Hide the progress view if it is visible. The progress view will not be
    * hidden until it has been shown for at least a minimum show time. If the
    * progress view was not yet visible, cancels showing the progress view.
    */
   @Synchronized
   fun hide() {
      if (Timber.treeCount > 0) {
         Timber.d(" hide: ")
      }

      mDismissed = true
      removeCallbacks()
      mPostedShow = false
      // For example, hide at 200ms after showing posts hideRun to run 300ms later, which gives
      // 500ms on screen.
      val diff = System.currentTimeMillis() - mStartTime
      // When mStartTime is -1 the view never became visible, so it is hidden at once.
      if (diff >= MIN_SHOW_TIME || mStartTime == -1L) {
         visibility = View.GONE
         listener?.onHide()
      } else {
         // The progress spinner has not been shown long enough, hide it later
         if (!mPostedHide) {
            postDelayed(mDelayedHide, MIN_SHOW_TIME - diff)
            mPostedHide = true
         }
      }
   }

   /**
    * Show the progress view after waiting for a minimum delay. If
    * during that time, hide() is called, the view is never made visible.
    */
   @Synchronized
   fun show() {
      hideKeyboard()
      // Resets the start time so a show that is cancelled before showRun counts as never shown.
      mStartTime = -1L
      mDismissed = false
      removeCallbacks()
      mPostedHide = false
      if (!mPostedShow) {
         postDelayed(mDelayedShow, delay.toLong())
         mPostedShow = true
      }
   }


   private fun removeCallbacks() {
      // Removes the pending delayed show and hide from this view's handler.
      removeCallbacks(mDelayedHide)
      removeCallbacks(mDelayedShow)
   }

   interface Listener {
      fun onShow()

      fun onHide()
   }

   fun setListener(listener: Listener) {
      this.listener = listener
   }

   override fun onAttachedToWindow() {
      super.onAttachedToWindow()
      // Clears stale show and hide work, then posts again whatever is still pending after the view
      // is attached.
      removeCallbacks()
      if (mPostedShow) {
         postDelayed(mDelayedShow, delay.toLong())
      }
      if (mPostedHide) {
         postDelayed(mDelayedHide,
                     (MIN_SHOW_TIME - (System.currentTimeMillis() - mStartTime)).coerceAtLeast(0L))
      }
   }


   override fun onDetachedFromWindow() {
      super.onDetachedFromWindow()
      removeCallbacks()
   }

   companion object {
      const val TEXT = 0
      const val IMAGE = 1
      private const val MIN_SHOW_TIME = 500 // ms
      private const val MIN_DELAY = 500 // ms
      private const val LOG_TAG = "LoadingView"
   }
}
