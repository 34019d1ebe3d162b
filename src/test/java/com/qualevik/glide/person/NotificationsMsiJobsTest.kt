package com.qualevik.glide.person

import android.content.Intent
import android.net.Uri
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.qualevik.glide.person.AppHarness.backend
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
import standin.backend.Service

/**
 * An ext link opens the MSI screen, which hands the ext info to the backend and shows its
 * answer; the notifications a provider sent are listed, and deleted one by one or all at once; a
 * stored pass, tapped, opens its optional info: name, provider, description and the provider's
 * instructions.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsMsiJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppHarness.backend
        }
    }

    @Test
    fun anExtLinkHandsTheExtInfoToTheBackendAndShowsItsAnswer() {
        val person = AppHarness.registeredUser()
        val home = AppHarness.start(
            HomeActivity::class.java,
            Intent(AppHarness.app, HomeActivity::class.java).setData(Uri.parse("https://app.example/extA1B2C3"))
        )

        val dialog = CheckpointJobsTest.dialog()
        AppHarness.waitFor("the answer") { AppHarness.texts(dialog).any { it.contains("Stored 1 ext info entries") } }
        assertEquals(listOf("A1B2C3"), backend.state.persons.getValue(person.id).extInfo)
        assertEquals(R.id.dashboardFragment,
            Navigation.findNavController(home, R.id.homeNavFragment).currentDestination?.id)
    }

    @Test
    fun aScannedExtLinkWhosePathHoldsExtEarlierHandsOnItsOwnExtInfo() {
        val person = AppHarness.registeredUser()
        val home = CheckpointJobsTest.startHome()
        CheckpointJobsTest.openScanner(home)
        CheckpointJobsTest.scan(home, "https://app.example/next/extA1B2C3")

        val dialog = CheckpointJobsTest.dialog()
        AppHarness.waitFor("the answer") { AppHarness.texts(dialog).any { it.contains("Stored 1 ext info entries") } }
        assertEquals(listOf("A1B2C3"), backend.state.persons.getValue(person.id).extInfo)
    }

    @Test
    fun notificationsAreListedAndDeletedOneByOneOrAllAtOnce() {
        val person = AppHarness.registeredUser()
        backend.notifyPerson(person.id, "Gate", "Your gate is B12")
        backend.notifyPerson(person.id, "Boarding", "Boarding starts at 10:40")
        backend.notifyPerson(person.id, "Seat", "Your seat is 14C")
        val home = AppHarness.start(HomeActivity::class.java)
        CheckpointJobsTest.openFromDrawer(home, R.id.notificationListFragment)
        AppHarness.waitForText(home, "Boarding starts at 10:40")
        AppHarness.waitForText(home, "Your gate is B12")

        val item = AppHarness.views(home.window.decorView)
            .first { v -> v.id == R.id.btAction && AppHarness.texts(v.parent as android.view.View).any { it.contains("Boarding") } }
        item.performClick()
        AppHarness.idle()
        AppHarness.tapIn(CheckpointJobsTest.dialog(), home.getString(R.string.action_delete))
        AppHarness.waitFor("the notification gone") { AppHarness.texts(home).none { it.contains("Boarding") } }
        assertEquals(listOf("Seat", "Gate"), backend.state.persons.getValue(person.id).messages.map { it.subject }.reversed())

        shadowOf(home).clickMenuItem(R.id.actionDelete)
        AppHarness.tapIn(CheckpointJobsTest.dialog(), home.getString(R.string.action_delete))
        AppHarness.waitFor("the list emptied") { AppHarness.texts(home).none { it.contains("Your gate is B12") } }
        AppHarness.waitForText(home, home.getString(R.string.fragment_notification_list_empty))
        assertTrue(backend.state.persons.getValue(person.id).messages.isEmpty())
    }

    @Test
    fun aStoredPassTappedShowsItsOptionalInfoWithTheProvidersInstructions() {
        synchronized(backend.state) {
            backend.state.services += Service("svc-garden", "sp-id", "Botanic garden", "OTHER", listOf("ct-identity"),
                "ct-identity", instructions = "Show the pass at the **north gate**")
        }
        AppHarness.registeredUser()
        val home = AppHarness.start(HomeActivity::class.java)
        val nav = Navigation.findNavController(home, R.id.homeNavFragment)
        AppHarness.waitForText(home, "ADD OTHER")
        AppHarness.tap(home, "ADD OTHER \u2295")
        // Other tests' services share the stand-in: the garden is the last one the list holds.
        AppHarness.waitFor("the garden in the list") {
            home.findViewById<RecyclerView>(R.id.rvPasses)?.apply { scrollToPosition((adapter?.itemCount ?: 1) - 1) }
            AppHarness.idle()
            "Botanic garden" in AppHarness.texts(home)
        }
        AppHarness.tap(home, "Botanic garden")
        AppHarness.views(ShadowDialog.getLatestDialog().window!!.decorView).first { it.id == R.id.btnDialogAddPassAdd }.performClick()
        AppHarness.waitFor("the dashboard") { nav.currentDestination?.id == R.id.dashboardFragment }
        AppHarness.waitForText(home, "Botanic garden")
        AppHarness.tap(home, "Botanic garden")
        AppHarness.waitFor("the pass") { nav.currentDestination?.id == R.id.principalPassFragment }
        AppHarness.idle()

        home.findViewById<android.view.View>(R.id.passItem).performClick()
        AppHarness.waitFor("the optional info") { nav.currentDestination?.id == R.id.optionalInfoFragment }
        AppHarness.waitForText(home, "Show the pass at the north gate")
        assertTrue(AppHarness.texts(home).containsAll(listOf("Botanic garden", "Identity Office")))
        // The layout binds only the markdown, so the instructions keep the adapter's default: selectable.
        assertTrue(home.findViewById<android.widget.TextView>(R.id.tvInstructions).isTextSelectable)
    }

    @Test
    fun aPassWithoutInstructionsShowsItsDescriptionAndNoInstructionsSection() {
        AppHarness.registeredUser()
        val home = AppHarness.start(HomeActivity::class.java)
        val nav = Navigation.findNavController(home, R.id.homeNavFragment)
        AppHarness.waitForText(home, "ADD FLIGHT")
        AppHarness.tap(home, "ADD FLIGHT \u2295")
        AppHarness.waitFor("the credential page") { nav.currentDestination?.id == R.id.credentialPageFragment }
        nav.popBackStack(R.id.principalPassFragment, false)
        AppHarness.idle()

        home.findViewById<android.view.View>(R.id.passItem).performClick()
        AppHarness.waitFor("the optional info") { nav.currentDestination?.id == R.id.optionalInfoFragment }
        val description = AppHarness.waitFor("the description") {
            home.findViewById<android.widget.TextView>(R.id.tvDescription).takeIf { it.isShown }
        }
        assertEquals("Interline flight", description.text.toString().trim())
        assertFalse(home.findViewById<android.view.View>(R.id.tvInstructionsLabel).isShown)
    }
}
