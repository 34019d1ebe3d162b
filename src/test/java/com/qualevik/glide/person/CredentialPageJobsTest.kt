/*
 * Holds helpers shared with other test classes, plus the tests of the credential form's JavaScript
 * bridge. The helpers let the clock run, open the form, call its bridge, build its credential list
 * and read stored jwts from the database. Each test opens the form on home through navigation and
 * calls a bridge method on a worker thread, as the page's script would. It then waits for the
 * script the app evaluates back into the page, a started scanner activity, the backend's state or
 * the database. Scanner hand-offs finish by feeding a result to the activity's shadow, which
 * delivers it to the app's waiting result handler.
 */
package com.qualevik.glide.person

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.navigation.findNavController
import com.qualevik.glide.person.AppHarness.app
import com.qualevik.glide.person.AppHarness.backend
import com.qualevik.glide.person.data.local.db.RoomConfig
import com.qualevik.glide.person.presentation.screens.home.HomeActivity
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageFragmentArgs
import com.qualevik.glide.person.presentation.screens.home.credentialpage.GlidePageJavaScriptInterface
import com.qualevik.glide.person.presentation.screens.mrz.MRZScanActivity
import com.qualevik.glide.person.presentation.screens.mrz.sdk.VisaPassportScanInfo
import com.qualevik.glide.person.presentation.screens.qr.ScanQrCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.Person
import java.time.Duration
import kotlin.concurrent.thread

/** Lets the clock move, so layout passes and animations (drawer, compose navigation) run. */
internal fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

/** Opens the credential web form as the pass screens do: its destination, with CredentialPageArgs. */
internal fun openCredentialPage(home: HomeActivity, person: Person, credentialTypeId: String): WebView {
    // The same kind of args the pass screens pass: a base URL, no form URL, the person's id and
    // email and the credential type's link.
    val args = CredentialPageArgs(
        baseUrl = "https://forms.example/issue", formUrl = null, personId = person.id,
        credentialTypeHref = credentialTypeHref(credentialTypeId), email = person.email, isPrincipal = true
    )
    // Navigates with the generated Args bundle, so the fragment reads its arguments as it does in
    // the app.
    home.findNavController(R.id.homeNavFragment)
        .navigate(R.id.credentialPageFragment, CredentialPageFragmentArgs(null, args, null).toBundle())
    AppHarness.idle()
    // The fragment's WebView, looked up after the idle has shown it.
    return home.findViewById(R.id.glideWebView)
}

/**
 * Credential types are named by their backend URL; provider decisions are keyed by the same string
 * further down.
 */
internal fun credentialTypeHref(id: String) = backend.url("/api/credentialTypes/$id").toString()

/** What the page calls: the bridge object it reaches under "GlideFormHandler", called from its own thread. */
internal fun WebView.onPage(call: GlidePageJavaScriptInterface.() -> Unit) {
    // The shadow keeps the object the app added under this name; the cast fails if another type
    // was registered.
    val page = shadowOf(this).getJavascriptInterface("GlideFormHandler") as GlidePageJavaScriptInterface
    // Runs the call on a fresh thread and joins it, as the WebView calls bridge methods off the
    // main thread; whatever they post to the main looper runs in the idle that follows.
    thread { page.call() }.join()
    AppHarness.idle()
}

/** The credential list the page hands back when it closes (the provider's issued credentials). */
internal fun credentialJson(typeId: String, jwt: String, id: String) =
    """[{"correlationId":"$id","credentialProviderId":"cp-$typeId","credentialProviderName":"Provider",
       "credentialTypeId":"$typeId","credentialTypeName":"Credential","href":"${credentialTypeHref(typeId)}",
       "id":"$id","extId":"$id","jwt":"$jwt","statusCheckCount":0}]"""

/** The jwts of the credentials the app keeps in its database. */
internal fun storedJwts(): List<String> =
    SQLiteDatabase.openDatabase(app.getDatabasePath(RoomConfig.DATABASE_NAME).path, null, SQLiteDatabase.OPEN_READONLY)
        .use { db ->
            db.rawQuery("SELECT jwt FROM credential", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
            }
        }

