/*
 * Turns JSON array text into a list of credential actions, and returns an empty list instead of
 * failing.
 */
package com.qualevik.glide.person.domain.passes.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

object CredentialActionParser {

    /**
     * Builds a new Moshi instance on each call. A JSON null, malformed text or any mapping
     * exception gives an empty list, so a failed parse looks the same as no actions.
     */
    fun parse(json: String): List<CredentialAction> {

        val moshi = Moshi.Builder().build()
        // The parameterized List<CredentialAction> type keeps the element type, which a plain List
        // class would lose.
        val type = Types.newParameterizedType(
            List::class.java,
            CredentialAction
            ::class.java
        )
        val jsonAdapter: JsonAdapter<List<CredentialAction>> = moshi.adapter(type)

        return try {
            jsonAdapter.fromJson(json) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

}
