/*
 * Drives Play in-app updates for one host activity. startUpdate asks for update availability and
 * then starts either the immediate flow (mandatory) or the flexible flow, and opens the store page
 * otherwise. The host must pass the flow's result code to handleInAppUpdateRequestResult.
 * checkIfUpdateIsDownloadedAndReadyToInstall offers to install a flexible download that has
 * already finished. Flexible progress reaches updateListener, which shows install or retry
 * snackbars through InAppUpdateFeedback. activity, updateMandatory and updateType are fields
 * overwritten on each call, so later callbacks use whatever was stored last.
 */
package com.qualevik.glide.person.presentation.screens.update

import android.app.Activity
import android.os.Parcelable
import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.base.DialogFactory
import com.qualevik.glide.person.utils.openPlayStore
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import java.util.concurrent.Executor
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

open class InAppUpdateUtils @Inject constructor(
  private val playServiceExecutor: Executor,
  private val appUpdateManager: AppUpdateManager,
  private val inAppUpdateFeedback: InAppUpdateFeedback,
) {

  private lateinit var updateType: UpdateType
  lateinit var activity: Activity
  var updateMandatory = false

  companion object {
    /**
     * This request code is passed to startUpdateFlowForResult, so the flow's result comes back to
     * the activity under this code.
     */
    const val RC_APP_UPDATE = 465
    private var updateActive = false

    /**
     * Wraps the AppUpdateType constants so the chosen mode can be parcelled. Immediate is the
     * blocking full-screen flow and Flexible downloads in the background.
     */
    sealed class UpdateType(@AppUpdateType val type: Int) : Parcelable {

      @Parcelize
      object Immediate : UpdateType(AppUpdateType.IMMEDIATE)

      @Parcelize
      object Flexible : UpdateType(AppUpdateType.FLEXIBLE)
    }
  }

  fun startUpdate(activity: Activity, updateMandatory: Boolean = false) {
    updateActive = true
    this.activity = activity
    this.updateMandatory = updateMandatory
    // For example, startUpdate(activity, true) picks Immediate, and the default false picks
    // Flexible.
    updateType = if (updateMandatory) UpdateType.Immediate else UpdateType.Flexible

    appUpdateManager.appUpdateInfo
      .addOnSuccessListener(playServiceExecutor) { appUpdateInfo ->
        when (appUpdateInfo.updateAvailability()) {
          // An immediate update that was already started but interrupted reports this state.
          // Requesting the flow again resumes it rather than sending the user to the store.
          UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> requestTheUpdate(updateType, appUpdateInfo)
          UpdateAvailability.UPDATE_AVAILABLE -> requestTheUpdate(updateType, appUpdateInfo)
          else -> openStore()
        }
      }
      .addOnFailureListener { openStore() }
  }

  private fun requestTheUpdate(updateType: UpdateType, appUpdateInfo: AppUpdateInfo) {
    appUpdateManager.startUpdateFlowForResult(
      appUpdateInfo,
      updateType.type,
      activity,
      RC_APP_UPDATE
    )
    // Flexible updates download in the background, so their progress is tracked by a listener
    if (updateType is UpdateType.Flexible) {
      appUpdateManager.registerListener(updateListener)
    }
  }

  private fun openStore() {
    activity.openPlayStore()
  }

  /**
   * RESULT_OK needs nothing here because a flexible download continues under updateListener. Any
   * other code re-prompts with the dialog when the update is mandatory, and otherwise unregisters
   * the listener.
   */
  fun handleInAppUpdateRequestResult(resultCode: Int) {
    when (resultCode) {
      Activity.RESULT_OK -> Unit
      else -> {
        if (updateMandatory)
          showMandatoryUpdateDialog()
        else clear()
      }
    }
  }

  fun checkIfUpdateIsDownloadedAndReadyToInstall(activity: Activity) {
    this.activity = activity
    // Only DOWNLOADED triggers the install prompt. Any other status, or a failed query, does
    // nothing.
    appUpdateManager.appUpdateInfo.addOnSuccessListener(playServiceExecutor) { appUpdateInfo ->
      if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
        completeAppUpdate()
      }
    }
  }

  /**
   * Held as a property so that the same instance is registered and later unregistered. Statuses
   * such as pending or downloading are ignored.
   */
  private val updateListener = InstallStateUpdatedListener { state ->
    when (state.installStatus()) {
      InstallStatus.FAILED -> onUpdateFailed()
      InstallStatus.DOWNLOADED -> completeAppUpdate()
      InstallStatus.INSTALLED -> clear()
      else -> Unit
    }
  }

  private fun clear() {
    appUpdateManager.unregisterListener(updateListener)
  }

  private fun showMandatoryUpdateDialog() {
    // Back and outside taps can't dismiss this dialog. OK restarts the same update mode, and Close
    // finishes this activity and those below it in the task.
    DialogFactory.showDialog(activity) {
      cancelable(false)
      title(R.string.activity_update_title)
      message(R.string.activity_update_description)
      positiveButton(R.string.action_ok) {
        dismiss()
        startUpdate(activity, updateMandatory)
      }
      negativeButton(R.string.action_close) {
        dismiss()
        activity.finishAffinity()
      }
    }
  }

  private fun completeAppUpdate() {
    inAppUpdateFeedback.popupSnackbarForCompleteUpdate(activity) {
      // completeUpdate starts installing the downloaded flexible update.
      appUpdateManager.completeUpdate()
      clear()
    }
  }

  private fun onUpdateFailed() {
    inAppUpdateFeedback.popupSnackbarForRetryUpdate(activity) {
      // Retrying repeats the whole availability check with the stored mandatory flag.
      startUpdate(activity, updateMandatory)
    }
  }
}
