/*
 * Declares a source of a string key that callers read as a property.
 */
package com.qualevik.glide.person.domain.checkpoint

interface CheckpointKeyProvider {
    val key: String
}
