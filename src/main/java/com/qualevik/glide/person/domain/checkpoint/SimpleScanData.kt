/*
 * Holds a user credential id and a nullable scan URL.
 */
package com.qualevik.glide.person.domain.checkpoint

data class SimpleScanData(
        val userCredentialId: String,
        val scanUrl: String?
)
