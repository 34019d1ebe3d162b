package com.qualevik.glide.person

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.qualevik.glide.person.domain.config.UserConfiguration
import com.qualevik.glide.person.presentation.screens.home.HomeActivity
import com.qualevik.glide.person.presentation.screens.launcher.LauncherActivity
import com.qualevik.glide.person.presentation.screens.registration.RegistrationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer
import standin.idx.IdxServer

/** The start: the Application from the manifest, injected by the graph, and where the launcher leads. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer().apply { fallback = IdxServer() }.start()
            System.setProperty("backend.host", backend.host)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<GlidePersonApplication>()

    private fun launch(): Intent? {
        val activity: Activity = Robolectric.buildActivity(
            LauncherActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)
        ).setup().get()
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    @Test
    fun newInstallGoesFromTheSplashToRegistration() {
        assertNotNull(app.androidInjector())
        assertNotNull(app.configurationRepository)
        assertEquals(RegistrationActivity::class.java.name, launch()?.component?.className)
    }

    @Test
    fun storedVerifiedUserGoesFromTheSplashToHome() {
        app.configurationRepository.storeUserConfiguration(
            UserConfiguration(
                email = "ada@example.org",
                firstName = "Ada",
                id = "person-1",
                lastName = "Lovelace",
                imagePath = app.filesDir.resolve("face.png").path,
                verified = true,
                challenge = null
            )
        ).blockingAwait()
        assertEquals(HomeActivity::class.java.name, launch()?.component?.className)
    }
}
