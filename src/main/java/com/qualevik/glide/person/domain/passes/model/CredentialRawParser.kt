/*
 * Decodes a JSON array into CredentialRaw records through a Moshi adapter created on each call; a
 * JSON null gives an empty list, while malformed input throws instead of returning.
 */
package com.qualevik.glide.person.domain.passes.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

object CredentialRawParser {

    @Throws(IOException::class)
    fun parse(json: String): List<CredentialRaw> {
        val moshi = Moshi.Builder().build()
        val adapter: JsonAdapter<List<CredentialRaw>> = moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CredentialRaw::class.java,
            ),
        )

        val parsed = adapter.fromJson(json)
        return parsed ?: emptyList()
    }
}
