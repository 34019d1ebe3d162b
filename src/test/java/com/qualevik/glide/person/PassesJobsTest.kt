package com.qualevik.glide.person

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.qualevik.glide.person.AppHarness.app
import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.presentation.customview.toggle.QrCodeToggleView
import com.qualevik.glide.person.presentation.screens.home.HomeActivity
import com.qualevik.glide.person.presentation.screens.home.browse.BrowsePassesFragment
import com.qualevik.glide.person.presentation.screens.home.browse.adapter.PassesAdapter
import com.qualevik.glide.person.presentation.screens.home.pass.prinicipal.adapter.PrincipalCredentialsAdapter
import com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassFragment
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.BaseQRCodeState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.Checkpoint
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
    private fun home(): Pair<HomeActivity, NavController> {
        AppHarness.registeredUser()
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
        // The dashboard's list of my passes shows the stored pass with its provider.
        AppHarness.waitForText(home, "Interline flight")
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
        // Other tests' services share the stand-in: the museum is the last one the list holds.
        AppHarness.waitFor("the museum in the list") {
            home.findViewById<RecyclerView>(R.id.rvPasses)?.apply { scrollToPosition((adapter?.itemCount ?: 1) - 1) }
            AppHarness.idle()
            "City museum" in AppHarness.texts(home)
        }
        AppHarness.tap(home, "City museum")
        val dialog = ShadowDialog.getLatestDialog()
        val add = AppHarness.views(dialog.window!!.decorView).first { it.id == R.id.btnDialogAddPassAdd }
        add.performClick()
        nav.waitAt(R.id.dashboardFragment)
        AppHarness.waitForText(home, "City museum")
        // Back on the dashboard for good (no replayed action opens browse again).
        AppHarness.idle(1000)
        assertEquals(R.id.dashboardFragment, nav.currentDestination?.id)
    }

    @Test
    fun browseAgainAfterTheScannerStillLoadsTheNextPage() {
        synchronized(AppHarness.backend.state) {
            (10..22).forEach { AppHarness.backend.state.services +=
                Service("svc-gallery-$it", "sp-id", "Gallery $it", "OTHER", listOf("ct-identity"), "ct-identity") }
        }
        val (home, nav) = home()
        AppHarness.tap(home, "ADD OTHER \u2295")
        nav.waitAt(R.id.browsePassesFragment)
        // The scanner the screen opens replaces its view; back from it, the list is a new one.
        nav.navigate(R.id.action_browsePassesFragment_to_qrCodeScanFragment)
        nav.waitAt(R.id.qrCodeScanFragment)
        nav.popBackStack()
        nav.waitAt(R.id.browsePassesFragment)
        AppHarness.waitFor("the page after the first twelve") {
            val list = home.findViewById<RecyclerView>(R.id.rvPasses)
            list?.scrollToPosition((list.adapter?.itemCount ?: 1) - 1)
            AppHarness.idle()
            (list?.adapter?.itemCount ?: 0) > 12
        }
    }

    @Test
    fun aServiceWithoutACredentialPolicyIsAddedToo() {
        synchronized(AppHarness.backend.state) {
            AppHarness.backend.state.services += Service("svc-library", "sp-id", "City library", "OTHER", emptyList(), null)
        }
        val (home, nav) = home()
        AppHarness.tap(home, "ADD OTHER \u2295")
        nav.waitAt(R.id.browsePassesFragment)
        val pass = AppHarness.waitFor("the library in the list") {
            val list = home.findViewById<RecyclerView>(R.id.rvPasses)?.apply { scrollToPosition((adapter?.itemCount ?: 1) - 1) }
            AppHarness.idle()
            (list?.adapter as? PassesAdapter)?.adapterData?.firstOrNull { it.name == "City library" }
        }
        val browse = home.supportFragmentManager.findFragmentById(R.id.homeNavFragment)!!
            .childFragmentManager.primaryNavigationFragment as BrowsePassesFragment
        browse.showAddPass(pass.copy(credentialPolicy = null))
        AppHarness.views(ShadowDialog.getLatestDialog().window!!.decorView).first { it.id == R.id.btnDialogAddPassAdd }.performClick()
        nav.waitAt(R.id.dashboardFragment)
        AppHarness.waitForText(home, "City library")
    }

    @Test
    fun theOpenedPassIsDeletedFromItsMenu() {
        val (home, nav) = home()
        addInterlinePass(home, nav)
        AppHarness.tap(home, "Interline flight")
        nav.waitAt(R.id.principalPassFragment)
        AppHarness.waitForText(home, "Add credential")
        shadowOf(home).clickMenuItem(R.id.actionDelete)
        val dialog = ShadowDialog.getLatestDialog()
        val delete = app.getString(R.string.action_delete)
        AppHarness.views(dialog.window!!.decorView)
            .first { it is TextView && it.text.toString().equals(delete, true) }.performClick()
        nav.waitAt(R.id.dashboardFragment)
        AppHarness.waitForText(home, app.getString(R.string.message_pass_success_deleted))
        // Nothing stored is left: the dashboard offers to add a first pass again.
        assertTrue(AppHarness.texts(home).contains("ADD FLIGHT \u2295"))
        assertFalse(AppHarness.texts(home).contains("Interline flight"))
    }

    @Test
    fun thePrincipalPassListsThePushedCredential() {
        val (home, nav) = home()
        addInterlinePass(home, nav)
        val person = synchronized(AppHarness.backend.state) { AppHarness.backend.state.persons.values.last() }
        AppHarness.backend.pushCredential(person.id, "ct-boarding")
        // Opening the pass checks for pushed credentials; the stored one is listed on the pass.
        AppHarness.tap(home, "Interline flight")
        nav.waitAt(R.id.principalPassFragment)
        AppHarness.waitFor("the pushed credential on the pass") {
            home.findViewById<RecyclerView>(R.id.rvPrincipals)?.adapter?.itemCount?.takeIf { it == 1 }
        }
        // A credential correlated to none is the first of its type: it is numbered, and its status is read from it.
        AppHarness.waitForText(home, "Credential 1")
        // It is its own associate and of a type the service's policy asks for: the card reads it as active.
        AppHarness.waitFor("the credential's status on its card") {
            home.findViewById<TextView>(R.id.tvPrincipalCredentialStatus)?.text?.toString() == app.getString(R.string.status_active)
        }
        assertFalse(AppHarness.texts(home).contains("UnrecognizedError"))
        assertTrue(synchronized(AppHarness.backend.state) { person.pendingOperations.isEmpty() })
    }

    @Test
    fun theCredentialCardOpensTheUserPassWithItsNotesAndQrCode() {
        val (home, nav) = home()
        addInterlinePass(home, nav)
        val person = synchronized(AppHarness.backend.state) { AppHarness.backend.state.persons.values.last() }
        synchronized(AppHarness.backend.state) { AppHarness.backend.state.checkpoints += Checkpoint("cp-gate-7", "gate-7-key", "svc-interline") }
        // The booking, and the traveller's boarding pass issued for it with its notes.
        val booking = AppHarness.backend.pushCredential(person.id, "ct-boarding")
        AppHarness.backend.pushCredential(person.id, "ct-boarding",
            mapOf("glide-note" to "Gate B12 closes at boarding"), correlatedTo = booking)
        AppHarness.tap(home, "Interline flight")
        nav.waitAt(R.id.principalPassFragment)
        val list = home.findViewById<RecyclerView>(R.id.rvPrincipals)
        val adapter = list.adapter as PrincipalCredentialsAdapter
        AppHarness.waitFor("both credentials on the pass") { adapter.itemCount == 2 }
        val card = list.findViewHolderForAdapterPosition(adapter.adapterData.indexOfFirst { it.id == booking.id })!!.itemView
        card.findViewById<View>(R.id.btView).performClick()
        nav.waitAt(R.id.passFragment)
        val fragment = home.supportFragmentManager.findFragmentById(R.id.homeNavFragment)!!
            .childFragmentManager.primaryNavigationFragment as UserPassFragment
        // The pass shows QR codes: the screen opens on the code of the key its session displays.
        val key = AppHarness.waitFor("the QR code") {
            (fragment.viewModel.qrCodeState.status.value as? BaseQRCodeState.Status.Generated)?.key
        }
        AppHarness.waitFor("the notes loaded") { fragment.viewModel.userNotesLoaded.value }
        // The notes are on the pager's pages, which Compose composes when it measures the pager.
        AppHarness.waitFor("the traveller's notes on the pass") {
            AppHarness.layOutCompose(home.window.decorView)
            AppHarness.views(home.window.decorView).any { it is TextView && it.text.contains("Gate B12 closes at boarding") }
        }
        assertEquals(QrCodeToggleView.ToggleMode.QR_CODE, fragment.viewModel.viewMode.value)
        // A checkpoint scanning that code gets the boarding pass and checks the traveller in.
        assertTrue(AppHarness.backend.scanAtCheckpoint("cp-gate-7", key))
        AppHarness.waitForText(home, app.getString(R.string.fragment_scan_result_success_title))
        assertEquals(listOf(Triple("cp-gate-7", person.id, "SUCCESS")),
            AppHarness.backend.state.checkpointResults.filter { it.first == "cp-gate-7" })
    }

    @Test
    fun browsingWhileTheBackendIsDownShowsTheErrorAndNoServices() {
        val (home, nav) = home()
        AppHarness.backend.state.unavailable = true
        try {
            AppHarness.tap(home, "ADD OTHER \u2295")
            nav.waitAt(R.id.browsePassesFragment)
            AppHarness.waitForText(home, "error")
            assertFalse(AppHarness.texts(home).contains("Identity Office"))
        } finally {
            AppHarness.backend.state.unavailable = false
        }
    }

    @Test
    fun aUserPassNoLongerStoredLeavesItsScreen() {
        val (_, nav) = home()
        val start = nav.currentDestination!!.id
        val parent = Credential("c-1", "cp-air", "Air Line", "ct-boarding",
            "Boarding", "href", "c-1", null, "jwt", 0, null)
        // As the credential page opens it: by the pass's id alone.
        nav.navigate(R.id.passFragment, Bundle().apply {
            putString("passId", "svc-removed")
            putParcelable("parentCredential", parent)
        })
        AppHarness.idle()
        nav.waitAt(start)
    }
}
