/*
 * Runs the FIDO use cases and IdxCommService against an IdxServer dispatcher behind a
 * MockWebServer. The fields build the app's chain: ConfigurationModule gives the preference-backed
 * FIDO config store, and FidoModule gives the Retrofit IdxApi, the registration challenge provider
 * and the SDK client. IdxCommService joins the API, the store and the provider, and it is the
 * object the SDK calls back through. Tests either seed the challenge provider and call the comm
 * service as the SDK would, or run the use cases and wait for their single result. Both servers
 * live in the companion and are shared by every test, so each test registers a fresh person. Async
 * results are collected by polling the main looper.
 */
package com.qualevik.nfc.fido

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.qualevik.fido.client.ixuaf.ServerCommResult
import standin.keystore.AndroidKeyStoreStandIn
import com.qualevik.glide.person.data.network.BaseUrlProvider
import com.qualevik.glide.person.data.network.HostSelectionInterceptor
import com.qualevik.nfc.fido.idx.IdxCommService
import com.qualevik.nfc.fido.idx.RegistrationChallengeProvider
import com.qualevik.nfc.fido.interactors.DeregisterFidoAAIDsUseCase
import com.qualevik.nfc.fido.interactors.DeregisterFidoUserUseCase
import com.qualevik.nfc.fido.interactors.FidoDeviceAAID
import com.qualevik.nfc.fido.interactors.InitFidoSdkUseCase
import com.qualevik.nfc.fido.local.ConfigurationModule
import com.qualevik.nfc.fido.local.FidoConfig
import com.qualevik.nfc.fido.network.AuthException
import com.qualevik.nfc.fido.network.FidoTokenProvider
import com.qualevik.nfc.fido.network.IdxOkHttpBuilderFactory
import com.qualevik.nfc.fido.network.model.IdxAuth
import com.qualevik.sdk.authenticator.DefaultCaptureFragmentFactory
import io.reactivex.schedulers.Schedulers.io
import java.security.Security
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The IDX module's jobs behind the FIDO SDK's licence check (which refuses here: no maker's key),
 * wired as FidoModule, ConfigurationModule and IdxModule wire them, against the IDX stand-in on
 * loopback (reached through HostSelectionInterceptor, as the app reaches it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FidoUseCasesTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val configurationModule = ConfigurationModule()
    /**
     * The config store the comm service and the deregistration use cases read and write. Tests
     * check its personId to see whether a user was stored or kept.
     */
    private val fidoStore = configurationModule.provideConfigStore(configurationModule.provideSharedPreferenceUser(context))
    private val fidoModule = FidoModule()
    /**
     * Every IDX call goes through this client and, by the requests checked below, carries the
     * fixed bearer token.
     */
    private val idxApi = fidoModule.provideIdxApi(fidoModule.provideIdxRetrofit(
        // As IdxModule.provideIdxOkHttp builds the IDX client.
        IdxOkHttpBuilderFactory(object : FidoTokenProvider {
            // The test with the two requests expects this exact value in the Authorization header.
            override val token: String? = "person-token"
        }).get().addInterceptor(HostSelectionInterceptor(object : BaseUrlProvider {
            // The server is in the companion and is started when the class loads, so its host and
            // port already exist when the interceptor asks.
            override fun getHost() = BaseUrlProvider.BaseUrl(false, "${server.hostName}:${server.port}")
            // The setters do nothing, so the host cannot move during a test.
            override fun setHost(baseUrl: BaseUrlProvider.BaseUrl) {}
            override fun getTutorial() = getHost()
            override fun setTutorial(baseUrl: BaseUrlProvider.BaseUrl) {}
        })).build()
    ))
    /**
     * Shared by the test and commService: a test stores a challenge here, and the registration
     * request returns it.
     */
    private val challengeProvider = fidoModule.provideRegProvider()
    private val fidoSdk = run {
        // The client is one per process (Fido.getInstance): each test begins with a fresh one, as a
        // new process does, not with an initialisation an earlier test's screen left running.
        com.qualevik.fido.client.ixuaf.Fido::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        fidoModule.provideFidoSdk(context)
    }
    /**
     * Every comm-service call in these tests goes through this one object.
     */
    private val commService = IdxCommService(idxApi, fidoStore, challengeProvider)
    private val initFidoSdkUseCase = InitFidoSdkUseCase(fidoSdk, commService, DefaultCaptureFragmentFactory())
    /**
     * Set anew in setUp for each test.
     */
    private lateinit var personId: String

    @Before
    fun setUp() {
        // Registers the AndroidKeyStoreStandIn provider under the name code asks for. The check
        // keeps it from being added twice in one JVM.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStoreStandIn())
        // The companion counter gives ids person-1, person-2 and so on, so tests never share a
        // person on the shared server.
        personId = "person-${++people}"
        idx.addPerson(personId, "traveller$people@example.com")
    }

    @Test
    fun initFidoSdk_isRefusedByTheLicenceCheck_everyTime() {
        val results = mutableListOf<InitFidoSdkUseCase.FidoInitResult>()
        // Each execute delivers exactly one result. The second call is made only after the first
        // result arrives.
        initFidoSdkUseCase.execute { results.add(it) }
        waitFor { results.size == 1 }
        initFidoSdkUseCase.execute { results.add(it) }
        waitFor { results.size == 2 }

        val refusal = results[0] as InitFidoSdkUseCase.FidoInitResult.OnError
        assertTrue(refusal.message, refusal.message.contains("license is not valid"))
        // The second refusal equals the first, so retrying gives the same outcome.
        assertEquals(refusal, results[1])
        assertFalse(fidoSdk.isInitialised)
    }

    @Test
    fun faceRegistrationChallenge_fromTheIdx_isHandedToTheSdk() {
        // The challenge is fetched straight from IdxApi. blockingGet waits on the test thread.
        val issued = idxApi.getFaceRegistrationChalange(personId).blockingGet()
        // Stored with the person id and challenge id so the comm service can hand it to the SDK.
        challengeProvider.setChallenge(RegistrationChallengeProvider.Challenge(issued.fidoRegRequest, personId, issued.id))

        // The username passed here does not change the result, which equals the provider's
        // challenge.
        val result = call { commService.serviceRequestRegistrationWithUsername("ignored", it) }

        assertEquals(issued.fidoRegRequest, result.response)
        assertEquals(1200.toShort(), result.responseCode)
        // Path to the first accepted authenticator's first AAID in the registration policy.
        val aaid = JSONArray(result.response).getJSONObject(0).getJSONObject("policy")
            .getJSONArray("accepted").getJSONArray(0).getJSONObject(0).getJSONArray("aaid").getString(0)
        assertEquals(FidoDeviceAAID.AAID_FACE.value, aaid)
    }

    @Test
    fun registrationResponse_answeringNoChallenge_isRefusedAndStoresNoUser() {
        // The challenge is issued directly on IdxServer, skipping the API.
        val issued = idx.issueRegistrationChallenge(personId, "traveller$people@example.com")
        challengeProvider.setChallenge(RegistrationChallengeProvider.Challenge(issued.fidoRegRequest, personId, issued.id))
        // The request step runs first so a challenge is outstanding. Its result is not checked.
        call { commService.serviceRequestRegistrationWithUsername("ignored", it) }

        // A registration message with a header and fcParams but no authenticator response for the
        // challenge.
        val result = call { commService.serviceRegister("""[{"header":{"op":"Reg"},"fcParams":"e30"}]""", it) }

        // Code 1400 is reported, and nothing is kept on either side: the config keeps no personId
        // and the server holds no keys for the person.
        assertEquals(1400, result.errorInfo.code)
        assertNull(fidoStore.getFidoConfig().personId)
        assertTrue(idx.registeredKeys(personId).isEmpty())
    }

    @Test
    fun idxCalls_carryTheToken_butTheJwtExchange_andFailuresBecomeAuthExceptions() {
        // Gives the comm service a stored person to authenticate.
        fidoStore.setFidoConfig(FidoConfig("traveller@example.com", personId))
        // Drains requests that earlier tests left recorded on the shared server, so the two
        // takeRequest calls below see only this test's traffic. A zero timeout returns null once
        // the queue is empty.
        while (server.takeRequest(0, TimeUnit.SECONDS) != null) Unit

        // The person added in setUp has registered no key, and the result code is 1404.
        val noKey = call { commService.serviceRequestAuthenticationWithParams(Bundle(), it) }
        // The token exchange with an empty response list fails. test().await() waits for the
        // error.
        val jwt = idxApi.getUpdatedJwt(personId, IdxAuth(fidoAuthResponse = "[]")).test().await().errors().single()

        assertEquals(1404, noKey.errorInfo.code)
        // The failed HTTP call surfaces as an AuthException carrying code 1400.
        assertEquals(1400, (jwt as AuthException).code)
        val requests = List(2) { server.takeRequest() }
        // Requests come in the order sent: the authentication call carries the bearer token, and
        // the JWT exchange carries none.
        assertEquals(listOf("Bearer person-token", null), requests.map { it.getHeader("Authorization") })
    }

    @Test
    fun deregistration_withoutTheSdk_failsAndKeepsTheStoredUser() {
        fidoStore.setFidoConfig(FidoConfig("traveller@example.com", personId))
        // The same instance is also passed to DeregisterFidoUserUseCase.
        val deregisterAaids = DeregisterFidoAAIDsUseCase(fidoSdk, fidoStore, initFidoSdkUseCase)

        // Off the main thread, as the app runs them: each waits there for the SDK's answer.
        val failures = listOf(
            DeregisterFidoUserUseCase(fidoSdk, fidoStore, initFidoSdkUseCase, deregisterAaids).execute().subscribeOn(io()).test(),
            deregisterAaids.execute(FidoDeviceAAID.AAID_SILENT.value).subscribeOn(io()).test()
        )
        // Each TestObserver must have received exactly one error.
        waitFor { failures.all { it.errorCount() == 1 } }

        // Both fail because the SDK cannot initialise, and the licence refusal reaches the caller
        // as an IllegalStateException.
        failures.forEach { it.assertError { e -> e is IllegalStateException && e.message!!.contains("license") } }
        // The failed deregistration leaves the stored person in place.
        assertEquals(personId, fidoStore.getFidoConfig().personId)
    }

    /** Calls an IDX comm-service operation and waits for the result it hands the SDK. */
    private fun call(operation: (com.qualevik.fido.client.ixuaf.IXUAFCommServiceListener) -> Unit): ServerCommResult {
        // The listener lambda only records the result. waitFor then runs the main looper until it
        // arrives.
        var result: ServerCommResult? = null
        operation { result = it }
        waitFor { result != null }
        return result!!
    }

    private fun waitFor(condition: () -> Boolean) {
        // Gives up with an IllegalStateException ("timed out") after 20 s.
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // Robolectric runs main-looper tasks only when asked, so callbacks posted there would
            // never arrive without this idle call. The sleep gives background threads time to
            // progress.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private companion object {
        /**
         * One IdxServer answers every request for all tests, so state it keeps carries over
         * between them.
         */
        val idx = IdxServer()
        val server = MockWebServer().apply { dispatcher = idx; start() }
        /**
         * Only grows, which keeps person ids and their numbered accounts unique across the class.
         */
        var people = 0
    }
}
