package com.qualevik.glide.person

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.qualevik.fido.client.ixuaf.Fido
import com.qualevik.fido.client.ixuaf.FidoFactory
import com.qualevik.fido.client.sdk.core.Error
import com.qualevik.fido.client.sdk.core.impl.SdkContext
import com.qualevik.fido.client.sdk.init.InitConfig
import com.qualevik.fido.client.sdk.init.SdkInitialiser
import com.qualevik.glide.person.domain.config.UserConfiguration
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration
import com.qualevik.glide.person.presentation.screens.launcher.LauncherActivity
import com.qualevik.glide.person.presentation.screens.registration.RegistrationActivity
import com.qualevik.glide.person.presentation.screens.registration.instruction.SelfieInstructionFragment
import com.qualevik.nfc.fido.idx.RegistrationChallengeProvider
import com.lantaren.lib.core.utils.result.SealedResult
import com.qualevik.sdk.authenticator.CaptureFragmentFactory
import com.qualevik.sdk.crypto.CryptoSdk
import java.security.Security
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer
import standin.backend.Person
import standin.keystore.AndroidKeyStoreStandIn

/**
 * What the job tests share: one backend stand-in (with the IDX stand-in behind it) per test JVM, the
 * app pointed at it through backend.host before the Application is made, and ways to start screens,
 * let their background work finish, read what they show (views and Compose) and act on them.
 *
 * The FIDO SDK's licence check refuses here (no maker's key), so the splash stops there; tests of
 * what lies behind it begin behind it ([behindTheLicenceCheck]). The device's key store is the
 * software stand-in, installed once, as a device has it; each test's Application begins with the
 * FIDO client and crypto SDK of a new process.
 */
object AppHarness {

    /**
     * Started on the port of the backend.host setting (the build gives the tests one, so that the
     * app's BuildConfig, read once per run, already points here), or on a free port.
     */
    val backend: BackendServer by lazy {
        val port = System.getProperty("backend.host")?.substringAfterLast(':')?.toIntOrNull() ?: 0
        BackendServer().start(port).also { if (port == 0) System.setProperty("backend.host", it.host) }
    }

