/*
 * Tests parts of the network layer one at a time, on plain OkHttp clients built here rather than
 * taken from the app's graph. The parts are the host-selection interceptor, the response
 * interceptor that drives AppState, and the Flow call adapter. All calls go to the shared backend;
 * tests switch its unavailable flag, and the After method clears it.
 */
package com.qualevik.glide.person.data.network

import android.app.Application
import android.os.Looper
import com.qualevik.glide.person.AppState
import com.qualevik.glide.person.data.network.api.adapter.FlowCallAdapterFactory
import com.qualevik.glide.person.data.network.api.glide.PublicApi
import com.qualevik.glide.person.data.network.retrofit.ResponseInterceptor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import standin.backend.BackendStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkLayerTest {

    private val backend = BackendStandIn.server

    /**
     * A mutable host provider that points at the backend over plain HTTP. The tutorial setter is
     * ignored, and the tutorial getter returns the host.
     */
    private val hostProvider = object : BaseUrlProvider {
        var baseUrl = BaseUrlProvider.BaseUrl(isHttps = false, backend.host)
        override fun getHost() = baseUrl
        override fun setHost(baseUrl: BaseUrlProvider.BaseUrl) { this.baseUrl = baseUrl }
        override fun getTutorial() = baseUrl
        override fun setTutorial(baseUrl: BaseUrlProvider.BaseUrl) {}
    }

    /**
     * Both the Rx and the Flow adapters are registered, so one builder serves PublicApi's Rx types
     * and StatusFlowApi's Flow methods.
     */
    private fun retrofit(client: OkHttpClient, baseUrl: String = "http://${backend.host}/") = Retrofit.Builder()
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create())
        .addCallAdapterFactory(FlowCallAdapterFactory.create())
        .client(client)
        .baseUrl(baseUrl)
        .build()

    /**
     * Runs after every test, so a test that fails while the server is marked down does not leave
     * it down for the next one.
     */
    @After
    fun backendAvailable() {
        backend.state.unavailable = false
    }

    @Test
    fun hostSelectionSendsPublicCallsToTheProvidedHost() {
        backend.state.minAndroidClientAppVersion = "2.3.4"
        val client = OkHttpClient.Builder().addInterceptor(HostSelectionInterceptor(hostProvider)).build()
        // A .invalid host never resolves. The call therefore reaches the backend only if the
        // interceptor rewrites the host to the provider's.
        val api = retrofit(client, "http://placeholder.invalid/").create(PublicApi::class.java)

        val status = api.getSystemStatus().blockingGet()

        assertEquals("2.3.4", status.minAndroidClientAppVersion)
        assertEquals(backend.state.checkpoints.map { it.id }, status.trustedCheckpoints)
    }

    @Test
    fun responseInterceptorReportsServerNotAvailableAndBackToIdle() {
        val appState = AppState()
        val api = retrofit(OkHttpClient.Builder().addInterceptor(ResponseInterceptor(appState)).build())
            .create(PublicApi::class.java)

        backend.state.unavailable = true
        // The failure is swallowed because only the state it leaves in appState is checked.
        api.ping().onErrorComplete().blockingAwait()
        // Pending main-looper tasks are run before appState is read, which the assertions need in
        // order to see the update.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AppState.State.ServerNotAvailable, appState.get().value)

        backend.state.unavailable = false
        api.ping().blockingAwait()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AppState.State.Idle, appState.get().value)
    }

    interface StatusFlowApi {
        @GET("/systemStatus")
        fun status(): Flow<Map<String, Any?>>

        /**
         * This client sends no bearer header, so the backend refuses this request with 401.
         */
        @GET("/api/persons/nobody")
        fun person(): Flow<Map<String, Any?>>
    }

    @Test
    fun flowCallAdapterEmitsBodiesAndFailsWithHttpErrors() = runBlocking {
        val api = retrofit(OkHttpClient()).create(StatusFlowApi::class.java)

        assertTrue(api.status().first().containsKey("trustedCheckpoints"))
        try {
            api.person().first()
            fail("an unauthorised call must fail the flow")
        } catch (e: HttpException) {
            assertEquals(401, e.code())
            // Besides the 401 status, the error body must carry the server's code 3.
            assertTrue(e.response()!!.errorBody()!!.string().contains("\"code\":3"))
        }
    }
}
