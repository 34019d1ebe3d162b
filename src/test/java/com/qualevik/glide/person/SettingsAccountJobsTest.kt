package com.qualevik.glide.person

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import com.google.android.material.navigation.NavigationView
import com.qualevik.glide.person.AppHarness.app
import com.qualevik.glide.person.AppHarness.backend
import com.qualevik.glide.person.data.local.USER_PRIVACY_ANALYTICS_KEY
import com.qualevik.fido.client.ixuaf.FidoFactory
import com.qualevik.glide.person.domain.config.UserConfiguration
import com.qualevik.glide.person.presentation.screens.home.HomeActivity
import com.qualevik.glide.person.presentation.screens.registration.RegistrationActivity
import com.qualevik.glide.person.presentation.utils.AppTheme
import com.qualevik.glide.person.presentation.utils.AppThemeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.backend.Person
import zendesk.support.guide.HelpCenterActivity

/** Settings and account: theme, analytics consent, help; change name, data download, delete. */
@RunWith(RobolectricTestRunner::class)
class SettingsAccountJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppHarness.backend
        }
    }

    @After
    fun followTheSystemTheme() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    /**
     * Set by homeAt or by the test itself, then read after the flow to check that user's state on
     * the backend.
     */
    private lateinit var person: Person

    /**
     * Null while the nav controller has no current destination.
     */
    private fun destination(home: HomeActivity) =
        Navigation.findNavController(home, R.id.homeNavFragment).currentDestination?.id

    /** Home for a registered user, with the drawer item [itemId] chosen. */
    private fun homeAt(itemId: Int, newUser: () -> Person = { AppHarness.registeredUser() }): HomeActivity {
        person = newUser()
        val home = AppHarness.start(HomeActivity::class.java)
        // Fires the drawer menu item directly, without opening the drawer. The idle then lets the
        // navigation it posts run.
        home.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(itemId, 0)
        AppHarness.idle()
        return home
    }

    /** The account screen, reached from the profile card of the settings. */
    private fun account(newUser: () -> Person = { AppHarness.registeredUser() }): HomeActivity = homeAt(R.id.settingsFragment, newUser).also { home ->
        home.findViewById<View>(R.id.cvSettingsProfileUserInfo).performClick()
        AppHarness.idle()
        // Fails at once if the profile card did not lead to the account screen, before any test
        // step depends on it.
        assertEquals(R.id.accountFragment, destination(home))
    }

    @Test
    fun theChosenThemeIsKeptAndApplied() {
        val home = homeAt(R.id.settingsFragment)

        // Applying the night mode recreates the screen, which is Android's part: the tap's result is read before that.
        home.findViewById<View>(R.id.sbSettingsDisplayThemeDark).performClick()

        // The choice must be stored as the DARK index and must also set the AppCompat night mode
        // to yes.
        assertEquals(AppTheme.DARK.index, AppThemeUtils.currentTheme())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun withdrawnAnalyticsConsentIsKept() {
        val home = homeAt(R.id.settingsFragment)
        val title = app.getString(R.string.privacy_enable_analytics_reports_title)
        AppHarness.waitForText(home, title)

        var row: View = AppHarness.views(home.window.decorView).first { it is TextView && it.text == title }
        // Climbs from the title until an ancestor's subtree holds a CompoundButton, so the row is
        // found without knowing its layout. The first such button is taken as the consent toggle.
        while (AppHarness.views(row).none { it is CompoundButton }) row = row.parent as View
        AppHarness.views(row).first { it is CompoundButton }.performClick()
        AppHarness.idle()

        // The default of true means a missing entry also fails this check; only a stored false
        // passes.
        assertFalse(app.getSharedPreferences("user_privacy_config", 0).getBoolean(USER_PRIVACY_ANALYTICS_KEY, true))
    }

    @Test
    fun helpOpensTheHelpCentre() {
        val home = homeAt(R.id.zendeskHelp)

        val help = AppHarness.nextActivity(home)
        assertEquals(HelpCenterActivity::class.java.name, help.component?.className)
        // The help activity is built from the intent home started, since Robolectric does not
        // launch it by itself.
        val helpCentre = Robolectric.buildActivity(HelpCenterActivity::class.java, help).setup().get()
        AppHarness.waitForText(helpCentre, "Articles labelled: (all)")
    }

    @Test
    fun theToolbarHelpOpensTheArticlesOfTheScreen() {
        person = AppHarness.registeredUser()
        val home = AppHarness.start(HomeActivity::class.java)

        home.findViewById<Toolbar>(R.id.defaultToolbar).menu.performIdentifierAction(R.id.helpAction, 0)

        val help = Robolectric.buildActivity(HelpCenterActivity::class.java, AppHarness.nextActivity(home)).setup().get()
        // The toolbar help must open the list labelled passes, where the drawer item opens the one
        // labelled (all).
        AppHarness.waitForText(help, "Articles labelled: passes")
    }

    @Test
    fun aChangedNameReachesTheBackend() {
        val home = account()
        AppHarness.tap(home, app.getString(R.string.content_settings_profile_username))
        assertEquals(R.id.changeUsernameFragment, destination(home))
        assertEquals(app.getString(R.string.hint_last_name), home.findViewById<TextView>(R.id.etChangeUsernameLastName).hint)

        // The surrounding spaces must not reach the backend; the wait below expects the trimmed
        // first name.
        AppHarness.type(home, "etChangeUsernameFirstName", " Grace ")
        AppHarness.type(home, "etChangeUsernameLastName", "Hopper")
        AppHarness.tap(home, app.getString(R.string.action_save))

        AppHarness.waitFor("the new name on the backend") {
            // Reads the returned person's fields under the backend's lock, so the wait succeeds
            // only if the backend updates that same object.
            synchronized(backend.state) { person.firstName == "Grace" && person.lastName == "Hopper" }
        }
        AppHarness.waitFor("the account screen again") { destination(home) == R.id.accountFragment }
    }

    @Test
    fun aDataDownloadIsRequested() {
        val home = account()
        AppHarness.tap(home, app.getString(R.string.account_menu_header_data_handling))
        assertEquals(R.id.dataDownloadFragment, destination(home))

        AppHarness.tap(home, app.getString(R.string.dialog_download_data_positive_button))

        // Exactly one PII request must be recorded; a repeated request fails the size check.
        AppHarness.waitFor("the data request on the backend") { synchronized(backend.state) { person.piiRequests.size == 1 } }
        AppHarness.waitFor("the confirmation") {
            AppHarness.texts(AppHarness.dialogRoot()).contains(app.getString(R.string.dialog_download_data_title))
        }
        AppHarness.tapIn(AppHarness.dialogRoot(), app.getString(R.string.dialog_download_data_positive_button))
        assertEquals(R.id.accountFragment, destination(home))
    }

    @Test
    fun aDeletedAccountLeavesTheBackendTheIdxAndTheDevice() {
        // A FIDO-registered user is needed so that there are keys at the IDX and in the FIDO SDK
        // whose removal can be checked.
        val home = account { AppHarness.fidoRegisteredUser() }

        home.findViewById<View>(R.id.btDeleteAccount).performClick()
        AppHarness.idle()
        AppHarness.tapIn(AppHarness.dialogRoot(), app.getString(R.string.action_delete_account))

        AppHarness.waitFor("the account deleted") {
            AppHarness.texts(AppHarness.dialogRoot()).contains(app.getString(R.string.dialog_account_deleted_title))
        }
        assertTrue(synchronized(backend.state) { person.id !in backend.state.persons })
        assertTrue(backend.idx.registeredKeys(person.id).isEmpty())
        // No FIDO key for this user's idxUserId may be left on the device.
        assertEquals(0, FidoFactory.getFido(app).getKeys(null, person.idxUserId).size())
        // Reading the configuration must now fail with NoConfiguration instead of returning the
        // old user.
        app.configurationRepository.getUserConfiguration().test().await().assertError { it is UserConfiguration.NoConfiguration }
        AppHarness.tapIn(AppHarness.dialogRoot(), app.getString(R.string.action_ok))
        // Dismissing the confirmation sends the user back to registration.
        assertEquals(RegistrationActivity::class.java.name, AppHarness.nextActivity(home).component?.className)
    }

    @Test
    fun aFailedDataRequestIsShownAndLeavesTheScreen() {
        val home = account()
        AppHarness.tap(home, app.getString(R.string.account_menu_header_data_handling))

        // The flag is shared with every later test in the class, so finally restores it even if
        // the wait times out.
        backend.state.unavailable = true
        try {
            home.findViewById<View>(R.id.button).performClick()
            AppHarness.waitFor("the error") {
                AppHarness.texts(AppHarness.dialogRoot()).contains(app.getString(R.string.glide_error_title))
            }
        } finally {
            backend.state.unavailable = false
        }
        AppHarness.tapIn(AppHarness.dialogRoot(), app.getString(R.string.dialog_download_data_positive_button))
        assertEquals(R.id.accountFragment, destination(home))
        // The failed call must not leave a request on the backend.
        assertTrue(person.piiRequests.isEmpty())
    }
}
