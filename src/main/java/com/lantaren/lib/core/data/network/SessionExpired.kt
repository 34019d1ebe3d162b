package com.lantaren.lib.core.data.network

import java.io.IOException

/**
 * Thrown when the user's session is no longer valid; code is the HTTP or backend error code, when
 * known. It is an IOException so OkHttp hands it to the caller of the request.
 */
class SessionExpired(val code: Int?) : IOException("Session expired")
