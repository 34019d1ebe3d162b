/*
 * Rewrites each outgoing request's scheme, host and port from BaseUrlProvider at send time, so a
 * host change reaches clients built earlier.
 */
package com.qualevik.glide.person.data.network

import com.qualevik.glide.person.data.network.api.glide.PublicApi
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Points each request at the host the BaseUrlProvider gives when the request is sent, keeping its
 * path and query. Requests marked with the full-url header keep the URL they were given.
 */
class HostSelectionInterceptor(
    private val baseUrlProvider: BaseUrlProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The marker header is removed so it is never sent to the server.
        if (request.header(PublicApi.HEADER_FULL_URL_KEY) != null) {
            return chain.proceed(
                request.newBuilder().removeHeader(PublicApi.HEADER_FULL_URL_KEY).build()
            )
        }
        // Read on every request; with no port in host, HttpUrl uses the scheme default, such as
        // 443 for https.
        val host = baseUrlProvider.getHost().toHttpUrl()
        val newUrl = request.url.newBuilder()
            .scheme(host.scheme)
            .host(host.host)
            .port(host.port)
            .build()
        return chain.proceed(request.newBuilder().url(newUrl).build())
    }
}
