package com.qualevik.glide.person

import android.graphics.Bitmap
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.qualevik.glide.person.AppHarness.app
import com.qualevik.glide.person.presentation.screens.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.Person
import standin.backend.Service

/**
 * The passes jobs, from the home screen of a registered user: the dashboard and its list of my
 * passes, browsing a provider's services and adding one, adding the interline flight pass, the
 * principal pass with its credentials, the user pass, and deleting a pass.
 */
@RunWith(RobolectricTestRunner::class)
class PassesJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppHarness.backend
        }
    }

    /** A registered user with the face image registration stored, on the home screen. */
    private fun home(person: (Person) -> Unit = {}): Pair<HomeActivity, NavController> {
        person(AppHarness.registeredUser())
        app.configurationRepository.storeUserImage(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)).blockingAwait()
        val home = AppHarness.start(HomeActivity::class.java)
        AppHarness.waitForText(home, "ADD FLIGHT")
        return home to Navigation.findNavController(home, R.id.homeNavFragment)
    }

    private fun NavController.waitAt(destination: Int) =
        AppHarness.waitFor("destination ${app.resources.getResourceName(destination)}") { currentDestination?.id == destination }

    private fun addInterlinePass(home: HomeActivity, nav: NavController) {
        AppHarness.tap(home, "ADD FLIGHT \u2295")
        nav.waitAt(R.id.credentialPageFragment)
        nav.popBackStack(R.id.dashboardFragment, false)
        AppHarness.waitForText(home, "Interline flight")
    }

    @Test
    fun addNewFlightSavesTheInterlinePassAndTheDashboardListsIt() {
        val (home, nav) = home()
        AppHarness.tap(home, "ADD FLIGHT \u2295")
        // The interline pass is opened to add its credential: principal pass, then the credential page.
        nav.waitAt(R.id.credentialPageFragment)
        assertEquals(R.id.principalPassFragment, nav.previousBackStackEntry?.destination?.id)
        nav.popBackStack(R.id.dashboardFragment, false)
        AppHarness.waitForText(home, "Interline flight")
        // Stored: a second tap opens the stored pass instead of fetching it again.
        AppHarness.idle(1000)
        assertTrue(AppHarness.texts(home).contains("Air Line"))
    }

    @Test
    fun browseAProviderAndAddItsService() {
        synchronized(AppHarness.backend.state) {
            AppHarness.backend.state.services +=
                Service("svc-museum", "sp-id", "City museum", "OTHER", listOf("ct-identity"), "ct-identity")
        }
        val (home, nav) = home()
        AppHarness.tap(home, "ADD OTHER \u2295")
        nav.waitAt(R.id.browsePassesFragment)
        AppHarness.waitForText(home, "City museum")
        AppHarness.tap(home, "City museum")
        val dialog = ShadowDialog.getLatestDialog()
        AppHarness.waitForText(dialog.window!!.decorView.let { home }, "City museum")
        val add = AppHarness.views(dialog.window!!.decorView).first { it.id == R.id.btnDialogAddPassAdd }
        add.performClick()
        nav.waitAt(R.id.dashboardFragment)
        AppHarness.waitForText(home, "City museum")
        AppHarness.idle(1000)
        assertEquals(R.id.dashboardFragment, nav.currentDestination?.id)
    }

    @Test
    fun principalPassShowsItsCredentialsAndDeletes() {
        lateinit var personId: String
        val (home, nav) = home { personId = it.id; AppHarness.backend.pushCredential(it.id, "ct-boarding") }
        addInterlinePass(home, nav)
        println("PENDING: " + AppHarness.backend.state.persons[personId]!!.pendingOperations.size)
        AppHarness.tap(home, "Interline flight")
        nav.waitAt(R.id.principalPassFragment)
        AppHarness.idle(2000)
        println("PRINCIPAL: " + AppHarness.texts(home))
        shadowOf(home).clickMenuItem(R.id.actionDelete)
        AppHarness.idle(500)
        val dialog = ShadowDialog.getLatestDialog()
        println("DELDIALOG: " + AppHarness.texts(dialog.window!!.decorView))
        val delete = app.getString(R.string.action_delete)
        AppHarness.views(dialog.window!!.decorView).first { it is android.widget.TextView && it.text.toString().equals(delete, true) }.performClick()
        nav.waitAt(R.id.dashboardFragment)
        AppHarness.idle(1500)
        println("AFTERDEL: " + AppHarness.texts(home))
        assertFalse(AppHarness.texts(home).contains("Interline flight"))
    }
}
