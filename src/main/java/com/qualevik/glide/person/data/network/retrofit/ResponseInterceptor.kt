/*
 * Copies each response's HTTP status into the shared AppState, where 503 means the server is not
 * available and any other status sets Idle.
 */
package com.qualevik.glide.person.data.network.retrofit

import com.qualevik.glide.person.AppState
import okhttp3.Interceptor

/**
 * Interceptor for network responses.
 * Handles state that matches HTTP response.
 */
class ResponseInterceptor(private val appState: AppState): Interceptor {

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val response = chain.proceed(chain.request())
        if (response.code == 503) {
            appState.set(AppState.State.ServerNotAvailable)
        } else {
            // Any non-503 response, 401 included, clears an earlier unavailable state.
            appState.set(AppState.State.Idle)
        }

        return response
    }
}
