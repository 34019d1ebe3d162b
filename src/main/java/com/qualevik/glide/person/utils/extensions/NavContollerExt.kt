package com.qualevik.glide.person.utils.extensions

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.qualevik.glide.person.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Extension function for [NavController] to navigate with slide animation.
 *
 * @param navDirections the [NavDirections] to navigate to.
 */
fun NavController.navigateWithSlideAnimation(
    navDirections: NavDirections
) {
    // Navigates only when the current destination defines this action; a missing action is logged
    // instead of throwing, so repeated taps or a stale destination do not crash.
    currentDestination?.getAction(navDirections.actionId)?.run {
        navigate(
            navDirections,
            getSlidingNavOptionBuilder()
                .build()
        )
    } ?: logError()
}

/**
 * Extension function for [NavController] to navigate with slide animation.
 *
 * @param actionId id of the action to navigate with
 */
fun NavController.navigateWithSlideAnimation(@IdRes actionId: Int) {
    currentDestination?.getAction(actionId)?.run {
        navigate(
            actionId,
            null,
            getSlidingNavOptionBuilder()
                .build()
        )
    } ?: logError()
}

/**
 * Returns an unbuilt builder so callers can add options such as popUpTo before calling build().
 */
fun getSlidingNavOptionBuilder(): NavOptions.Builder {
    return NavOptions.Builder()
        .setEnterAnim(R.anim.slide_in_right)
        .setExitAnim(R.anim.slide_out_left)
        .setPopEnterAnim(R.anim.slide_in_left)
        .setPopExitAnim(R.anim.slide_out_right)
}

fun getDefNavOptionBuilder(): NavOptions.Builder {
    return NavOptions.Builder()
        .setEnterAnim(R.anim.nav_default_enter_anim)
        .setExitAnim(R.anim.nav_default_exit_anim)
        .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
        .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
}

/**
 * Logs through Timber only when a tree is planted, but always records the message in Crashlytics.
 */
fun NavController.logError() {
    val message = "Error occurred during navigation, we cannot reach final destination from current"
    if (Timber.treeCount > 0) {
        Timber.e(message)
    }
    FirebaseCrashlytics.getInstance().log(message)
}

/**
 * Safely navigates via the receiver [NavController] using [direction].
 *
 * This validates that the current destinations has an action consistent with [direction], ensuring that a crash won't occur if the destination to
 * navigate to no longer exists.
 *
 * @param direction The [NavDirections] to navigate via the receiver [NavController].
 */
fun NavController.safeNavigate(direction: NavDirections, options: NavOptions? = null) {
    // Posting to the main looper lets this be called from any thread; the action check runs at
    // post time, against the destination current then.
    Handler(Looper.getMainLooper()).post {
        currentDestination?.getAction(direction.actionId)?.run {
            navigate(direction, options)
        } ?: logError()
    }
}

/**
 * Same deferred, action-checked navigation as the NavDirections variant, taking a raw action id
 * and optional arguments.
 */
fun NavController.safeNavigate(actionId: Int, args: Bundle? = null, options: NavOptions? = null) {
    Handler(Looper.getMainLooper()).post {
        currentDestination?.getAction(actionId)?.run {
            navigate(actionId, args, options)
        } ?: logError()
    }
}

/**
 * Safely navigates via the receiver [NavController] using [directions] and [navigatorExtras].
 *
 * This validates that the current destinations has an action consistent with [directions], ensuring that a crash won't occur if the destination to
 * navigate to no longer exists.
 *
 * @param directions The [NavDirections] to navigate via the current [NavController].
 *
 * @param navigatorExtras Navigation extras to use for this navigation event to the specified destination.
 */
fun NavController.safeNavigate(directions: NavDirections, navigatorExtras: Navigator.Extras) {
    // Passes null NavOptions, so navigatorExtras such as shared elements apply without extra
    // navigation options.
    Handler(Looper.getMainLooper()).post {
        currentDestination?.getAction(directions.actionId)?.run {
            navigate(directions.actionId, directions.arguments, null, navigatorExtras)
        } ?: logError()
    }
}
