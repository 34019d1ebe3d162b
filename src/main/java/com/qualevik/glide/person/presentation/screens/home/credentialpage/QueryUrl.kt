/*
 * Builds a URL by appending name=value pairs, choosing "?" or "&" from how many parameters are
 * already present. addQuery returns the same instance, so calls chain before toUrl.
 */
package com.qualevik.glide.person.presentation.screens.home.credentialpage

import android.net.Uri
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class QueryUrl(private var url: String) {

    private var paramCount = 0

    /**
     * A URL that already has a query counts as one parameter, so the first pair added is joined
     * with "&".
     */
    init {
        if (Uri.parse(url).queryParameterNames.size > 0) {
            paramCount++
        }
    }


    @Throws(UnsupportedEncodingException::class)
    fun addQuery(queryName: String, queryValue: String?, utf8: Boolean = false): QueryUrl {
        val delimiter: String
        delimiter = if (paramCount == 0) {
            "?"
        } else {
            "&"
        }

        // A null value adds nothing and leaves the count unchanged. For example, "/p" with x=1 and
        // then y=null gives "/p?x=1". Only the value is encoded, and only when utf8 is true.
        if (queryValue != null) {
            val encodedValue: String
            if (utf8) {
                encodedValue = URLEncoder.encode(queryValue, "UTF-8")
            } else {
                encodedValue = queryValue
            }
            url += "$delimiter$queryName=$encodedValue"
            paramCount++
        }

        return this
    }

    fun toUrl(): String {
        return url
    }
}
