/*
 * Links activity lifecycle events to app status. When a registration or home activity starts, it
 * pings the server and requests a version check if no minimum version is known yet. A
 * ServerNotAvailable state opens a web view; any other state finishes that web view if it is the
 * tracked activity. While the web view is between start and stop, a timer repeats the ping.
 */
package com.qualevik.glide.person

import android.app.Activity
import androidx.lifecycle.Lifecycle
import com.qualevik.glide.person.domain.config.usecase.PingUseCase
import com.qualevik.glide.person.presentation.screens.home.HomeActivity
import com.qualevik.glide.person.presentation.screens.registration.RegistrationActivity
import com.qualevik.glide.person.presentation.screens.webview.WebViewActivity
import java.util.Timer
import java.util.TimerTask

class AppStateHandler(
            private val application: GlidePersonApplication,
            private val appState: AppState,
            private val lifecycleState: ActivityLifecycleState,
            private val pingUseCase: PingUseCase
    ) {
        private var timerPing : Timer? = null

        fun start() {
            // observeForever has to be called on the main thread, and neither observer is ever
            // removed, so calling start twice doubles every reaction.
            lifecycleState.activityEvent.observeForever { activityState ->
                handleActivityChanges(activityState)
            }

            appState.get().observeForever {
                when (it) {
                    AppState.State.ServerNotAvailable -> openWebViewActivity(application, "https://status.example/outage.htm")
                    else -> {
                        val activeActivty = lifecycleState.getActiveActivty()
                        // Only the activity last created is checked, so a web view lying below a
                        // newer activity is not finished here.
                        if (activeActivty is WebViewActivity)  {
                            activeActivty.finish()
                        }
                    }
                }
            }
        }

        private fun handleActivityChanges(pair: Pair<Activity, Lifecycle.Event>) {

            when (pair.second) {
                Lifecycle.Event.ON_START -> {
                    val activity = pair.first
                    when (activity) {
                        is RegistrationActivity, is HomeActivity -> {
                            pingUseCase.execute(Unit) {}
                            // The version check runs only while minAppVersion holds no value;
                            // later starts skip it.
                            if(application.minAppVersion.value == null ){
                                application.checkVersion()
                            }
                        }
                    }
                }
                else -> {
                }
            }

            when (pair.first) {
                is WebViewActivity -> {
                    when (pair.second) {
                        Lifecycle.Event.ON_START -> startPing()

                        Lifecycle.Event.ON_STOP -> stopPing()
                        else -> {
                        }
                    }
                }
            }
        }

        private fun startPing() {

            // Each start creates a fresh Timer. The first ping runs after 1000 ms and then every
            // 10000 ms, on the Timer's background thread rather than the main thread.
            timerPing = Timer()
            timerPing?.schedule(object : TimerTask() {
                override fun run() {
                    pingUseCase.execute(Unit) {
                    }
                }
            }, 1000L, 10000L)
        }

        private fun stopPing() {
            // A cancelled Timer cannot be rescheduled, so the field is cleared and the next start
            // builds a new one.
            timerPing?.cancel()
            timerPing = null

        }
    }
