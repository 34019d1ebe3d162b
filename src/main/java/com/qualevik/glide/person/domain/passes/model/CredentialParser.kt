/*
 * Decodes a JSON array into a list of Credential through a Moshi adapter built anew on each call;
 * a JSON null yields an empty list, while malformed input throws.
 */
package com.qualevik.glide.person.domain.passes.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

object CredentialParser {

    fun parse(json: String): List<Credential> {
        val moshi = Moshi.Builder().build()
        val adapter: JsonAdapter<List<Credential>> = moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Credential::class.java
            )
        )

        val parsed = adapter.fromJson(json)
        return parsed ?: emptyList()
    }
}
