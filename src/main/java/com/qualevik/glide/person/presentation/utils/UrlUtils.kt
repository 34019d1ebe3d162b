package com.qualevik.glide.person.presentation.utils

import java.net.URLEncoder

/**
 * URL-encodes the value (UTF-8) so it can go into a query string or a path segment.
 */
fun endcodeUrl(value: String): String = URLEncoder.encode(value, "UTF-8")
