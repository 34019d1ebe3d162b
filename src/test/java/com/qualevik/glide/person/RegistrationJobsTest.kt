package com.qualevik.glide.person

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.qualevik.glide.person.AppHarness.app
import com.qualevik.glide.person.AppHarness.backend
import com.qualevik.fido.client.ixuaf.FidoFactory
import com.qualevik.glide.person.domain.config.UserConfiguration
import com.qualevik.glide.person.presentation.screens.home.HomeActivity
import com.qualevik.glide.person.presentation.screens.registration.RegistrationActivity
import com.qualevik.glide.person.presentation.screens.registration.RegistrationActivityArgs
import com.qualevik.glide.person.presentation.screens.registration.scan.ScanQrCodeFragment
import java.util.Locale
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.backend.Person

/**
 * The registration jobs, from the screen the splash opens for a new install (its FIDO licence check
 * refuses here): the intro, the terms and their web page, sign-up, e-mail verification and account
 * recovery through the re-registration link (scanned as a QR code or opened as a deep link). The
 * selfie/FIDO step after sign-up and recovery is not driven here.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppHarness.backend
        }
    }

    private fun registration(userExists: Boolean = false, faceExists: Boolean = false, data: Uri? = null):
        ActivityController<RegistrationActivity> =
        Robolectric.buildActivity(
            RegistrationActivity::class.java,
            Intent(app, RegistrationActivity::class.java).setData(data)
                .putExtras(RegistrationActivityArgs(faceExists = faceExists, userExists = userExists).toBundle())
        ).setup().also { AppHarness.idle() }

    private fun destination(activity: RegistrationActivity) =
        Navigation.findNavController(activity, R.id.registrationNavFragment).currentDestination?.id

    private fun waitForDestination(activity: RegistrationActivity, id: Int) =
        AppHarness.waitFor("${activity.resources.getResourceEntryName(id)}, at ${destination(activity)?.let { activity.resources.getResourceEntryName(it) }}") {
            destination(activity) == id
        }

    private fun currentFragment(activity: RegistrationActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.registrationNavFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    private fun dialogTexts(): List<String> = AppHarness.texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /** Clicks the button of the open dialog that shows [text] (a title may show it too). */
    private fun tapInDialog(text: String) {
        val dialog = ShadowDialog.getLatestDialog()
        AppHarness.views(dialog.window!!.decorView).last { it is TextView && it.text.toString().equals(text, true) }
            .performClick()
        AppHarness.idle()
    }

    private fun mailsTo(email: String) = synchronized(backend.state) { backend.state.mails.filter { it.to == email } }

    private fun backendPerson(email: String): Person? =
        synchronized(backend.state) { backend.state.persons.values.firstOrNull { it.email == email } }

    /** From the intro through the terms to the sign-up form, filled in. */
    private fun signUp(email: String): ActivityController<RegistrationActivity> {
        val controller = registration()
        val activity = controller.get()
        AppHarness.tap(activity, "Get started")
        AppHarness.waitForText(activity, "Privacy policy")
        AppHarness.tap(activity, "Accept")
        waitForDestination(activity, R.id.registrationFragment)
        AppHarness.type(activity, "etFirstName", "Grace")
        AppHarness.type(activity, "lastNameInput", "Hopper")
        AppHarness.type(activity, "etEmail", email)
        return controller
    }

    private fun scan(activity: RegistrationActivity, text: String) {
        (currentFragment(activity) as ScanQrCodeFragment)
            .handleBarCodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))
        AppHarness.idle()
    }

    /** A person the backend knows but this install does not. */
    private fun knownPerson(email: String): Person = synchronized(backend.state) {
        Person(standin.backend.newId(), "Ada", "Lovelace", email, "ACTIVE", backend.state.regions.first())
            .also { backend.state.persons[it.id] = it; backend.idx.addPerson(it.id, it.idxUserId) }
    }

    /** Sign-up with a known e-mail, recovery accepted: the recover screen, the mail's link. */
    private fun recover(email: String): Pair<ActivityController<RegistrationActivity>, String> {
        val controller = signUp(email)
        val activity = controller.get()
        AppHarness.tap(activity, "Register")
        tapInDialog("Confirm your e-mail")
        AppHarness.waitFor("the recover dialog") { dialogTexts().any { it.contains("An account with $email") } }
        tapInDialog("Recover account")
        waitForDestination(activity, R.id.recoverAccountFragment)
        return controller to mailsTo(email).last().body
    }

    // ---- the jobs ------------------------------------------------------------------------------

    @Test
    fun introAndTermsOpenTheTermsPage() {
        val activity = registration().get()
        AppHarness.waitForText(activity, "Welcome")
        AppHarness.tap(activity, "Get started")
        AppHarness.waitForText(activity, "Terms and conditions")
        AppHarness.tap(activity, "Terms and conditions")
        waitForDestination(activity, R.id.webPageFragment)
        val webView = AppHarness.views(activity.window.decorView).filterIsInstance<WebView>().single()
        assertEquals(backend.state.regionFor(Locale.getDefault().toLanguageTag())!!.termsUrl, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun signUpCreatesThePersonAndSendsTheValidationMail() {
        val activity = signUp("grace@example.org").get()
        AppHarness.tap(activity, "Register")
        assertTrue(dialogTexts().any { it.contains("grace@example.org") })
        tapInDialog("Confirm your e-mail")
        waitForDestination(activity, R.id.selfieInstructionFragment)
        val person = backendPerson("grace@example.org")!!
        assertEquals(listOf("Grace", "Hopper", "PENDING"), listOf(person.firstName, person.lastName, person.status))
        assertTrue(mailsTo(person.email).single().body.contains("/emailValidation/${person.id}/"))
        val challenge = app.configurationRepository.getUserChallenge().blockingGet().second
        assertEquals(person.id to person.regChallenges.single(), challenge.personId to challenge.challengeId)
    }

    @Test
    fun verifyScreenResendsTheMailAndGoesOnOnceTheServerSaysVerified() {
        val person = AppHarness.registeredUser(verified = false).apply { status = "PENDING" }
        val activity = registration(userExists = true, faceExists = true).get()
        AppHarness.waitForText(activity, "Verify your e-mail")
        AppHarness.waitForText(activity, person.email)
        assertTrue(AppHarness.texts(activity).none { it.contains("recovery") })
        AppHarness.tap(activity, "Resend e-mail")
        AppHarness.waitForText(activity, "E-mail sent")
        val link = mailsTo(person.email).single().body
        assertEquals(R.id.verifyAccountFragment, destination(activity))
        OkHttpClient().newCall(Request.Builder().url(link).build()).execute().close()
        waitForDestination(activity, R.id.onboardingCompletedFragment)
        assertTrue(app.configurationRepository.getUserConfiguration().blockingGet().verified)
    }

    @Test
    fun aKnownEmailRecoversTheAccountThroughTheScannedLink() {
        val person = knownPerson("ada.recover@example.org")
        val (controller, link) = recover(person.email)
        val activity = controller.get()
        AppHarness.waitForText(activity, "Recover your account")
        AppHarness.tap(activity, "Scan QR code")
        waitForDestination(activity, R.id.scanQrCodeFragment)
        scan(activity, link)
        waitForDestination(activity, R.id.selfieInstructionFragment)
        assertNull(person.reregistrationCode)
        val challenge = app.configurationRepository.getUserChallenge().blockingGet().second
        assertEquals(person.id to person.regChallenges.last(), challenge.personId to challenge.challengeId)
    }

    // ---- rules and error paths -----------------------------------------------------------------

    @Test
    fun anInvalidEmailIsRefused() {
        val activity = signUp("grace@").get()
        assertFalse(AppHarness.texts(activity).contains("Register"))
        assertNull(backendPerson("grace@"))
    }

    @Test
    fun declinedTermsAreAskedAgainBeforeSignUp() {
        val activity = registration().get()
        AppHarness.tap(activity, "Get started")
        AppHarness.waitForText(activity, "Privacy policy")
        AppHarness.tap(activity, "Don't accept")
        assertTrue(dialogTexts().contains("You need to accept the terms and conditions to use the app."))
        tapInDialog("Accept")
        waitForDestination(activity, R.id.registrationFragment)
    }

    @Test
    fun anotherEmailDeletesTheUnverifiedAccountOnTheServer() {
        val person = AppHarness.fidoRegisteredUser().apply { status = "PENDING" }
        app.configurationRepository.setUserVerification(false).blockingAwait()
        val activity = registration(userExists = true, faceExists = true).get()
        AppHarness.tap(activity, "Use a different e-mail")

        // The account leaves the backend, the IDX and the device, and sign-up begins anew.
        waitForDestination(activity, R.id.registrationFragment)
        assertTrue(synchronized(backend.state) { person.id !in backend.state.persons })
        assertTrue(backend.idx.registeredKeys(person.id).isEmpty())
        assertEquals(0, FidoFactory.getFido(app).getKeys(null, person.idxUserId).size())
        app.configurationRepository.getUserConfiguration().test().await().assertError { it is UserConfiguration.NoConfiguration }
    }

    @Test
    fun aWrongQrCodeIsRefused() {
        val activity = recover(knownPerson("ada.qr@example.org").email).first.get()
        AppHarness.tap(activity, "Scan QR code")
        waitForDestination(activity, R.id.scanQrCodeFragment)
        scan(activity, "https://example.org/not-a-recovery-link")
        assertTrue(dialogTexts().contains("Invalid code"))
        assertEquals(R.id.scanQrCodeFragment, destination(activity))
    }

    @Test
    fun aWrongCodeInTheMailLinkIsRefused() {
        val person = knownPerson("ada.link@example.org")
        val (controller, link) = recover(person.email)
        val activity = controller.get()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link.substringBeforeLast('/') + "/000000")))
        assertEquals(R.id.recoveryResultFragment, destination(activity))
        AppHarness.waitFor("the recovery result closed") { destination(activity) != R.id.recoveryResultFragment }
        assertTrue(person.reregistrationCode != null)
        assertTrue(app.configurationRepository.getUserChallenge().test().await().errorCount() == 1)
    }

    @Test
    fun aLinkForAnUnverifiedUserIsFollowedOnTopOfTheVerifyScreen() {
        val person = AppHarness.registeredUser(verified = false).apply { status = "PENDING" }
        val link = Uri.parse(backend.url("/emailValidation/${person.id}/reregistrationCodes/123456").toString())
        val activity = registration(userExists = true, faceExists = true, data = link).get()
        assertEquals(R.id.recoveryResultFragment, destination(activity))
        assertEquals(R.id.verifyAccountFragment, Navigation.findNavController(activity, R.id.registrationNavFragment)
            .previousBackStackEntry?.destination?.id)
        assertEquals(HomeActivity::class.java.name, AppHarness.nextActivity(activity).component?.className)
    }

    @Test
    fun aLinkOnANewInstallAsksToRegisterFirst() {
        val activity = registration(data = Uri.parse(backend.url("/emailValidation/x/reregistrationCodes/1").toString())).get()
        assertTrue(dialogTexts().contains("You must be registered to use this feature."))
        assertEquals(R.id.onboardingIntroFragment, destination(activity))
    }
}