    init {
        backend
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStoreStandIn())
    }

    val app: GlidePersonApplication get() = ApplicationProvider.getApplicationContext()

    /** A person the backend knows, stored in the app as a registered (and verified) user, with the face image registration keeps. */
    fun registeredUser(verified: Boolean = true): Person {
        newProcessSdks()
        val region = backend.state.regions.first()
        // Each its own e-mail: one backend stand-in serves every test class of a run.
        val id = standin.backend.newId()
        val person = Person(id, "Ada", "Lovelace", "ada.${id.take(8)}@example.org", "ACTIVE", region)
        synchronized(backend.state) { backend.state.persons[person.id] = person }
        app.configurationRepository.storeUserConfiguration(
            UserConfiguration(
                email = person.email,
                firstName = person.firstName,
                id = person.id,
                lastName = person.lastName,
                imagePath = app.filesDir.resolve("face.png").path,
                verified = verified,
                challenge = null
            )
        ).blockingAwait()
        app.configurationRepository.storeUserImage(
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
        ).blockingAwait()
        app.configurationRepository.storeToken(backend.issueToken(person.id)).blockingAwait()
        return person
    }

    /**
     * A person signed up as the app signs one up (the backend's IDX registration challenge stored with
     * the user, no face yet), then registered with FIDO behind the licence check as the selfie screen
     * registers: the app's own start, the splash's navigation to registration, on to the selfie
     * instructions, and their FIDO registration of the shot. The IDX stand-in then holds the person's key.
     */
    fun fidoRegisteredUser(): Person {
        val person = registeredUser()
        val issued = backend.idx.issueRegistrationChallenge(person.id, person.idxUserId)
        app.configurationRepository.storeUserConfiguration(
            UserConfiguration(
                person.email, person.firstName, person.id, person.lastName, null, true,
                RegistrationChallengeProvider.Challenge(issued.fidoRegRequest, person.id, issued.id)
            )
        ).blockingAwait()
        val launcher = start(LauncherActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        behindTheLicenceCheck()
        val registration = start(RegistrationActivity::class.java, nextActivity(launcher))
        androidx.navigation.Navigation.findNavController(registration, R.id.registrationNavFragment).navigate(R.id.selfieInstructionFragment)
        val selfie = waitFor("the selfie instructions") {
            registration.supportFragmentManager.findFragmentById(R.id.registrationNavFragment)!!
                .childFragmentManager.fragments.filterIsInstance<SelfieInstructionFragment>().firstOrNull()
        }
        selfie.viewModel.startFaceRegistration(android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888))
        waitFor("the person's FIDO key at the IDX", 20_000) { backend.idx.registeredKeys(person.id).isNotEmpty() }
        waitFor("the registration stored") { GetConfiguration(app.configurationRepository).executeSync(Unit) is SealedResult.OnSuccess }
        return person
    }

    fun <A : Activity> start(cls: Class<A>, intent: Intent = Intent(app, cls)): A {
        forgetEarlierSnackbars()
        newProcessSdks()
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    /**
     * Behind the FIDO SDK's licence check: the app's own start ran the splash's FIDO init and was
     * refused; this does, by its own calls, what that same init task does after a passed check (the
     * SDK's init config, then the task's onPostExecute(NO_ERROR) on the app's own SdkInitialiser),
     * and waits until the SDK is initialised. The splash then goes on by its own navigation.
     */
    fun behindTheLicenceCheck() {
        val initialiser = field(field(FidoFactory.getFido(app), "fidoSdk"), "initialiser") as SdkInitialiser
        val initTask = SdkInitialiser::class.java.getDeclaredField("initTask").apply { isAccessible = true }
        waitFor("the FIDO SDK's refused init") { SdkContext.getInstance().options != null && initTask.get(initialiser) == null }
        SdkContext.getInstance().setInitConfig(InitConfig(app, null))
        val task = Class.forName(SdkInitialiser::class.java.name + "\$InitialiseTask")
        val created = task.getDeclaredConstructor(SdkInitialiser::class.java, Bundle::class.java, CaptureFragmentFactory::class.java)
            .apply { isAccessible = true }
            .newInstance(initialiser, SdkContext.getInstance().options, SdkContext.getInstance().captureFragmentFactory)
        task.getDeclaredMethod("onPostExecute", Error::class.java).apply { isAccessible = true }.invoke(created, Error.NO_ERROR)
        waitFor("the FIDO SDK initialised", 20_000) { initialiser.isInitialised }
    }

    private fun field(owner: Any, name: String): Any =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)!!

    private var sdksOf: GlidePersonApplication? = null

    /**
     * The FIDO client (Fido.getInstance) and its SDK context, and the crypto SDK, are one per process:
     * each test's app gets them as a new process has them, with its own context.
     */
    private fun newProcessSdks() {
        if (sdksOf === app) return
        sdksOf = app
        for (cls in listOf(SdkContext::class.java, CryptoSdk::class.java)) {
            cls.getDeclaredField("instance").apply { isAccessible = true }
                .set(null, cls.getDeclaredConstructor().apply { isAccessible = true }.newInstance())
        }
        Fido::class.java.getDeclaredField("mContext").apply { isAccessible = true }.set(FidoFactory.getFido(app), app)
        SdkContext.getInstance().setContext(app)
    }

    /** Runs the main looper and gives background threads time, for about ms milliseconds. */
    fun idle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Idles until the condition holds (or fails after timeoutMs). */
    fun <T> waitFor(what: String, timeoutMs: Long = 10_000, value: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val v = runCatching(value).getOrNull()
            if (v != null && v != false) return v
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $what")
            Thread.sleep(50)
        }
    }

    /** The next activity the given one started, once it has started one. */
    fun nextActivity(from: Activity, timeoutMs: Long = 10_000): Intent =
        waitFor("an activity started by ${from.javaClass.simpleName}", timeoutMs) {
            shadowOf(from).nextStartedActivity
        }

    /** Every text on the screen: TextViews' texts and Compose Text/EditableText semantics. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewRootForTest -> composeNodes(v).flatMap { nodeTexts(it) }
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Waits until the screen shows a text containing [text]. */
    fun waitForText(activity: Activity, text: String, timeoutMs: Long = 10_000) =
        waitFor("\"$text\" on ${activity.javaClass.simpleName}: ${texts(activity)}", timeoutMs) {
            texts(activity).any { it.contains(text, ignoreCase = true) }
        }

    /** Clicks the visible view or Compose node showing [text]. */
    fun tap(activity: Activity, text: String) {
        val root = activity.window.decorView
        val view = views(root).firstOrNull { it is TextView && it.isShown && it.text.toString().equals(text, true) }
        if (view != null) {
            clickable(view).performClick()
        } else {
            val node = views(root).filterIsInstance<ViewRootForTest>().flatMap { composeNodes(it) }
                .firstOrNull { n -> nodeTexts(n).any { it.equals(text, true) } && clickableNode(n) != null }
                ?: throw AssertionError("Nothing shows \"$text\": ${texts(activity)}")
            clickableNode(node)!!.config[SemanticsActions.OnClick].action!!.invoke()
        }
        idle()
    }

    /** Types into the EditText with the given id name. */
    fun type(activity: Activity, idName: String, text: String) {
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        val field = views(activity.window.decorView).first { it.id == id }
        (field as? EditText ?: views(field).filterIsInstance<EditText>().first()).setText(text)
        idle(100)
    }

    fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun clickable(v: View): View {
        var cur: View? = v
        while (cur != null && !cur.isClickable) cur = cur.parent as? View
        return cur ?: v
    }

    private fun composeNodes(root: ViewRootForTest): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) {
            out.add(n); n.children.forEach { walk(it) }
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    private fun nodeTexts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text).orEmpty() +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText))).map { it.text }

    private fun clickableNode(n: SemanticsNode): SemanticsNode? {
        var cur: SemanticsNode? = n
        while (cur != null && cur.config.getOrNull(SemanticsActions.OnClick) == null) cur = cur.parent
        return cur
    }

    /**
     * Compose measures what changes inside a ComposeView already shown (another NavHost destination, a
     * pager's pages) from its draw pass; Robolectric draws no frames, so the ComposeViews under [root]
     * are asked for a View layout pass instead.
     */
    fun layOutCompose(root: View) = views(root).filterIsInstance<ViewRootForTest>().forEach { it.view.requestLayout() }

    /** The window of the dialog shown last (a MaterialDialog, a Compose Dialog), for texts() and tapIn(). */
    fun dialogRoot(): View = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView

    /** Clicks the visible view or Compose node under [root] that shows [text] or is described by it. */
    fun tapIn(root: View, text: String) {
        val view = views(root).firstOrNull { it is TextView && it.isShown && it.text.toString().equals(text, true) }
        if (view != null) {
            clickable(view).performClick()
        } else {
            val node = views(root).filterIsInstance<ViewRootForTest>().flatMap { composeNodes(it) }.firstOrNull { n ->
                (nodeTexts(n) + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty())
                    .any { it.equals(text, true) } && clickableNode(n) != null
            } ?: throw AssertionError("Nothing shows \"$text\": ${texts(root)}")
            clickableNode(node)!!.config[SemanticsActions.OnClick].action!!.invoke()
        }
        idle()
    }

    /**
     * Material's SnackbarManager outlives each test, whose looper messages Robolectric drops: a snackbar
     * an earlier test left showing never times out and stays current, so a new one waits behind its
     * dismissal, held only weakly, and is lost if a GC comes meanwhile. Each screen starts with none.
     */
    private fun forgetEarlierSnackbars() {
        val manager = Class.forName("com.google.android.material.snackbar.SnackbarManager")
            .getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)
        for (name in listOf("currentSnackbar", "nextSnackbar")) {
            manager.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(manager, null)
        }
    }
}
