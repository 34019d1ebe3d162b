/*
 * Turns every activity lifecycle callback except save-instance-state into an (activity, event)
 * pair published through a LiveData, and separately remembers the most recently created activity.
 * The remembered activity is read and written only inside the lock, so other threads see a
 * consistent reference. It is set on create and cleared on destroy only when the destroyed
 * activity is the remembered one.
 */
package com.qualevik.glide.person

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData

class ActivityLifecycleState : Application.ActivityLifecycleCallbacks {
    private val lock = Object()
    /**
     * Holds the last created activity, not the resumed one. Once that activity is destroyed this
     * becomes null; it does not fall back to an earlier activity still alive.
     */
    private var activeActivity: Activity? = null

    /**
     * Written with setValue, which must run on the main thread; Android delivers these callbacks
     * there.
     */
    var activityEvent = MutableLiveData<Pair<Activity, Lifecycle.Event>>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityEvent.value = activity to Lifecycle.Event.ON_CREATE
        setActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        activityEvent.value = activity to Lifecycle.Event.ON_START
    }

    override fun onActivityResumed(activity: Activity) {
        activityEvent.value = activity to Lifecycle.Event.ON_RESUME
    }

    override fun onActivityPaused(activity: Activity) {
        activityEvent.value = activity to Lifecycle.Event.ON_PAUSE
    }

    override fun onActivityStopped(activity: Activity) {
        activityEvent.value = activity to Lifecycle.Event.ON_STOP
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activityEvent.value = activity to Lifecycle.Event.ON_DESTROY
        // Destroying an older activity in the back stack leaves the newer reference in place.
        if (activity == getActiveActivty()) {
            setActivity(null)
        }
    }

    fun getActiveActivty() = synchronized(lock) { activeActivity }

    private fun setActivity(newActivity: Activity?) {
        synchronized(lock) { activeActivity = newActivity }
    }
}
