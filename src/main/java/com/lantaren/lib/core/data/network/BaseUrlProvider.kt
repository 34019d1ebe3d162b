package com.lantaren.lib.core.data.network

import okhttp3.HttpUrl

interface BaseUrlProvider {
    var host: BaseUrl

    class BaseUrl(
        val isHttpEnabled: Boolean,
        val host: String,
        val port: Int = 0
    ) {

        /**
         * The scheme is "https" when isHttpEnabled is true and "http" otherwise.
         */
        val scheme: String
            get() = if (isHttpEnabled) "https" else "http"

        fun toHttpUrl(): HttpUrl =
            HttpUrl.Builder().apply {
                scheme(scheme)
                host(host)
                // A port of zero or less is left unset, so the scheme's default port is used.
                if (port > 0) port(port)
            }.build()

        /**
         * Returns a WebSocket (WS) URL based on the configured HTTP/HTTPS settings.
         * Automatically ensures the URL always ends with a trailing slash.
         */
        fun toWebSoketUrl(): String {
            val protocol = if (isHttpEnabled) "wss" else "ws"
            val url = if (port > 0) "$protocol://$host:$port" else "$protocol://$host"
            return if (url.endsWith("/")) url else url + "/"
        }
    }
}
