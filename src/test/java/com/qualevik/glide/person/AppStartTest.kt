package com.qualevik.glide.person

import com.qualevik.glide.person.AppHarness.app
import com.qualevik.glide.person.presentation.screens.home.HomeActivity
import com.qualevik.glide.person.presentation.screens.launcher.LauncherActivity
import com.qualevik.glide.person.presentation.screens.registration.RegistrationActivity
import com.qualevik.glide.person.presentation.screens.registration.RegistrationActivityArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start: the Application from the manifest, injected by the graph; the splash initialises FIDO,
 * whose licence check refuses here (no maker's key), so the launcher closes without going on. What
 * the splash opens past that check is started as it starts it: registration for a new install, home
 * for a registered user.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppHarness.backend
        }
    }

    @Test
    fun theSplashStopsAtTheFidoLicenceCheck() {
        assertNotNull(app.androidInjector())
        assertNotNull(app.configurationRepository)
        val launcher = AppHarness.start(
            LauncherActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        )
        AppHarness.waitFor("the launcher to close") { launcher.isFinishing }
        assertNull(shadowOf(launcher).nextStartedActivity)
    }

    @Test
    fun aNewInstallOpensTheOnboardingIntro() {
        val registration = AppHarness.start(
            RegistrationActivity::class.java,
            android.content.Intent(app, RegistrationActivity::class.java)
                .putExtras(RegistrationActivityArgs(faceExists = false, userExists = false).toBundle())
        )
        val nav = androidx.navigation.Navigation.findNavController(registration, R.id.registrationNavFragment)
        assertEquals(R.id.onboardingIntroFragment, nav.currentDestination?.id)
    }

    @Test
    fun aRegisteredUserSeesHome() {
        AppHarness.registeredUser()
        val home = AppHarness.start(HomeActivity::class.java)
        AppHarness.idle(1000)
        assertTrue(!home.isFinishing)
    }
}
