package com.qualevik.nfc.fido

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.qualevik.fido.client.ixuaf.IXUAF
import com.qualevik.fido.client.sdk.AndroidKeyStoreStandIn
import com.qualevik.glide.person.data.network.BaseUrlProvider
import com.qualevik.glide.person.data.network.HostSelectionInterceptor
import com.qualevik.nfc.fido.extensions.registerWithUsername
import com.qualevik.nfc.fido.idx.IdxCommService
import com.qualevik.nfc.fido.idx.RegistrationChallengeProvider
import com.qualevik.nfc.fido.interactors.AuthOnlineUseCase
import com.qualevik.nfc.fido.interactors.DeregisterFidoAAIDsUseCase
import com.qualevik.nfc.fido.interactors.DeregisterFidoUserUseCase
import com.qualevik.nfc.fido.interactors.FidoDeviceAAID
import com.qualevik.nfc.fido.interactors.InitFidoSdkUseCase
import com.qualevik.nfc.fido.interactors.SingleShotAuthUseCase
import com.qualevik.nfc.fido.local.ConfigurationModule
import com.qualevik.nfc.fido.local.FidoStore
import com.qualevik.nfc.fido.network.AuthException
import com.qualevik.nfc.fido.network.FidoTokenProvider
import com.qualevik.nfc.fido.network.IdxApi
import com.qualevik.nfc.fido.network.IdxOkHttpBuilderFactory
import com.qualevik.sdk.authenticator.DefaultCaptureFragmentFactory
import io.reactivex.schedulers.Schedulers
import java.security.Security
import java.util.Base64
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.idx.IdxServer

