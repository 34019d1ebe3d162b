package com.qualevik.glide.person

import android.content.Intent
import android.net.Uri
import androidx.navigation.Navigation
import com.qualevik.glide.person.AppHarness.backend
import com.qualevik.glide.person.presentation.screens.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 10: an ext link opens the MSI screen, which hands the ext info to the backend and shows its
 * answer; the notifications a provider sent are listed, and deleted one by one or all at once.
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
        assertTrue(backend.state.persons.getValue(person.id).messages.isEmpty())
    }
}
