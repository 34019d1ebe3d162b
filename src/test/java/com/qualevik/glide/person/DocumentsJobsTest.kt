package com.qualevik.glide.person

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.qualevik.glide.person.AppHarness.backend
import com.qualevik.glide.person.presentation.screens.home.HomeActivity
import org.junit.Assert.assertFalse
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
        val jwt = backend.issueToken(person.id, "credential", 3600, mapOf("cid" to id, "cat" to "DOCUMENT",
            "subCat" to "PASSPORT", "title" to "UK passport", "subTitle" to "Ada Lovelace", "bodyText" to "X1234567"))
        val now = System.currentTimeMillis() / 1000
        if (known) synchronized(backend.state) { person.credentials += IssuedCredential(id, person.id, "ct-identity", jwt, now, now + 3600) }
        val web = openCredentialPage(home, person, "ct-identity")
        web.onPage { issueDocumentCredentials("""{"credentials":${credentialJson("ct-identity", jwt, id)}}""") }
        AppHarness.waitFor("the document stored") { storedJwts().contains(jwt) }
        home.onBackPressed()
        AppHarness.idle()
        return jwt
    }

    private fun openDocument(home: HomeActivity) {
        home.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START, false)
        settle()
        AppHarness.tap(home, "My documents")
        settle()
        AppHarness.waitForText(home, "X1234567")
        AppHarness.tap(home, "X1234567")
        settle()
        AppHarness.waitForText(home, "Passport")
        AppHarness.tapIn(home.window.decorView, "Delete icon")
        AppHarness.tapIn(AppHarness.dialogRoot(), "Delete")
        settle()
    }


    @Test
    fun listOpenAndDeleteADocument() {
        val person = AppHarness.registeredUser()
        val home = AppHarness.start(HomeActivity::class.java)
        val jwt = receivePassport(home, person, known = true)

        openDocument(home)
        AppHarness.waitFor("the credential cancelled") { synchronized(backend.state) { person.credentials.single().cancelled } }
        AppHarness.waitForText(home, "No recent documents")
        assertFalse(storedJwts().contains(jwt))
    }

    @Test
    fun aDocumentTheBackendCannotCancelIsKept() {
        val person = AppHarness.registeredUser()
        val home = AppHarness.start(HomeActivity::class.java)
        val jwt = receivePassport(home, person, known = false)

        openDocument(home)
        AppHarness.waitFor("the error") { AppHarness.texts(AppHarness.dialogRoot()).contains("Internal error") }
        assertTrue(storedJwts().contains(jwt))
    }
}