/**
 * The IDX module's jobs, wired as FidoModule, ConfigurationModule and IdxModule wire them, against
 * the IDX stand-in on loopback (reached through HostSelectionInterceptor, as the app reaches it).
 * The FIDO client is one per process (FidoFactory keeps the first instance and its comm service),
 * so, as in the app, the objects are made once and each test signs up its own person.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FidoUseCasesTest {

    private lateinit var personId: String
    private lateinit var username: String

    @Before
    fun setUp() {
        failingPaths.clear()
        personId = "person-${++people}"
        username = "traveller$people@example.com"
        idx.addPerson(personId, username)
    }

    /** What the app's graph holds once: the IDX client, the FIDO client and the module's objects. */
    private class App {
        val context: Application = ApplicationProvider.getApplicationContext()
        val fidoStore: FidoStore
        val idxApi: IdxApi
        val challengeProvider: RegistrationChallengeProvider
        val fidoSdk: IXUAF
        val commService: IdxCommService
        val initFidoSdkUseCase: InitFidoSdkUseCase

        init {
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStoreStandIn())
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse =
                    if (failingPaths.any { request.path!!.endsWith(it) }) {
                        MockResponse().setResponseCode(500).setBody("""{"code":1500,"message":"IDX down"}""")
                    } else {
                        idx.dispatch(request)
                    }
            }
            server.start()
            val configurationModule = ConfigurationModule()
            fidoStore = configurationModule.provideConfigStore(configurationModule.provideSharedPreferenceUser(context))
            val baseUrlProvider = object : BaseUrlProvider {
                override fun getHost() = BaseUrlProvider.BaseUrl(false, "${server.hostName}:${server.port}")
                override fun setHost(baseUrl: BaseUrlProvider.BaseUrl) {}
                override fun getTutorial() = getHost()
                override fun setTutorial(baseUrl: BaseUrlProvider.BaseUrl) {}
            }
            // As IdxModule.provideIdxOkHttp builds the IDX client.
            val okHttpClient = IdxOkHttpBuilderFactory(object : FidoTokenProvider {
                override val token: String? = null
            }).get()
                .addInterceptor(HostSelectionInterceptor(baseUrlProvider))
                .build()
            val fidoModule = FidoModule()
            idxApi = fidoModule.provideIdxApi(fidoModule.provideIdxRetrofit(okHttpClient))
            challengeProvider = fidoModule.provideRegProvider()
            fidoSdk = fidoModule.provideFidoSdk(context)
            commService = IdxCommService(idxApi, fidoStore, challengeProvider)
            initFidoSdkUseCase = InitFidoSdkUseCase(fidoSdk, commService, DefaultCaptureFragmentFactory())
        }
    }

    private val context get() = app.context
    private val fidoStore get() = app.fidoStore
    private val idxApi get() = app.idxApi
    private val challengeProvider get() = app.challengeProvider
    private val fidoSdk get() = app.fidoSdk
    private val commService get() = app.commService
    private val initFidoSdkUseCase get() = app.initFidoSdkUseCase

    @Test
    fun initFidoSdk_initialisesTheClientOnce() {
        val results = mutableListOf<InitFidoSdkUseCase.FidoInitResult>()
        initFidoSdkUseCase.execute { results.add(it) }
        waitFor { results.isNotEmpty() }
        initFidoSdkUseCase.execute { results.add(it) }

        assertEquals(listOf(InitFidoSdkUseCase.FidoInitResult.OnComplete, InitFidoSdkUseCase.FidoInitResult.OnComplete), results)
        assertTrue(fidoSdk.isInitialised)
    }

    @Test
    fun registration_throughTheChallengeProvider_registersTheSilentAuthenticator() {
        assertNull(register(takeChallenge()))

        assertEquals(listOf(FidoDeviceAAID.AAID_SILENT.value), idx.registeredKeys(personId).map { it.aaid })
        assertEquals(username, fidoStore.getFidoConfig().username)
        assertEquals(personId, fidoStore.getFidoConfig().personId)
    }

    @Test
    fun registration_withAResponseToAnotherChallenge_isRefused() {
        val answered = takeChallenge()
        val other = takeChallenge()

        val failure = register(RegistrationChallengeProvider.Challenge(answered.fidoRegRequest, personId, other.challengeId))

        assertTrue(failure != null)
        assertTrue(idx.registeredKeys(personId).isEmpty())
        assertNotEquals(personId, fidoStore.getFidoConfig().personId)
    }

    @Test
    fun authOnline_givesTheIdxToken() {
        assertNull(register(takeChallenge()))

        val observer = AuthOnlineUseCase(fidoSdk, commService, initFidoSdkUseCase).execute().test()
        waitFor { observer.valueCount() + observer.errorCount() > 0 }

        observer.assertNoErrors()
        assertEquals(personId, jwtSubject(observer.values().single()))
    }

    @Test
    fun authOnline_forAPersonTheIdxDoesNotKnow_givesNoToken() {
        assertNull(register(takeChallenge()))
        fidoStore.setFidoConfig(fidoStore.getFidoConfig().copy(personId = "unknown-person"))

        val observer = AuthOnlineUseCase(fidoSdk, commService, initFidoSdkUseCase).execute().test()
        waitFor { observer.valueCount() + observer.errorCount() > 0 }

        observer.assertValue("")
    }

    @Test
    fun singleShotAuth_fromTwoCallersAtOnce_authenticatesOnce() {
        assertNull(register(takeChallenge()))
        val useCase = SingleShotAuthUseCase(fidoSdk, fidoStore, commService, initFidoSdkUseCase, context)
        val requestsBefore = server.requestCount

        val first = useCase.execute().subscribeOn(Schedulers.io()).test()
        val second = useCase.execute().subscribeOn(Schedulers.io()).test()
        waitFor { first.valueCount() + first.errorCount() > 0 && second.valueCount() + second.errorCount() > 0 }

        first.assertNoErrors()
        second.assertNoErrors()
        assertEquals(first.values(), second.values())
        assertEquals(personId, jwtSubject(first.values().single()))
        assertEquals(1, server.requestCount - requestsBefore)
    }

    @Test
    fun singleShotAuth_whenTheIdxFails_givesTheErrorToEveryCaller() {
        assertNull(register(takeChallenge()))
        failingPaths.add("/jwts")
        val useCase = SingleShotAuthUseCase(fidoSdk, fidoStore, commService, initFidoSdkUseCase, context)

        val observer = useCase.execute().test()
        waitFor { observer.valueCount() + observer.errorCount() > 0 }

        observer.assertError { it is AuthException }
    }

    @Test
    fun deregisterUser_removesTheKeysAndTheStoredUser() {
        assertNull(register(takeChallenge()))
        val deregisterAaids = DeregisterFidoAAIDsUseCase(fidoSdk, fidoStore, initFidoSdkUseCase)

        val observer = DeregisterFidoUserUseCase(fidoSdk, fidoStore, initFidoSdkUseCase, deregisterAaids).execute().test()
        waitFor { observer.isTerminated }

        observer.assertComplete()
        assertFalse(fidoSdk.isRegistered(FidoDeviceAAID.AAID_SILENT.value, username, null))
        assertNull(fidoStore.getFidoConfig().username)
    }

    /** A sign-up registration challenge (the backend hands it out from the IDX), as the provider holds it. */
    private fun takeChallenge(): RegistrationChallengeProvider.Challenge {
        val issued = idx.issueRegistrationChallenge(personId, username)
        return RegistrationChallengeProvider.Challenge(issued.fidoRegRequest, personId, issued.id)
    }

    /** Registers as RegisterUserUseCase does; gives the failure code, or null on success. */
    private fun register(challenge: RegistrationChallengeProvider.Challenge): Int? {
        challengeProvider.setChallenge(challenge)
        var initialised = false
        initFidoSdkUseCase.execute { initialised = it == InitFidoSdkUseCase.FidoInitResult.OnComplete }
        waitFor { initialised }
        var done = false
        var failure: Int? = null
        fidoSdk.registerWithUsername(username) { handler ->
            handler.onComplete { done = true }
            handler.onFailed { error -> failure = error.code; done = true }
            handler.onAuthListAvailable { authList -> fidoSdk.submitUserSelectedAuth(authList[0]) }
        }
        waitFor { done }
        return failure
    }

    private fun jwtSubject(token: String): String =
        JSONObject(String(Base64.getUrlDecoder().decode(token.split(".")[1]))).getString("sub")

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private companion object {
        val idx = IdxServer()
        val server = MockWebServer()
        /** Paths answered with 500 instead of going to the IDX stand-in. */
        val failingPaths = mutableSetOf<String>()
        var people = 0
        val app by lazy { App() }
    }
}
