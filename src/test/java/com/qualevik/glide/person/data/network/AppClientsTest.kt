/*
 * Calls each backend API of the app through clients taken from the app's Dagger graph, with a
 * freshly registered person for each test, and checks the answers against the backend's state.
 * HomeGraph supplies the APIs, AppState and the stores. registrationApi instead assembles its
 * client from RegistrationRetrofitModule, using those same graph objects. The remaining tests
 * break the session on purpose, by deleting the person, replacing the token's signature or marking
 * the server unavailable, and then read the result of one companions call.
 */
package com.qualevik.glide.person.data.network

import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import com.qualevik.glide.person.AppHarness
import com.qualevik.glide.person.AppState
import com.qualevik.glide.person.data.local.UserStore
import com.qualevik.glide.person.data.network.api.companion.model.CompanionApi
import com.qualevik.glide.person.data.network.api.credentials.CredentialsApi
import com.qualevik.glide.person.data.network.api.glide.PublicApi
import com.qualevik.glide.person.data.network.api.passApi.PassApi
import com.qualevik.glide.person.data.network.api.passApi.PersonBody
import com.qualevik.glide.person.data.network.api.registration.RegistrationApi
import com.qualevik.glide.person.data.network.api.registration.RegistrationRetrofitModule
import com.qualevik.glide.person.data.network.api.user.UserApi
import com.qualevik.glide.person.data.repository.HomeGraph
import com.qualevik.glide.person.data.repository.await
import com.qualevik.glide.person.data.repository.data
import com.qualevik.glide.person.data.repository.registeredPerson
import com.qualevik.glide.person.domain.companion.usecases.GetMyCompanionsUseCase
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Each backend API through the app's own Retrofit and OkHttp clients, as its Dagger modules build
 * them, against the backend stand-in: the bearer and language headers, the server's errors parsed
 * into ResultError, the 401 path of the authenticator (a FIDO authentication with the IDX for a new token) and the server-unavailable state.
 */
@RunWith(RobolectricTestRunner::class)
class AppClientsTest {

    /**
     * Reading AppHarness.backend once, before any test, means whatever its initialisation does has
     * happened before the first test instance builds its fields.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppHarness.backend
        }
    }

    private val backend = AppHarness.backend
    /**
     * JUnit makes a new instance for each test, so each test gets its own registered person and
     * its own graph.
     */
    private val person = registeredPerson()
    private val graph = HomeGraph()
    private val appState = graph.app<AppState>("appStateProvider")

    /**
     * The module's providers are called directly with the graph's config store, single-shot auth
     * use case and AppState. This gives the client the same authenticator and interceptors as the
     * app's.
     */
    private fun registrationApi(): RegistrationApi {
        val module = RegistrationRetrofitModule()
        val client = module.provideOkHttp(
            graph.app("provideConfigStoreProvider"), graph.app("singleShotAuthUseCaseProvider"), appState
        )
        return module.provideRetrofit(client, graph.app("provideHostProvideProvider")).create(RegistrationApi::class.java)
    }

    /**
     * One authenticated call, used by the session tests. Its SealedResult tells success apart from
     * each kind of failure.
     */
    private fun companions() =
        await(graph.get<GetMyCompanionsUseCase>("getMyCompanionsUseCaseProvider").asRxSingle(Unit))

    @Test
    fun eachApiAnswersTheRegisteredPersonThroughTheAppsClients() {
        assertEquals(backend.state.minAndroidClientAppVersion,
            await(graph.app<PublicApi>("provideApi\$app_prodReleaseProvider").getSystemStatus()).minAndroidClientAppVersion)
        assertEquals(person.region.privacyPolicyUrl,
            await(graph.get<PassApi>("provideApi\$app_prodReleaseProvider").getPrivacyUrl(person.id)).privatePolicyUrl)
        assertEquals("Boarding pass", await(graph.get<CredentialsApi>("provideApi\$app_prodReleaseProvider2")
            .getCredentialTypeByHref(backend.url("/api/credentialTypes/ct-boarding").toString())).name)
        assertEquals(emptyList<Any>(),
            await(graph.get<CompanionApi>("provideCompanionApi\$app_prodReleaseProvider").fetchMyCompanions(person.id)))
        await(graph.get<UserApi>("provideApi\$app_prodReleaseProvider3")
            .updatePerson(person.id, PersonBody(lastName = "King", firstName = "Ada")))
        // person is the backend's own record, so its lastName shows that the update reached the
        // server.
        assertEquals("King", person.lastName)
        assertEquals(person.email, await(registrationApi().getUser(person.id)).email)
    }

    @Test
    fun theDeviceLanguageChoosesTheRegionOfANewPerson() {
        // The default locale applies to the whole process, so it is restored in finally even when
        // the assertion fails.
        val locale = Locale.getDefault()
        try {
            Locale.setDefault(Locale.US)
            val created = await(registrationApi().createUser(PersonBody("grace.api@example.org", "Hopper", "Grace")))!!
            assertEquals("region-us", backend.state.persons.getValue(created.id).region.id)
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun aSessionTheServerNoLongerKnowsEndsAsNotAuthenticated() {
        // With the person removed, the app's token names nobody, so the server answers 401 and the
        // result must carry that code.
        synchronized(backend.state) { backend.state.persons.remove(person.id) }

        val error = (companions() as SealedResult.OnError).error

        assertTrue(error is ResultError.UserNotAuthenticated)
        assertEquals(401, (error as ResultError.UserNotAuthenticated).code)
    }

    @Test
    fun aRejectedTokenIsRenewedByAFidoAuthenticationWithTheIdx_andTheCallRetried() {
        val registered = AppHarness.fidoRegisteredUser()
        val userStore = graph.app<UserStore>("provideConfigStoreProvider")
        // Keeps the header and claims of a token the backend issued but replaces its signature.
        // The server then rejects it, and the authenticator must renew it before the retried call
        // succeeds.
        userStore.setToken(backend.issueToken(registered.id).substringBeforeLast('.') + ".forged")

        assertEquals(emptyList<Any>(), companions().data())

        // The IDX's token, for the person whose registered key signed the authentication.
        assertEquals(registered.id, backend.claimsOf(userStore.getToken())?.get("sub"))
    }

    @Test
    fun anUnavailableServerIsReportedToTheApp() {
        backend.state.unavailable = true
        try {
            assertEquals(SealedResult.OnError(ResultError.ServerIsDownError), companions())
            // The app state changes after the call returns, so the test polls it through waitFor
            // rather than reading it once. The finally block resets the flag for the other tests.
            AppHarness.waitFor("the server-unavailable state") { appState.get().value == AppState.State.ServerNotAvailable }
        } finally {
            backend.state.unavailable = false
        }
    }
}
