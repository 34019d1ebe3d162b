/*
 * Logs every extra of an intent between START and END markers, tagged with the receiving activity,
 * for debugging.
 */
package com.lantaren.lib.core.presentation.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log

fun Intent.printExtras(activity: Activity) {
    Log.d("PrintExtras", "Intent Extras received ***********START********* $activity")
    val bundle: Bundle? = extras
    // A null extras bundle logs only the two markers.
    bundle?.keySet()?.forEach {
        val value = bundle.get(it)
        Log.d("PrintExtras", " Key: $it ---> Value: $value")
    }
    Log.d("PrintExtras", "Intent Extras received:***********END*********")
}
