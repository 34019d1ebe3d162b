/*
 * Gathers runtime-permission and location-service helpers in one object. The public
 * requestPermissionWithDialog overloads first check the grant with isPermissionGranted. Only when
 * the permission is missing do they hand off to showRationaleAndRequestPermissions, which either
 * opens a rationale dialog through DialogFactory or asks the system directly with the given
 * request code. The outcome of a direct request comes back to the fragment's or activity's
 * onRequestPermissionsResult, so the code checked there must match the one passed in. The location
 * helpers pair a GPS-provider check with a dialog that sends the user to the system location
 * settings.
 */
package com.qualevik.glide.person.presentation.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.base.DialogFactory

object PermissionManager {
    /**
     * These request codes are passed to the system and echoed back in onRequestPermissionsResult,
     * so they must stay distinct for callers to tell which request a result belongs to.
     */
    const val REQUEST_LOCATION_PERMISSION = 1001
    const val REQUEST_STORAGE_PERMISSIONS = 1002

    /**
     * Function that checks if the permission is already granted
     */
    fun isPermissionGranted(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Requests a runtime permission or shows rationale if required
     */
    private fun showRationaleAndRequestPermissions(
        permission: String,
        requestCode: Int,
        fragment: Fragment? = null,
        activity: Activity? = null,
        positiveAction: (() -> Unit)? = null,
        negativeAction: (() -> Unit)? = null
    ) {
        // When both a fragment and an activity are passed, the fragment wins, because the elvis
        // branch runs only if fragment is null; with neither, nothing happens.
        fragment?.let {
            // Show rationale if needed
            if (it.shouldShowRequestPermissionRationale(permission)) {
                // On the rationale path no request is made here, so asking again is left to
                // positiveAction; a caller that passes no positiveAction gets only the dialog.
                showRationaleDialog(it.requireContext(), positiveAction, negativeAction)
            } else {
                // Continue with a permission request
                it.requestPermissions(arrayOf(permission), requestCode)
            }
        } ?: activity?.let {
            // Show rationale if needed
            if (ActivityCompat.shouldShowRequestPermissionRationale(it, permission)) {
                showRationaleDialog(it, positiveAction, negativeAction)
            } else {
                // Continue with a permission request
                it.requestPermissions(arrayOf(permission), requestCode)
            }
        }
    }

    /**
     * Shows a rationale dialog explaining why the permission is needed
     */
    private fun showRationaleDialog(
        context: Context,
        positiveAction: (() -> Unit)? = null,
        negativeAction: (() -> Unit)? = null
    ) {
        DialogFactory.showDialog(context) {
            message(R.string.dialog_require_permissions)
            positiveButton {
                positiveAction?.invoke()
            }
            negativeButton {
                negativeAction?.invoke()
            }
        }
    }

    /**
     * Requests the given permission, showing a rationale dialog if needed
     */
    fun requestPermissionWithDialog(
        fragment: Fragment,
        permission: String,
        requestCode: Int,
        positiveAction: (() -> Unit)? = null,
        negativeAction: (() -> Unit)? = null
    ) {
        // When the permission is already granted, nothing is done and no callback runs, so a
        // caller that must go on in that case has to check the grant itself.
        if(!isPermissionGranted(fragment.requireContext(), permission)) {
            showRationaleAndRequestPermissions(permission, requestCode, fragment, positiveAction = positiveAction, negativeAction = negativeAction)
        }
    }

    /**
     * Requests the given permission, showing a rationale dialog if needed
     */
    fun requestPermissionWithDialog(
        activity: Activity,
        permission: String,
        requestCode: Int,
        positiveAction: (() -> Unit)? = null,
        negativeAction: (() -> Unit)? = null
    ) {
        if(!isPermissionGranted(activity, permission)) {
            showRationaleAndRequestPermissions(permission, requestCode, activity = activity, positiveAction = positiveAction, negativeAction = negativeAction)
        }
    }

    fun isLocationServiceEnabled(activity: Activity): Boolean {
        // Only the GPS provider is checked, so a device with network-based location on but GPS off
        // reports false.
        val locationManager = activity.getSystemService(Activity.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Enabling location service
     */
    fun enableLocationService(context: Context, negativeAction: () -> Unit) {
        DialogFactory.showDialog(context) {
            message(R.string.dialog_require_location_service)
            positiveButton {
                // startActivity returns no result, so whether the user turned location on has to
                // be read again, for example with isLocationServiceEnabled, once the screen
                // resumes.
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            negativeButton {
                negativeAction.invoke()
            }
        }
    }
}
