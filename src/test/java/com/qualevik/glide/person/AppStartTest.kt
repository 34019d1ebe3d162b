package com.qualevik.glide.person

import android.content.Intent
import android.webkit.WebView
import com.qualevik.glide.person.AppHarness.app
import com.qualevik.glide.person.AppHarness.backend
import com.qualevik.glide.person.domain.config.UserConfiguration
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration
import com.qualevik.glide.person.presentation.screens.home.HomeActivity
import com.qualevik.glide.person.presentation.screens.launcher.LauncherActivity
import com.qualevik.glide.person.presentation.screens.registration.RegistrationActivity
import com.qualevik.glide.person.presentation.screens.webview.WebViewActivity
import com.lantaren.lib.core.utils.result.SealedResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The start: the Application from the manifest, injected by the graph; the splash initialises FIDO,
 * whose licence check refuses here (no maker's key), so the launcher closes; behind the check it goes
 * on by its own navigation. The backend's minimal version and outages gate every screen.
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
    fun theSplashIsRefusedByTheFidoLicenceCheck_andBehindItANewInstallGoesToTheOnboardingIntro() {
        assertNotNull(app.androidInjector())
        val launcher = AppHarness.start(
            LauncherActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        )
        AppHarness.waitFor("the launcher to close") { launcher.isFinishing }
        assertNull(shadowOf(launcher).nextStartedActivity)

        AppHarness.behindTheLicenceCheck()
        val next = AppHarness.nextActivity(launcher)
        assertEquals(RegistrationActivity::class.java.name, next.component?.className)
        val registration = AppHarness.start(RegistrationActivity::class.java, next)
        val nav = androidx.navigation.Navigation.findNavController(registration, R.id.registrationNavFragment)
        assertEquals(R.id.onboardingIntroFragment, nav.currentDestination?.id)
    }

    @Test
    fun theSplashRefusedByTheFidoLicenceCheckTellsWhyBeforeTheLauncherCloses() {
        val launcher = AppHarness.start(
            LauncherActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        )
        AppHarness.waitFor("the launcher to close") { launcher.isFinishing }
        AppHarness.idle()
        assertTrue(!ShadowToast.getTextOfLatestToast().isNullOrEmpty())
    }

    @Test
    fun aRegisteredUserIsAuthenticatedOnlineByTheSplash_andSeesHome() {
        AppHarness.fidoRegisteredUser()
        val signUpToken = app.configurationRepository.getBearerToken().blockingGet()
        val launcher = AppHarness.start(
            LauncherActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        )
        val next = AppHarness.nextActivity(launcher, 20_000)
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        // The splash's online check: a FIDO authentication with the IDX, whose token the app keeps.
        val stored = GetConfiguration(app.configurationRepository).executeSync(Unit) as SealedResult.OnSuccess
        assertTrue(stored.data.isNotificationsConfigured)
        assertNotEquals(signUpToken, app.configurationRepository.getBearerToken().blockingGet())

        val home = AppHarness.start(HomeActivity::class.java, next)
        AppHarness.idle(1000)
        assertTrue(!home.isFinishing)
        // The installed version meets the server's minimum: no update.
        AppHarness.waitFor("the minimal version") { app.minAppVersion.value }
        AppHarness.idle()
        assertTrue(generateSequence { shadowOf(home).nextStartedActivity }.none { it.action == Intent.ACTION_VIEW })
    }

    @Test
    fun theStoredUserTellsANewInstallFromARegistrationWithoutAFace() {
        val getConfiguration = GetConfiguration(app.configurationRepository)
        assertTrue((getConfiguration.executeSync(Unit) as SealedResult.OnError).error is UserConfiguration.NoConfiguration)

        app.configurationRepository.storeUserConfiguration(
            UserConfiguration("ada@example.org", "Ada", "person-1", "Lovelace", null, false, null)
        ).blockingAwait()

        assertTrue((getConfiguration.executeSync(Unit) as SealedResult.OnError).error is UserConfiguration.NoFaceConfiguration)
    }

    @Test
    fun aServerAskingForANewerVersionSendsTheUserToTheUpdate() {
        AppHarness.registeredUser()
        backend.state.minAndroidClientAppVersion = "99.0.0"
        try {
            val home = AppHarness.start(HomeActivity::class.java)
            val update = AppHarness.waitFor("the update") {
                generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            }
            assertTrue(update.dataString!!.contains("id=${app.packageName}"))
        } finally {
            backend.state.minAndroidClientAppVersion = "1.0.0"
        }
    }

    @Test
    fun whileTheServerIsDownTheOutagePageShowsUntilAPingSucceeds() {
        AppHarness.registeredUser()
        backend.state.unavailable = true
        val page = try {
            AppHarness.start(HomeActivity::class.java)
            AppHarness.waitFor("the outage page") {
                generateSequence { shadowOf(app).nextStartedActivity }
                    .firstOrNull { it.component?.className == WebViewActivity::class.java.name }
            }
        } finally {
            backend.state.unavailable = false
        }
        assertEquals("https://status.example/outage.htm", page.getStringExtra("url_extra"))

        val outage = AppHarness.start(WebViewActivity::class.java, page)
        val web = outage.findViewById<WebView>(R.id.glideWebView)
        assertEquals("https://status.example/outage.htm", shadowOf(web).lastLoadedUrl)
        AppHarness.waitFor("the outage page to close", 15_000) { outage.isFinishing }
    }
}
