/*
 * Shows the two snackbars of the in-app update flow. One offers to install a downloaded update and
 * the other offers to retry a failed download. Tapping either action just calls the caller's
 * callback.
 */
package com.qualevik.glide.person.presentation.screens.update

import android.app.Activity
import com.qualevik.glide.person.R
import com.lantaren.lib.core.utils.SnackAction
import com.lantaren.lib.core.utils.showSnackBarMessage
import javax.inject.Inject

class InAppUpdateFeedback @Inject constructor() {

  fun popupSnackbarForCompleteUpdate(activity: Activity, onAction: () -> Unit) {
    val message = activity.applicationContext.getString(R.string.in_app_update_app_downloaded_message)
    val action = activity.applicationContext.getString(R.string.in_app_update_app_downloaded_action)
    activity.showSnackBarMessage(message, snackAction = SnackAction(action) { onAction() })
  }

  /**
   * This has the same shape as the completion snackbar and only the string resources differ. The
   * caller decides what retrying means.
   */
  fun popupSnackbarForRetryUpdate(activity: Activity, onAction: () -> Unit) {
    val message = activity.applicationContext.getString(R.string.in_app_update_download_failed_message)
    val action = activity.applicationContext.getString(R.string.in_app_update_download_failed_action)
    activity.showSnackBarMessage(message, snackAction = SnackAction(action) { onAction() })
  }
}
