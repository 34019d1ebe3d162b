package com.qualevik.glide.person

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.navigation.Navigation
import androidx.room.Room
import com.google.android.material.navigation.NavigationView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.qualevik.glide.person.AppHarness.backend
import com.qualevik.glide.person.data.local.db.AppRoomDatabase
import com.qualevik.glide.person.data.local.db.RoomConfig
import com.qualevik.glide.person.presentation.screens.home.HomeActivity
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.result.CheckpointScanResult
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import standin.backend.Checkpoint

/**
 * The home screen's QR scanner. A check-point's code opens a websocket session on which the
 * app presents the person's credentials for the check-point's pass and shows the result; an
 * invitation's code leads through the provider's conditions to adding its passes. The camera is
 * not there: the decoded text is handed to the scanner view as its decoder thread hands it. The
 * session's token, once expired, is renewed by a FIDO authentication with the IDX.
 */
@RunWith(RobolectricTestRunner::class)
class CheckpointJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppHarness.backend
        }

        fun startHome(): HomeActivity = AppHarness.start(HomeActivity::class.java)

        /** The dialog shown last, once one is showing. */
        fun dialog(): View = AppHarness.waitFor("a dialog") { AppHarness.dialogRoot().takeIf { it.isShown } }

        /** Clicks the view with the given id name under root (buttons whose layouts carry no text). */
        fun click(root: View, idName: String) {
            val id = root.resources.getIdentifier(idName, "id", AppHarness.app.packageName)
            AppHarness.views(root).first { it.id == id && it.isShown }.performClick()
            AppHarness.idle()
        }

        fun destination(home: HomeActivity) =
            Navigation.findNavController(home, R.id.homeNavFragment).currentDestination?.id

        /** Opens the drawer's item. */
        fun openFromDrawer(home: HomeActivity, destinationId: Int) {
            home.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(destinationId, 0)
            AppHarness.waitFor("destination $destinationId") { destination(home) == destinationId }
        }

        fun openScanner(home: HomeActivity) = openFromDrawer(home, R.id.qrCodeScanFragment)

        /** Hands the text to the scanner view as its decoder thread does, once it waits for a code. */
        fun scan(home: HomeActivity, text: String) {
            fun field(name: String) = BarcodeView::class.java.getDeclaredField(name).apply { isAccessible = true }
            val view = AppHarness.waitFor("the scanner to wait for a code") {
                AppHarness.views(home.window.decorView).filterIsInstance<BarcodeView>()
                    .firstOrNull { field("callback").get(it) != null }
            }
            Message.obtain(
                field("resultHandler").get(view) as Handler,
                com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null)
            ).sendToTarget()
            AppHarness.idle()
        }

        /** Rebuilds the screen from its saved state, as Android does on a rotation; the new activity. */
        fun recreate(home: HomeActivity): HomeActivity {
            val controller = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }
                .get(shadowOf(home)) as ActivityController<*>
            controller.recreate()
            AppHarness.idle()
            return controller.get() as HomeActivity
        }
    }

    @Test
    fun aCheckpointCodeChecksThePersonInWithTheirPass() {
        val person = AppHarness.registeredUser()
        backend.inviteWithCode("air-passes", "sp-air", "Fly with us")
        val key = UUID.randomUUID().toString()
        synchronized(backend.state) { backend.state.checkpoints += Checkpoint("cp-gate-2", key, "svc-flight") }
        val home = startHome()
        openScanner(home)
        scan(home, backend.url("/code/air-passes").toString())
        // The provider issues the pass's credential; home fetches it on the way back to the dashboard.
        backend.pushCredential(person.id, "ct-boarding")
        click(dialog(), "btnDialogAddPassAdd")
        AppHarness.waitFor("the dashboard") { destination(home) == R.id.dashboardFragment }

        openScanner(home)
        scan(home, key)

        AppHarness.waitForText(home, home.getString(R.string.fragment_scan_result_success_title))
        AppHarness.waitForText(home, "checked in with Flight")
        assertEquals(listOf(Triple("cp-gate-2", person.id, "SUCCESS")),
            backend.state.checkpointResults.filter { it.first == "cp-gate-2" })
    }

    @Test
    fun anInvitationWithTermsAddsItsPassesOnceTheyAreAccepted() {
        AppHarness.registeredUser()
        val invitation = backend.inviteWithCode("air-terms", "sp-air", "Fly with us", "https://terms.example/air")
        val home = startHome()
        openScanner(home)
        scan(home, backend.url("/code/air-terms").toString())

        val sheet = dialog()
        AppHarness.waitFor("the conditions") { AppHarness.texts(sheet).any { it.contains("terms of Air Line") } }
        click(sheet, "btAgree")
        val addDialog = AppHarness.waitFor("the add-pass dialog") { dialog().takeIf { it !== sheet } }
        assertTrue(AppHarness.texts(addDialog).contains(home.resources.getQuantityString(R.plurals.dialog_add_pass_title, 2, 2)))
        click(addDialog, "btnDialogAddPassAdd")

        AppHarness.waitFor("the dashboard") { destination(home) == R.id.dashboardFragment }
        val db = Room.databaseBuilder(AppHarness.app, AppRoomDatabase::class.java, RoomConfig.DATABASE_NAME)
            .allowMainThreadQueries().build()
        AppHarness.waitFor("both passes stored with their credential types") {
            listOf("svc-flight", "svc-interline").all { db.passDao().getPassCredentialTypes(it).blockingGet().contains("ct-boarding") }
        }
        db.close()
        assertTrue(invitation.confirmed)
    }

    @Test
    fun anInvitationShownWhenTheScreenIsRebuiltStillAddsItsPassesAndGoesHome() {
        AppHarness.registeredUser()
        backend.inviteWithCode("air-rotated", "sp-air", "Fly with us")
        val first = startHome()
        openScanner(first)
        scan(first, backend.url("/code/air-rotated").toString())
        fun addDialog(shown: View?) = AppHarness.waitFor("the add-pass dialog") {
            dialog().takeIf { d -> d !== shown && AppHarness.views(d).any { it.id == R.id.btnDialogAddPassAdd } }
        }
        val shown = addDialog(null)

        val home = recreate(first)
        click(addDialog(shown), "btnDialogAddPassAdd")

        AppHarness.waitFor("the dashboard") { destination(home) == R.id.dashboardFragment }
    }

    @Test
    fun aCheckpointThatFindsNoValidCredentialShowsTheFailure_afterAnExpiredTokenIsRenewedWithTheIdx() {
        val person = AppHarness.fidoRegisteredUser()
        val key = UUID.randomUUID().toString()
        synchronized(backend.state) { backend.state.checkpoints += Checkpoint("cp-gate-4", key, "svc-flight") }
        val home = startHome()
        openScanner(home)
        AppHarness.app.configurationRepository.storeToken(backend.issueToken(person.id, ttlSeconds = -120)).blockingAwait()
        scan(home, key)

        // The session is the person's: the check-point judges their (missing) credentials.
        AppHarness.waitForText(home, home.getString(R.string.glide_error_title), 20_000)
        AppHarness.waitForText(home, home.getString(R.string.glide_error_invalid_credentials))
        assertEquals(listOf(Triple("cp-gate-4", person.id, "FAIL")),
            backend.state.checkpointResults.filter { it.first == "cp-gate-4" })
        assertEquals(person.id, backend.claimsOf(AppHarness.app.configurationRepository.getBearerToken().blockingGet())?.get("sub"))
    }

    @Test
    fun aCodeThatIsNoInvitationCheckpointOrLinkIsRefused() {
        AppHarness.registeredUser()
        val home = startHome()
        openScanner(home)
        scan(home, "a code of some other app")

        val refusal = dialog()
        assertTrue(AppHarness.texts(refusal).contains(home.getString(R.string.error_message_invalid_qr_code)))
        assertEquals(R.id.qrCodeScanFragment, destination(home))
    }

    @Test
    fun aSuccessForAServiceWithNoStoredPassStillShowsTheSuccess() {
        AppHarness.registeredUser()
        val home = startHome()
        val success = CheckpointScanResult.Success("svc-not-stored", "checked in")
        Navigation.findNavController(home, R.id.homeNavFragment)
            .navigate(R.id.checkpointScanResultFragment, Bundle().apply { putParcelable("scanResult", success) })
        AppHarness.waitForText(home, home.getString(R.string.fragment_scan_result_success_title))
    }
}
