package com.qualevik.glide.person

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import com.qualevik.glide.person.domain.mydocuments.model.DocumentCredentialType
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.MyDocumentsFragment
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.navigation.CREDENTIAL_ID
import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.MyDocumentDetailsViewModel
import com.qualevik.glide.person.AppHarness.backend
import com.qualevik.glide.person.presentation.screens.home.HomeActivity
import org.junit.Assert.assertEquals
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

    /**
     * Opens My documents and the document's details, as the user taps them, and returns the details'
     * view model once it holds the document. The details' compose content does not lay out under
     * Robolectric (its NavHost entry stays unmeasured), so the screen's delete is made through it.
     */
    private fun openDocument(home: HomeActivity): Pair<MyDocumentDetailsViewModel, String> {
        home.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START, false)
        settle()
        AppHarness.tap(home, "My documents")
        settle()
        AppHarness.waitForText(home, "X1234567")
        AppHarness.tap(home, "X1234567")
        settle()
        val host = home.supportFragmentManager.findFragmentById(R.id.homeNavFragment)!!
        val documents = host.childFragmentManager.primaryNavigationFragment as MyDocumentsFragment
        val entry = documents.navigation.composeNavController.currentBackStackEntry!!
        assertEquals("DOCUMENT_DETAILS/{credentialId}", entry.destination.route)
        val details = ViewModelProvider(entry)[MyDocumentDetailsViewModel::class.java]
        AppHarness.waitFor("the document's details") {
            (details.getDocumentState.value as? MyDocumentDetailsViewModel.DocumentDetailsState.Success)
                ?.fullDocumentCredentials?.documentCredentialItem?.documentCredentialType == DocumentCredentialType.PASSPORT
        }
        return details to entry.arguments!!.getString(CREDENTIAL_ID)!!
    }

    @Test
    fun listOpenAndDeleteADocument() {
        val person = AppHarness.registeredUser()
        val home = AppHarness.start(HomeActivity::class.java)
        val jwt = receivePassport(home, person, known = true)

        val (details, id) = openDocument(home)
        details.deleteDocument(id)
        AppHarness.waitFor("the credential cancelled") { synchronized(backend.state) { person.credentials.single().cancelled } }
        AppHarness.waitFor("the document removed") { !storedJwts().contains(jwt) }
    }

    @Test
    fun aDocumentTheBackendCannotCancelIsKept() {
        val person = AppHarness.registeredUser()
        val home = AppHarness.start(HomeActivity::class.java)
        val jwt = receivePassport(home, person, known = false)

        val (details, id) = openDocument(home)
        details.deleteDocument(id)
        AppHarness.waitFor("the failed deletion") {
            details.deleteDocumentLiveData.value == MyDocumentDetailsViewModel.DeleteMyDocument.DeleteFailed
        }
        assertTrue(storedJwts().contains(jwt))
    }
}
