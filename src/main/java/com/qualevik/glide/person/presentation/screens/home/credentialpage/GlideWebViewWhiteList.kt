/*
 * Decides whether a URI's host matches a fixed list of wildcard host rules, or the Stripe rule
 * alone, using a recursive glob matcher. Only the host is compared, and a URI without a host is
 * never accepted.
 */
package com.qualevik.glide.person.presentation.screens.home.credentialpage

import android.net.Uri
import timber.log.Timber

/**
 * Host rules checked by [isWhiteListed] and [isStripe].
 *
 * Use * to match any sequence of characters and ? to match a single character.
 */
object GlideWebViewWhiteList {

    private val data = listOf(
        "*identityx-build.com",
        "*myglidepass-staging.com",
        "*myglidepass.com",
        "*myverifly-staging.com",
        "*emea-saas-dobs-webapp.identityx-cloud.com",
        "*emea-saas-dobs-idp.identityx-cloud.com",
        "*myverifly.com",
        "*stripe.com"
    )

    private const val STRIPE = "*stripe.com"

    /**
     * Check if the host of [uri] matches a rule in [data]
     */
    fun isWhiteListed(uri: Uri): Boolean {
        data.forEach {
            val host = uri.host
            if (host != null && it.match(host)) {
                Timber.d("return true")
                return true
            }
        }
        return false
    }

    /**
     * Uses the same matcher with only the Stripe rule, so a Stripe host is both whitelisted and
     * reported here.
     */
    fun isStripe(uri: Uri): Boolean {
        return uri.host?.let { STRIPE.match(it) } ?: false

    }

    /**
     * Matches [text] against this rule.
     */
    private fun String.match(text: String): Boolean {
        // Worked example: "*stripe.com" against "js.stripe.com" lets '*' absorb "js." one
        // character per call. The '*' then matches empty, and the remaining rule equals the text
        // here.
        if (this == text) return true // Equal

        if (this.isEmpty() && text.isEmpty()) return true // Empty rules = valid

        // A '*' followed by more rule characters cannot match an empty host.
        if (this.length > 1 && this[0] == '*' && text.isEmpty()) return false

        // Each call consumes one rule character. A '*' first tries absorbing one text character,
        // then tries matching nothing, so every split of the text is explored.
        when {
            // Next char – '?'
            this.length > 1 && this[0] == '?' ||
            // Next char is okay
                    this.isNotEmpty() && text.isNotEmpty() && this[0] == text[0] ->
                return this.substring(1).match(text.substring(1))
            // Next symbol '*'
            this.isNotEmpty() && this[0] == '*' -> {
                // '*' absorbs one more character
                if (this.match(text.substring(1))) return true
                // '*' matches the empty string
                if (this.substring(1).match(text)) return true
            }
        }

        return false
    }
}
