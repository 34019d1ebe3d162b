/*
 * Drives the home screen of a registered user under Robolectric and checks where its navigation
 * lands. Each test first prepares the user and the backend's data through AppHarness and then
 * starts HomeActivity. It then acts through the drawer menu, the bottom bar, a dialog, a deep-link
 * intent or a push message, and reads the outcome from the nav controller's current destination,
 * the texts on screen or the backend's state. A push notification is turned into a screen by
 * handing the posted notification's saved content intent back to the same activity controller with
 * newIntent.
 */
package com.qualevik.glide.person

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.Navigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.RemoteMessage
import com.qualevik.glide.person.AppHarness.app
import com.qualevik.glide.person.AppHarness.backend
import com.qualevik.glide.person.data.fcm.FcmMessagingService
import com.qualevik.fido.client.ixuaf.FidoFactory
import com.qualevik.glide.person.domain.config.UserConfiguration
import com.qualevik.glide.person.presentation.screens.home.HomeActivity
import com.qualevik.glide.person.presentation.screens.registration.RegistrationActivity
import com.qualevik.glide.person.utils.GlideError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home: its tabs, logout, pushed credentials, a deep link and a push notification. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppHarness.backend
        }
    }

    /**
     * Yields null when the controller has no current destination, so a comparison with a fragment
     * id then fails instead of throwing.
     */
    private fun destination(home: HomeActivity) =
        Navigation.findNavController(home, R.id.homeNavFragment).currentDestination?.id

    /**
     * The tests take the last entry of this list as the notification the latest push posted.
     */
    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * The service is built and created by Robolectric and onMessageReceived is called directly, so
     * no FCM transport is involved; the payload is one data entry, "push.arguments", carrying the
     * JSON given.
     */
    private fun push(arguments: String) =
        Robolectric.buildService(FcmMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("glide@fcm.googleapis.com").addData("push.arguments", arguments).build()
        )

    @Test
    fun theBottomNavigationMovesBetweenTheTabs() {
        AppHarness.registeredUser()
        val home = AppHarness.start(HomeActivity::class.java)
        val drawer = home.findViewById<NavigationView>(R.id.navView).menu
        val bottomNav = home.findViewById<BottomNavigationView>(R.id.bottomNav)
        // A fresh home screen opens on the dashboard, which the later steps navigate away from and
        // back to.
        assertEquals(R.id.dashboardFragment, destination(home))

        // The dashboard without its tabs already offers what Add new does: it stays.
        drawer.performIdentifierAction(R.id.addNewFragment, 0)
        AppHarness.idle()
        assertEquals(R.id.dashboardFragment, destination(home))

        // From the notification list the same Add new entry does navigate; the title check
        // confirms the list was really reached first.
        drawer.performIdentifierAction(R.id.notificationListFragment, 0)
        AppHarness.idle()
        assertEquals(app.getString(R.string.menu_notifications), home.supportActionBar?.title)
        drawer.performIdentifierAction(R.id.addNewFragment, 0)
        AppHarness.idle()
        assertEquals(R.id.addNewFragment, destination(home))
        // On the Add new screen the bottom bar is shown, so its tab can be clicked next.
        assertEquals(View.VISIBLE, bottomNav.visibility)

        // The bottom bar's item views carry the destination ids, so the view with the dashboard's
        // id is the dashboard tab.
        bottomNav.findViewById<View>(R.id.dashboardFragment).performClick()
        AppHarness.idle()
        assertEquals(R.id.dashboardFragment, destination(home))
    }

    @Test
    fun aPushedCredentialIsStoredAndConfirmed() {
        val person = AppHarness.registeredUser()
        // The credential is pushed before the activity starts, so it is already a pending
        // operation for this person when home opens.
        backend.pushCredential(person.id, "ct-boarding")

        AppHarness.start(HomeActivity::class.java)

        AppHarness.waitFor("the pushed credential to be confirmed") {
            // pendingOperations is read under the lock on backend.state, the same lock the other
            // tests take before touching that state.
            synchronized(backend.state) { person.pendingOperations.isEmpty() }
        }
    }

    @Test
    fun aBlockedUserIsLoggedOutAndDeregistered() {
        val person = AppHarness.fidoRegisteredUser()
        val home = AppHarness.start(HomeActivity::class.java)
        // Before the blocked state is set, the FIDO client holds at least one key for this user;
        // the later check expects none.
        assertTrue(FidoFactory.getFido(app).getKeys(null, person.idxUserId).size() > 0)

        // What a "blocked" reply to the FIDO authentication sets.
        app.appState.set(AppState.State.AuthenticationError(GlideError.BlockedAuthenticatorOrUser.code, "blocked"))
        AppHarness.waitFor("the blocked dialog") {
            AppHarness.texts(AppHarness.dialogRoot()).contains(app.getString(R.string.glide_error_blocked_authenticator_or_user))
        }
        // Only confirming the dialog starts the logout the next assertions check.
        AppHarness.tapIn(AppHarness.dialogRoot(), app.getString(R.string.action_ok))

        // Logout tells no server: the FIDO client forgets the key, the stored user goes, and registration opens.
        assertEquals(RegistrationActivity::class.java.name, AppHarness.nextActivity(home).component?.className)
        assertTrue(FidoFactory.getFido(app).getKeys(null, person.idxUserId).size() == 0)
        // test().await() observes the failure as a value instead of throwing it, so the assertion
        // can check that it is NoConfiguration.
        app.configurationRepository.getUserConfiguration().test().await().assertError { it is UserConfiguration.NoConfiguration }
        assertEquals("", app.configurationRepository.getBearerToken().blockingGet())
    }

    @Test
    fun anInvitationLinkOpensTheInvitation() {
        AppHarness.registeredUser()
        backend.inviteWithCode("INV42", "sp-air", "Summer trip")
        // The link is built from the backend's own URL for the invitation code's path, so the
        // activity's data points at the code just created.
        val link = Uri.parse(backend.url("/code/INV42").toString())

        val home = AppHarness.start(HomeActivity::class.java, Intent(app, HomeActivity::class.java).setData(link))

        // The invitation opens the add-passes bottom dialog rather than a full screen.
        AppHarness.waitFor("the invitation") { destination(home) == R.id.bottomAddPassesDialogFragment }
        AppHarness.waitFor("the invitation's passes") { AppHarness.texts(AppHarness.dialogRoot()).contains("Add 2 passes") }
    }

    @Test
    fun aPushNotificationOpensItsScreen() {
        val person = AppHarness.registeredUser()
        backend.notifyPerson(person.id, "Gate change", "Your flight leaves from gate 12")
        // The activity is built directly so the controller is kept; its newIntent is needed to
        // deliver the notification's intent later.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        AppHarness.idle()

        push("""{"type":"info"}""")
        // The shadow exposes the Intent wrapped in the notification's PendingIntent; giving it to
        // newIntent acts as a tap on the notification while home is already running.
        controller.newIntent(shadowOf(notifications().last().contentIntent).savedIntent)
        AppHarness.idle()

        val home = controller.get()
        AppHarness.waitFor("the notification list") { destination(home) == R.id.notificationListFragment }
        AppHarness.waitForText(home, "Your flight leaves from gate 12")
    }

    @Test
    fun aSecondInformationNotificationDoesNotStackTheList() {
        AppHarness.registeredUser()
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        AppHarness.idle()

        // Two pushes are each opened in turn. If the second one stacked another list, a single pop
        // would leave the app on the first list and not on the dashboard.
        repeat(2) {
            push("""{"type":"info"}""")
            controller.newIntent(shadowOf(notifications().last().contentIntent).savedIntent)
            AppHarness.idle()
        }

        val nav = Navigation.findNavController(controller.get(), R.id.homeNavFragment)
        assertEquals(R.id.notificationListFragment, nav.currentDestination?.id)
        nav.popBackStack()
        // One pop from the list reaches the dashboard, so only one notification-list entry sits on
        // the back stack.
        assertEquals(R.id.dashboardFragment, nav.currentDestination?.id)
    }
}
