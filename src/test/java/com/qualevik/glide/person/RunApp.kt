/*
 * Drives the app one activity at a time, as a launcher would. Each activity is started through
 * AppHarness with the intent the previous one issued. It is then left to idle until it starts the
 * next, and its screen is printed through Screen.dump. The backend comes from AppHarness before
 * the test and is stopped after it. A run.registered property of "true" adds a registered user
 * first, and screenshot.dir picks where the final PNG goes.
 */
package com.qualevik.glide.person

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.backend.BackendServer

/**
 * "Runs" the app: the backend stand-in (with the IDX stand-in behind it) on loopback, the app
 * pointed at it through backend.host, the Application from the manifest, then the launcher
 * intent's activity and each activity it starts in turn; prints every screen and saves the last
 * as a PNG. Not part of the normal test run (surefire excludes RunApp*):
 *   mvn -B test -pl app -am -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = AppHarness.backend
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Test
    fun run() {
        val context = ApplicationProvider.getApplicationContext<GlidePersonApplication>()
        println("=== application: " + context.javaClass.name + ", backend: " + backend.host)
        // toBoolean on a missing property gives false, so only an explicit "true" takes the
        // registered path.
        if (System.getProperty("run.registered").toBoolean()) {
            // A user the backend stand-in knows, signed up and registered with FIDO as the app does it.
            AppHarness.fidoRegisteredUser()
        }
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var activity: Activity? = null
        var started = 0
        // The post-increment caps the run at five activities. The check passes for 0 to 4 and
        // fails at 5, so activities that keep starting each other still end the loop.
        while (intent != null && started++ < 5) {
            val component = intent.component
                ?: break.also { println("=== started outside the app: $intent") }
            val cls = Class.forName(component.className).asSubclass(Activity::class.java)
            activity = AppHarness.start(cls, intent)
            intent = waitForNextActivity(activity)
            println("=== activity: " + cls.name)
            println(Screen.dump(activity.window.decorView))
            // Only the first activity, finishing without starting another, is taken as the splash
            // stopped at the licence check. A later activity that ends this way just ends the
            // loop.
            if (intent == null && activity.isFinishing && started == 1) {
                // The splash stopped at the FIDO SDK's licence check, which refuses here (no maker's
                // key); the run goes on behind it, by the splash's own navigation.
                println("=== the FIDO licence check refused; going on behind it")
                AppHarness.behindTheLicenceCheck()
                intent = waitForNextActivity(activity)
            }
        }
        // activity is set once the loop has run, which needs a launcher intent; without one, the
        // !! throws here.
        val png = Screen.png(
            activity!!.window.decorView,
            File(System.getProperty("screenshot.dir", "target/screenshots"), "run.png")
        )
        println("=== screenshot: " + png.absolutePath)
    }

    /** Lets the activity's background work finish; the next activity it starts, if any. */
    private fun waitForNextActivity(activity: Activity): Intent? {
        // The 15-second limit is wall-clock time. Each pass runs due main-looper work, checks for
        // a started activity, then sleeps 100 ms, so a timeout takes about 150 passes and returns
        // null.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(100)
        }
        return null
    }
}
