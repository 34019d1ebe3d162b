/*
 * Drives the companions screens through the drawer, the toolbar and the form's widgets, and uses
 * the person's record in the backend to check what the app sent. openCompanions reaches the list.
 * addCompanion opens the form and fillForm fills it: names, a birth date through the date picker
 * and two countries through popup menus. The consent switches and the action button come last. The
 * guardian tests derive birth dates from today, so the minor rule holds whenever they run.
 */
package com.qualevik.glide.person

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import com.qualevik.glide.person.AppHarness.backend
import com.qualevik.glide.person.presentation.screens.home.HomeActivity
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** Companions (drawer "Companions"): list, add, edit and remove, against the backend's companions. */
@RunWith(RobolectricTestRunner::class)
class CompanionsJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppHarness.backend
        }
    }

    private fun openCompanions(): HomeActivity {
        val home = AppHarness.start(HomeActivity::class.java)
        // Opens without animation, so settle only has to run layout before the tap.
        home.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START, false)
        settle()
        AppHarness.tap(home, "Companions")
        settle()
        // The drawer entry must land on the companion list.
        assertEquals(R.id.companionListFragment, home.findNavController(R.id.homeNavFragment).currentDestination?.id)
        return home
    }

    private fun touch(home: HomeActivity, id: Int) {
        // A single ACTION_DOWN at (1, 1) is all these fields need to open their popup or date
        // picker.
        val now = SystemClock.uptimeMillis()
        home.findViewById<View>(id).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        AppHarness.idle(100)
    }

    private fun pickCountry(home: HomeActivity, fieldId: Int, name: String) {
        touch(home, fieldId)
        // The popup the touch just opened.
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        // Matches the item by its shown title; throws if no item carries that name.
        val item = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title == name }
        // Performing the item runs the field's selection listener; dismiss then closes the popup
        // as a tap would.
        popup.menu.performIdentifierAction(item.itemId, 0)
        popup.dismiss()
        AppHarness.idle(100)
    }

    private fun pickBirthDate(home: HomeActivity, year: Int, month: Int = 4, day: Int = 12) {
        touch(home, R.id.etDateOfBirth)
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The month is zero-based as in Calendar, so the defaults 4 and 12 give 12 May, which is
        // why 1990 becomes 1990-05-12 below.
        dialog.updateDate(year, month, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHarness.idle(100)
    }

    private fun fillForm(home: HomeActivity, birthYear: Int) {
        AppHarness.type(home, "etFirstName", "Grace")
        // the last name field is bound without an id: the field is found by its hint
        AppHarness.views(home.findViewById(R.id.scrollAddCompanion)).filterIsInstance<EditText>()
            .first { it.hint == home.getString(R.string.hint_last_name) }.setText("Hopper")
        pickBirthDate(home, birthYear)
        pickCountry(home, R.id.etNationality, "Germany")
        pickCountry(home, R.id.etPassportCountry, "France")
    }

    private fun addCompanion(home: HomeActivity) {
        // Runs the toolbar's add action, which opens an empty form.
        home.findViewById<Toolbar>(R.id.defaultToolbar).menu.performIdentifierAction(R.id.actionAddNew, 0)
        settle()
        fillForm(home, 1990)
        // Someone born in 1990 is an adult, so the guardian consent switch stays hidden.
        assertFalse(home.findViewById<View>(R.id.swAddCompanionGuardianConsent).isShown)
        // Turns on the companion information consent, which the add button below needs.
        home.findViewById<View>(R.id.swAddCompanionCompanionInfoConsent).performClick()
        AppHarness.idle(100)
        home.findViewById<View>(R.id.btAction).performClick()
        settle()
    }

    @Test
    fun addEditAndRemoveACompanion() {
        val person = AppHarness.registeredUser()
        val home = openCompanions()

        addCompanion(home)
        AppHarness.waitForText(home, "Grace Hopper")
        // single also asserts that exactly one companion was created.
        val added = synchronized(backend.state) { person.companions.values.single() }
        assertEquals("Hopper", added.lastName)
        // The picked country names arrive as codes: a two-letter nationality and a three-letter
        // passport country.
        assertEquals("DE", added.nationality)
        assertEquals("FRA", added.passportCountry)
        // startsWith allows anything after the date; the value itself is the failure message.
        assertTrue(added.dateOfBirth, added.dateOfBirth.startsWith("1990-05-12"))

        AppHarness.tap(home, "Grace Hopper")
        settle()
        AppHarness.waitFor("the companion's details") {
            home.findViewById<EditText>(R.id.etFirstName).text.toString() == "Grace"
        }
        AppHarness.type(home, "etFirstName", "Ada")
        home.findViewById<View>(R.id.btAction).performClick()
        settle()
        AppHarness.waitForText(home, "Ada Hopper")
        // The earlier reference sees the edit, so the backend updated the same companion object in
        // place.
        assertEquals("Ada", added.firstName)

        AppHarness.tap(home, "Ada Hopper")
        settle()
        AppHarness.waitFor("the companion's details") {
            home.findViewById<EditText>(R.id.etFirstName).text.toString() == "Ada"
        }
        home.findViewById<View>(R.id.btActionRemove).performClick()
        AppHarness.idle()
        // The removal is only sent after the dialog's Confirm.
        AppHarness.tapIn(AppHarness.dialogRoot(), "Confirm")
        settle()
        AppHarness.waitFor("the companion to be removed") { synchronized(backend.state) { person.companions.isEmpty() } }
        AppHarness.waitFor("the list without the companion") { AppHarness.texts(home).none { it == "Ada Hopper" } }
    }

    @Test
    fun aMinorNeedsTheGuardiansConsent() {
        AppHarness.registeredUser()
        val home = openCompanions()
        home.findViewById<Toolbar>(R.id.defaultToolbar).menu.performIdentifierAction(R.id.actionAddNew, 0)
        settle()
        // The current year minus ten always gives a minor.
        fillForm(home, Calendar.getInstance().get(Calendar.YEAR) - 10)
        home.findViewById<View>(R.id.swAddCompanionCompanionInfoConsent).performClick()
        AppHarness.idle(100)

        val add = home.findViewById<View>(R.id.btAction)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.linearAddCompanionGuardianConsent).visibility)
        // Without the guardian's consent the add button stays disabled.
        assertFalse(add.isEnabled)
        home.findViewById<View>(R.id.swAddCompanionGuardianConsent).performClick()
        AppHarness.idle(100)
        assertTrue(add.isEnabled)
    }

    @Test
    fun aCompanionTurningEighteenLaterThisYearNeedsTheGuardiansConsent() {
        AppHarness.registeredUser()
        val home = openCompanions()
        home.findViewById<Toolbar>(R.id.defaultToolbar).menu.performIdentifierAction(R.id.actionAddNew, 0)
        settle()
        // One day ahead and then 18 years back: the 18th birthday is tomorrow, so the companion is
        // still 17 today.
        val birthday = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 1)
            add(Calendar.YEAR, -18)
        }
        // Calendar.MONTH is zero-based, matching what pickBirthDate hands to updateDate.
        pickBirthDate(home, birthday.get(Calendar.YEAR), birthday.get(Calendar.MONTH), birthday.get(Calendar.DAY_OF_MONTH))

        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.linearAddCompanionGuardianConsent).visibility)
    }
}
