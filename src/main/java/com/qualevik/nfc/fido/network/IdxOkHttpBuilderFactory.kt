/*
 * Builds an OkHttp client builder whose interceptors add locale, JSON and bearer headers, turn
 * non-2xx responses into AuthException, and log headers at the network layer. Application
 * interceptors run in the order they are added. The header interceptor therefore wraps the error
 * interceptor: headers are set on the way out, and errors surface on the way back. The token is
 * read from the provider for each request, so a changed token applies to the next call.
 */
package com.qualevik.nfc.fido.network

import com.qualevik.nfc.fido.extensions.toHttpError

import java.util.Locale
import java.util.concurrent.TimeUnit

import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Applied separately as the connect, read and write limit.
 */
private const val TIMEOUT = 30L // seconds
/**
 * The pool keeps at most POOL_SIZE idle connections, each closed after 30,000 ms unused.
 */
private const val KEEP_ALIVE = 30 * 1000L // milliseconds
private const val POOL_SIZE = 5

internal class IdxOkHttpBuilderFactory(private val tokenProvider: FidoTokenProvider) {

    /**
     * Returns an unbuilt builder so callers can add settings before build(). Each call creates
     * fresh interceptors.
     */
    fun get(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .addInterceptor(getHeaderInterceptor())
            .addInterceptor(getRequestInterceptor())
            .addNetworkInterceptor(getLogInterceptor())
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(POOL_SIZE, KEEP_ALIVE, TimeUnit.MILLISECONDS))
            .retryOnConnectionFailure(true)
    }

    /**
     * Adds language and JSON headers, and the bearer token for all calls except the JWT refresh
     */
    private fun getHeaderInterceptor(): Interceptor {
        return Interceptor { chain ->
            val token = tokenProvider.token
            val original = chain.request()
            // header replaces any existing Accept-Language value, while addHeader appends, so a
            // request that already has Content-Type or Accept gets a second value.
            val requestBuilder = original.newBuilder()
                .header(
                    "Accept-Language",
                    Locale.getDefault().toLanguageTag()
                )
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json")

            // Matches on the whole URL string, so only URLs that end in /jwts skip the token. A
            // null or blank token sends no Authorization header for any URL.
            if (!token.isNullOrBlank() && !chain.request().url.toString().endsWith("/jwts"))
                requestBuilder.addHeader("Authorization", "Bearer $token")

            val request = requestBuilder.build()
            chain.proceed(request)
        }
    }

    /**
     * Log interceptor
     */
    private fun getLogInterceptor(): HttpLoggingInterceptor {
        val loggingInterceptor = HttpLoggingInterceptor()
        // Logs the request and response lines plus headers, but not bodies.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS
        // The bearer token would otherwise appear in logs, since HEADERS level prints every header.
        loggingInterceptor.redactHeader("Authorization")
        return loggingInterceptor
    }

    /**
     * Turns unsuccessful responses into an [AuthException]
     */
    private fun getRequestInterceptor(): Interceptor {
        // Added after the header interceptor, so this one sees each response first. The thrown
        // exception replaces the response for the caller.
        return Interceptor { chain ->
            val response = chain.proceed(chain.request())

            // service returned with error
            if (!response.isSuccessful) {
                // Prefers the code and message parsed from the error body. When toHttpError yields
                // null, it falls back to the HTTP status code and reason phrase; for example, a
                // 401 would be thrown as code 401 with the status message.
                val httpError = response.body.toHttpError(response.code)
                val code = httpError?.code ?: response.code
                val message = httpError?.message ?: response.message
                throw AuthException(code, message)
            }
            response
        }
    }

}
