/*
 * Builds OkHttp client builders and the bearer-token handling that the full client uses. The
 * header interceptor from get() reads the token from UserStore, fetches a new one first when it is
 * blank or not valid, and then adds the language, content-type and Authorization headers. On a 401
 * the authenticator clears the stored token, fetches a new one and retries the request with it, or
 * throws SessionExpired. Token fetches block the OkHttp thread, and a failed fetch sets AppState
 * to an authentication error before the exception goes on to the caller. getSimple gives the same
 * timeouts and pool with no auth handling.
 */
package com.qualevik.glide.person.data.network.retrofit

import com.auth0.android.jwt.JWT
import com.qualevik.glide.person.AppState
import com.qualevik.glide.person.data.local.UserStore
import com.qualevik.glide.person.presentation.utils.jwt.isTokenValid
import com.qualevik.nfc.fido.interactors.SingleShotAuthUseCase
import com.qualevik.nfc.fido.network.AuthException
import com.lantaren.lib.core.data.network.SessionExpired
import com.lantaren.lib.core.utils.isNotNullOrEmpty
import com.lantaren.lib.core.utils.result.toHttpError
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Seconds; the default for the connect, read and write timeouts.
 */
private const val TIMEOUT = 30L
private const val POOL_SIZE = 5
/**
 * Milliseconds, so idle pooled connections are kept for five minutes, with at most POOL_SIZE of
 * them kept idle.
 */
private const val KEEP_ALIVE = 300_000L

const val TOKEN_EXPIRED_CODE = 271

/**
 *   Creates OkHttp client builders.
 */
internal open class OkHttpBuilderFactory(
    private val userStore: UserStore,
    internal val singleShotAuthUseCase: SingleShotAuthUseCase,
    private val appState: AppState
) {

    companion object {
        /**
         * The authenticator called by Okhttp when a 401 is returned.
         * Tries to re-authenticate - and returns the original request with the new token set in the Authorization header.
         */
        fun getAuthenticator(
            userStore: UserStore,
            singleShotAuthUseCase: SingleShotAuthUseCase,
            appState: AppState
        ): Authenticator {
            // Returning a request makes OkHttp retry the call with it, and throwing ends the call
            // with SessionExpired.
            return Authenticator { _, response: okhttp3.Response ->
                val request = response.request

                // Falls back to 0 when there is no body or no code.
                val errorCode = response.body?.toHttpError()?.code ?: 0
                // Server error code 7 skips the token refresh
                if(errorCode != 7) {
                    // Cleared before the fetch, so if the fetch fails or returns empty, no old
                    // token is left in the store.
                    userStore.clearToken()
                    val token = getToken(singleShotAuthUseCase, appState)
                    if (token.isNotNullOrEmpty()) {
                        userStore.setToken(token)
                        return@Authenticator request.newBuilder()
                            .header("Authorization", "Bearer " + token)
                            .build()
                    }
                }

                // Example: server code 7 with HTTP 401 throws SessionExpired(401).
                if(errorCode == 7 && response.code == 401) {
                    throw SessionExpired(response.code)
                }

                // Reached when the fetch returned an empty token or the server code was 7 on a
                // status other than 401; a code of 0 becomes null.
                throw SessionExpired(errorCode.takeIf { it != 0 })
            }
        }

        /**
         * Authenticator that re-authenticates only when the stored configuration has an image path.
         */
        fun getBase401Authenticator(userStore: UserStore,
                                    singleShotAuthUseCase: SingleShotAuthUseCase,
                                    appState: AppState) =
            Authenticator { _, response: okhttp3.Response ->
                val request = response.request
                // With no image path, the stored token is left as it is and no fetch is tried.
                if(userStore.getConfig()?.imagePath == null) {
                    throw SessionExpired(null)
                }
                userStore.clearToken()
                val token = getToken(singleShotAuthUseCase,appState)
                if (token.isNotNullOrEmpty()) {
                    userStore.setToken(token)
                    // As the last expression of the lambda, this request is what OkHttp retries.
                    request.newBuilder()
                        .header("Authorization", "Bearer " + token)
                        .build()
                } else {
                    throw SessionExpired(null)
                }
            }

        /**
         * Waits for the single-shot auth to finish; on failure the error is written to AppState
         * first, then blockingGet rethrows it.
         */
        internal fun getToken(singleShotAuthUseCase: SingleShotAuthUseCase, appState: AppState): String {
            return singleShotAuthUseCase
                .execute()
                .doOnError { setAppStateError(appState, it) }
                .blockingGet()
        }

        /**
         * Sets app state to an authentication error.
         */
        private fun setAppStateError(appState: AppState, throwable: Throwable) {
            // Only AuthException supplies a code; other errors are reported with a null code.
            val code: Int? = when (throwable) {
                is AuthException -> throwable.code
                else -> null
            }

            appState.set(AppState.State.AuthenticationError(code, throwable.message))
        }
    }

    /**
     * Gives the same pool and retry setting as get() but no interceptors or authenticator; each
     * timeout is in seconds.
     */
    fun getSimple(
        connectionTimeout: Long = TIMEOUT,
        readTimeout: Long = TIMEOUT,
        writeTimeout: Long = TIMEOUT
    ): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .connectTimeout(connectionTimeout, TimeUnit.SECONDS)
            .readTimeout(readTimeout, TimeUnit.SECONDS)
            .writeTimeout(writeTimeout, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(POOL_SIZE, KEEP_ALIVE, TimeUnit.MILLISECONDS))
            .retryOnConnectionFailure(true)
    }

    fun get(): OkHttpClient.Builder {
        // Application interceptors run in the order they are added and the authenticator runs
        // below them, so ResponseInterceptor sees the response after any 401 retry.
        return OkHttpClient.Builder()
            .addInterceptor(getHeaderInterceptor(userStore, appState))
            .addNetworkInterceptor(getLogInterceptor())
            .addInterceptor(ResponseInterceptor(appState))
            .authenticator(getAuthenticator(userStore, singleShotAuthUseCase, appState))
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(POOL_SIZE, KEEP_ALIVE, TimeUnit.MILLISECONDS))
            .retryOnConnectionFailure(true)
    }

    protected open fun getHeaderInterceptor(userStore: UserStore, appState: AppState): Interceptor =
        Interceptor {
            // If there is no token or the token is not valid we re-authenticate
            var token = userStore.getToken()
            // The blank check runs first, so a JWT is never parsed from an empty token.
            if (token.isBlank() || !JWT(token).isTokenValid()) {
                token = getToken(singleShotAuthUseCase, appState)
                // Stored so that later requests reuse the new token instead of fetching again.
                userStore.setToken(token)
            }
            val request = it.request().newBuilder()
                .header("Accept-Language", Locale.getDefault().toLanguageTag())
                .addHeader("Content-Type", "application/json")

            // addHeader appends, so the header is set only when a token is present.
            if (token.isNotNullOrEmpty()) {
                request
                    .addHeader("Authorization", "Bearer " + token)

            }
            return@Interceptor it.proceed(request.build())
        }

    protected open fun getLogInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            // NONE logs nothing; subclasses can override this method to turn logging on.
            level = HttpLoggingInterceptor.Level.NONE
        }
    }
}
