/*
 * Supplies the backend and tutorial hosts, replaceable at runtime through the setters, while
 * BaseUrl turns a stored host into HTTP and WebSocket URLs.
 */
package com.qualevik.glide.person.data.network

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Gives the backend host and the tutorial host of the app's flavor.
 */
interface BaseUrlProvider {

    fun getHost(): BaseUrl

    fun setHost(baseUrl: BaseUrl)

    fun getTutorial(): BaseUrl

    fun setTutorial(baseUrl: BaseUrl)

    /**
     * A host with its optional port ("host" or "host:port"), reached over https when isHttps is
     * true and over http otherwise.
     */
    class BaseUrl(
        val isHttps: Boolean,
        val host: String
    ) {

        val scheme: String
            get() = if (isHttps) "https" else "http"

        // The trailing slash makes the result usable as a Retrofit base URL; toHttpUrl throws
        // IllegalArgumentException for a host it cannot parse.
        fun toHttpUrl(): HttpUrl = "$scheme://$host/".toHttpUrl()

        /**
         * Returns the WebSocket (ws/wss) URL of the host, always ending with a slash.
         */
        fun toWebSoketUrl(): String {
            val protocol = if (isHttps) "wss" else "ws"
            val url = "$protocol://$host"
            return if (url.endsWith("/")) url else "$url/"
        }
    }
}
