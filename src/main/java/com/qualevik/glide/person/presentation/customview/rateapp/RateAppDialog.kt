/*
 * Asks the user whether they like the app through a chain of dialogs, then sends them to the Play
 * in-app review flow or to a feedback web page. showDoYouLikeOurApp is the entry point: it calls
 * shouldShowRating, which opens the preference store and compares the current time with a stored
 * next-show time. The closing answers in the first and feedback dialogs call postponeRating, which
 * stores a new next-show time three or thirty-one days ahead. The shared showing flag blocks a
 * second prompt while a chain is open.
 */
package com.qualevik.glide.person.presentation.customview.rateapp

import android.app.Activity
import androidx.navigation.NavController
import com.afollestad.materialdialogs.MaterialDialog
import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.screens.registration.terms.webpage.WebPageFragmentDirections
import com.qualevik.glide.person.presentation.utils.SharedPreferenceUtils
import com.qualevik.glide.person.utils.extensions.safeNavigate
import com.google.android.play.core.review.ReviewManagerFactory
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

private const val RATING_PREF = "appRating"
/**
 * These are the preference file name and the key that holds the epoch-millisecond time before
 * which the prompt stays hidden.
 */
private const val RATING_DIALOG_TIME = "when_to_show_rating_dialog"
/**
 * 259,200,000 ms is 3 × 86,400,000, which is three days.
 */
private const val POSTPONE = 259_200_000L  /** Postponed for few days in ms */
/**
 * 2,678,400,000 ms is 31 × 86,400,000, which is thirty-one days.
 */
private const val POSTPONE_MONTH = 2_678_400_000L  /** Postponed for a month in ms */

object RateAppDialog {

    /**
     * The yes answer here and either feedback answer clear this flag, and shouldShowRating refuses
     * to open a new chain while it is true.
     */
    private val showing: AtomicBoolean = AtomicBoolean(false)
    /**
     * Only shouldShowRating assigns this field, so postponeRating needs that call to have run
     * first, or the lateinit read throws.
     */
    private lateinit var rateAppSharedPreferences: SharedPreferenceUtils

    fun showInAppPreview(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        // Both the review request and the launch run asynchronously, so this method returns before
        // any review UI appears.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                }
                flow.addOnFailureListener { ex ->
                    if (Timber.treeCount > 0) {
                        // The null cast picks the overload that takes a Throwable first, so the
                        // exception goes into the message text.
                        Timber.d(null as? Throwable, "Failed app review $ex")
                    }
                }
            } else {
                // There was some problem, continue regardless of the result.
                val msg =
                    task.exception?.localizedMessage ?: "We could not get request flow"
                if (Timber.treeCount > 0) {
                    Timber.d(null as? Throwable, msg)
                }
            }
        }
    }

    fun showDoYouLikeOurApp(activity: Activity, navigation: NavController) {
        if (!shouldShowRating(activity)) return
        val dialog = MaterialDialog(activity)
        showing.set(true)
        dialog.title(R.string.rate_verifly_title)
        dialog.message(R.string.do_you_like_our_app_so_far_message)

        dialog.positiveButton(R.string.btn_action_yes) {
            showInAppPreview(activity)
            // Liking the app pushes the next prompt a full thirty-one days out.
            postponeRating(false)
            it.dismiss()
            showing.set(false)
        }

        dialog.negativeButton(R.string.btn_action_no) {
            // The showing flag stays set here because the feedback dialog that follows clears it.
            showDoYouWantToGiveUsFeedback(activity, navigation)
            it.dismiss()
        }

        dialog.show()
    }

    private fun showDoYouWantToRateUs(activity: Activity) {
        val dialog = MaterialDialog(activity)
        dialog.title(R.string.rate_verifly_title)
        dialog.message(R.string.do_you_want_to_rate_us_message)

        dialog.positiveButton(R.string.btn_action_yes) {
            showInAppPreview(activity)
            it.dismiss()
        }

        dialog.negativeButton(R.string.btn_action_not_now) {
            postponeRating(true)
            it.dismiss()
        }

        dialog.show()
    }

    internal fun showDoYouWantToGiveUsFeedback(activity: Activity, navigation: NavController) {
        val dialog = MaterialDialog(activity)
        dialog.title(R.string.rate_verifly_title)
        dialog.message(R.string.sorry_to_hear_that_message)

        dialog.positiveButton(R.string.btn_action_yes) {
            val action = WebPageFragmentDirections.actionGlobalWebPageFragment2(
                "https://support.example/hc/en-us/requests/new",
                true
            )
            // Navigation goes through safeNavigate with a global action to the web page screen,
            // which carries the support request address.
            navigation.safeNavigate(action)
            postponeRating(false)
            it.dismiss()
            showing.set(false)
        }

        dialog.negativeButton(R.string.btn_action_not_now) {
            postponeRating(true)
            it.dismiss()
            showing.set(false)
        }

        dialog.show()
    }

    private fun shouldShowRating(activity: Activity): Boolean {
        if (showing.get()) return false

        rateAppSharedPreferences = SharedPreferenceUtils(activity, RATING_PREF)
        val showAt = rateAppSharedPreferences.getLong(RATING_DIALOG_TIME)
        // For example, if postponeRating(true) ran at time t, it stored t + 259,200,000, so this
        // check passes again three days later.
        return System.currentTimeMillis() >= showAt
    }

    internal fun postponeRating(fewDays: Boolean) {
        val postponedAt = System.currentTimeMillis() + (if (fewDays) POSTPONE else POSTPONE_MONTH)
        // The stored value overwrites any earlier next-show time rather than extending it.
        rateAppSharedPreferences.putLong(RATING_DIALOG_TIME, postponedAt)
    }
}