/** The credential web form's bridge: the token it asks for, the credential it stores, its scan hand-offs. */
@RunWith(RobolectricTestRunner::class)
class CredentialPageJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppHarness.backend
        }
    }

    /**
     * Null until the app has evaluated any script in the page.
     */
    private fun WebView.lastScript() = shadowOf(this).lastEvaluatedJavascript

    @Test
    fun thePageGetsATokenAndStoresTheCredentialItIssued() {
        val person = AppHarness.fidoRegisteredUser()
        val home = AppHarness.start(HomeActivity::class.java)
        val web = openCredentialPage(home, person, "ct-boarding")
        // The URL itself is the failure message.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains("personId=${person.id}"))

        // The person's token has expired: a FIDO authentication with the IDX renews it before the page's is asked for.
        app.configurationRepository.storeToken(backend.issueToken(person.id, ttlSeconds = -120)).blockingAwait()
        // Asks for a token, as the page's script would.
        web.onPage { appGetBearerToken() }
        val script = AppHarness.waitFor("the token handed to the page") {
            web.lastScript()?.takeIf { it.startsWith("setBearerToken(") }
        }
        // Cuts the token out of the first quoted argument of setBearerToken; its aud claim must be
        // CP.
        assertEquals("CP", backend.claimsOf(script.substringAfter("'").substringBefore("'"))?.get("aud"))

        // A credential jwt for the person whose cid matches the id in the list below.
        val jwt = backend.issueToken(person.id, "credential", 3600, mapOf("cid" to "boarding-1"))
        web.onPage { appCloseWebView(credentialJson("ct-boarding", jwt, "boarding-1")) }
        // Checked without waiting: the store has already happened by the time onPage's idle
        // returns.
        assertTrue(storedJwts().contains(jwt))

        // the credential type's provider asked to be told of issuance: the person decides
        AppHarness.waitFor("the provider's question") { AppHarness.texts(AppHarness.dialogRoot()).contains("Air Line") }
        // The choice is sent to the backend, and only then does the page close.
        AppHarness.tapIn(AppHarness.dialogRoot(), "Always")
        AppHarness.waitFor("the decision sent to the backend") {
            // Decisions are stored per credential type URL, then per provider id.
            synchronized(backend.state) { person.providerDecisions[credentialTypeHref("ct-boarding")]?.get("sp-air") == "ALWAYS" }
        }
        AppHarness.waitFor("the page to close") {
            home.findNavController(R.id.homeNavFragment).currentDestination?.id != R.id.credentialPageFragment
        }
    }

    @Test
    fun aPageClosingWithoutACredentialStoresNothing() {
        val person = AppHarness.registeredUser()
        val home = AppHarness.start(HomeActivity::class.java)
        val web = openCredentialPage(home, person, "ct-boarding")
        // A snapshot, so the check only needs nothing to be added, whatever earlier tests left.
        val before = storedJwts()

        // An empty list: the page closes with nothing issued.
        web.onPage { appCloseWebView("[]") }
        AppHarness.waitFor("the page to close") {
            home.findNavController(R.id.homeNavFragment).currentDestination?.id != R.id.credentialPageFragment
        }
        assertEquals(before, storedJwts())
    }

    @Test
    fun theQrScanHandsItsCodeToThePage() {
        val person = AppHarness.registeredUser()
        val home = AppHarness.start(HomeActivity::class.java)
        val web = openCredentialPage(home, person, "ct-boarding")

        web.onPage { appGetQrCode() }
        // The app starts the scanner for a result rather than handing the code over directly.
        val scan = AppHarness.waitFor("the QR scanner") { shadowOf(home).nextStartedActivityForResult }
        assertEquals(ScanQrCodeActivity::class.java.name, scan.intent.component?.className)
        // Delivers the scanner's result with the code in qr_code_result_extra, as the scanner
        // returns it.
        shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("qr_code_result_extra", "GATE-7"))
        // The code comes back to the page quoted inside setQrCode.
        AppHarness.waitFor("the code handed to the page") { web.lastScript() == "setQrCode('GATE-7')" }
    }

    @Test
    fun theMrzScanHandsTheDocumentToThePageOrTellsItOfTheCancel() {
        val person = AppHarness.registeredUser()
        val home = AppHarness.start(HomeActivity::class.java)
        val web = openCredentialPage(home, person, "ct-identity")

        web.onPage { appGetMrzDetails("PASSPORT") }
        var scan = AppHarness.waitFor("the MRZ scanner") { shadowOf(home).nextStartedActivityForResult }
        assertEquals(MRZScanActivity::class.java.name, scan.intent.component?.className)
        // The scan type is a serializable extra, compared through its toString.
        assertEquals("PASSPORT", scan.intent.getSerializableExtra("mrz_scan_type").toString())
        // A cancelled scan returns no data.
        shadowOf(home).receiveResult(scan.intent, Activity.RESULT_CANCELED, null)
        // The page is told of the cancel with a null argument.
        AppHarness.waitFor("the cancel told to the page") { web.lastScript() == "setMrzDetails(null)" }

        web.onPage { appGetMrzDetails("PASSPORT") }
        scan = AppHarness.waitFor("the MRZ scanner") { shadowOf(home).nextStartedActivityForResult }
        // Only the document number and the last name are checked below.
        val info = VisaPassportScanInfo("X1234567", "900512", "300101", "ADA", "LOVELACE", "GBR", "GBR", "P", null, "F")
        shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("mrz_scan_bac", info))
        val script = AppHarness.waitFor("the document handed to the page") {
            web.lastScript()?.takeIf { it.startsWith("setMrzDetails('") }
        }
        // The document reaches the page as JSON inside the quoted argument.
        assertTrue(script, script.contains("\"documentNumber\":\"X1234567\"") && script.contains("\"lastName\":\"LOVELACE\""))
    }

    @Test
    fun aLinkNoInstalledAppOpensLeavesThePageOpen() {
        val person = AppHarness.registeredUser()
        val home = AppHarness.start(HomeActivity::class.java)
        val web = openCredentialPage(home, person, "ct-boarding")
        // Makes starting an activity nothing resolves fail as on a device, so the mailto link has
        // no handler.
        shadowOf(AppHarness.app).checkActivities(true)
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("mailto:desk@provider.example")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }

        // true means the WebView does not load the link itself; the app takes it over even though
        // no app can open it.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link))
        AppHarness.idle()
        // The failed hand-off leaves the form open.
        assertEquals(R.id.credentialPageFragment, home.findNavController(R.id.homeNavFragment).currentDestination?.id)
    }
}
