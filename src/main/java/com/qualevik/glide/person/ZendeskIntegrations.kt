/*
 * Shared internal constants: a fallback error text, a status page URL, and a 500 ms duration.
 */
package com.qualevik.glide.person

internal const val UNKNOWN_ERROR = "Unknown Error"
internal const val SERVER_DOWN_URL = "https://status.example/outage.htm"
internal const val ANIM_DURATION_500 = 500L
