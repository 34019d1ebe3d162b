/*
 * Holds one approval entry: its name, a URL, and whether it is mandatory.
 */
package com.qualevik.glide.person.domain.registration.model

data class Approval(val mandatory: Boolean,
                    val name: String,
                    val url: String)
