/*
 * Tests the My documents screens, which are Compose and are laid out explicitly before their texts
 * are read. receivePassport gets a passport credential into the app through the credential form's
 * bridge and can also record it in the backend as issued. openAndDelete then walks through the
 * list, the details and the delete dialog. Whether the backend knows the credential decides the
 * outcome: either it cancels the credential and the app removes it, or the app shows an error and
 * keeps it.
 */
package com.qualevik.glide.person

import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.qualevik.glide.person.AppHarness.backend
import com.qualevik.glide.person.presentation.screens.home.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.IssuedCredential
import standin.backend.Person

/** My documents (drawer "My documents"): the documents the person holds, one's details, its deletion. */
@RunWith(RobolectricTestRunner::class)
class DocumentsJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppHarness.backend
        }
    }

    /** A passport document the identity office's form issues; [known]: the backend holds it as issued. */
    private fun receivePassport(home: HomeActivity, person: Person, known: Boolean): String {
        val id = standin.backend.newId()
        // The claims give the card's category, titles and body text; X1234567 is the text the list
        // shows and the tests search for.
        val jwt = backend.issueToken(person.id, "credential", 3600, mapOf("cid" to id, "cat" to "DOCUMENT",
            "subCat" to "PASSPORT", "title" to "UK passport", "subTitle" to "Ada Lovelace", "bodyText" to "X1234567"))
        // Epoch seconds, the unit the issued credential's times use.
        val now = System.currentTimeMillis() / 1000
        // Only when known is the credential recorded as issued to the person, valid for one hour.
        if (known) synchronized(backend.state) { person.credentials += IssuedCredential(id, person.id, "ct-identity", jwt, now, now + 3600) }
        val web = openCredentialPage(home, person, "ct-identity")
        // This bridge call takes the credential list wrapped in a credentials object.
        web.onPage { issueDocumentCredentials("""{"credentials":${credentialJson("ct-identity", jwt, id)}}""") }
        AppHarness.waitFor("the document stored") { storedJwts().contains(jwt) }
        // Goes back from the form, so the drawer's screens can be reached.
        home.onBackPressed()
        AppHarness.idle()
        return jwt
    }

    private fun layOut(root: View) {
        AppHarness.layOutCompose(root)
        settle()
    }

    /**
     * Lays out again on every poll, because the Compose texts only change after a layout pass.
     */
    private fun waitForScreen(root: View, what: String, shown: (List<String>) -> Boolean) =
        AppHarness.waitFor(what) { layOut(root); shown(AppHarness.texts(root)) }

    /** Opens My documents, taps the passport, sees its details and confirms the deletion the top bar offers. */
    private fun openAndDelete(home: HomeActivity) {
        val screen = home.window.decorView
        home.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START, false)
        settle()
        AppHarness.tap(home, "My documents")
        waitForScreen(screen, "the list") { "X1234567" in it }
        AppHarness.tap(home, "X1234567")
        // The details show the document type and not the number, which tells them apart from the
        // list.
        waitForScreen(screen, "the details") { "Passport" in it && "X1234567" !in it }
        // Found by its content description, since the icon carries no text.
        AppHarness.tapIn(screen, "Delete icon")
        waitForScreen(screen, "the delete dialog") { AppHarness.texts(AppHarness.dialogRoot()).contains("Delete document?") }
        AppHarness.tapIn(AppHarness.dialogRoot(), "Delete")
        settle()
    }

    @Test
    fun listOpenAndDeleteADocument() {
        val person = AppHarness.registeredUser()
        val home = AppHarness.start(HomeActivity::class.java)
        val jwt = receivePassport(home, person, known = true)

        openAndDelete(home)
        // The backend marks its record cancelled.
        AppHarness.waitFor("the credential cancelled") { synchronized(backend.state) { person.credentials.single().cancelled } }
        AppHarness.waitFor("the document removed") { !storedJwts().contains(jwt) }
        // Only after both steps does the list show its empty state.
        waitForScreen(home.window.decorView, "the list without it") { "No recent documents" in it && "X1234567" !in it }
    }

    @Test
    fun aDocumentTheBackendCannotCancelIsKept() {
        val person = AppHarness.registeredUser()
        val home = AppHarness.start(HomeActivity::class.java)
        val jwt = receivePassport(home, person, known = false)

        openAndDelete(home)
        // The backend holds no such credential, so deletion fails with an error dialog.
        waitForScreen(home.window.decorView, "the error dialog") { AppHarness.texts(AppHarness.dialogRoot()).contains("Internal error") }
        AppHarness.tapIn(AppHarness.dialogRoot(), "OK")
        // The list comes back still holding the document.
        waitForScreen(home.window.decorView, "the list still with it") { "X1234567" in it && "Passport" !in it }
        // The credential stays in the app's database.
        assertTrue(storedJwts().contains(jwt))
    }
}
