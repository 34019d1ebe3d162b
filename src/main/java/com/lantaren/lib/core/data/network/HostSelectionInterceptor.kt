/*
 * Redirects each outgoing OkHttp request to the provider's host and scheme, read anew per request;
 * path and query are kept, and the provider's port is not applied.
 */
package com.lantaren.lib.core.data.network

class HostSelectionInterceptor(
    private val baseUrlProvider: BaseUrlProvider
) : okhttp3.Interceptor {
    override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
        val request = chain.request()
        val host = baseUrlProvider.host
        val newUrl = request.url.newBuilder()
            .host(host.host)
            .scheme(host.scheme)
            .build()
        val newRequest = request.newBuilder()
            .url(newUrl)
            .build()
        return chain.proceed(newRequest)
    }
}
