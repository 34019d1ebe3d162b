/*
 * Declares one remote call that emits a String for a URL and token.
 */
package com.qualevik.glide.person.domain

import io.reactivex.Single

interface PublicRemoteStore {
    fun getUrlNote(url: String, token: String): Single<String>
}
